/*
 * Handles a successful audio result for the review list screen by switching its playback and share
 * icons to their focused images and storing the audio URL, the result's id and a finished flag on
 * the activity.
 */
package com.galvanex.sino.ui.fra0.course.reviewModel;

import android.content.Context;

import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra0.AudioResult;
import com.ma32767.common.rx.ProgressSubscriber;

class PlaybackAudioCallback extends ProgressSubscriber<AudioResult> {
    final ReviewModelListActivity activity;
    final String audioUrl;

    PlaybackAudioCallback(ReviewModelListActivity activity, Context context, String audioUrl) {
        super(context);
        this.activity = activity;
        this.audioUrl = audioUrl;
    }

    @Override
    protected void onSuccess(AudioResult audioResult) {
        activity.ivPlayback.setBackgroundResource(R.mipmap.playback_focus);
        activity.ivShare.setImageResource(R.mipmap.share_1_focuse);

        // These values are written straight into the activity's fields, and nothing in this
        // callback clears them again.
        activity.currentRecordPath = audioUrl;
        activity.shareTid = audioResult.getId();
        activity.recordPlayFinished = true;
    }
}
