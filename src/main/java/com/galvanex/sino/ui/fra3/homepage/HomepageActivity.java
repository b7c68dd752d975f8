/*
 * Shows one user's profile page: the activity reads the user id and starting tab from its intent,
 * fetches that user's data, and binds the avatar, name, counts and sex into the header. It then
 * builds three list pages (video, image-text and audio) for the same user under a sliding tab bar.
 * isSelf is set once from the cached logged-in id. It decides whether the page offers capture,
 * upload and navigation to the follow, fans and profile screens, or a follow/unfollow button pair
 * instead. On the user's own page, a fresh fetch updates the session and posts "my_data_update",
 * which this activity also listens for so it can rebind. Capture and pick results return through
 * onActivityResult and open the publish screen.
 */
package com.galvanex.sino.ui.fra3.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.galvanex.sino.R;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.ui.fra2.PublishMomentActivity;
import com.galvanex.sino.ui.fra3.allMy.MyFansActivity;
import com.galvanex.sino.ui.fra3.allMy.MyFollowActivity;
import com.galvanex.sino.ui.fra3.myData.MyDataActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.dialog.PhotoItemSelectedDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.basebean.CommonResult;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.common.commonwidget.StatusBarUtils;
import com.ma32767.common.glideUtil.GlideImageLoader;
import com.ma32767.common.pictureSelector.PictureSelectorUtils;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.custom.app.UserSession;
import com.ma32767.custom.base.BaseParamsActivity;
import com.ma32767.custom.base.BaseShareActivity;
import com.ma32767.custom.net.ApiHost;
import com.ma32767.custom.net.ApiUrls;
import com.ma32767.custom.net.RetrofitClient;
import com.ma32767.custom.entity.UserResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 个人主页：视频、图文、语音列表，关注与取消关注
 */

