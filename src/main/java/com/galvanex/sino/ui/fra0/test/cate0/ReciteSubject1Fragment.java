/*
 * Plays one exam item's prompt audio, shows the recorder once playback calls back, then uploads
 * each finished recording. It posts the uploaded file's path and id with the item's identifiers
 * for scoring, and ReciteSubject1ScoreCallback handles the response. newInstance packs the item,
 * audio URL and exam user id into arguments that loadArguments reads during initView. The page
 * hooks from BaseLearnFragment drive playback and recording: start resets and replays, pause and
 * stop halt audio and cancel any recording in progress, and resume continues audio.
 */
package com.galvanex.sino.ui.fra0.test.cate0;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.galvanex.sino.R;
import com.galvanex.sino.helper.AnswerFeedback;
import com.galvanex.sino.entity.fra0.ExamItemItem;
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

import java.util.HashMap;
import java.util.Map;

public class ReciteSubject1Fragment extends BaseLearnFragment {

    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.score_v)
    ScoreView scoreV;
    @BindView(R.id.effects_v)
    EffectsView effectsV;
    @BindView(R.id.record_v)
    RecordView recordV;

    /**
     * Created on the first finished recording, reused for later ones, and released and cleared in
     * onDestroyView.
     */
    private UploadUtil uploader;
    /**
     * One map for the fragment's lifetime; each upload writes the same eight keys into it before
     * the scoring request is sent.
     */
    private Map<String, String> uploadParams = new HashMap<>();

    private ExamItemItem examItem;
    private int examUserId;
    private String audioPath;

    AnswerFeedback playbackHelper;
    int failCount;


    private void resumeAudio() {
        AudioPlaybackManager.resume();
    }

    private void loadArguments() {
        examItem = getArguments().getParcelable("values_0");
        audioPath = getArguments().getString("values_1");
        examUserId = getArguments().getInt("id");
        // Built here because it needs audioPath, which is known only after the arguments are read;
        // effectsV and recordV must already be bound at this point.
        playbackHelper = new AnswerFeedback(activity, rxManager, pageNavigator, effectsV, audioPath, recordV);
    }

    private void resetScore() {
        scoreV.hide();
        // INVISIBLE keeps the recorder's layout space while hiding it until the prompt audio calls
        // back.
        recordV.setVisibility(View.INVISIBLE);
    }


    private void stopAudio() {
        AudioPlaybackManager.stop();
    }

    @Override
    public void onDestroyView() {
        // The uploader exists only after a recording has finished, so it may still be null when
        // the view is destroyed.
        if (uploader != null) {
            uploader.release();
            uploader = null;
        }
        playbackHelper = null;
        recordV.pauseRecording();
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_recite_subject_1;
    }

    private void showRecordView() {
        recordV.setVisibility(View.VISIBLE);
    }



    @Override
    protected void initView() {
        super.initView();
        loadArguments();
        recordV.setCallbacks(rxManager, new RecordView.RecordListener() {
            @Override
            public void onRecordStart() {

            }

            @Override
            public void onRecordFinished(String currentFilePath, String currentPlayTime) {
                LogUtils.logi("CurrentFilePath===" + currentFilePath + "===" + currentPlayTime);
                if (uploader == null) {
                    uploader = UploadUtil.create(activity);
                }
                // Upload the recording first, then submit it for scoring
                uploader.upload(currentFilePath, result -> {
                    ParamsUtils.put(uploadParams, "file", result.getPath());
                    ParamsUtils.put(uploadParams, "file_id", result.getId());
                    ParamsUtils.put(uploadParams, "duration", currentPlayTime);
                    ParamsUtils.put(uploadParams, "is_score", 1);
                    ParamsUtils.put(uploadParams, "item_id", examItem.getId());
                    ParamsUtils.put(uploadParams, "sentence_id", examItem.getSentence_id());
                    ParamsUtils.put(uploadParams, "exam_id", examItem.getExam_id());
                    ParamsUtils.put(uploadParams, "exam_user_id", examUserId);
                    // Registered with rxManager like the fragment's other requests; the callback
                    // receives this fragment and the activity so it can act on the score.
                    rxManager.add(
                            ApiFactory.createService()
                                    .createAudio(uploadParams)
                                    .compose(ResponseTransformer.responseTransformer(false))
                                    .subscribe(new ReciteSubject1ScoreCallback(ReciteSubject1Fragment.this, activity, false))
                    );
                });
            }
        });
    }

    @Override
    public void onPageResume() {
        resumeAudio();
    }

    @Override
    public void onPagePause() {
        pauseAudio();
        // Pausing the page cancels any recording in progress, whereas onDestroyView only pauses
        // it.
        recordV.cancelRecording();
    }

    private void pauseAudio() {
        AudioPlaybackManager.pause();
    }


    @Override
    public void onPageStart() {
        resetScore();
        // The score and recorder are hidden first, then audio starts; the recorder reappears only
        // when playUrl invokes its callback.
        playAudio();
        recordV.reset();
    }
    private void playAudio() {
        // The callback ignores the player argument and only makes the recorder visible.
        AudioPlaybackManager.playUrl(audioPath, player -> showRecordView());
    }

    @Override
    public void onPageStop() {
        stopAudio();
        recordV.cancelRecording();
    }

    /**
     * The keys written here must match loadArguments: "values_0" for the item, "values_1" for the
     * audio URL and "id" for the exam user id.
     */
    public static ReciteSubject1Fragment newInstance(ExamItemItem examItem, String url, int examUserId) {

        ReciteSubject1Fragment f = new ReciteSubject1Fragment();
        Bundle args = new Bundle();
        args.putParcelable("values_0", examItem);
        args.putString("values_1", url);
        args.putInt("id", examUserId);
        f.setArguments(args);
        return f;
    }
}
