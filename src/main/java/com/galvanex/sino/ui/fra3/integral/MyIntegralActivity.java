/*
 * Shows the current user's points screen. initView sets up the toolbar, then requests a
 * PointResult over the network. On success, showPoints writes the totals, per-task rules, a
 * done/not-done badge and three progress bars into the view fields. Those fields are shared state:
 * MyIntegralActivity_ViewBinding assigns them, and both showPoints and the click handler read
 * them. One @OnClick handler routes taps on rows and "go" buttons to other screens by view id, and
 * the views change only when a request succeeds.
 */
package com.galvanex.sino.ui.fra3.integral;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvanex.sino.R;
import com.galvanex.sino.base.MyBaseActivity;
import com.galvanex.sino.entity.fra3.PointResult;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.ui.fra3.homepage.HomepageActivity;
import com.galvanex.sino.ui.other.MainActivity;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.NumberConvertUtils;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.custom.app.UserSession;
import com.ma32767.custom.net.ApiHost;
import com.ma32767.custom.net.ApiUrls;
import com.ma32767.custom.net.RetrofitClient;
import com.ma32767.custom.utils.GradientDrawableFactory;
import com.ma32767.custom.other.ShowWebActivity;

public class MyIntegralActivity extends MyBaseActivity {
    /**
     * Each annotated field is assigned by MyIntegralActivity_ViewBinding from the act_my_integral
     * layout and set back to null by its unbind, so these views can be used only between binding
     * and unbinding.
     */
    @BindView(R.id.tv_title)
    TextView          tvTitle;
    @BindView(R.id.t_bar)
    Toolbar           tBar;
    @BindView(R.id.tv_integral)
    TextView          tvIntegral;
    @BindView(R.id.tv_today_integral)
    TextView          tvTodayIntegral;
    @BindView(R.id.line_0)
    LinearLayout      line0;
    @BindView(R.id.line_1)
    LinearLayout      line1;
    @BindView(R.id.tv_login)
    TextView          tvLogin;
    @BindView(R.id.tv_login_count)
    TextView          tvLoginCount;
    @BindView(R.id.tv_finish)
    TextView          tvFinish;
    @BindView(R.id.progress_bar_login)
    ProgressBar       progressBarLogin;
    @BindView(R.id.tv_login_integral)
    TextView          tvLoginIntegral;
    @BindView(R.id.tv_login_tips)
    TextView          tvLoginTips;
    @BindView(R.id.tv_learn_time)
    TextView          tvLearnTime;
    @BindView(R.id.tv_learn_time_go_learn)
    TextView          tvLearnTimeGoLearn;
    @BindView(R.id.progress_bar_learn_time)
    ProgressBar       progressBarLearnTime;
    @BindView(R.id.tv_learn_time_integral)
    TextView          tvLearnTimeIntegral;
    @BindView(R.id.tv_learn_time_tips)
    TextView          tvLearnTimeTips;
    @BindView(R.id.tv_audio)
    TextView          tvAudio;
    @BindView(R.id.tv_audio_count)
    TextView          tvAudioCount;
    @BindView(R.id.tv_audio_go_learn)
    TextView          tvAudioGoLearn;
    @BindView(R.id.tv_review_read)
    TextView          tvReviewRead;
    @BindView(R.id.tv_review_read_count)
    TextView          tvReviewReadCount;
    @BindView(R.id.tv_review_read_go_learn)
    TextView          tvReviewReadGoLearn;
    @BindView(R.id.tv_select_subject)
    TextView          tvSelectSubject;
    @BindView(R.id.tv_select_subject_count)
    TextView          tvSelectSubjectCount;
    @BindView(R.id.tv_select_subject_go_learn)
    TextView          tvSelectSubjectGoLearn;
    @BindView(R.id.tv_read_subject)
    TextView          tvReadSubject;
    @BindView(R.id.tv_read_subject_count)
    TextView          tvReadSubjectCount;
    @BindView(R.id.tv_read_subject_go_learn)
    TextView          tvReadSubjectGoLearn;
    @BindView(R.id.tv_recite_subject)
    TextView          tvReciteSubject;
    @BindView(R.id.tv_recite_subject_count)
    TextView          tvReciteSubjectCount;
    @BindView(R.id.tv_recite_subject_go_learn)
    TextView          tvReciteSubjectGoLearn;
    @BindView(R.id.tv_share)
    TextView          tvShare;
    @BindView(R.id.tv_go_share)
    TextView          tvGoShare;
    @BindView(R.id.tv_offline_authentication)
    TextView          tvOfflineAuthentication;
    @BindView(R.id.tv_go_authentication)
    TextView          tvGoAuthentication;
    @BindView(R.id.tv_publish)
    TextView          tvPublish;
    @BindView(R.id.tv_go_publish)
    TextView          tvGoPublish;
    @BindView(R.id.progress_bar_publish)
    ProgressBar       progressBarPublish;
    @BindView(R.id.tv_publish_integral)
    TextView          tvPublishIntegral;
    @BindView(R.id.tv_publish_tips)
    TextView          tvPublishTips;
    @BindView(R.id.progress_bar_share)
    ProgressBar       progressBarShare;
    @BindView(R.id.tv_share_integral)
    TextView          tvShareIntegral;
    @BindView(R.id.tv_share_tips)
    TextView          tvShareTips;

