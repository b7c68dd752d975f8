/*
 * A tap-to-record image button. A tap when idle calls the listener's onRecordStart, builds a
 * recorder for a new random-named .wav file in the record directory and starts an Rx interval that
 * checks the level every 500 ms; a tap while recording finishes early. After 3000 ms of
 * consecutive readings below 60 the watch finishes on its own. On finish the file is first played
 * back through AudioPlaybackManager when playback is enabled, then onRecordFinished receives its
 * path and the elapsed whole seconds. configure or setCallbacks has to run before the first tap,
 * because the click handler and silence watch use the listener and RxManager set there.
 */
package com.galvanex.sino.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.galvanex.sino.R;
import com.ma32767.common.commonutils.FileUtil;
import com.ma32767.common.commonutils.LogUtils;
import com.ma32767.common.commonutils.TimeUtil;
import com.ma32767.common.commonutils.ToastUtil;
import com.ma32767.common.file.path.FilePaths;
import com.ma32767.common.rx.RxManager;
import com.ma32767.common.rx.SchedulerTransformers;
import com.ma32767.common.recordUtils.manager.AudioPlaybackManager;
import com.maple.recorder.d.a;
import com.maple.recorder.d.f_2;
import com.maple.recorder.d.g_2;

import rx.Subscriber;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class RecordView extends AppCompatImageView {

    private Context context;
    private RxManager subscriptions;

    /**
     * recording is true from the start tap until a result is delivered or the recording is
     * cancelled or paused; listeningSilence is true while the interval watch is running; playing
     * is true while the recorded file is being played back.
     */
    private boolean recording, playing, listeningSilence;
    private RecordListener callback;

    private long lastClickTime;
    private boolean playbackEnabled;

    /**
     * silentMillis counts consecutive silent time and recordedMillis total time since the watch
     * started, both in steps of CHECK_INTERVAL_MS.
     */
    private long silentMillis;
    private int recordedMillis;
    private final int SILENCE_LIMIT_MS = 3000;
    private final int CHECK_INTERVAL_MS = 500;
    private final String NO_VOICE_KEY = "noVoiceTimeListener";

    private com.maple.recorder.d.b.a audioConfig;
    private g_2 recorder;
    private f_2.b recorderConfig;
    private a volumeMeter;

    private File outputFile;

    public RecordView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * The audio and recorder configs are built once and reused; the recorder config's callback
     * stores what it receives into volumeMeter, which the silence watch reads. Each call makes a
     * new output file, so every recording gets its own file.
     */
    private g_2 getRecorder() {
        if (audioConfig == null) {
            audioConfig = new com.maple.recorder.d.b.a(1, 2, 16, 16000);
        }
        if (recorderConfig == null) {
            recorderConfig = new f_2.b().a(v -> volumeMeter = v);
        }
        outputFile = createOutputFile();
        return com.maple.recorder.d.d_2.b(outputFile, audioConfig, recorderConfig);
    }

    private void startSilenceWatch() {
        // Registered under NO_VOICE_KEY so stopRecording, cancelRecording and pauseRecording can
        // remove it by key.
        subscriptions.add(NO_VOICE_KEY, false,
                rx.Observable.interval(CHECK_INTERVAL_MS, TimeUnit.MILLISECONDS)
                        .compose(SchedulerTransformers.computationToMainThread())
                        .subscribe(new Subscriber<Long>() {
                            @Override
                            public void onStart() {
                                // Counters are reset when the subscription starts, so each
                                // recording is measured from zero.
                                silentMillis = 0;
                                recordedMillis = 0;
                                listeningSilence = true;

                                LogUtils.logi("开始===");
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onNext(Long l) {
                                double voiceLevel = volumeMeter.c();//获取音量大小
                                LogUtils.logi("voiceLevel===" + voiceLevel + "===l===" + l);
                                if (voiceLevel < 60) { //音量低于60视为无声
                                    silentMillis += CHECK_INTERVAL_MS;
                                } else {
                                    silentMillis = 0;
                                }
                                recordedMillis += CHECK_INTERVAL_MS;
                                // Six consecutive silent ticks reach 3000 and finish; one reading
                                // of 60 or more resets the silent count. E.g. after ten ticks in
                                // all, recordedMillis is 5000 and the reported duration is "5".
                                if (silentMillis >= SILENCE_LIMIT_MS) {
                                    listeningSilence = false;
                                    showIdleIcon();
                                    LogUtils.logi("结束===");
                                    // If recording was already cleared, the flag and icon are
                                    // updated and it returns without calling the recorder or
                                    // delivering.
                                    if (!recording) return;
                                    recorder.a();
                                    // The subscription is removed after recorder.a() so the
                                    // interval stops ticking, and deliverRecording then reads
                                    // outputFile.
                                    subscriptions.remove(NO_VOICE_KEY);
                                    deliverRecording();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }));
    }

    /**
     * With playback enabled the result is reported only from the completion callback, and only if
     * recording is still true there, so a cancel or pause during playback suppresses it. Without
     * playback it is reported at once. Duration is recordedMillis / 1000 as text, e.g. 4500 gives
     * "4".
     */
    private void deliverRecording() {
        String filePath = outputFile.getAbsolutePath();
        if (playbackEnabled) {
            playing = true;
            AudioPlaybackManager.playUrl(filePath, mp -> {
                playing = false;
                if (recording) {
                    recording = false;
                    callback.onRecordFinished(filePath, String.valueOf(recordedMillis / 1000));
                }
            });
        } else if (recording) {
            recording = false;
            callback.onRecordFinished(filePath, String.valueOf(recordedMillis / 1000));
        }
    }

    private void showIdleIcon() {
        setImageResource(R.mipmap.speak);
    }

    private void showRecordingIcon() {
        setImageResource(R.mipmap.stop_speak);
    }

    private File createOutputFile() {
        File audioFileCacheDir = new File(FilePaths.getRecordDir()); //文件夹
        if (!audioFileCacheDir.exists()) {
            audioFileCacheDir.mkdirs();
        }
        // The name is a random UUID plus .wav, so each recording gets a distinct file name.
        return new File(audioFileCacheDir, UUID.randomUUID().toString() + ".wav");
    }

    public void cancelRecording() {
        // The previous value is kept so the file is deleted only when a recording was in progress;
        // no result is reported.
        boolean wasRecording = recording;
        recording = false;
        showIdleIcon();
        subscriptions.remove(NO_VOICE_KEY);
        //取消录音
        if (wasRecording && recorder != null && outputFile != null) {
            recorder.a();
            FileUtil.deleteFileWithPath(outputFile.getAbsolutePath());
        }
        //取消播放
        if (playing) {
            AudioPlaybackManager.stop();
            playing = false;
        }
    }

    public void pauseRecording() {
        // During playback this releases the playback manager. Otherwise it stops the recorder.
        // Neither delivers a result, and the next tap starts a new recording.
        if (playing && playbackEnabled) {//播放
            AudioPlaybackManager.release();
            playing = false;
            recording = false;
        } else if (listeningSilence) {//录制
            listeningSilence = false;
            recording = false;
            subscriptions.remove(NO_VOICE_KEY);
            if (recorder != null)
                recorder.a();
        }
    }

    /**
     * Order matters: the flag and icon first, then a fresh recorder and file, then the watch,
     * whose onStart resets the counters.
     */
    public void startRecording() {
        recording = true;
        showRecordingIcon();
        recorder = getRecorder();
        recorder.c();
        startSilenceWatch();
    }

    /**
     * The icon is always reset; during playback nothing else happens, because the playback
     * completion delivers the result. When the watch is not running the tap has no further effect.
     */
    public void stopRecording() {
        showIdleIcon();
        if (playing) return;
        if (listeningSilence) {
            listeningSilence = false;
            subscriptions.remove(NO_VOICE_KEY);
            if (recorder != null) {
                recorder.a();
                deliverRecording();
            }
        }
    }

    public void reset() {

    }

    private void initView(Context context) {
        this.context = context;

        showIdleIcon();

        // Taps within 1000 ms of the previous one show a toast and are ignored, and the timestamp
        // is updated even then, e.g. taps at 0, 800 and 1500 ms reject both later taps (800 and
        // 700 ms gaps).
        setOnClickListener(v -> {
            long currentClick = TimeUtil.getCurrentTimestamp();
            if (currentClick - lastClickTime < 1000) {
                lastClickTime = currentClick;
                ToastUtil.showShort(R.string.tips_5);
                return;
            }
            lastClickTime = currentClick;
            if (recording) {
                stopRecording();
            } else {
                // callback must already be set, or the first idle tap fails here.
                callback.onRecordStart();
                startRecording();
            }
        });
    }

    public RecordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setCallbacks(RxManager rxManager, RecordListener callback) {
        // Enables playback of the recording before the result is reported.
        configure(rxManager, true, callback);
    }

    public void configure(RxManager rxManager, boolean playback, RecordListener callback) {
        subscriptions = rxManager;
        playbackEnabled = playback;
        this.callback = callback;
    }

    /**
     * duration is the elapsed time in whole seconds, passed as a string.
     */
    public interface RecordListener {
        void onRecordStart();

        void onRecordFinished(String path, String duration);
    }
}
