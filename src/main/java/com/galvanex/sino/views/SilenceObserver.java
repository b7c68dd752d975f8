/*
 * An Rx subscriber that drives RecordView0's silence watch. On each 500 ms tick it reads the
 * manager's volume level and adds to the owner's silent and total time. After 5000 ms of
 * consecutive levels at or below 1 it stops the manager, removes its own subscription by key and
 * has the owner deliver the recording. It depends on the owner's fields being package-private.
 */
package com.galvanex.sino.views;

import com.ma32767.common.commonutils.LogUtils;
import com.ma32767.common.recordUtils.manager.AudioRecordManager;

import rx.Subscriber;

class SilenceObserver extends Subscriber<Long> {
    final RecordView0 owner;
    final AudioRecordManager manager;

    SilenceObserver(RecordView0 owner, AudioRecordManager manager) {
        this.owner = owner;
        this.manager = manager;
    }

    @Override
    public void onStart() {
        // Counters are reset when the subscription starts, so each recording is measured from
        // zero.
        owner.silentMillis = 0;
        owner.recordedMillis = 0;
        owner.silenceWatching = true;

        LogUtils.logi("开始===");
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(Long l) {
        int voiceLevel = manager.getVolumeLevel();
        LogUtils.logi("voiceLevel===" + voiceLevel + "===l===" + l);
        if (voiceLevel <= 1) { //音量不大于1视为无声
            owner.silentMillis += 500L;
        } else {
            owner.silentMillis = 0;
        }
        // Both counters grow in 500 ms steps to match the interval; any level of 2 or more resets
        // the silent count.
        owner.recordedMillis += 500;

        // Ten consecutive silent ticks finish the recording, e.g. levels 0, 0, 3 and then ten
        // zeros end on the 13th tick with recordedMillis 6500, reported as "6".
        if (owner.silentMillis >= 5000L) {
            owner.silenceWatching = false;
            owner.showIdleIcon();
            LogUtils.logi("结束===");
            // If the owner's recording flag was already cleared, it returns without stopping the
            // manager or removing the subscription.
            if (!owner.recording) return;
            manager.stopRecording();
            // The literal key has to match the owner's NO_VOICE_KEY, under which the subscription
            // was added.
            owner.subscriptions.remove("noVoiceTimeListener");
            owner.deliverRecording();
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
