/*
 * Runs one recitation page of a paged lesson: it plays a sentence's audio, reveals the record
 * control when playback ends, then uploads the learner's recording and submits it for scoring.
 * newInstance packs position, total, the lesson item, the audio path and the lesson-user id into
 * the arguments, and initView reads them back, so the fragment must be created through
 * newInstance. The page callbacks from BaseLearnFragment drive the shared AudioPlaybackManager:
 * start resets the score and recorder and plays, pause and stop halt playback and cancel
 * recording, and resume continues playback. The scoring response is handled by
 * ReciteSubject1AudioObserver.
 */
package com.galvanex.sino.ui.fra0.course.learn;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra0.LessonItem;
import com.galvanex.sino.helper.AnswerFeedback;
import com.galvanex.sino.network.ApiFactory;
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

  @BindView(R.id.effects_v)
  EffectsView effectsV;
  @BindView(R.id.iv_backward)
  ImageView ivBackward;
  @BindView(R.id.iv_forward)
  ImageView ivForward;
  @BindView(R.id.record_v)
  RecordView recordV;
  private LessonItem lessonItem;
  @BindView(R.id.score_v)
  ScoreView scoreV;
  /**
   * Built in initArguments with the effects view and the record view, and set to null in
   * onDestroyView.
   */
  AnswerFeedback helper;
  int failCount;
  private int total;
  private int position;
  private String filePath;
  private int lessonUserId;
  @BindView(R.id.tv_tips)
  TextView tvTips;
  private UploadUtil uploader;
  /**
   * Reused for every recording on this page; each upload writes the same keys again, so the map
   * holds only the latest recording's values.
   */
  private Map<String, String> params = new HashMap<>();


  @Override
  protected int getLayoutId() {
    return R.layout.fra_recite_subject_1;
  }

  private void resumeAudio() {
    AudioPlaybackManager.resume();
  }

  private void initArguments() {
    // These keys must match the ones written in newInstance.
    position = getArguments().getInt("values_0");
    total = getArguments().getInt("values_1");
    lessonUserId = getArguments().getInt("id");
    lessonItem = getArguments().getParcelable("values_2");
    filePath = getArguments().getString("values_3");

    // Hides an arrow at each end of the lesson: with total 5, position 0 hides backward and
    // position 4 hides forward. INVISIBLE keeps the arrow's layout space.
    ivBackward.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
    ivForward.setVisibility(position == total - 1 ? View.INVISIBLE : View.VISIBLE);

    // Uses activity, rxManager and pageNavigator from the base class, which is why initView calls
    // super.initView before this method.
    helper = new AnswerFeedback(activity, rxManager, pageNavigator, effectsV, filePath, recordV);
  }

  private void resetScore() {
    scoreV.hide();
    recordV.setVisibility(View.INVISIBLE);
  }

  private void stopAudio() {
    AudioPlaybackManager.stop();
  }

  @Override
  public void onDestroyView() {
    // The uploader is created lazily by the first finished recording, so it is still null if
    // nothing was recorded.
    if (uploader != null) {
      uploader.release();
      uploader = null;
    }
    helper = null;
    // Pauses any recording in progress before the base class tears the views down.
    recordV.pauseRecording();
    super.onDestroyView();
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

  private void showRecordView() {
    recordV.setVisibility(View.VISIBLE);
  }

  private void pauseAudio() {
    AudioPlaybackManager.pause();
  }

  private void playAudio() {
    // The record view is shown once playback of the sentence has finished
    AudioPlaybackManager.playUrl(filePath, mediaPlayer -> {
      showRecordView();
    });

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
      public void onRecordFinished(String fileName, String duration) {
        LogUtils.logi("CurrentFilePath===" + fileName + "===" + duration);
        // Created once and then reused for every later recording on this page.
        if (uploader == null) {
          uploader = UploadUtil.create(activity);
        }
        // Upload the recording, then submit it for scoring
        uploader.upload(fileName, path -> {
          // The upload callback supplies both the stored path and its id; the scoring request
          // below is sent only after these arrive.
          ParamsUtils.put(params, "file", path.getPath());
          ParamsUtils.put(params, "file_id", path.getId());
          ParamsUtils.put(params, "duration", duration);
          // Every request from this page sends is_score as 1.
          ParamsUtils.put(params, "is_score", 1);
          ParamsUtils.put(params, "item_id", lessonItem.getId());
          ParamsUtils.put(params, "sentence_id", lessonItem.getSentence_id());
          ParamsUtils.put(params, "lesson_id", lessonItem.getLesson_id());
          ParamsUtils.put(params, "lesson_user_id", lessonUserId);
          rxManager.add(
              ApiFactory.createService()
                  .createAudio(params)
                  .compose(ResponseTransformer.responseTransformer(false))
                  .subscribe(new ReciteSubject1AudioObserver(ReciteSubject1Fragment.this, activity, false))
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
    recordV.cancelRecording();
  }

  @Override
  public void onPageStart() {
    // The score and record view are hidden first. The record view shows again only when
    // playAudio's completion callback fires.
    resetScore();
    playAudio();
    recordV.reset();
  }

  @Override
  public void onPageStop() {
    // Unlike onPagePause, this calls stop rather than pause.
    stopAudio();
    recordV.cancelRecording();
  }

  /**
   * Builds the argument bundle that initArguments reads; id becomes lessonUserId.
   */
  public static ReciteSubject1Fragment newInstance(int position, int total, LessonItem lessonItem, String filePath, int id) {
    ReciteSubject1Fragment fragment = new ReciteSubject1Fragment();
    Bundle bundle = new Bundle();
    bundle.putInt("values_0", position);
    bundle.putInt("values_1", total);
    bundle.putParcelable("values_2", lessonItem);
    bundle.putString("values_3", filePath);
    bundle.putInt("id", id);
    fragment.setArguments(bundle);
    return fragment;
  }
}
