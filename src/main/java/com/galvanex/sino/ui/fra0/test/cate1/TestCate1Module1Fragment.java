/*
 * Shows one exam sentence and records the user's spoken answer, then uploads the audio and submits
 * it. The exam id, the exam-user id and the item come from the arguments built by newInstance.
 * initView binds the item, and binding starts recording at once. A finished recording goes through
 * UploadUtil, and the upload result feeds a createAudio request whose Module1AudioCallback
 * advances the page. The skip button cancels recording and sends recordExam with the same ids
 * instead.
 */
package com.galvanex.sino.ui.fra0.test.cate1;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra0.ExamItemItem;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.ui.fra0.course.learn.BaseLearnFragment;
import com.galvanex.sino.views.RecordView;
import com.ma32767.common.basebean.CommonResult;
import com.ma32767.common.commonutils.LogUtils;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.custom.utils.UploadUtil;
import com.ma32767.custom.utils.ViewHelper;

import java.util.HashMap;
import java.util.Map;

public class TestCate1Module1Fragment extends BaseLearnFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.record_v)
    RecordView recordV;

    private ExamItemItem examItem;
    /**
     * Created lazily on the first finished recording and reused for later ones; onDestroyView
     * releases it and sets it back to null.
     */
    private UploadUtil audioUploader;
    private int examId, examUserId;
    /**
     * The two maps live as long as the fragment and are reused, so each request overwrites the
     * same keys rather than starting from an empty map.
     */
    private Map<String, String> uploadParams = new HashMap<>();
    private Map<String, String> submitParams = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fra_test_cate1_module0;
    }

    @Override
    public void onPageResume() {
    }

    @Override
    public void onPagePause() {
    }

    @Override
    public void onDestroyView() {
        // Releases the uploader and pauses the recorder before super.onDestroyView, while recordV
        // is still bound.
        if (audioUploader!=null){
            audioUploader.release();
            audioUploader = null;
        }
        recordV.pauseRecording();
        super.onDestroyView();
    }

    /**
     * 跳过题目
     */
    @OnClick(R.id.iv_pass)
    public void onViewClicked() {
        // Recording is cancelled before the skip request, so no finished recording starts an
        // upload for a question that is being skipped.
        recordV.cancelRecording();
        ParamsUtils.put(submitParams,"exam_user_id",examUserId);
        ParamsUtils.put(submitParams,"exam_id",examId);
        ParamsUtils.put(submitParams,"item_id",examItem.getId());
        ParamsUtils.put(submitParams,"sentence_id",examItem.getSentence_id());
        // On success the same page advance happens as after an audio answer. For example,
        // newInstance(5, 9, item) sends exam_id 5, exam_user_id 9 and the item's id and
        // sentence_id.
        rxManager.add(ApiFactory.createService().recordExam(submitParams)
                .compose(ResponseTransformer.responseTransformer(false))
                .subscribe(new ProgressSubscriber<CommonResult>(activity) {
                    @Override
                    protected void onSuccess(CommonResult commonResult) {
                        //跳过成功，提交成功
                        pageNavigator.nextPage();
                    }
                }));
    }

    @Override
    protected void initView() {
        super.initView();

        // The listener is set before bindExamItem triggers recording, so the first finished
        // recording already has a handler.
        recordV.configure(rxManager, false, new RecordView.RecordListener() {
            @Override
            public void onRecordStart() {
            }

            @Override
            public void onRecordFinished(String path, String duration) {
                LogUtils.logi("CurrentFilePath===" + path+"==="+duration);
                if (null == audioUploader) {//语音上传
                    audioUploader = UploadUtil.create(activity);
                }
                // Runs when the upload returns. It combines the uploaded file's path and id with
                // the recorded duration, is_score 1 and the exam identifiers into uploadParams for
                // createAudio.
                audioUploader.upload(path, result -> {
                    ParamsUtils.put(uploadParams,"file",result.getPath());
                    ParamsUtils.put(uploadParams,"file_id",result.getId());
                    ParamsUtils.put(uploadParams,"duration",duration);
                    ParamsUtils.put(uploadParams,"is_score",1);
                    ParamsUtils.put(uploadParams,"item_id",examItem.getId());
                    ParamsUtils.put(uploadParams,"sentence_id",examItem.getSentence_id());
                    ParamsUtils.put(uploadParams,"exam_id",examId);
                    ParamsUtils.put(uploadParams,"exam_user_id",examUserId);
                    ParamsUtils.put(uploadParams,"item_id",examItem.getId());
                    rxManager.add(ApiFactory.createService().createAudio(uploadParams)
                            .compose(ResponseTransformer.responseTransformer())
                            .subscribe(new Module1AudioCallback(TestCate1Module1Fragment.this, activity, false)));
                });
            }
        });
        //绑定数据
        bindExamItem(getArguments().getParcelable("values"));
        // These ids are read after bindExamItem, but they are only used inside the later skip and
        // upload callbacks, so they are set by the time those run.
        examId = getArguments().getInt("id");
        examUserId = getArguments().getInt("id_0");
    }

    /**
     * The keys "id", "id_0" and "values" must match the ones read back in initView.
     */
    public static TestCate1Module1Fragment newInstance(int examId, int examUserId, ExamItemItem examItemItem) {
        Bundle args = new Bundle();
        args.putInt("id", examId);
        args.putInt("id_0", examUserId);
        args.putParcelable("values", examItemItem);
        TestCate1Module1Fragment fragment = new TestCate1Module1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 绑定数据
     */
    public void bindExamItem(ExamItemItem examItem) {
        // The item is stored here because both the skip request and the upload callback read its
        // id and sentence_id.
        this.examItem = examItem;
        ViewHelper.setHtmlText(tvTitle,examItem.getSentence_title());
        //开始录音
        recordV.performClick();
    }

    @Override
    public void onPageStart() {
    }

    @Override
    public void onPageStop() {
    }
}
