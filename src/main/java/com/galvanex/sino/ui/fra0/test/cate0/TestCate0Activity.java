/*
 * Shows an exam's intro screen. The title and exam id come from the launching intent, a getExam
 * request fetches the exam summary, and showExamData fills in the course line, the count of each
 * question kind and the duration. Pressing the start button asks the server to start the exam. On
 * success it opens TestCate0DetailActivity with the exam id and the exam user id from the
 * response. start writes the intent extras this screen reads.
 */
package com.galvanex.sino.ui.fra0.test.cate0;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvanex.sino.R;
import com.galvanex.sino.base.MyBaseActivity;
import com.galvanex.sino.entity.fra0.ExamData;
import com.galvanex.sino.entity.fra0.ExamStartResult;
import com.galvanex.sino.network.ApiFactory;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.basebean.CommonDataResult;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonwidget.StatusBarUtils;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.custom.net.RetrofitClient;

public class TestCate0Activity extends MyBaseActivity {

    @BindView(R.id.tv_gradual)
    TextView tvGradual;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.t_bar)
    Toolbar tBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_select_subject_count)
    TextView tvSelectSubjectCount;
    @BindView(R.id.tv_read_subject_count)
    TextView tvReadSubjectCount;
    @BindView(R.id.tv_recite_subject_count)
    TextView tvReciteSubjectCount;
    @BindView(R.id.tv_minute)
    TextView tvMinute;

    /**
     * Holds the intent's "id" extra, or 0 if it is absent; both getExam and startExam send it.
     */
    private int examId;

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarTransparent(activity, true);
        // Must come first. It sets examId from the intent, and loadExam sends examId; in the
        // reverse order the request would use 0.
        readIntent();
        loadExam();
    }


    private void loadExam() {
        rxManager.add(
                ApiFactory.createService()
                        .getExam(examId, RetrofitClient.getCacheControlValue())
                        .compose(ResponseTransformer.responseTransformer(false))
                        .subscribe(new ProgressSubscriber<CommonDataResult<ExamData>>(true, activity) {
                            @Override
                            protected void onSuccess(CommonDataResult<ExamData> result) {
                                showExamData(result.getData());
                            }
                        })
        );
    }

    private void readIntent() {
        tvTitle.setText(getIntent().getStringExtra("name"));
        examId = getIntent().getIntExtra("id", 0);
        // The toolbar's navigation button finishes this activity through ActivityUtil.
        tBar.setNavigationOnClickListener(view -> {
            ActivityUtil.finish(activity);
        });
    }

    @OnClick(R.id.bt_start_test)
    public void onViewClicked() {
        // Each debounced tap sends a new startExam request and, on success, opens another detail
        // screen.
        rxManager.add(
                ApiFactory.createService().startExam(examId)
                        .compose(ResponseTransformer.responseTransformer())
                        .subscribe(new ProgressSubscriber<ExamStartResult>(activity) {
                            @Override
                            protected void onSuccess(ExamStartResult result) {
                                // examId comes from the intent and the exam user id from this
                                // response; both are handed to the detail screen.
                                TestCate0DetailActivity.start(activity, examId, result.getExam_user_id());
                            }
                        })
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_test_cate_0;
    }

    /**
     * Extras read back elsewhere: "id" and "name" in readIntent, "course" in showExamData.
     */
    public static void start(Context context, int examId, String name, String course) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", examId);
        bundle.putString("name", name);
        bundle.putString("course", course);
        BaseActivity.startActivityWithBundle(context, TestCate0Activity.class, bundle);
    }

    private void showExamData(ExamData result) {
        // tips_9 is filled with the course first, then the title text that readIntent set
        // from "name".
        tvName.setText(String.format(getString(R.string.tips_9),
                getIntent().getStringExtra("course"), tvTitle.getText().toString()));
        // Each count is joined with a unit string; for example, a choice count of 12 is shown as
        // "12" followed by the text of R.string.way.
        tvSelectSubjectCount.setText(result.getChoice_count() + getString(R.string.way));
        tvReadSubjectCount.setText(result.getRead_count() + getString(R.string.way));
        tvReciteSubjectCount.setText(result.getRecite_count() + getString(R.string.way));
        // The duration gets the R.string.minute suffix in the same way, with no unit conversion.
        tvMinute.setText(result.getDuration() + getString(R.string.minute));
    }
}
