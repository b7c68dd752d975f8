/*
 * Builds a study screen: initView sets up three RecyclerViews and a banner, then loadCourses sends
 * four independent requests (punch card, the user's courses, recommended courses and banners), and
 * their success callbacks fill the views. Punch-card data is stored in punchCardResult and also
 * becomes StudyTimer's limit. refreshPunchState compares StudyTimer's progress against that data
 * to show or hide the punch button. Tapping the button shares a daily summary through
 * MainActivity, and a completed share posts the punch and reloads the card. The visible flag, set
 * only in onHiddenChanged, gates the refresh and banner autoplay done in onStart and onStop, and
 * rxManager events trigger later reloads.
 */
package com.galvanex.sino.ui.fra1;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvanex.sino.R;
import com.galvanex.sino.adapter.CourseAdapter2;
import com.galvanex.sino.adapter.PunchCardMultiAdapter;
import com.galvanex.sino.base.BaseActivity2;
import com.galvanex.sino.entity.fra0.CourseItem;
import com.galvanex.sino.entity.fra1.BannerItem;
import com.galvanex.sino.entity.fra1.PunchCardResult;
import com.galvanex.sino.helper.StudyTimer;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.ui.fra0.CourseSearchActivity;
import com.galvanex.sino.ui.fra0.test.TestActivity;
import com.galvanex.sino.ui.other.MainActivity;
import com.galvanex.u_share.callback.ShareCallback;
import com.ma32767.common.basebean.CommonListResult;
import com.ma32767.common.basebean.CommonResult;
import com.ma32767.common.commonutils.FormatUtil;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.common.commonwidget.banner.BannerHelper;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.custom.app.UserSession;
import com.ma32767.custom.net.ApiHost;
import com.ma32767.custom.net.ApiUrls;
import com.ma32767.custom.net.RetrofitClient;
import com.ma32767.custom.other.ShowWebActivity;
import com.ma32767.custom.utils.LayoutManagerFactory;
import com.timqi.sectorprogressview.SectorProgressView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学习
 */
public class Fra1Fragment extends BaseActivity2 {

    /**
     * Starts false and changes only in onHiddenChanged, so onStart and onStop add nothing until a
     * hidden-state change has shown the screen at least once.
     */
    private boolean visible;

    private BannerHelper bannerHelper;

    private CourseAdapter2 myCourseAdapter;

    private CourseAdapter2 recommendAdapter;

    private PunchCardMultiAdapter punchCardAdapter;

    /**
     * Last punch-card response, null until loadPunchCard first succeeds; refreshPunchState reads
     * its punch state and submitPunchCard reads its id.
     */
    private PunchCardResult punchCardResult;

    @BindView(R.id.tv_points)
    TextView tvPoints;

    @BindView(R.id.tv_goal_minute)
    TextView tvGoalMinute;

    @BindView(R.id.tv_learn_minute)
    TextView tvLearnMinute;

    @BindView(R.id.tv_punch_card)
    TextView tvPunchCard;

    @BindView(R.id.tv_my_success)
    TextView tvMySuccess;