    /**
     * Launches this screen from any Context through the shared BaseActivity helper; no extras are
     * passed because the screen requests everything it shows on its own.
     */
    public static void start(Context activity) {
        BaseActivity.startActivity2(activity, MyIntegralActivity.class);
    }

    /**
     * Starts the points request, and rxManager holds the subscription.
     * Views are filled only in onSuccess, so after a failed request the layout keeps its initial
     * texts.
     */
    private void loadPoints() {
        // Only onSuccess is overridden, so anything done on failure or while loading comes from
        // ProgressSubscriber itself.
        rxManager.add(
                ApiFactory.createService().getPoints(RetrofitClient.getCacheControlValue())
                        .compose(ResponseTransformer.responseTransformer(false))
                        .subscribe(new ProgressSubscriber<PointResult>(true, activity) {
                            @Override
                            protected void onSuccess(PointResult data) {
                                showPoints(data);
                            }
                        })
        );

    }

    /**
     * Sets the toolbar title and makes the navigation icon finish the
     * screen.
     */
    private void initToolbar() {
        tvTitle.setText(R.string.my_integral);
        tBar.setNavigationOnClickListener(v -> ActivityUtil.finish(activity));
    }

    /**
     * The toolbar is set before the request starts, so the title and back navigation are in place
     * while the points are still loading.
     */
    @Override
    public void initView() {
        initToolbar();
        loadPoints();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_my_integral;
    }

    /**
     * Dispatches on view id. Example: a tap on tv_audio_go_learn falls through with the other five
     * learn buttons to MainActivity.startAtPosition(activity, 1), while tv_go_share uses position
     * 2.
     */
    @OnClick({R.id.line_0, R.id.line_1, R.id.tv_finish, R.id.tv_learn_time_go_learn, R.id.tv_audio_go_learn, R.id.tv_review_read_go_learn, R.id.tv_select_subject_go_learn, R.id.tv_read_subject_go_learn, R.id.tv_recite_subject_go_learn, R.id.tv_go_share, R.id.tv_go_authentication, R.id.tv_go_publish, R.id.line_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_0:
                // The page URL is the fixed base URL for the current ApiHost host with the point
                // page path appended, always requested with is_top=0.
                ShowWebActivity.start(activity, ApiUrls.getFixedBaseUrl(ApiHost.getHost()) + "/h5/page/point?is_top=0");
                break;
            case R.id.line_1:
                GroupRankingActivity.start(activity);
                break;
            case R.id.tv_finish:
                break;
            case R.id.tv_learn_time_go_learn:
            case R.id.tv_audio_go_learn:
            case R.id.tv_review_read_go_learn:
            case R.id.tv_select_subject_go_learn:
            case R.id.tv_read_subject_go_learn:
            case R.id.tv_recite_subject_go_learn:
                MainActivity.startAtPosition(activity, 1);
                break;
            case R.id.tv_go_share:
                MainActivity.startAtPosition(activity, 2);
                break;
            case R.id.tv_go_authentication:
                break;
            case R.id.tv_go_publish:
                // Opens the current user's homepage using the id from UserSession, then finishes
                // this screen, so leaving the homepage does not come back here.
                HomepageActivity.start(activity, UserSession.getUserCache().getUserId(), 0);
                ActivityUtil.finish(activity);
                break;
            default:
                break;
        }
    }

