/*
 * One reading page of a lesson sequence. It plays the sentence audio named by the lesson text
 * argument when the page starts and lets the learner record a reading. Each finished recording is
 * uploaded, and the upload result plus the item, sentence and lesson ids are posted to
 * createAudio, whose reply goes to a ReadAudioObserver for this fragment. The page callbacks
 * onPageStart, onPagePause, onPageResume and onPageStop drive AudioPlaybackManager and the
 * recorder, and the arrow buttons move pageNavigator back or forward.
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

public class ReadFragment extends BaseLearnFragment {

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
     * position is zero-based among totalCount pages; together they decide which arrow is hidden.
     */
    private int position, totalCount;
    private LessonItem lessonItem;
    private String lessonText;

    private UploadUtil uploader;
    /**
     * Reused for every recording, so each upload overwrites the same keys before the next
     * createAudio call.
     */
    private Map<String, String> scoreParams = new HashMap<>();

    private int lessonUserId;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_read_subject;
    }

    /**
     * Reads the keys written by newInstance; it writes to tvTitle and the arrows, so it runs from
     * initView once views are bound.
     */
    private void readArguments() {
        position = getArguments().getInt("values_0");
        totalCount = getArguments().getInt("values_1");
        lessonUserId = getArguments().getInt("id");
        lessonItem = getArguments().getParcelable("values_2");
        lessonText = getArguments().getString("values_3");

        ViewHelper.setHtmlText(tvTitle, lessonItem.getSentence_title());

        // Hides the back arrow on the first page and the forward arrow on the last. With
        // totalCount 5, position 4 hides only forward; with totalCount 1 both arrows are hidden.
        ivBackward.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        ivForward.setVisibility(position == totalCount - 1 ? View.INVISIBLE : View.VISIBLE);

        // Built here because it needs the lesson text read just above.
        effectsController = new AnswerFeedback(activity, rxManager, pageNavigator, effectsV, lessonText, fraAnim);

    }

    private void stopAudio() {
        AudioPlaybackManager.stop();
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
                // The uploader is created on the first finished recording and kept until
                // onDestroyView releases it.
                if (uploader == null) {
                    uploader = UploadUtil.create(activity);
                }
                uploader.upload(audioPath, uploadResult -> {
                    ParamsUtils.put(scoreParams, "file", uploadResult.getPath());
                    ParamsUtils.put(scoreParams, "file_id", uploadResult.getId());
                    ParamsUtils.put(scoreParams, "duration", duration);
                    ParamsUtils.put(scoreParams, "is_score", 1);
                    ParamsUtils.put(scoreParams, "item_id", lessonItem.getId());
                    ParamsUtils.put(scoreParams, "sentence_id", lessonItem.getSentence_id());
                    ParamsUtils.put(scoreParams, "lesson_id", lessonItem.getLesson_id());
                    ParamsUtils.put(scoreParams, "lesson_user_id", lessonUserId);
                    // The request is added to rxManager so it is tracked with the fragment's other
                    // subscriptions.
                    rxManager.add(ApiFactory.createService().createAudio(scoreParams).compose(ResponseTransformer.responseTransformer(false))
                            .subscribe(new ReadAudioObserver(ReadFragment.this, activity, false)));

                });

            }
        });
    }


    @Override
    public void onPageResume() {
        // resumeAudio only calls AudioPlaybackManager.resume.
        resumeAudio();
    }

    @Override
    public void onPageStart() {
        // Restarts the sentence audio each time the page becomes current, then clears any earlier
        // score and recorder state.
        startPlayback();
        scoreV.hide();
        ViewHelper.setHtmlText(tvTitle, lessonItem.getSentence_title());
        recordV.reset();
    }

    @Override
    public void onPageStop() {
        stopAudio();
        recordV.cancelRecording();
    }

    @Override
    public void onDestroyView() {
        // Releases the uploader before the views go away; if the view is rebuilt, the next
        // recording creates a new one.
        if (uploader != null) {
            uploader.release();
            uploader = null;
        }
        effectsController = null;
        recordV.pauseRecording();
        super.onDestroyView();
    }

    @Override
    public void onPagePause() {
        pauseAudio();
        recordV.cancelRecording();
    }

    private void pauseAudio() {
        AudioPlaybackManager.pause();
    }

    private void startPlayback() {
        // Passes no completion callback, so unlike the recite page nothing in the layout changes
        // when playback ends.
        AudioPlaybackManager.playUrl(lessonText, null);
    }

    private void resumeAudio() {

        AudioPlaybackManager.resume();
    }

    int failCount;
    AnswerFeedback effectsController;

    public static ReadFragment newInstance(int position, int totalCount, LessonItem lessonItem, String lessonText, int lessonUserId) {

        ReadFragment fragment = new ReadFragment();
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
        switch (view.getId()) {
            case R.id.iv_backward:
                pageNavigator.previousPage();

                break;
            case R.id.iv_forward:
                pageNavigator.nextPage();

                break;
        }
    }


}
