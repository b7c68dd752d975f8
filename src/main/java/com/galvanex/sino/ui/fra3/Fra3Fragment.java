/*
 * Shows the signed-in user's profile summary and routes taps on its rows to other screens. The
 * summary covers avatar, nickname, number, level, and follow, fan and point counts. Data comes
 * from the server through fetchUserInfo and is stored in UserSession, and showUserInfo draws only
 * from UserSession, never from the response directly. The visible and needsUpdate flags, together
 * with a timestamp in shared preferences, decide when a fetch runs. The first reveal after
 * initView fetches unconditionally, while later reveals and restarts fetch only once an hour has
 * passed since the last successful fetch.
 */
package com.galvanex.sino.ui.fra3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvanex.sino.R;
import com.galvanex.sino.base.BaseActivity2;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.ui.fra3.allMy.MyAccountActivity;
import com.galvanex.sino.ui.fra3.allMy.MyAchievementActivity;
import com.galvanex.sino.ui.fra3.allMy.MyFansActivity;
import com.galvanex.sino.ui.fra3.allMy.MyFollowActivity;
import com.galvanex.sino.ui.fra3.allMy.MyFootprintActivity;
import com.galvanex.sino.ui.fra3.homepage.HomepageActivity;
import com.galvanex.sino.ui.fra3.integral.MyIntegralActivity;
import com.galvanex.sino.ui.fra3.myCollect.MyCollectActivity;
import com.galvanex.sino.ui.fra3.myData.MyDataActivity;
import com.galvanex.sino.ui.fra3.setting.MySetting;
import com.ma32767.common.commonutils.SPOUtils;
import com.ma32767.common.commonutils.TimeUtil;
import com.ma32767.common.glideUtil.GlideImageLoader;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.custom.app.UserSession;
import com.ma32767.custom.entity.UserResult;
import com.ma32767.custom.net.ApiHost;
import com.ma32767.custom.net.ApiUrls;
import com.ma32767.custom.net.RetrofitClient;
import com.ma32767.custom.other.ShowWebActivity;

public class Fra3Fragment extends BaseActivity2 {

    @BindView(R.id.tv_nick)
    TextView tvNick;

    @BindView(R.id.tv_number)
    TextView tvNumber;

    @BindView(R.id.tv_level)
    TextView tvLevel;

    @BindView(R.id.tv_my_love_bachelor)
    TextView tvMyLoveBachelor;

    @BindView(R.id.tv_my_fans)
    TextView tvMyFans;

    @BindView(R.id.tv_my_points)
    TextView tvMyPoints;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    /**
     * fragment对用户可见
     */
    private boolean visible;
    /**
     * 页面是否可能需要刷新
     */
    private boolean needsUpdate;

    public static Fra3Fragment newInstance() {
        return new Fra3Fragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_3;
    }

    /**
     * Lets any poster of "my_data_update" make this screen redraw from the cached session data,
     * without a network call.
     */
    private void registerDataListener() {
        rxManager.on("my_data_update",o->{
            showUserInfo();
        });
    }

    /**
     * Relies on UserSession already holding user data. It also republishes the point count as a
     * string on "integral_update", so listeners of that event see the same value shown here.
     */
    private void showUserInfo() {
        UserResult.UserData user = UserSession.getUserData();
        GlideImageLoader.loadAvatar(activity, ivAvatar, user.getAvatar());
        tvNick.setText(user.getNickname());
        tvNumber.setText(getString(R.string.fei_ma_number).concat(user.getId()));
        tvLevel.setText(getString(R.string.grade) + user.getRank_t());
        tvMyLoveBachelor.setText(String.valueOf(user.getFollow_count()));
        tvMyFans.setText(String.valueOf(user.getFans_count()));
        String point = String.valueOf(user.getPoint());
        tvMyPoints.setText(point);
        //我的积分更新
        rxManager.post("integral_update", point);
    }

