/*
 * Shows one audio item and lets the user mark or unmark it as a favorite. start puts the id into a
 * bundle, and initView reads it back through initToolbar. loadAudio then fetches the item, stores
 * it in audio, and calls showAudio to fill the text views and the player. Both favorite requests
 * change is_favorite and favorite_count on the stored item when they succeed, then redraw the icon
 * instead of fetching the item again. The player view is paused in onPause and released in
 * onDestroy.
 */
package com.galvanex.sino.ui.fra2.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra2.AudioData;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.views.AudioView;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.baseapp.BaseApplication;
import com.ma32767.common.basebean.CommonDataResult;
import com.ma32767.common.basebean.CommonResult;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.custom.app.UserSession;
import com.ma32767.custom.base.BaseShareActivity;
import com.ma32767.custom.net.ApiHost;
import com.ma32767.custom.net.ApiUrls;
import com.ma32767.custom.net.RetrofitClient;
import com.ma32767.custom.utils.ViewHelper;

import java.util.HashMap;

public class AudioDetailActivity extends BaseShareActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.t_bar)
    Toolbar tBar;
    @BindView(R.id.audio_v)
    AudioView audioV;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;

    /**
     * Taken from the "id" extra, or 0 when the extra is missing; every request in this class sends
     * it.
     */
    private int audioId;
    /**
     * Stays null until loadAudio succeeds, so onViewClicked ignores taps until then; the favorite
     * callbacks change this object in place.
     */
    private AudioData audio;

    /**
     * Only onSuccess touches the local state, so a failed request leaves the icon and count as
     * they were; a count of 5 becomes 4 on success.
     */
    private void cancelFavorite() {
        rxManager.add(ApiFactory.createService().cancelCollect("favorite", "audio", audioId)
                .compose(ResponseTransformer.responseTransformer())
                .subscribe(new ProgressSubscriber<CommonResult>(activity) {
                    @Override
                    protected void onSuccess(CommonResult commonResult) {
                        audio.setIs_favorite(0);
                        audio.setFavorite_count(audio.getFavorite_count() - 1);
                        updateCollectIcon();
                    }
                })
        );
    }

    private void addFavorite() {
        // Mirrors cancelFavorite with a different endpoint; a count of 4 becomes 5 on success.
        rxManager.add(ApiFactory.createService().submitDomainAction("favorite", "audio", audioId)
                .compose(ResponseTransformer.responseTransformer())
                .subscribe(new ProgressSubscriber<CommonResult>(activity) {
                    @Override
                    protected void onSuccess(CommonResult commonResult) {
                        audio.setIs_favorite(1);
                        audio.setFavorite_count(audio.getFavorite_count() + 1);
                        updateCollectIcon();
                    }
                })
        );
    }

    private void loadAudio() {
        // Sends the shared cache-control value with the id. The transformer is built with false
        // and the subscriber with true.
        rxManager.add(ApiFactory.createService().getAudio(audioId, RetrofitClient.getCacheControlValue())
                .compose(ResponseTransformer.<CommonDataResult<AudioData>>responseTransformer(false))
                .subscribe(new ProgressSubscriber<CommonDataResult<AudioData>>(true, activity) {
                    @Override
                    protected void onSuccess(CommonDataResult<AudioData> audioDataCommonDataResult) {
                        audio = audioDataCommonDataResult.getData();
                        showAudio();
                    }
                })
        );
    }

    private void updateCollectIcon() {
        // Needs audio to be non-null; the highlighted icon is shown whenever isCollect reports the
        // item as favorited.
        ivCollect.setImageResource(audio.isCollect() ? R.mipmap.agree_0_focuse : R.mipmap.agree_0);
    }

    private void showAudio() {
        tvName.setText(audio.getTitle());
        // The content is rendered as HTML rather than plain text.
        ViewHelper.setHtmlText(tvContent, audio.getContent());
        tvTips.setText(getString(R.string.tips_14, audio.getNickname()));
        // The file path goes through the application's proxy URL before the player receives it.
        audioV.setPath(BaseApplication.getInstance().getProxyUrl(audio.getFile()));
        updateCollectIcon();
    }

    private void initToolbar() {
        audioId = getIntent().getIntExtra("id", 0);
        tvTitle.setText(getString(R.string.audio_1).concat(getString(R.string.detail_)));
        // The share item always shows in the toolbar. It sends type "audio" and the id as request
        // parameters, and links to the fixed base URL of the current host plus /h5/audio/ and the
        // id, so id 42 ends in /h5/audio/42.
        tBar.getMenu().add(R.string.share).setIcon(R.mipmap.share_white)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                .setOnMenuItemClickListener(menuItem -> {
                    // 分享
                    HashMap<String, String> params = new HashMap<>();
                    ParamsUtils.put(params, "type", "audio");
                    ParamsUtils.put(params, "tid", audioId);
                    shareAndRequest(params, getString(R.string.listen_me_read),
                            String.format("这是%s同学在示例书院中读的经典，快来听听吧", UserSession.getUserData().getNickname()),
                            null, ApiUrls.getFixedBaseUrl(ApiHost.getHost()).concat("/h5/audio/").concat(String.valueOf(audioId)));
                    return false;
                });
        tBar.setNavigationOnClickListener(v -> ActivityUtil.finishAndHideKeybord(activity));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_audio_detail;
    }

    @Override
    public void initView() {
        // initToolbar() must run first because it sets audioId, which loadAudio() sends.
        initToolbar();
        loadAudio();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the superclass tears the activity down.
        audioV.release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here stops playback when the activity leaves the foreground; if nothing is
        // playing, the call has no effect.
        audioV.pauseIfPlaying();
    }

    @OnClick(R.id.iv_collect)
    public void onViewClicked() {
        if (audio == null) {
            return;
        }
        // The current favorite state decides the request, so each tap toggles the state.
        if (audio.isCollect()) {
            cancelFavorite();
        } else {
            addFavorite();
        }
    }

    /**
     * The id travels under the same "id" key that initToolbar reads.
     */
    public static void start(Context context, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        BaseActivity.startActivityWithBundle(context, AudioDetailActivity.class, bundle);
    }
}