public class HomepageActivity extends BaseShareActivity implements com.luck.picture.lib.listener.OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_arrow_right)
    ImageView ivArrowRight;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_cancel_follow)
    TextView tvCancelFollow;
    @BindView(R.id.tv_follow_count)
    TextView tvFollowCount;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindArray(R.array.homepage_tabs)
    String[] homepageTabsArray;
    @BindView(R.id.line_my_love_bachelor)
    LinearLayout lineMyLoveBachelor;
    @BindView(R.id.line_my_fans)
    LinearLayout lineMyFans;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.tv_pat)
    TextView tvPat;
    @BindView(R.id.iv_sex)
    ImageView ivSex;

    /**
     * Tab pages in the order they were added; positions match the titles in homepageTabsArray and
     * the tabIndex from the intent.
     */
    private ArrayList<BaseParamsActivity> fragments;
    /**
     * Tab to open first. It must be 0, 1 or 2, because setupTabs indexes fragments with it.
     */
    private int tabIndex;
    private String userId;
    /**
     * Null until getUser succeeds; bindUserInfo, followUser, unfollowUser and updateFollowButtons
     * all dereference it.
     */
    private UserResult.UserData userData;
    /**
     * True only when a cached logged-in id exists and equals userId; set once in readIntentExtras.
     */
    private boolean isSelf;

    @Override
    public int getLayoutId() {
        return R.layout.act_homepage;
    }

    @Override
    public void initView() {
        // Extras must be read first, since both the fetch and the tab pages use userId.
        readIntentExtras();
        loadUserData();
        // Posting to the pager's queue makes tab setup run after initView has returned, with every
        // bound view in place.
        viewPager.post(this::setupTabs);
        registerDataUpdateListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 媒体选择结果回调，进入发布界面
        if (resultCode == RESULT_OK &&
                requestCode == 188) {
            // obtainMultipleResult returns a List; it is cast to a raw ArrayList to fit
            // PublishMomentActivity.start.
            List<LocalMedia> selectListForPic = PictureSelector.obtainMultipleResult(data);
            PublishMomentActivity.start(activity, (ArrayList) selectListForPic);
        }
    }

    /**
     * 拍摄方式选择回调
     */
    @Override
    public void onItemClick(View view, int position) {
        // Position 0 of the dialog opens the photo camera and 1 the video camera; any other
        // position does nothing.
        switch (position) {
            case 0:
                PictureSelectorUtils.takePhotoCamera(this);
                break;
            case 1:
                PictureSelectorUtils.recordVideoCamera(this);
                break;
        }
    }

    /**
     * One handler serves every clickable view. The follow-list, fans and profile rows act only on
     * the user's own page, because bindUserInfo makes them unclickable for other users.
     */
    @OnClick({R.id.iv_back, R.id.line_my_love_bachelor, R.id.line_my_fans, R.id.tv_follow, R.id.tv_cancel_follow, R.id.rel, R.id.tv_upload, R.id.tv_pat, R.id.iv_avatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityUtil.finish(activity);
                break;
            case R.id.line_my_love_bachelor:
                MyFollowActivity.start(activity);
                break;
            case R.id.line_my_fans:
                MyFansActivity.start(activity);
                break;
            case R.id.tv_follow:
                followUser();
                break;
            case R.id.tv_cancel_follow:
                unfollowUser();
                break;
            case R.id.rel:
                MyDataActivity.start(activity);
                break;
            case R.id.tv_upload:
                // 选择媒体上传
                PictureSelectorUtils.pickAllMedia(this, null);
                break;
            case R.id.tv_pat:
                // 弹出拍摄方式选择
                PhotoItemSelectedDialog sd = PhotoItemSelectedDialog.newInstance();
                // This activity receives the dialog's choice in onItemClick.
                sd.setOnItemClickListener(this);
                sd.show(getSupportFragmentManager(), "PhotoItemSelectedDialog");
                break;
        }
    }


    /**
     * 启动入口
     */
    public static void start(Context context, String userId, int index) {
        // The keys uid and index must match the ones readIntentExtras reads back.
        Bundle bd = new Bundle();
        bd.putString("uid", userId);
        bd.putInt("index", index);
        BaseActivity.startActivityWithBundle(context, HomepageActivity.class, bd);
    }


    private void registerDataUpdateListener() {
        // Rebinds from the session copy whenever my_data_update is posted, including the post
        // loadUserData makes after its own fetch; on another user's page the event is ignored.
        rxManager.on("my_data_update", (isRefresh) -> {
            if (!isSelf) {
                return;
            }
            this.userData = UserSession.getUserData();
            this.bindUserInfo();
        });

    }

    private void setupTabs() {
        // All three pages filter by the same userId; the list order fixes which page each tab
        // position shows.
        fragments = new ArrayList<>();
        fragments.add(HomepageVideoFragment.newInstance(userId));
        fragments.add(HomepageImageTextFragment.newInstance(userId));
        // 分享音频的点击
        HomepageAudioFragment hAudioFra = HomepageAudioFragment.newInstance(userId);
        hAudioFra.setItemClickListener(item -> {
            // Share parameters are type audio and tid set to the tapped item's id.
            HashMap<String, String> map = new HashMap<>();
            ParamsUtils.put(map, "type", "audio");
            ParamsUtils.put(map, "tid", item.getId());
            String url = getString(R.string.listen_me_read);
            // The share text uses the page owner's name, falling back to the logged-in user's
            // cached name until the owner's data has loaded.
            String content = String.format("这是%s同学在星河书院中读的经典，快来听听吧", userData != null ? userData.getNickname() : UserSession.getUserData().getNickname());
            // The public link is the fixed base URL for the current host plus /h5/audio/ and the
            // id; for example, id 42 gives base + /h5/audio/42.
            String urlReal = ApiUrls.getFixedBaseUrl(ApiHost.getHost()).concat("/h5/audio/").concat(item.getId() + "");
            shareAndRequest(map, url, content, null, urlReal);
        });
        fragments.add(hAudioFra);
        // Keeps every other page alive off screen: with three titles the limit is 2, so swiping
        // never destroys a loaded list.
        viewPager.setOffscreenPageLimit(homepageTabsArray.length - 1);


        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap calls handleBackPress on the fragment at that position, which relies
                // on fragments keeping the same order as the titles.
                fragments.get(position).handleBackPress();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // The tab layout gets its own copy of the list together with the titles and the pager.
        tabs.setViewPager(viewPager, homepageTabsArray, activity, new ArrayList<>(fragments));
        tabs.setCurrentTab(tabIndex);
        // setCurrentTab fires no onTabSelect: the shown tab loads on its handleBackPress once its view stands
        viewPager.post(() -> fragments.get(tabIndex).handleBackPress());
    }

    private void readIntentExtras() {
        StatusBarUtils.setStatusBarTransparent(activity, true);
        userId = getIntent().getStringExtra("uid");
        // With no index extra, the first tab opens.
        tabIndex = getIntent().getIntExtra("index", 0);
        // A missing cached id makes isSelf false. A null uid extra also gives false, since
        // equals(null) returns false.
        if (UserSession.getUserCache().getUserId() != null) {
            isSelf = UserSession.getUserCache().getUserId().equals(userId);
        } else {
            isSelf = false;
        }
    }

    private void loadUserData() {
        // Fetches the owner's data with the client's cache-control value; rxManager holds the
        // subscription.
        rxManager.add(ApiFactory.createService().getUser(userId, RetrofitClient.getCacheControlValue())
                .compose(ResponseTransformer.responseTransformer(false))
                .subscribe(new ProgressSubscriber<UserResult>(true, activity) {
                    @Override
                    protected void onSuccess(UserResult result) {
                        // Stored before binding, because bindUserInfo reads the field rather than
                        // the result.
                        userData = result.getData();
                        if (isSelf) {
                            // On the own page the header is bound first. Then the session is
                            // replaced with the fresh data and my_data_update is posted, so any
                            // listener, this activity included, rebinds from that session data.
                            bindUserInfo();
                            UserSession.login(result.getData());
                            rxManager.post("my_data_update", null);
                        } else {
                            bindUserInfo();
                        }
                    }
                }));
    }

    /**
     * 关注用户
     */
    private void followUser() {
        // userId is parsed to an Integer for the request, so it must be a numeric string.
        rxManager.add(ApiFactory.createService().submitDomainAction("follow", "user", Integer.valueOf(userId))
                .compose(ResponseTransformer.responseTransformer())
                .subscribe(new ProgressSubscriber<CommonResult>(activity) {
                    @Override
                    protected void onSuccess(CommonResult result) {
                        // On success only the local follow flag changes, and the buttons follow it
                        // without refetching the user.
                        userData.setIs_follow(1);
                        updateFollowButtons();
                    }
                }));
    }

    /**
     * 取消关注用户
     */
    private void unfollowUser() {
        rxManager.add(ApiFactory.createService().cancelCollect("follow", "user", Integer.valueOf(userId))
                .compose(ResponseTransformer.responseTransformer())
                .subscribe(new ProgressSubscriber<CommonResult>(activity) {
                    @Override
                    protected void onSuccess(CommonResult result) {
                        // Mirror of followUser: the flag is cleared and the buttons swap back.
                        userData.setIs_follow(0);
                        updateFollowButtons();
                    }
                }));
    }

    private void bindUserInfo() {
        // Every line here reads userData, so this method must run only after a successful fetch or
        // from the session update.
        GlideImageLoader.loadAvatar(activity, ivAvatar, userData.getAvatar());
        tvNick.setText(userData.getNickname());
        // The number line is the fei_ma_number text followed directly by the user id, with no
        // separator.
        tvNumber.setText(getString(R.string.fei_ma_number).concat(userData.getId()));
        tvFollowCount.setText(String.valueOf(userData.getFollow_count()));
        tvFansCount.setText(String.valueOf(userData.getFans_count()));
        // 设置性别
        if (1 == userData.getSex()) {
            // 男
            ivSex.setImageResource(R.mipmap.boy);
        } else if (2 == userData.getSex()) {
            // 女
            ivSex.setImageResource(R.mipmap.girl);
        } else {
            // Any sex value other than 1 or 2 clears the icon instead of leaving an old one.
            ivSex.setImageDrawable(null);
        }


        // Own page: capture, upload and the arrow are shown, both follow buttons are hidden and
        // the rows are clickable. For other users this is reversed, and updateFollowButtons shows
        // one follow button.
        if (isSelf) {
            tvPat.setVisibility(View.VISIBLE);
            tvUpload.setVisibility(View.VISIBLE);
            ivArrowRight.setVisibility(View.VISIBLE);
            tvFollow.setVisibility(View.GONE);
            tvCancelFollow.setVisibility(View.GONE);
            lineMyLoveBachelor.setClickable(true);
            lineMyFans.setClickable(true);
            rel.setClickable(true);
        } else {
            tvPat.setVisibility(View.GONE);
            tvUpload.setVisibility(View.GONE);
            ivArrowRight.setVisibility(View.GONE);
            updateFollowButtons();
            lineMyLoveBachelor.setClickable(false);
            lineMyFans.setClickable(false);
            rel.setClickable(false);
        }
    }

    private void updateFollowButtons() {
        // Exactly one of the two buttons is visible: cancel-follow when the user is already
        // followed, follow otherwise.
        if (userData.isFollow()) {
            tvFollow.setVisibility(View.GONE);
            tvCancelFollow.setVisibility(View.VISIBLE);
        } else {
            tvFollow.setVisibility(View.VISIBLE);
            tvCancelFollow.setVisibility(View.GONE);
        }
    }



}
