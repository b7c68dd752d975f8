/*
 * Runs a test-entry screen with two exam starters. initView fills both labels, each joined from
 * three string resources. The click handler maps the start button to exam type "5" and the
 * deep-test link to type "6". startExam sends the start request for that type and, on success,
 * opens TestCate1Module0Activity with the exam id and exam-user id from the response.
 */
package com.galvanex.sino.ui.fra0.test.cate1;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra0.ExamStartResult;
import com.galvanex.sino.network.ApiFactory;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.custom.base.BaseParamsActivity;

import java.util.Map;

public class TestCate1Fragment extends BaseParamsActivity {
    @BindView(R.id.tv_0)
    TextView tv0;
    @BindView(R.id.tv_1)
    TextView tv1;

    public static TestCate1Fragment newInstance() {
        return new TestCate1Fragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_test_cate1;
    }

    @Override
    public void loadData(Map<String, String> params, boolean isShowDialog) {

    }

    @Override
    protected void initView() {
        // Each label reads module name, then spacer, then test name, concatenated in that order.
        tv0.setText(getString(R.string.module_0).concat(getString(R.string.space_1)).concat(getString(R.string.learn_word_test)));
        tv1.setText(getString(R.string.module_1).concat(getString(R.string.space_1)).concat(getString(R.string.read_level_test)));
    }

    @OnClick({R.id.bt_start_test, R.id.tv_deep_test})
    public void onViewClicked(View view) {
        // Only these two ids are bound to this handler, so any other id falls through the switch
        // and sends no request.
        switch (view.getId()) {
            case R.id.bt_start_test:
                startExam("5");
                break;
            case R.id.tv_deep_test:
                startExam("6");
                break;
        }
    }

    private void startExam(String type) {
        // The subscription is added to rxManager instead of being discarded. Only onSuccess is
        // overridden, so failed requests get ProgressSubscriber's own handling.
        rxManager.add(ApiFactory.createService().startExamByType(type).compose(ResponseTransformer.responseTransformer(false)).subscribe(new ProgressSubscriber<ExamStartResult>(activity) {
            @Override
            protected void onSuccess(ExamStartResult examStartResult) {
                // Both ids come from the start response and are the only state handed on to the
                // next screen.
                TestCate1Module0Activity.launch(activity, examStartResult.getExam_id(), examStartResult.getExam_user_id());
            }
        }));
    }
}
