/*
 * Applies a scored recording result to a ReciteSubject1Fragment through its helper. A pass
 * (is_pass exactly 1) shows the score as success and submits the answer, and any other value shows
 * it as failure and asks for feedback. Unlike the other observers, it never touches a title view.
 */
package com.galvanex.sino.ui.fra0.course.learn;

import android.content.Context;

import com.galvanex.sino.entity.fra0.AudioResult;
import com.ma32767.common.rx.ProgressSubscriber;

class ReciteSubject1AudioObserver extends ProgressSubscriber<AudioResult> {
  final ReciteSubject1Fragment owner;

  ReciteSubject1AudioObserver(ReciteSubject1Fragment owner, Context context, boolean cancellable) {
    super(context, cancellable);
    this.owner = owner;
  }

  @Override
  protected void onSuccess(AudioResult result) {
    if (result.getIs_pass() == 1) {
      owner.scoreV.showSuccess(String.valueOf(result.getScore()));
      owner.helper.submitAnswer();
    } else {
      owner.scoreV.showFailure(String.valueOf(result.getScore()));
      // failCount keeps counting across attempts. Only the first failure passes false to
      // showFeedback.
      owner.failCount++;
      if (owner.failCount < 2) {
        owner.helper.showFeedback(false);
      } else {
        owner.helper.showFeedback(true);
      }
    }
  }

}
