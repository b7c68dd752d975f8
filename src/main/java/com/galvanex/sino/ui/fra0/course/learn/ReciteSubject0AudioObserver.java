/*
 * Applies a scored recording result to a ReciteSubject0Fragment. It works like the read observer,
 * but it also makes the title visible on a pass, or from the second failure on.
 */
package com.galvanex.sino.ui.fra0.course.learn;

import android.content.Context;
import android.view.View;

import com.galvanex.sino.entity.fra0.AudioResult;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.custom.utils.ViewHelper;

class ReciteSubject0AudioObserver extends ProgressSubscriber<AudioResult> {
  final ReciteSubject0Fragment owner;

  ReciteSubject0AudioObserver(ReciteSubject0Fragment owner, Context context, boolean cancellable) {
    super(context, cancellable);
    this.owner = owner;
  }

  @Override
  protected void onSuccess(AudioResult result) {
    ViewHelper.setHtmlText(owner.tvTitle, result.getScore_title());
    if (result.getIs_pass() == 1) {
      owner.scoreV.showSuccess(String.valueOf(result.getScore()));
      // The HTML score title is set before the title is made visible, so it appears with that text
      // already in place.
      owner.tvTitle.setVisibility(View.VISIBLE);
      owner.effectsController.submitAnswer();
    } else {
      owner.scoreV.showFailure(String.valueOf(result.getScore()));
      owner.failCount++;
      if (owner.failCount < 2) {
        owner.effectsController.showFeedback(false);
      } else {
        // failCount is never reset here, so on the first failure the title keeps its current
        // visibility, and at 2 or more failures it is shown along with the second form of
        // feedback.
        owner.tvTitle.setVisibility(View.VISIBLE);
        owner.effectsController.showFeedback(true);
      }
    }
  }

}
