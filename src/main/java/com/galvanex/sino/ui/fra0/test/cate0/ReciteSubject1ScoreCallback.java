package com.galvanex.sino.ui.fra0.test.cate0;

import android.content.Context;

import com.galvanex.sino.entity.fra0.AudioResult;
import com.ma32767.common.rx.ProgressSubscriber;

/**
 * Shows the score of a ReciteSubject1Fragment recording and reports pass or fail to its navigator.
 * Unlike the other score callbacks, it leaves the title unchanged.
 */
class ReciteSubject1ScoreCallback extends ProgressSubscriber<AudioResult> {

    final ReciteSubject1Fragment.RecordListener host;

    ReciteSubject1ScoreCallback(ReciteSubject1Fragment.RecordListener host, Context context, boolean b) {
        super(context, b);
        this.host = host;
    }

    @Override
    protected void onSuccess(AudioResult audioResult) {
        // Only is_pass == 1 counts as a pass.
        if (audioResult.getIs_pass() == 1){
            host.fragment.scoreV.showPassScore(String.valueOf(audioResult.getScore()));
            host.fragment.navigator.onPassed();
        } else {
            host.fragment.scoreV.showFailScore(String.valueOf(audioResult.getScore()));
            // failCount accumulates on the fragment. The first failure gives onFailed(false), and
            // the second and later ones give onFailed(true).
            host.fragment.failCount++;
            if (host.fragment.failCount < 2){
                host.fragment.navigator.onFailed(false);
            } else {
                host.fragment.navigator.onFailed(true);
            }
        }
    }
}
