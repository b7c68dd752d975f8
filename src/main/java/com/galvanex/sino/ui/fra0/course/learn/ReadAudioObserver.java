/*
 * Applies a scored recording result to its ReadFragment by writing to the fragment's
 * package-private fields. It always shows the HTML score title first. It then either reports
 * success and submits the answer, or reports failure, counts it and asks for feedback.
 */
package com.galvanex.sino.ui.fra0.course.learn;

import android.content.Context;

import com.galvanex.sino.entity.fra0.AudioResult;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.custom.utils.ViewHelper;

class ReadAudioObserver extends ProgressSubscriber<AudioResult> {
  final ReadFragment owner;

  ReadAudioObserver(ReadFragment owner, Context context, boolean cancellable) {
    super(context, cancellable);
    this.owner = owner;
  }

  @Override
  protected void onSuccess(AudioResult result) {
    ViewHelper.setHtmlText(owner.tvTitle, result.getScore_title());
    // is_pass is compared with 1 exactly, so any other value, including 0 or an unexpected code,
    // takes the failure branch.
    if (result.getIs_pass() == 1) {
      owner.scoreV.showSuccess(String.valueOf(result.getScore()));
      owner.effectsController.submitAnswer();
    } else {
      owner.scoreV.showFailure(String.valueOf(result.getScore()));
      // failCount is never reset here. The first failure calls showFeedback(false), and the
      // second and later failures call showFeedback(true).
      owner.failCount++;
      if (owner.failCount < 2) {
        owner.effectsController.showFeedback(false);
      } else {
        owner.effectsController.showFeedback(true);
      }
    }
  }

}
