/*
 * Shows the achievement screen. Grade and points come straight from the cached session user and
 * are set at once. Lessons passed and days punched come from one punch-card request that sends
 * today's study time from StudyTimer and shows a loading dialog. Its reply fills the two lower
 * text views when it arrives, so until then they keep whatever text the layout gives them.
 */
package com.galvanex.sino.ui.fra3.allMy;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.galvanex.sino.R;
import com.galvanex.sino.base.MyBaseActivity;
import com.galvanex.sino.entity.fra1.PunchCardResult;
import com.galvanex.sino.helper.StudyTimer;
import com.galvanex.sino.network.ApiFactory;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.custom.app.UserSession;
import com.ma32767.custom.entity.UserResult;
import com.ma32767.custom.net.RetrofitClient;

/**
 * 我的成就: the user's grade and points from the session, and the lessons passed and days punched
 * from the study statistics.
 */
public class MyAchievementActivity extends MyBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.t_bar)
    Toolbar tBar;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_pass_lesson)
    TextView tvPassLesson;
    @BindView(R.id.tv_pass_day)
    TextView tvPassDay;

    @Override
    public int getLayoutId() {
        return R.layout.act_my_achievement;
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.my_achievement);
        tBar.setNavigationOnClickListener(view -> ActivityUtil.finish(activity));

        UserResult.UserData user = UserSession.getUserData();
        // The grade label is joined directly to the rank text, with no separator added between
        // them.
        tvLevel.setText(getString(R.string.grade) + user.getRank_t());
        // The point count is turned into a string and passed as the format argument of the
        // resource.
        tvIntegral.setText(getString(R.string.total_points_show_0, String.valueOf(user.getPoint())));

        // Today's study time in whole seconds, as the study tab sends it.
        long seconds = StudyTimer.getInstance().getTodayLearnTime() / 1000;
        // Division by 1000 truncates, so 90,500 ms of study time is sent as 90.
        rxManager.add(ApiFactory.createService().getPunchCard(seconds, RetrofitClient.getCacheControlValue())
                .compose(ResponseTransformer.responseTransformer(false))
                .subscribe(new ProgressSubscriber<PunchCardResult>(true, activity) {
                    @Override
                    protected void onSuccess(PunchCardResult result) {
                        // The lesson count fills the format resource's argument; the day count
                        // below is instead followed directly by the day word.
                        tvPassLesson.setText(getString(R.string.have_finish_lesson, String.valueOf(result.getTotal_pass_lesson())));
                        // With no space added, a count of 12 shows as "12" followed at once by the
                        // localized day text.
                        tvPassDay.setText(String.valueOf(result.getTotal_pass_day()).concat(getString(R.string.day)));
                    }
                }));
    }

    public static void start(Context context) {
        // Starts the screen with no extras; everything it shows comes from the session and the
        // request.
        startActivity2(context, MyAchievementActivity.class);
    }

}
