/*
 * Shows the report for a finished exam. start packs the two ids into a bundle for this activity,
 * and initViews reads them back from the intent. It then calls loadReport, which posts finishExam
 * with those ids and fills the word count and remark labels from the reply. The back button
 * finishes the activity, and onDestroy releases the shared audio playback manager.
 */
package com.galvanex.sino.ui.fra0.test.cate1;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galvanex.sino.R;
import com.galvanex.sino.adapter.ExamRecordAudioAdapter;
import com.galvanex.sino.base.MyBaseActivity;
import com.galvanex.sino.entity.fra0.ExamDoneBean;
import com.galvanex.sino.network.ApiFactory;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.common.commonwidget.StatusBarUtils;
import com.ma32767.common.recordUtils.manager.AudioPlaybackManager;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;

import java.util.HashMap;
import java.util.Map;

public class TestReportActivity extends MyBaseActivity {
    @BindView(R.id.iv_header_back)
    ImageView iv_header_back;
    @BindView(R.id.tv_word_count)
    TextView tv_world_count;
    @BindView(R.id.tv_header_title)
    TextView tv_header_title;
    @BindView(R.id.tv_remark)
    TextView tv_remark;

    private ExamRecordAudioAdapter loader;
    private int examId, examUserId;

    private Map<String, String> params = new HashMap<>();

    /**
     * mId becomes exam_id and mId2 becomes exam_user_id; the keys "id" and "id_0" must match those
     * read in initViews.
     */
    public static void start(Context context, int mId, int mId2) {
        Bundle args = new Bundle();
        args.putInt("id", mId);
        args.putInt("id_0", mId2);
        BaseActivity.startActivityWithBundle(context, TestReportActivity.class, args);
    }

    /**
     * Builds its parameters in a fresh local map, which hides the params field, so every call
     * sends only exam_id and exam_user_id.
     */
    private void loadReport() {
        //测试报告
        HashMap<String, String> params = new HashMap<>();
        ParamsUtils.put(params, "exam_id", examId);
        ParamsUtils.put(params, "exam_user_id", examUserId);
        rxManager.add(ApiFactory.createService().finishExam(params)
                .compose(ResponseTransformer.responseTransformer(false))
                .subscribe(new ProgressSubscriber<ExamDoneBean>(true, activity) {
                    @Override
                    protected void onSuccess(ExamDoneBean bean) {


                        // The word count is shown with the unit appended, so a value of 120
                        // appears as "120  字".
                        tv_world_count.setText(bean.getWord() + "  字");
                        tv_remark.setText(bean.getRemark());
                        Log.e("test", "remark" + bean.getRemark());
                        Log.e("test", "world" + bean.getWord());

                    }
                }));


    }

    /**
     * Reads the ids and then starts the report request; the ids must be set before loadReport
     * builds its parameters.
     */
    private void initViews() {
        StatusBarUtils.setStatusBarTransparent(activity, true);
        tv_header_title.setText(R.string.test_report);
        // getIntExtra falls back to 0 when an id is missing, so a request is still sent, but with
        // 0 for that id.
        examId = getIntent().getIntExtra("id", 0);
        examUserId = getIntent().getIntExtra("id_0", 0);
        loadReport();
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_test_report;
    }

    @Override
    public void initView() {
        initViews();
        // Registered after initViews, so the report request has already started before the back
        // button is active.
        iv_header_back.setOnClickListener(view -> finish());
    }

    @Override
    protected void onDestroy() {
        // Releases the shared player before super.onDestroy, so playback started from this screen
        // does not outlive it.
        AudioPlaybackManager.release(); //释放播放器
        super.onDestroy();
    }
}