    @Override
    protected void initView() {
        // Makes the first reveal fetch regardless of the stored timestamp.
        needsUpdate = true;
        registerDataListener();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On showing, the first reveal after initView clears needsUpdate and fetches with
        // ignoreTime true. Every later reveal goes through the one-hour throttle.
        if (!hidden){
            visible = true;
            if (needsUpdate){
                needsUpdate = false;
                fetchUserInfo(true);
            }else {
                fetchUserInfo(false);
            }
        }else {
            // While hidden, onStart does not refetch.
            visible = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refetches on restart only while shown, and still only when the one-hour throttle allows
        // it.
        if (visible){
            fetchUserInfo(false);
        }
    }

    @OnClick({R.id.line_user_data, R.id.rel_my_video, R.id.rel_image_dynamic, R.id.rel_record_punch_card
            , R.id.rel_my_collect, R.id.rel_my_achievement, R.id.rel_my_footprint, R.id.rel_my_account
            , R.id.rel_my_setting,R.id.rel_support_center
            , R.id.line_my_love_bachelor, R.id.line_my_fans, R.id.line_my_points})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_user_data://个人信息
                MyDataActivity.start(activity);
                break;
            case R.id.rel_my_video://我的视频
                // The three rows open the same screen for the cached user's own id and differ only
                // in the last argument: 0 here, 1 and 2 below.
                HomepageActivity.start(activity, UserSession.getUserCache().getUserId(),0);
                break;
            case R.id.rel_image_dynamic://图片动态
                HomepageActivity.start(activity, UserSession.getUserCache().getUserId(),1);
                break;
            case R.id.rel_record_punch_card://打卡记录
                HomepageActivity.start(activity, UserSession.getUserCache().getUserId(),2);
                break;
            case R.id.rel_my_collect://我的收藏
                MyCollectActivity.start(activity);
                break;
            case R.id.rel_my_achievement://我的成就
                MyAchievementActivity.start(activity);
                break;
            case R.id.rel_my_footprint://我的足迹
                MyFootprintActivity.start(activity);
                break;
            case R.id.rel_my_account://我的账号
                MyAccountActivity.start(activity);
                break;
            case R.id.rel_my_setting://设置
                MySetting.start(activity);
                break;
            case R.id.rel_support_center://客服中心
                // Builds the help page address on the current API host, as the fixed base URL
                // followed by "/h5/page/help?is_top=0".
                String url = ApiUrls.getFixedBaseUrl(ApiHost.getHost()).concat("/h5/page/help")
                        .concat("?is_top=0");
                ShowWebActivity.start(activity,url);
                break;

            case R.id.line_my_love_bachelor://我的关注
                MyFollowActivity.start(activity);
                // Setting the stored time to 0 makes the next throttled fetch run, since the
                // current time minus 0 is far above an hour. The counts shown here are then
                // reloaded on the next reveal, or on restart while visible.
                saveUpdateTime(0);
                break;
            case R.id.line_my_fans://我的粉丝
                MyFansActivity.start(activity);
                saveUpdateTime(0);
                break;
            case R.id.line_my_points://我的积分
                MyIntegralActivity.start(activity);
                saveUpdateTime(0);
                break;
        }
    }

    /**
     * Shared preferences key holding the time of the last successful fetch; storing 0 marks a
     * fetch as due.
     */
    private static final String KEY_UPDATE_TIME_FRA3 = "fra3_update_time";

    private void saveUpdateTime(long timestamp) {
        SPOUtils.setSharedlongData(KEY_UPDATE_TIME_FRA3,timestamp);
    }

    /**
     * With ignoreTime false, the request is skipped when the difference from the stored time is
     * under 1000*60*60 = 3,600,000, so timestamps are compared as milliseconds. For example, a
     * value stored at 10:00 and checked at 10:40 gives about 2,400,000 and returns early.
     */
    private void fetchUserInfo(boolean ignoreTime) {
        if (!ignoreTime){
            long diff = TimeUtil.getCurrentTimestamp() - SPOUtils.getSharedlongData(KEY_UPDATE_TIME_FRA3);
            long hour = 1000 * 60 * 60;
            //不足1小时，不更新
            if (diff < hour)
                return;
        }
        rxManager.add("getUser",true, ApiFactory.createService().getUser(UserSession.getUserCache().getUserId()
                ,RetrofitClient.getCacheControlValue())
                .compose(ResponseTransformer.responseTransformer(false))
                .subscribe(new ProgressSubscriber<UserResult>(true,activity) {
                    @Override
                    protected void onSuccess(UserResult baseBean) {
                        // The order matters: the time is saved first, then UserSession.login
                        // stores the fresh data, and only then does showUserInfo read it back.
                        // Swapping the last two would display the previous data.
                        saveUpdateTime(TimeUtil.getCurrentTimestamp());
                        UserSession.login(baseBean.getData());
                        showUserInfo();
                    }
                }));
    }
}
