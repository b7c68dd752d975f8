/*
 * Shows an intro page with a title and a name, then counts down three seconds and moves to the
 * next page by itself. newInstance stores both strings in the arguments. initView styles and fills
 * the texts, then starts an interval timer held by rxManager. Each tick refreshes the count label
 * and the ring, and the final tick calls pageNavigator.nextPage.
 */
package com.galvanex.sino.ui.fra0.test.cate1;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.galvanex.sino.R;
import com.galvanex.sino.ui.fra0.course.learn.BaseLearnFragment;
import com.ma32767.common.commonutils.LogUtils;
import com.ma32767.common.rx.SchedulerTransformers;
import com.ma32767.custom.utils.GradientDrawableFactory;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

import java.util.concurrent.TimeUnit;

public class TestCate1ModuleFragment0 extends BaseLearnFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ring_progress_bar)
    ColorfulRingProgressView ringProgressBar;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Sets both the number of visible ticks and the divisor for the ring percentage.
     */
    private final int countdownSeconds = 3;

    public static TestCate1ModuleFragment0 newInstance(String title, String content) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("name", content);
        TestCate1ModuleFragment0 fragment = new TestCate1ModuleFragment0();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 绑定文字
     */
    private void bindTexts() {
        tvTitle.setBackground(GradientDrawableFactory.createTopRoundedDrawable(activity, R.color.bg_app_1));
        tvTitle.setText(getArguments().getString("title"));
        tvName.setText(getArguments().getString("name"));
    }

    /**
     * 倒计时
     */
    private void startCountDown() {
        // The interval emits 0, 1, 2, 3 at one-second spacing, and take(4) stops it after that.
        // Ticks 0, 1 and 2 show "3", "2" and "1" with the ring at about 33.3, 66.7 and 100
        // percent. The interval runs off the main thread, so the results are switched to the main
        // thread before the views are touched.
        rxManager.add(rx.Observable.interval(1L, 1L, TimeUnit.SECONDS)
                .take(countdownSeconds + 1)
                .compose(SchedulerTransformers.newThreadToMainThread())
                .subscribe(aLong -> {
                    LogUtils.logi("showCountDown===" + aLong);
                    // At value 3, loadNext runs instead of updating the views.
                    if (aLong < countdownSeconds) {
                        tvCount.setText(String.valueOf(countdownSeconds - aLong));
                        ringProgressBar.setPercent((aLong + 1) * 100f / countdownSeconds);
                    } else {
                        pageNavigator.nextPage();
                    }
                }));
    }

    @Override
    protected void initView() {
        super.initView();
        bindTexts();
        startCountDown();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_test_cate1_module_0;
    }

    @Override
    public void onPageResume() {

    }

    @Override
    public void onPageStart() {

    }

    @Override
    public void onPageStop() {

    }

    @Override
    public void onPagePause() {

    }
}
