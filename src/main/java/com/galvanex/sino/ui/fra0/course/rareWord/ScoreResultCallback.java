/*
 * Receives the scoring result for an uploaded recording and shows it on the owning
 * RareWordFragment: the score title replaces the word title, and a pass starts the effects
 * countdown.
 */
package com.galvanex.sino.ui.fra0.course.rareWord;

import android.content.Context;

import com.galvanex.sino.entity.fra0.AudioResult;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.custom.utils.ViewHelper;

class ScoreResultCallback extends ProgressSubscriber<AudioResult> {
    final RareWordFragment fragment;

    ScoreResultCallback(RareWordFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(AudioResult result) {
        ViewHelper.setHtmlText(fragment.tvTitle, result.getScore_title());
        // Only an is_pass of 1 counts as a pass; any other value leaves the effects view alone.
        if (result.getIs_pass() == 1) {
            // 达标
            fragment.effectsV.bindCountdown(fragment.rxManager);
        }
    }
}
