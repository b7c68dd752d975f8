/*
 * Shows the outcome of a finished lesson, read from the "values" parcelable that
 * LessonDetailActivity adds to the extras. It fills a star rating, a score ring and text, a remark
 * and three point totals. The button text depends on the stars, and any nonzero high-score flag
 * opens the share screen at once. Back is ignored, and the toolbar has no navigation icon, so the
 * button is the way out.
 */
package com.galvanex.sino.ui.fra0.course.learn;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvanex.sino.R;
import com.galvanex.sino.base.MyBaseActivity;
import com.galvanex.sino.entity.fra0.LessonFinishResult;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonwidget.StatusBarUtils;
import com.ma32767.custom.utils.GradientDrawableFactory;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

public class LessonSummaryActivity extends MyBaseActivity {
    @BindView(R.id.t_bar)
    Toolbar tBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ring_progress_bar)
    ColorfulRingProgressView ringProgressBar;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.rationg_bar)
    RatingBar rationgBar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.bt_pass)
    Button btPass;
    @BindView(R.id.tv_points_0)
    TextView tvPoints0;
    @BindView(R.id.tv_points_1)
    TextView tvPoints1;

    private void initToolbar() {
        tvTitle.setText(getString(R.string.lesson).concat(getString(R.string.summary)));
        // The navigation icon is removed so the toolbar offers no way back.
        tBar.setNavigationIcon(null);
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarTransparent(activity, true);
        initToolbar();
        // The extras must hold "values", because bindResult reads fields from it with no null
        // check.
        bindResult((LessonFinishResult) getIntent().getParcelableExtra("values"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_course_summary;
    }

    @Override
    public void onBackPressed() {

    }

    @OnClick(R.id.bt_pass)
    public void onViewClicked() {
        ActivityUtil.finish(activity);
    }

    private void bindResult(LessonFinishResult result) {
        // Fewer than 3 stars gives the continue text; 3 matches the threshold for the update event
        // in LessonDetailActivity.
        if (result.getStar() < 3) {
            btPass.setText(R.string.continue_pass);
        } else {
            btPass.setText(R.string.pass);
        }
        btPass.setVisibility(View.VISIBLE);
        rationgBar.setRating(result.getStar());
        // The same score drives both the ring and the number, so a score of 85 shows 85 in each.
        ringProgressBar.setPercent(result.getScore());
        tvScore.setText(result.getScore() + "");
        tvContent.setText(result.getRemark());
        tvContent.setBackground(GradientDrawableFactory.createSolidRadius8(activity, R.color.alpha_25_white));
        tvPoints.setText(String.format(getString(R.string.total_points_show), result.getTotal_point() + ""));
        // Pass points and study points share one format string.
        tvPoints0.setText(String.format(getString(R.string.total_points_show_0), result.getPass_point() + ""));
        tvPoints1.setText(String.format(getString(R.string.total_points_show_0), result.getStudy_point() + ""));

        // Any nonzero flag opens the share screen on top of this one, which stays underneath.
        if (result.getIs_high_score() != 0) {
            ScoreShareActivity.start(activity, result);
        }
    }

    public static void start(Context context, Bundle bundle) {
        BaseActivity.startActivityWithBundle(context, LessonSummaryActivity.class, bundle);
    }
}
