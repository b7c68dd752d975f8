/*
 * Shows the HTML score title from a scored recording result on its VanReadFragment. Unlike the
 * other observers, it reports no pass or failure and keeps no failure count.
 */
package com.galvanex.sino.ui.fra0.course.learn;

import android.content.Context;

import com.galvanex.sino.entity.fra0.AudioResult;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.custom.utils.ViewHelper;

class VanReadAudioObserver extends ProgressSubscriber<AudioResult> {
  final VanReadFragment owner;

  VanReadAudioObserver(VanReadFragment owner, Context context, boolean cancellable) {
    super(context, cancellable);
    this.owner = owner;
  }

  @Override
  protected void onSuccess(AudioResult result) {
    ViewHelper.setHtmlText(owner.tvTitle, result.getScore_title());
  }


}
