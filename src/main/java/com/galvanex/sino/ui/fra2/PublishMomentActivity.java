/*
 * Lets the user write text, review picked images or a video in a three-column grid, and post them
 * as a moment. start passes the picked media under "values", and initView reads it. setupRecycler
 * then builds the adapter, and bindSelectedMedia sets the grid limit and the image/video mode from
 * the first item's mime type. The toolbar's publish item checks that media is present, uploads the
 * grid items through UploadUtil, and then posts the joined paths, the text and the city name.
 * PublishResultObserver closes the screen on success, and picking again replaces the list through
 * onActivityResult.
 */
package com.galvanex.sino.ui.fra2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galvanex.sino.R;
import com.galvanex.sino.base.MyBaseActivity;
import com.galvanex.sino.network.ApiFactory;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.baseapp.AppConstants;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.common.commonutils.ToastUtil;
import com.ma32767.common.pictureSelector.FullyGridLayoutManager;
import com.ma32767.common.pictureSelector.MediaGridAdapter;
import com.ma32767.common.pictureSelector.PictureSelectorUtils;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.custom.app.UserSession;
import com.ma32767.custom.utils.UploadUtil;
import com.ma32767.custom.utils.ViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布朋友圈
 */

public class PublishMomentActivity extends MyBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.t_bar)
    Toolbar tBar;
    @BindView(R.id.et_content)
    AppCompatEditText etContent;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Loaded from the intent in initViews and replaced in onActivityResult. It must be non-empty
     * whenever bindSelectedMedia runs, because that method reads index 0.
     */
    private List<LocalMedia> selectedMedia;
    private MediaGridAdapter mediaAdapter;
    private UploadUtil uploader;
    /**
     * Keys are added only inside the upload callback, so the map stays empty until the first
     * publish.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * Set by bindSelectedMedia. upload sends pics with type 1 when true, or file with type 3 when
     * false.
     */
    private boolean isImage;

    public static void start(Context context, ArrayList<LocalMedia> data) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("values", data);
        BaseActivity.startActivityWithBundle(context, PublishMomentActivity.class, bundle);
    }

    private void bindSelectedMedia() {
        // The mode comes from the first item only. For example, a list that starts with a video
        // gets max countOne and isImage false, whatever follows it.
        int max = AppConstants.countNine;
        int mimeType = PictureMimeType.getMimeType(selectedMedia.get(0).getMimeType());
        // Other types keep max at countNine and leave isImage unchanged.
        switch (mimeType) {
            case PictureConfig.TYPE_IMAGE:
                max = AppConstants.countNine;
                isImage = true;
                break;

            case PictureConfig.TYPE_VIDEO:
                max = AppConstants.countOne;
                isImage = false;
                break;
        }
        mediaAdapter.setList(selectedMedia);
        mediaAdapter.setMaxCount(max);
    }

    private void upload() {
        // Created lazily on the first publish and reused for later ones; onDestroy releases it.
        if (uploader == null) {
            uploader = UploadUtil.create(activity);
        }
        // The post request is built inside this callback, so it uses the list that uploadAll hands
        // back, joined by joinPaths, rather than the local media.
        uploader.uploadAll(mediaAdapter.getList(), list -> {
            if (isImage) {
                ParamsUtils.put(params, "pics", ViewHelper.joinPaths(list));
                ParamsUtils.put(params, "type", 1);
            } else {
                ParamsUtils.put(params, "file", ViewHelper.joinPaths(list));
                ParamsUtils.put(params, "type", 3);
            }
            ParamsUtils.put(params, "content", etContent.getText().toString());
            ParamsUtils.put(params, "city_name", UserSession.getUserCache().getAppData().getCityName());
            rxManager.add(ApiFactory.createService().postMoment(params)
                    .compose(ResponseTransformer.responseTransformer())
                    .subscribe(new PublishResultObserver(this, activity)));
        });
    }

    private void setupRecycler() {
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 3);
        rv.setLayoutManager(layoutManager);
        rv.addItemDecoration(new GridSpacingItemDecoration(3,
                ScreenUtils.dip2px(activity, 8), false));
        // The grid's add callback reopens the picker with the current selection; the new pick
        // returns through onActivityResult.
        mediaAdapter = new MediaGridAdapter(activity, () -> PictureSelectorUtils.pickAllMedia(activity, selectedMedia));
        // Needs mediaAdapter, so it must follow the adapter's creation. initView also calls
        // initViews first, because that is where selectedMedia is loaded.
        bindSelectedMedia();
        rv.setAdapter(mediaAdapter);
    }

    private void initViews() {
        tvTitle.setText(getString(R.string.publish).concat(getString(R.string.moment)));
        tBar.getMenu().add(R.string.publish)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                .setOnMenuItemClickListener(item -> {
                    // When the list is empty, hasSelectedMedia shows a toast and upload is not
                    // started.
                    if (hasSelectedMedia()) {
                        upload();
                    }
                    return false;
                });
        tBar.setNavigationOnClickListener(v -> ActivityUtil.finishAndHideKeybord(activity));
        selectedMedia = getIntent().getParcelableArrayListExtra("values");
    }

    private boolean hasSelectedMedia() {
        if (selectedMedia.size() == 0) {
            ToastUtil.showShort(R.string.please_select_image_or_video);
            return false;
        }
        return true;
    }

    @Override
    public void initView() {
        initViews();
        setupRecycler();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick replaces the list; the new list is rebound to the adapter and the
        // grid is redrawn.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            bindSelectedMedia();
            mediaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers a screen closed without ever publishing, when no uploader was
        // created.
        if (uploader != null) {
            uploader.release();
            uploader = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_publish_moment;
    }
}
