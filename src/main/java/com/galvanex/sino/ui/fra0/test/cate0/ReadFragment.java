/*
 * One read-aloud question page of a test. Its arguments carry the exam item, the sentence audio
 * URL and the exam user id. Each time the page starts, it plays that audio, clears the score and
 * resets the recorder. A finished recording is uploaded first. Only when the upload answers is a
 * createAudio request built from the uploaded file and the item's ids, and its result goes to
 * ReadFragmentScoreCallback. Page pause, resume and stop drive the shared AudioPlaybackManager and
 * cancel recording.
 */
package com.galvanex.sino.ui.fra0.test.cate0;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra0.ExamItemItem;
import com.galvanex.sino.helper.AnswerFeedback;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.ui.fra0.course.learn.BaseLearnFragment;
import com.galvanex.sino.views.EffectsView;
import com.galvanex.sino.views.RecordView;
import com.galvanex.sino.views.ScoreView;
import com.ma32767.common.commonutils.LogUtils;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.common.recordUtils.manager.AudioPlaybackManager;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.custom.utils.UploadUtil;
import com.ma32767.custom.utils.ViewHelper;

import java.util.HashMap;
import java.util.Map;

public class ReadFragment extends BaseLearnFragment {


    /**
     * These keys must match the ones initArguments reads back; id becomes examUserId.
     */
    public static ReadFragment newInstance(ExamItemItem item, String sentenceText, int id) {
        ReadFragment fragment = new ReadFragment();
        Bundle args = new Bundle();
        args.putParcelable("values_0", item);
        args.putString("values_1", sentenceText);
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.effects_v)
    EffectsView effectsV;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.score_v)
    ScoreView scoreV;
    @BindView(R.id.record_v)
    RecordView recordV;
    @BindView(R.id.fra_anim)
    View fraAnim;

    /**
     * Created on the first finished recording and released in onDestroyView.
     */
    private UploadUtil uploader;
    /**
     * Reused for every submission. The same keys are overwritten each time, so a second take
     * replaces the first take's values.
     */
    private Map<String, String> requestParams = new HashMap<>();

    private ExamItemItem item;
    private String sentenceText;
    private int examUserId;

    /**
     * Needs the arguments set by newInstance and the bound views, because it writes tvTitle and
     * hands effectsV and fraAnim to AnswerFeedback. initView calls it after super.initView().
     */
    private void initArguments() {
        Bundle bundle = getArguments();
        item = bundle.getParcelable("values_0");
        sentenceText = bundle.getString("values_1");
        examUserId= bundle.getInt("id");
        ViewHelper.setHtmlText(tvTitle, item.getSentence_title());
        effectsHelper = new AnswerFeedback(activity, rxManager, pageNavigator, effectsV, sentenceText, fraAnim);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_read_subject;
    }


    @Override
    protected void initView() {
        super.initView();
        initArguments();
        recordV.setCallbacks(rxManager, new RecordView.RecordListener() {
            @Override
            public void onRecordStart() {

            }

            @Override
            public void onRecordFinished(final String path, final String duration) {
                LogUtils.logi("CurrentFilePath===" + path + "===" + duration);
                if (uploader == null) {
                    uploader = UploadUtil.create(activity);
                }
                // Upload the recording, then submit it for scoring
                uploader.upload(path, result -> {
                    // Runs inside the upload callback, so file and file_id come from the upload
                    // result for this take, while duration is the recorder's string.
                    ParamsUtils.put(requestParams, "file", result.getPath());
                    ParamsUtils.put(requestParams, "file_id", result.getId());
                    ParamsUtils.put(requestParams, "duration", duration);

                    ParamsUtils.put(requestParams, "is_score", 1);
                    ParamsUtils.put(requestParams, "item_id", item.getId());
                    ParamsUtils.put(requestParams, "sentence_id", item.getSentence_id());
                    ParamsUtils.put(requestParams, "exam_id", item.getExam_id());
                    ParamsUtils.put(requestParams, "exam_user_id", examUserId);
                    rxManager.add(
                            ApiFactory.createService().createAudio(requestParams)
                                    .compose(ResponseTransformer.responseTransformer(false))
                                    .subscribe(new ReadFragmentScoreCallback(ReadFragment.this, activity, false))
                    );
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Nulling the uploader makes a recreated view build a fresh one on its next recording.
        if (uploader != null) {
            uploader.release();
            uploader = null;
        }
        effectsHelper = null;
        recordV.pauseRecording();
        super.onDestroyView();
    }

    @Override
    public void onPageResume() {
        resumeAudio();
    }

    /**
     * Pausing keeps the playback position for onPageResume, and any recording in progress is
     * cancelled rather than kept.
     */
    @Override
    public void onPagePause() {
        pauseAudio();
        recordV.cancelRecording();
    }

    /**
     * Runs each time the page becomes current, so revisiting it replays the sentence and starts
     * from a cleared score and a reset recorder.
     */
    @Override
    public void onPageStart() {
        playSentence();
        scoreV.hide();
        ViewHelper.setHtmlText(tvTitle, item.getSentence_title());
        recordV.reset();
    }

    @Override
    public void onPageStop() {
        stopAudio();
        recordV.cancelRecording();
    }

    private void resumeAudio() {
        AudioPlaybackManager.resume();
    }

    private void pauseAudio() {
        AudioPlaybackManager.pause();
    }


    private void stopAudio() {
        AudioPlaybackManager.stop();
    }

    /**
     * The completion callback is null, so nothing changes when playback ends, unlike the recite
     * page.
     */
    private void playSentence() {
        AudioPlaybackManager.playUrl(sentenceText, null);
    }

    AnswerFeedback effectsHelper;

    int failCount;
}
