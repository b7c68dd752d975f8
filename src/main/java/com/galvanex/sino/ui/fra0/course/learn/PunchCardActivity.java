/*
 * Shows today's check-in screen. On start it sends today's learning time to the server, then fills
 * a seven-column week grid, the study minutes and the count of passed days. Pressing the punch
 * button starts a share. Once BaseShareActivity reports the share, the punch is sent with the
 * lesson id from the first reply. On success the lesson summary opens with this screen's extras, a
 * "punch_card_update" event is posted and this screen closes. The close icon skips the punch and
 * opens the same summary directly.
 */
package com.galvanex.sino.ui.fra0.course.learn;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvanex.sino.R;
import com.galvanex.sino.adapter.PunchCardAdapter;
import com.galvanex.sino.helper.StudyTimer;
import com.galvanex.sino.entity.fra1.PunchCardResult;
import com.galvanex.sino.network.ApiFactory;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.basebean.CommonResult;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.common.commonwidget.StatusBarUtils;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.custom.app.UserSession;
import com.ma32767.custom.base.BaseShareActivity;
import com.ma32767.custom.net.ApiHost;
import com.ma32767.custom.net.ApiUrls;
import com.ma32767.custom.net.RetrofitClient;
import com.ma32767.custom.utils.LayoutManagerFactory;

import java.util.HashMap;

public class PunchCardActivity extends BaseShareActivity {

    @BindView(R.id.rv_punch_card)
    RecyclerView rvPunchCard;
    @BindView(R.id.tv_study_time)
    TextView tvStudyTime;
    @BindView(R.id.tv_study_date)
    TextView tvStudyDate;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    private PunchCardAdapter adapter;
    /**
     * Set only from the id in the load reply, so it stays 0 until loadPunchCard succeeds; both the
     * share parameters and updateStudyPass send it.
     */
    private int lessonId;

    @Override
    public int getLayoutId() {
        return R.layout.act_punch_card;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarTransparent(activity, true);
        setupList();
        loadPunchCard();
    }

    private void setupList() {
        adapter = new PunchCardAdapter(activity);
        // Seven columns, so a pass_week list of seven entries fills exactly one row.
        rvPunchCard.setLayoutManager(LayoutManagerFactory.createGridLayoutManager2(activity, 7));
        rvPunchCard.setAdapter(adapter);

    }


    private void loadPunchCard() {
        // Long division by 1000 drops the remainder before the value is sent as seconds, e.g.
        // 95500 becomes 95.
        long seconds = StudyTimer.getInstance().getTodayLearnTime() / 1000L;
        rxManager.add(ApiFactory.createService().getPunchCard(seconds, RetrofitClient.getCacheControlValue())
                .compose(ResponseTransformer.responseTransformer(false))
                .subscribe(new ProgressSubscriber<PunchCardResult>(activity) {
                    @Override
                    protected void onSuccess(PunchCardResult model) {
                        showResult(model);

                        lessonId = model.getId();
                        // Passes the reply's target_time to the single StudyTimer instance as its
                        // limit in seconds.
                        StudyTimer.getInstance().setLimitSeconds(model.getTarget_time());
                    }
                }));

    }

    @Override
    protected void onShareReported() {
        super.onShareReported();
        // The punch request is sent once the share that the punch button starts has been reported.
        submitPunchCard();
    }

    private void submitPunchCard() {
        rxManager.add(ApiFactory.createService().updateStudyPass(lessonId, 1)
                .compose(ResponseTransformer.responseTransformer(true))
                .subscribe(new ProgressSubscriber<CommonResult>(activity) {
                    @Override
                    protected void onSuccess(CommonResult model) {
                        // Forwards this screen's own extras unchanged, so the summary receives the
                        // same bundle the check-in screen was started with.
                        LessonSummaryActivity.start(activity, getIntent().getExtras());
                        // The event is posted with a null payload, so only its name tells
                        // listeners that a punch succeeded.
                        rxManager.post("punch_card_update", null);
                        ActivityUtil.finish(activity);
                    }
                }));
    }

    // 屏蔽返回键，只能通过关闭按钮离开
    @Override
    public void onBackPressed() {
    }

    @OnClick({R.id.iv_close, R.id.bt_punch_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                LessonSummaryActivity.start(activity, getIntent().getExtras());
                ActivityUtil.finish(activity);

                break;
            case R.id.bt_punch_card:
                HashMap<String, String> map = new HashMap<>();
                ParamsUtils.put(map, "type", "stat_study");
                // The type and tid entries go to shareAndRequest together with the share text; the
                // punch itself is only sent later from onShareReported.
                ParamsUtils.put(map, "tid", lessonId);
                String title = "今日打卡";
                String description = String.format("恭喜%s同学完成了今日的任务", UserSession.getUserData().getNickname());
                // The link is the base URL for the current host, followed by the daily study page
                // path and the user id as the uid query value.
                String shareUrl = ApiUrls.getBaseUrl(ApiHost.getHost()).concat("/h5/stat/study/day").concat("?uid=")
                        .concat(UserSession.getUserCache().getUserId());
                this.shareAndRequest(map, title, description, null, shareUrl);
                break;
        }
    }

    public static void start(Context context, Bundle bundle) {
        BaseActivity.startActivityWithBundle(context, PunchCardActivity.class, bundle);
    }

    private void showResult(PunchCardResult model) {
        tvTips.setText("恭喜完成今日学习任务");
        // Study time comes from StudyTimer rather than from the reply; only the passed-day total
        // and the week list come from the server.
        tvStudyTime.setText(String.valueOf(StudyTimer.getInstance().getTotalMinutesText()).concat(getString(R.string.minute)));
        tvStudyDate.setText(String.valueOf(model.getTotal_pass_day()).concat(getString(R.string.day)));
        adapter.replaceAll(model.getPass_week());
    }
}