    @BindView(R.id.rv_punch_card)
    RecyclerView rvPunchCard;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.tv_my_course)
    TextView tvMyCourse;

    @BindView(R.id.tv_course_num)
    TextView tvCourseNum;

    @BindView(R.id.rv_my_course)
    RecyclerView rvMyCourse;

    @BindView(R.id.iv_switch_icon)
    ImageView ivSwitchIcon;

    @BindView(R.id.tv_switch_tip)
    TextView tvSwitchTip;

    @BindView(R.id.line)
    LinearLayout line;

    @BindView(R.id.line_switch)
    LinearLayout lineSwitch;

    @BindView(R.id.rv_recommend_course)
    RecyclerView rvRecommendCourse;

    @BindView(R.id.spv)
    SectorProgressView spv;


    @BindView(R.id.line_0)
    LinearLayout line0;

    /**
     * Built once, together with mainActivity, on the first punch-button tap and reused for every
     * later share.
     */
    private ShareCallback shareListener;

    private MainActivity mainActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_1;
    }

    @Override
    protected void initView() {
        // Must exist before loadCourses runs, because the banner callback and the lifecycle
        // methods call it.
        bannerHelper = new BannerHelper(banner);

        // 推荐课程与我的课程的请求参数
        ParamsUtils.put(recommendParams, "state", 1);
        // limit 1000 asks for the user's courses in a single page; the screen then trims them to a
        // three-item preview.
        ParamsUtils.put(courseParams, "uid", UserSession.getUserCache().getUserId());
        ParamsUtils.put(courseParams, "limit", 1000);

        initMyCourseList();

        initRecommendList();

        // The adapters are attached before loadCourses so its callbacks can call replaceAll on
        // them.
        initPunchCardList();
        loadCourses();

        bindEvents();
    }


    private void initMyCourseList() {
        myCourseAdapter = new CourseAdapter2(activity);
        rvMyCourse.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(activity));
        rvMyCourse.setAdapter(myCourseAdapter);
    }

    private void initRecommendList() {
        recommendAdapter = new CourseAdapter2(activity);
        rvRecommendCourse.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(activity));
        rvRecommendCourse.setAdapter(recommendAdapter);
    }

    private void initPunchCardList() {
        punchCardAdapter = new PunchCardMultiAdapter(activity);
        // Seven-column grid for the pass_week entries of the punch-card response.
        rvPunchCard.setLayoutManager(LayoutManagerFactory.createGridLayoutManager2(activity, 7));
        rvPunchCard.setAdapter(punchCardAdapter);
    }

    /**
     * This map goes to getRecommendedCourses with state=1. loadBanners sends its own empty map.
     */
    private Map<String, String> recommendParams = new HashMap<>();

    /**
     * Holds uid and limit, filled in initView before any request reads it.
     */
    private Map<String, String> courseParams = new HashMap<>();

    /**
     * The user's own courses that have a non-null name; it feeds the my-course list and the
     * expand/fold toggle.
     */
    private List<CourseItem> recommendCourses = new ArrayList<>();
    private List<CourseItem> courseList;

    private void loadCourses() {
        // The four requests run independently and none waits for another, so their callbacks may
        // arrive in any order.
        loadPunchCard();

        // 我的课程
        rxManager.add(ApiFactory.createService().getUserCourses(courseParams, RetrofitClient.getCacheControlValue())
                .compose(ResponseTransformer.responseTransformer(false))
                .subscribe(new ProgressSubscriber<CommonListResult<CourseItem>>(activity) {
                    @Override
                    protected void onSuccess(CommonListResult<CourseItem> result) {
                        courseList = result.getList();
                        // Preview size. With 5 named courses the count shows 5 but only items 0 to
                        // 2 are listed, the switch row is visible, and its tag is set to expand.
                        int MAX = 3;
                        int size1 = courseList.size();
                        Log.e("list", "userListCache size:" + size1);
                        // With no courses at all the whole section is hidden; if every course
                        // lacks a name, the section stays visible with a count of 0.
                        if (size1 == 0) {
                            line.setVisibility(View.GONE);
                        } else {
                            // 过滤后台返回的空数据
                            for (int i = 0; i < size1; i++) {
                                // Only items with a non-null name are kept; courseList itself is
                                // never shown directly.
                                if (!(courseList.get(i).getName() == null)) {
                                    recommendCourses.add(courseList.get(i));
                                }
                            }
                            Log.e("list", "userList size:" + recommendCourses.size());

                            // At three items or fewer there is nothing to fold, so the switch row
                            // is hidden.
                            if (recommendCourses.size() <= MAX) {
                                line.setVisibility(View.VISIBLE);
                                lineSwitch.setVisibility(View.GONE);
                                tvCourseNum.setText(String.valueOf(recommendCourses.size()));
                                myCourseAdapter.replaceAll(recommendCourses);
                            } else {
                                line.setVisibility(View.VISIBLE);
                                lineSwitch.setVisibility(View.VISIBLE);
                                tvCourseNum.setText(String.valueOf(recommendCourses.size()));
                                myCourseAdapter.replaceAll(recommendCourses.subList(0, MAX));
                                showExpandIcon();
                            }
                        }
                    }
                }));

        // 推荐课程
        rxManager.add(ApiFactory.createService().getRecommendedCourses(recommendParams, RetrofitClient.getCacheControlValue())
                .compose(ResponseTransformer.responseTransformer(false))
                .subscribe(new ProgressSubscriber<CommonListResult<CourseItem>>(activity) {
                    @Override
                    protected void onSuccess(CommonListResult<CourseItem> result) {
                        // An empty recommendation list hides its section instead of showing an
                        // empty RecyclerView.
                        if (result.getList().size() == 0) {
                            line0.setVisibility(View.GONE);
                        } else {
                            line0.setVisibility(View.VISIBLE);
                            recommendAdapter.replaceAll(result.getList());
                        }
                    }
                }));

        loadBanners();
    }


    private void loadBanners() {
        rxManager.add(ApiFactory.createService().getBanners(new HashMap<>(), RetrofitClient.getCacheControlValue())
                .compose(ResponseTransformer.responseTransformer(false))
                .subscribe(new ProgressSubscriber<CommonListResult<BannerItem>>(activity) {
                    @Override
                    protected void onSuccess(CommonListResult<BannerItem> result) {
                        // imgList keeps the order of result.getList(), so the banner position
                        // clicked maps back to the same BannerItem.
                        List<String> imgList = new ArrayList<>();
                        for (BannerItem item : result.getList()) {
                            imgList.add(item.getCover());
                        }
                        bannerHelper.startWithListener(activity, imgList, position -> {
                            BannerItem item = result.getList().get(position);
                            // Only banners with a non-empty URL open a web page; tapping any other
                            // banner does nothing.
                            if (!FormatUtil.stringIsEmpty(item.getUrl())) {
                                ShowWebActivity.start(activity, item.getUrl());
                            }
                        });
                    }
                }));
    }

    /**
     * Tag false means the full list is shown and the next tap folds it; showExpandIcon sets tag
     * true, the opposite state.
     */
    private void showFoldIcon() {
        ivSwitchIcon.setImageResource(R.mipmap.fold_icon);
        tvSwitchTip.setText(R.string.fold);
        lineSwitch.setTag(false);
    }

    private void showExpandIcon() {
        ivSwitchIcon.setImageResource(R.mipmap.expand_icon);
        tvSwitchTip.setText(R.string.open_all);
        lineSwitch.setTag(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs only while visible is true, so a hidden screen neither refreshes nor autoplays
        // here.
        if (visible) {
            refreshPunchState();
            bannerHelper.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (visible) {
            bannerHelper.stopAutoPlay();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding stops autoplay; showing the screen again re-reads StudyTimer's progress and
        // restarts autoplay.
        if (hidden) {
            visible = false;
            bannerHelper.stopAutoPlay();
        } else {
            visible = true;
            refreshPunchState();
            bannerHelper.startAutoPlay();
        }
    }

    /**
     * Equals MAX in the user-course callback, so folding restores the same three-item preview.
     */
    private final int previewCount = 3;

    private void loadPunchCard() {
        // Today's study time in whole seconds; for example, 125,400 ms becomes 125.
        long seconds = StudyTimer.getInstance().getTodayLearnTime() / 1000;
        rxManager.add(ApiFactory.createService().getPunchCard(seconds, RetrofitClient.getCacheControlValue())
                .compose(ResponseTransformer.responseTransformer(false))
                .subscribe(new ProgressSubscriber<PunchCardResult>(activity) {
                    @Override
                    protected void onSuccess(PunchCardResult result) {
                        punchCardResult = result;
                        tvPoints.setText(String.valueOf(result.getPoint()).concat(getString(R.string.integral)));
                        // The target time is divided by 60 for the goal text, so 1800 gives 30;
                        // the same raw value becomes StudyTimer's limit in seconds.
                        tvGoalMinute.setText(getString(R.string.goal_minute, String.valueOf((result.getTarget_time() / 60))));
                        tvMySuccess.setText(getString(R.string.have_finish_lesson, String.valueOf(result.getTotal_pass_lesson())));
                        punchCardAdapter.replaceAll(result.getPass_week());
                        // The limit is set before refreshPunchState so that isOverLimit and
                        // getLimitPercent use the new target.
                        StudyTimer.getInstance().setLimitSeconds(result.getTarget_time());
                        refreshPunchState();
                    }
                }));
    }

    @OnClick({R.id.tv_punch_card, R.id.line_switch, R.id.iv_search, R.id.tv_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_punch_card:
                // Lazy setup: the host is cast to MainActivity and the share listener is built
                // only on the first tap.
                if (mainActivity == null) {
                    mainActivity = (MainActivity)activity;
                    shareListener = new ShareCallback() {
                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                            // Only a completed share submits the punch; cancel, error and start do
                            // nothing.
                            submitPunchCard();
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform) {

                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable throwable) {

                        }

                        @Override
                        public void onStart(SHARE_MEDIA platform) {

                        }
                    };
                }
                // The share link is the fixed base URL of the current host, followed by the daily
                // study stats path and the user's id as uid.
                mainActivity.share("今日打卡", String.format("恭喜%s同学完成了今日的任务",
                        UserSession.getUserData().getNickname()),
                        null, ApiUrls.getFixedBaseUrl(ApiHost.getHost())
                        .concat("/h5/stat/study/day")
                        .concat("?uid=")
                        .concat(UserSession.getUserCache().getUserId()),
                        shareListener);
                break;
            case R.id.line_switch:
                try {
                    // Only showExpandIcon or showFoldIcon set this tag; if neither has run,
                    // unboxing null throws and the catch leaves the list unchanged.
                    boolean lineSwitchTag = (boolean) lineSwitch.getTag();
                    // true expands to all named courses and switches to the fold icon; false folds
                    // back to the first previewCount items.
                    if (lineSwitchTag) {
                        myCourseAdapter.replaceAll(recommendCourses);
                        showFoldIcon();
                    } else {
                        myCourseAdapter.replaceAll(recommendCourses.subList(0, previewCount));
                        showExpandIcon();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_search:
                CourseSearchActivity.start(activity);
                break;
            case R.id.tv_test:
                TestActivity.start(activity);
                break;
        }
    }

    private void bindEvents() {
        // A punch_card_update event reloads the whole card, while integral_update only rewrites
        // the points text with the value it carries.
        rxManager.on("punch_card_update", data -> loadPunchCard());
        rxManager.on("integral_update", (String data) -> tvPoints.setText(data.concat(getString(R.string.integral))));
    }

    public Fra1Fragment() {

    }

    public static Fra1Fragment newInstance() {
        return new Fra1Fragment();
    }


    /**
     * Progress and minutes update on every call, but the punch button's visibility stays unchanged
     * until the first punch-card response arrives.
     */
    private void refreshPunchState() {
        spv.setPercent(StudyTimer.getInstance().getLimitPercent());
        tvLearnMinute.setText(StudyTimer.getInstance().getTotalMinutesText());
        if (punchCardResult == null) {
            return;
        }
        // if_punch 1 hides the button; otherwise it shows only once StudyTimer is over its limit,
        // such as 35 minutes studied against a 30-minute target.
        if (punchCardResult.getIf_punch() == 1) {
            tvPunchCard.setVisibility(View.INVISIBLE);
        } else {
            if (StudyTimer.getInstance().isOverLimit()) {
                tvPunchCard.setVisibility(View.VISIBLE);
            } else {
                tvPunchCard.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Needs punchCardResult to be loaded, since its id is sent; on success the card is reloaded so
     * if_punch and the points reflect the punch.
     */
    private void submitPunchCard() {
        rxManager.add(ApiFactory.createService().updateStudyPass(punchCardResult.getId(), 1)
                .compose(ResponseTransformer.responseTransformer(true))
                .subscribe(new ProgressSubscriber<CommonResult>(activity) {
                    @Override
                    protected void onSuccess(CommonResult result) {
                        loadPunchCard();
                    }
                }));
    }


}
