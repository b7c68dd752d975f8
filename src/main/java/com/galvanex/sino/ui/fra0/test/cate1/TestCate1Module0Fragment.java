/*
 * Shows one test word at a time and records the spoken answer. initView configures the RecordView,
 * shows the item from the arguments and reads the two exam ids. showItem stores the current item,
 * renders its title and clicks the record view. When a recording finishes, the WAV file is
 * uploaded, then an audio record with the file, duration, ids and item is created, and
 * Module0AudioCallback handles the reply. The pass button cancels recording, submits the current
 * item through recordExam and, on success, calls pageNavigator.nextPage.
 */
package com.galvanex.sino.ui.fra0.test.cate1;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvanex.sino.R;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.entity.fra0.ExamItemItem;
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

public class TestCate1Module0Fragment extends BaseLearnFragment {

    /**
     * Reused for every upload. All eight keys are rewritten for each recording, so no value from
     * an earlier item survives.
     */
    private Map<String, String> uploadParams = new HashMap<>();
    private Map<String, String> submitParams = new HashMap<>();
    private int examId, examUserId;
    /**
     * Set only by showItem. The pass handler and the recording callback both read it.
     */
    private ExamItemItem currentItem;

    /**
     * Created on the first finished recording and released in onDestroyView.
     */
    private UploadUtil uploader;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.record_v)
    RecordView recordV;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_test_cate1_module0;
    }

    @Override
    public void onPageStart() {

    }

    @Override
    public void onPageStop() {

    }

    @Override
    public void onPageResume() {

    }

    @Override
    public void onPagePause() {

    }

    @Override
    public void onDestroyView() {
        // uploader is still null if no recording ever finished.
        if (uploader != null) {
            uploader.release();
            uploader = null;
        }
        // Pauses the recorder before the views are destroyed.
        recordV.pauseRecording();
        super.onDestroyView();
    }

    @OnClick(R.id.iv_pass)
    public void onViewClicked() {
        // Stops any recording in progress before the current item is submitted.
        recordV.cancelRecording();
        ParamsUtils.put(submitParams, "exam_user_id", examUserId);
        ParamsUtils.put(submitParams, "exam_id", examId);
        ParamsUtils.put(submitParams, "item_id", currentItem.getId());
        ParamsUtils.put(submitParams, "word_id", currentItem.getWord_id());
        rxManager.add(ApiFactory.createService().recordExam(submitParams).compose(ResponseTransformer.responseTransformer(false)).subscribe(new ProgressSubscriber<CommonResult>(activity) {
            @Override
            protected void onSuccess(CommonResult result) {
                // Only a successful submit moves on. The navigator then hands this fragment its
                // next item or leaves the module.
                pageNavigator.nextPage();
            }
        }));
    }

    @Override
    protected void initView() {
        super.initView();
        recordV.configure(rxManager, false, new RecordView.RecordListener() {
            @Override
            public void onRecordStart() {

            }

            @Override
            public void onRecordFinished(String wavPath, final String seconds) {
                LogUtils.logi("CurrentFilePath===" + wavPath + "===" + seconds);
                if (uploader == null) {
                    uploader = UploadUtil.create(activity);
                }
                // The item is captured now because the upload completes later. By then currentItem
                // may already point at the next word, for example after a pass.
                final ExamItemItem recordedItem = currentItem;
                uploader.upload(wavPath, result -> {
                    ParamsUtils.put(uploadParams, "file", result.getPath());
                    ParamsUtils.put(uploadParams, "file_id", result.getId());
                    ParamsUtils.put(uploadParams, "duration", seconds);
                    ParamsUtils.put(uploadParams, "is_score", 1);
                    ParamsUtils.put(uploadParams, "exam_id", examId);
                    ParamsUtils.put(uploadParams, "exam_user_id", examUserId);
                    ParamsUtils.put(uploadParams, "word_id", recordedItem.getWord_id());
                    ParamsUtils.put(uploadParams, "item_id", recordedItem.getId());
                    // This call uses the no-argument responseTransformer(), while the other
                    // requests in this file pass false.
                    rxManager.add(ApiFactory.createService().createAudio(uploadParams).compose(ResponseTransformer.responseTransformer()).subscribe(new Module0AudioCallback(TestCate1Module0Fragment.this, activity, false)));
                });
            }
        });
        // The first item comes from the arguments. The ids are read afterwards, which works
        // because showItem does not use them.
        showItem(getArguments().getParcelable("values"));
        examId = getArguments().getInt("id");
        examUserId = getArguments().getInt("id_0");
    }

    /**
     * The keys "id", "id_0" and "values" must match those read in initView.
     */
    public static TestCate1Module0Fragment newInstance(int examId, int examUserId, ExamItemItem item) {
        Bundle arguments = new Bundle();
        arguments.putInt("id", examId);
        arguments.putInt("id_0", examUserId);
        arguments.putParcelable("values", item);
        TestCate1Module0Fragment fragment = new TestCate1Module0Fragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public void showItem(ExamItemItem item) {
        currentItem = item;
        // The word title is rendered as HTML, not plain text.
        ViewHelper.setHtmlText(tvTitle, item.getWord_title());
        // Clicking the record view in code makes its click handling run for each new item, with no
        // tap from the user.
        recordV.performClick();
    }
}
