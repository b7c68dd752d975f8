/*
 * Handles the scoring reply for a recitation step by showing the score as a pass or a failure on
 * the host's score view. It sends the outcome to the host's playback helper, which submits the
 * answer on a pass and asks for feedback on a failure. Unlike the other score callbacks here, it
 * leaves the title text unchanged.
 */
package com.galvanex.sino.ui.fra0.test.cate0;

import android.content.Context;

import com.galvanex.sino.entity.fra0.AudioResult;
import com.ma32767.common.rx.ProgressSubscriber;

class ReciteSubject1ScoreCallback extends ProgressSubscriber<AudioResult> {

    final ReciteSubject1Fragment host;

    ReciteSubject1ScoreCallback(ReciteSubject1Fragment host, Context context, boolean b) {
        super(context, b);
        this.host = host;
    }

    @Override
    protected void onSuccess(AudioResult audioResult) {
        if (audioResult.getIs_pass() == 1){
            host.scoreV.showSuccess(String.valueOf(audioResult.getScore()));
            host.playbackHelper.submitAnswer();
        } else {
            host.scoreV.showFailure(String.valueOf(audioResult.getScore()));
            // failCount accumulates on the fragment. The first failure gives showFeedback(false), and
            // the second and later ones give showFeedback(true).
            host.failCount++;
            if (host.failCount < 2){
                host.playbackHelper.showFeedback(false);
            } else {
                host.playbackHelper.showFeedback(true);
            }
        }
    }
}