    /**
     * Writes one PointResult into the views and is called only from the request's onSuccess. Some
     * values are shown as-is through String.valueOf; others are formatted into string resources
     * with getString(id, args).
     */
    private void showPoints(PointResult data) {
        tvIntegral.setText(String.valueOf(data.getPoint_total()));
        // Today's count is appended to the today_integral label with concat, not passed as a
        // format argument.
        tvTodayIntegral.setText(getString(R.string.today_integral).concat(String.valueOf(data.getPoint_today())));
        tvTodayIntegral.setBackground(GradientDrawableFactory.createSolidRadius20(activity, R.color.bg_app_3));
        tvLoginCount.setText(getString(R.string.integral_rule_0, data.getPoint_login()));
        // tvFinish is made visible only here, so it appears once data arrives. An is_login of 1
        // selects the done text and gray oval; any other value, including 0, selects the go text
        // and main-color oval.
        tvFinish.setVisibility(View.VISIBLE);
        if (data.getIs_login() == 1) {
            tvFinish.setText(R.string.have_finish);
            tvFinish.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_oval_alpha_gray));
        } else {
            tvFinish.setText(R.string.go_finish);
            tvFinish.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_oval_main_color));
        }
        tvLoginTips.setText(R.string.tips_11);
        // integral_rule_1 takes the earned amount and the limit as two format arguments; the same
        // resource is reused below for publish and share.
        tvLoginIntegral.setText(getString(R.string.integral_rule_1, data.getPoint_login(), data.getPoint_login_limit()));
        // setMax must run before setProgress because ProgressBar clamps progress to the current
        // max. Example: limit "10" and login "4" give max 10 and progress 4. In the opposite
        // order, a progress of 150 would first be cut to the default max of 100 and stay there
        // after the real max was set.
        progressBarLogin.setMax(NumberConvertUtils.String2Int(data.getPoint_login_limit()));
        progressBarLogin.setProgress(NumberConvertUtils.String2Int(data.getPoint_login()));
        tvAudioCount.setText(getString(R.string.integral_rule_2, data.getPoint_audio()));
        tvReviewReadCount.setText(getString(R.string.integral_rule_3, data.getPoint_review()));
        tvSelectSubjectCount.setText(getString(R.string.integral_rule_4, data.getPoint_choice()));
        // integral_rule_4 formats the select, read-aloud and recite counts the same way.
        tvReadSubjectCount.setText(getString(R.string.integral_rule_4, data.getPoint_read_aloud()));
        tvReciteSubjectCount.setText(getString(R.string.integral_rule_4, data.getPoint_recite()));
        tvPublishTips.setText(getString(R.string.integral_rule_5, data.getPoint_moment()));
        // moment_today is passed to the format through String.valueOf and given directly to
        // setProgress, while the limit goes through String2Int. If today's count exceeds the
        // limit, the bar simply shows full because of clamping.
        tvPublishIntegral.setText(getString(R.string.integral_rule_1, String.valueOf(data.getMoment_today()), data.getPoint_moment_limit()));
        progressBarPublish.setMax(NumberConvertUtils.String2Int(data.getPoint_moment_limit()));
        progressBarPublish.setProgress(data.getMoment_today());
        // The share block follows the same steps as publish: tips text, earned/limit text, then
        // max before progress.
        tvShareTips.setText(getString(R.string.integral_rule_5, data.getPoint_share()));
        tvShareIntegral.setText(getString(R.string.integral_rule_1, String.valueOf(data.getShare_today()), data.getPoint_share_limit()));
        progressBarShare.setMax(NumberConvertUtils.String2Int(data.getPoint_share_limit()));
        progressBarShare.setProgress(data.getShare_today());
    }
}
