/*
 * Plays a lesson sentence's audio and lets the learner record themselves repeating it.
 * startPlayback sets playing. When the audio completes, a timer as long as the item's audio
 * duration moves to the next page if playing is still true, and stopPlayback cancels that timer by
 * its tag. A finished recording submits the answer and uploads the file, then sends the upload's
 * path and id with the lesson fields to createAudio, whose result goes to VanReadAudioObserver.
 * The host's page callbacks start and stop playback and recording.
 */
package com.galvanex.sino.ui.fra0.course.learn;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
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
import com.ma32767.common.commonutils.LogUtils;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.common.recordUtils.manager.AudioPlaybackManager;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.common.rx.SchedulerTransformers;
import com.ma32767.custom.utils.UploadUtil;
import com.ma32767.custom.utils.ViewHelper;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * @desc 跟读音频
 */
public class VanReadFragment extends BaseLearnFragment {

  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.effects_v) EffectsView effectsV;
  @BindView(R.id.iv_backward) ImageView ivBackward;
  @BindView(R.id.iv_forward) ImageView ivForward;
  @BindView(R.id.record_v) RecordView recordV;
  @BindView(R.id.fra_anim) View fraAnim;
  @BindView(R.id.iv_pause) ImageView iv_pause;

  private LessonItem lessonItem;
  private String audioPath;
  private AnswerFeedback audioController;
  private UploadUtil uploader;
  private MediaPlayer.OnCompletionListener completionListener;
  /**
   * Key under which the auto-advance timer is added to rxManager, so cancelTryNext removes only
   * that subscription.
   */
  private final String tag = "tryNext";
  private int position;
  private int total;
  /**
   * True from startPlayback until stopPlayback. Both the completion listener and the timer check
   * it, so stopping before the timer fires prevents the page change.
   */
  private boolean playing;
  private int lessonUserId;            //lesson_user_id
  /**
   * One map is reused for every upload, and each recording fills the same keys again before the
   * request.
   */
  private Map<String, String> params = new HashMap<>();

  @Override
  protected int getLayoutId() {
    return R.layout.fra_van_read;
  }

  @Override
  protected void initView() {
    super.initView();
    // Must run before AnswerFeedback is built, because that needs audioPath. It also writes to
    // tvTitle and the arrow views, so those must already be bound.
    readArguments();
    audioController = new AnswerFeedback(activity, rxManager, pageNavigator, effectsV, audioPath, fraAnim);
    completionListener = new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mediaPlayer) {
        LogUtils.logi("onCompletionListener===");
        scheduleNext();
      }
    };
    recordV.setCallbacks(rxManager, new RecordView.RecordListener() {
      @Override
      public void onRecordStart() {
        // Recording and playback do not run together: starting a recording stops the audio,
        // cancels any pending advance and shows the play icon.
        stopPlayback();
        iv_pause.setImageDrawable(getResources().getDrawable(R.drawable.play_blue));
      }

      @Override
      public void onRecordFinished(String filePath, String duration) {
        // The answer is submitted as soon as recording ends, before the upload. The score shown
        // later comes from VanReadAudioObserver.
        audioController.submitAnswer();
        LogUtils.logi("CurrentFilePath===" + filePath + "===" + duration);
        // The uploader is created on the first recording and kept until onDestroyView releases it.
        if (uploader == null) {
          uploader = UploadUtil.create(activity);
        }
        uploader.upload(filePath, result -> {
          ParamsUtils.put(params, "file", result.getPath());
          ParamsUtils.put(params, "file_id", result.getId());
          ParamsUtils.put(params, "duration", duration);
          ParamsUtils.put(params, "is_score", 1);
          ParamsUtils.put(params, "item_id", lessonItem.getId());
          ParamsUtils.put(params, "sentence_id", lessonItem.getSentence_id());
          ParamsUtils.put(params, "lesson_id", lessonItem.getLesson_id());
          ParamsUtils.put(params, "lesson_user_id", lessonUserId);
          // The scoring request is sent only after the upload callback has supplied the file path
          // and id.
          rxManager.add(ApiFactory.createService().createAudio(params).compose(ResponseTransformer.responseTransformer(false)).subscribe(new VanReadAudioObserver(VanReadFragment.this, activity, false)));
        });
      }
    });
    iv_pause.setImageDrawable(getResources().getDrawable(R.drawable.pause_blue));
    iv_pause.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Log.e("isplay",String.valueOf(playing));
        // The icon shows what the next tap will do: while playing, it switches to play and the
        // audio stops; otherwise it switches to pause and playback starts.
        if (playing) {
          iv_pause.setImageDrawable(getResources().getDrawable(R.drawable.play_blue));
          stopPlayback();
        } else {
          iv_pause.setImageDrawable(getResources().getDrawable(R.drawable.pause_blue));
          startPlayback();
        }
      }
    });
  }

  @Override
  public void onPageResume() {
    startPlayback();
  }

  @Override
  public void onPagePause() {
    stopPlayback();
    recordV.cancelRecording();
  }

  @Override
  public void onPageStart() {
    // Each time the page starts, the title goes back to the sentence text, replacing any score
    // title left by an earlier attempt, and the record view is reset.
    startPlayback();
    ViewHelper.setHtmlText(tvTitle, lessonItem.getSentence_title());
    recordV.reset();
  }

  @Override
  public void onPageStop() {
    // Only the timer and the recording are cancelled here; playing is left as it was and the audio
    // is not stopped.
    cancelTryNext();
    recordV.cancelRecording();
  }

  // After playback ends, wait as long as the audio lasts and then go on to the next item
  private void scheduleNext() {
    if (playing) {
      // Example: with getAudio_duration() of 4, the next page is requested 4 seconds after
      // playback completes. The timer runs on the computation scheduler and delivers on the main
      // thread.
      rxManager.add(tag, false, Observable.timer(lessonItem.getAudio_duration(),
          TimeUnit.SECONDS).compose(SchedulerTransformers.computationToMainThread()).subscribe(aLong -> {
        // Checked again when the timer fires, in case playback was stopped in between.
        if (playing) {
          pageNavigator.nextPage();
        }
      }));
    }
  }

  /**
   * iv_listen has no field in the fragment; the binding only attaches this click handler to it.
   */
  @OnClick({R.id.iv_backward, R.id.iv_forward, R.id.iv_listen})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_backward:
        pageNavigator.previousPage();
        break;
      case R.id.iv_forward:
        pageNavigator.nextPage();
        break;
      case R.id.iv_listen:
        // onPageStop first cancels the pending advance and any recording, so listening again
        // starts a fresh play-and-wait cycle.
        onPageStop();
        startPlayback();
        break;
    }
  }

  private void cancelTryNext() {
    rxManager.remove(tag);
  }

  private void startPlayback() {
    playing = true;
    AudioPlaybackManager.playUrl(audioPath, completionListener);
  }

  private void stopPlayback() {
    playing = false;
    AudioPlaybackManager.stop();
    cancelTryNext();
  }

  private void readArguments() {
    // These keys must match the ones newInstance writes.
    position = getArguments().getInt("values_0");
    total = getArguments().getInt("values_1");
    lessonUserId = getArguments().getInt("id");
    lessonItem = getArguments().getParcelable("values_2");
    audioPath = getArguments().getString("values_3");
    ViewHelper.setHtmlText(tvTitle, lessonItem.getSentence_title());
    // Example: with total 5, backward is hidden at position 0 and forward at position 4; with
    // total 1, both arrows are hidden.
    ivBackward.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
    ivForward.setVisibility(position == total - 1 ? View.INVISIBLE : View.VISIBLE);
  }

  @Override
  public void onDestroyView() {
    audioController = null;
    // The uploader is released and cleared, so a later view creates a fresh one on its first
    // recording.
    if (uploader != null) {
      uploader.release();
      uploader = null;
    }
    recordV.pauseRecording();
    super.onDestroyView();
  }

  /**
   * Packs the page index, page count, item, audio path and lesson user id under the keys that
   * readArguments unpacks.
   */
  public static VanReadFragment newInstance(int position, int total, LessonItem lessonItem, String audioPath, int lesson_user_id) {
    VanReadFragment fragment = new VanReadFragment();
    Bundle b = new Bundle();
    b.putInt("values_0", position);
    b.putInt("values_1", total);
    b.putParcelable("values_2", lessonItem);
    b.putString("values_3", audioPath);
    b.putInt("id", lesson_user_id);
    fragment.setArguments(b);
    return fragment;
  }
}
