/*
 * One recite page of a lesson sequence. On page start it shows the sentence title and plays the
 * sentence audio; when playback completes it hides the title and reveals the recorder. A finished
 * recording is uploaded, and its path, id and duration plus the item, sentence and lesson ids are
 * posted to createAudio. The reply goes to a ReciteSubject0AudioObserver for this fragment. Page
 * callbacks pause, resume and stop AudioPlaybackManager and cancel recording, and the arrows step
 * pageNavigator back or forward.
 */
package com.galvanex.sino.ui.fra0.course.learn;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvanex.sino.R;
import com.galvanex.sino.helper.AnswerFeedback;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.entity.fra0.LessonItem;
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

public class ReciteSubject0Fragment extends BaseLearnFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.effects_v)
    EffectsView effectsV;
    @BindView(R.id.score_v)
    ScoreView scoreV;
    @BindView(R.id.record_v)
    RecordView recordV;
    @BindView(R.id.fra_anim)
    View fraAnim;
    @BindView(R.id.iv_backward)
    ImageView ivBackward;
    @BindView(R.id.iv_forward)
    ImageView ivForward;

    /**
     * position is zero-based among totalCount pages and decides which arrow is hidden;
     * lessonUserId is sent with each recording as lesson_user_id.
     */
    private int position, totalCount, lessonUserId;
    private LessonItem lessonItem;
    private String lessonText;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    private UploadUtil uploader;
    /**
     * Reused across recordings, so each upload overwrites the same keys before the next request.
     */
    private Map<String, String> scoreParams = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fra_recite_subject_0;
    }

    /**
     * The keys must match newInstance. lessonText is the address that playSentence plays.
     */
    private void readArguments() {

        position = getArguments().getInt("values_0");
        totalCount = getArguments().getInt("values_1");
        lessonUserId = getArguments().getInt("id");
        lessonItem = getArguments().getParcelable("values_2");
        lessonText = getArguments().getString("values_3");

        ViewHelper.setHtmlText(tvTitle, lessonItem.getSentence_title());


        // With totalCount 3, position 0 hides only the back arrow and position 2 only the forward
        // one; a single page hides both.
        ivBackward.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        ivForward.setVisibility(position == totalCount - 1 ? View.INVISIBLE : View.VISIBLE);

        // Needs lessonText, so it is created only after the arguments are read.
        effectsController = new AnswerFeedback(activity, rxManager, pageNavigator, effectsV, lessonText, fraAnim);
    }

    @Override
    protected void initView() {

        super.initView();
        readArguments();
        recordV.setCallbacks(rxManager, new RecordView.RecordListener() {
            @Override
            public void onRecordStart() {
            }

            @Override
            public void onRecordFinished(String audioPath, final String duration) {


                LogUtils.logi("CurrentFilePath===" + audioPath + "===" + duration);
                // Created on the first finished recording and released in onDestroyView.
                if (uploader == null) {
                    uploader = UploadUtil.create(activity);
                }
                uploader.upload(audioPath, uploadResult -> {
                    ParamsUtils.put(scoreParams, "file", uploadResult.getPath());
                    ParamsUtils.put(scoreParams, "file_id", uploadResult.getId());
                    // The duration is passed through as the recorder's string without being
                    // parsed.
                    ParamsUtils.put(scoreParams, "duration", duration);
                    ParamsUtils.put(scoreParams, "is_score", 1);
                    ParamsUtils.put(scoreParams, "item_id", lessonItem.getId());
                    ParamsUtils.put(scoreParams, "sentence_id", lessonItem.getSentence_id());
                    ParamsUtils.put(scoreParams, "lesson_id", lessonItem.getLesson_id());
                    ParamsUtils.put(scoreParams, "lesson_user_id", lessonUserId);

                    // The observer receives this fragment and the activity, and the request joins
                    // rxManager's subscriptions.
                    rxManager.add(ApiFactory.createService().createAudio(scoreParams).compose(ResponseTransformer.responseTransformer(false))
                            .subscribe(new ReciteSubject0AudioObserver(ReciteSubject0Fragment.this, activity, false)));
                });

            }
        });
    }

    @Override
    public void onPageResume() {

        // resumeAudio resumes playback.
        resumeAudio();
    }

    @Override
    public void onPageStart() {
        // The order matters. showScoreView first shows the title and hides the recorder, and the
        // completion callback of playSentence later swaps them back.
        showScoreView();
        playSentence();
        // reset runs while the recorder is still hidden by showScoreView.
        recordV.reset();
    }

    @Override
    public void onPageStop() {
        stopAudio();
        recordV.cancelRecording();
    }

    @Override
    public void onDestroyView() {
        if (uploader != null) {
            uploader.release();
            uploader = null;
        }
        effectsController = null;
        // The uploader is released above so that a rebuilt view creates a fresh one on its next
        // recording.
        recordV.pauseRecording();
        super.onDestroyView();
    }

    @Override
    public void onPagePause() {
        // pauseAudio only pauses the shared player.
        pauseAudio();
        recordV.cancelRecording();
    }


    /**
     * 暂停录音状态
     */
    private void pauseAudio() {

        AudioPlaybackManager.pause();
    }

    /**
     * 播放原文，播放完后显示录音界面
     */
    private void playSentence() {

        // The recorder is made visible only from this completion callback.
        AudioPlaybackManager.playUrl(lessonText, mediaPlayer -> {
            showRecordingView();
        });
    }

    /**
     * 显示录音功能界面
     */
    private void showRecordingView() {
        // INVISIBLE rather than GONE keeps the title's space in the layout while the recorder is
        // shown.
        tvTitle.setVisibility(View.INVISIBLE);
        recordV.setVisibility(View.VISIBLE);
    }

    private void showScoreView() {
        // Clears any score from an earlier attempt before the title is shown again.
        scoreV.hide();
        ViewHelper.setHtmlText(tvTitle, lessonItem.getSentence_title());
        tvTitle.setVisibility(View.VISIBLE);
        recordV.setVisibility(View.INVISIBLE);
    }

    /**
     * 释放录音相关功能
     */
    private void stopAudio() {
        AudioPlaybackManager.stop();
    }

    private void resumeAudio() {

        AudioPlaybackManager.resume();
    }

    int failCount;
    AnswerFeedback effectsController;

    /**
     * Stores the arguments under the keys readArguments reads; lessonUserId goes under "id".
     */
    public static ReciteSubject0Fragment newInstance(int position, int totalCount, LessonItem lessonItem, String lessonText, int lessonUserId) {

        ReciteSubject0Fragment fragment = new ReciteSubject0Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("values_0", position);
        bundle.putInt("values_1", totalCount);
        bundle.putParcelable("values_2", lessonItem);
        bundle.putString("values_3", lessonText);
        bundle.putInt("id", lessonUserId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @OnClick({R.id.iv_backward, R.id.iv_forward})
    public void onViewClicked(View view) {
        // Any id other than the two arrows is ignored.
        int index = view.getId();
        if (index == R.id.iv_backward) {
            pageNavigator.previousPage();

        } else if (index == R.id.iv_forward) {
            pageNavigator.nextPage();
        }
    }
}
