package com.galvanex.sino.ui.fra0.test.cate0;

import android.content.Context;

import com.galvanex.sino.entity.fra0.AudioResult;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.custom.utils.ViewHelper;

/**
 * Shows the score of a ReadFragment recording and tells the fragment's navigator whether it
 * passed.
 */
class ReadFragmentScoreCallback extends ProgressSubscriber<AudioResult>{

    final ReadFragment host;

    ReadFragmentScoreCallback(ReadFragment host, Context context, boolean b) {
        super(context, b);
        this.host = host;
    }

    @Override
    protected void onSuccess(AudioResult audioResult) {
        ViewHelper.setHtmlText(host.tvTitle, audioResult.getScore_title());
        // Only is_pass == 1 counts as a pass; any other value is a failure.
        if (audioResult.getIs_pass() == 1){
            host.scoreV.showSuccess(String.valueOf(audioResult.getScore()));
            host.effectsHelper.submitAnswer();
        } else {
            host.scoreV.showFailure(String.valueOf(audioResult.getScore()));
            // failCount is kept on the fragment and is not reset here, so it grows across
            // attempts. The first failure reports showFeedback(false), and the second and later ones
            // report showFeedback(true).
            host.failCount++;
            if (host.failCount < 2){
                host.effectsHelper.showFeedback(false);
            } else {
                host.effectsHelper.showFeedback(true);
            }
        }
    }
}
