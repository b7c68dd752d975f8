/*
 * The same tap-to-record button as RecordView, but recording goes through the AudioRecordManager
 * default instance, which supplies the output path and volume level. The silence watch is not
 * started by the tap. createManager registers a level listener on the manager, and when that
 * listener runs it subscribes a SilenceObserver under NO_VOICE_KEY. The observer writes this
 * view's package-private counters and flags and finishes after 5000 ms of levels at or below 1.
 * Results are then delivered like in RecordView, with the path taken from the manager.
 */
package com.galvanex.sino.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.galvanex.sino.R;
import com.ma32767.common.commonutils.TimeUtil;
import com.ma32767.common.commonutils.ToastUtil;
import com.ma32767.common.rx.RxManager;
import com.ma32767.common.rx.SchedulerTransformers;
import com.ma32767.common.recordUtils.manager.AudioPlaybackManager;
import com.ma32767.common.recordUtils.manager.AudioRecordManager;

import rx.Observable;

import java.util.concurrent.TimeUnit;

public class RecordView0 extends AppCompatImageView {

    private Context context;
    /**
     * These fields are package-private because SilenceObserver in the same package reads and
     * writes them directly.
     */
    RxManager subscriptions;

    boolean recording, silenceWatching;
    private boolean playing;
    private RecordStateListener callback;

    private long lastClickTime;
    private boolean playbackEnabled;

    long silentMillis;
    int recordedMillis;
    /**
     * The interval uses CHECK_INTERVAL_MS, but SilenceObserver counts with its own literals 500
     * and 5000, so changing these fields alone does not change its counting.
     */
    private final int SILENCE_LIMIT_MS = 5000;
    private final int CHECK_INTERVAL_MS = 500;
    private final String NO_VOICE_KEY = "noVoiceTimeListener";

    private AudioRecordManager recordManager;
    private AudioRecordManager.RecordCallback levelStarter;

    public RecordView0(Context context) {
        super(context);
        initView(context);
    }

    /**
     * The manager is the shared default instance; the local variable shadows the field and is
     * captured by the lambda for each SilenceObserver. levelStarter is kept in a field so
     * pauseRecording can register it again.
     */
    private AudioRecordManager createManager() {
        AudioRecordManager recordManager = AudioRecordManager.getDefaultInstance();
        levelStarter = () -> subscriptions.add(NO_VOICE_KEY, false,
                Observable.interval(CHECK_INTERVAL_MS, TimeUnit.MILLISECONDS)
                        .compose(SchedulerTransformers.computationToMainThread())
                        .subscribe(new SilenceObserver(RecordView0.this, recordManager))
        );
        recordManager.setLevelListener(levelStarter);
        return recordManager;
    }

    final void deliverRecording() {
        // The path is captured into a local before clearOutputPath, so the playback and result
        // callbacks still receive it.
        String filePath = recordManager.getOutputPath();
        recordManager.clearOutputPath();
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

    final void showIdleIcon() {
        setImageResource(R.mipmap.speak);
    }

    private void showRecordingIcon() {
        setImageResource(R.mipmap.stop_speak);
    }

    /**
     * No result is reported; the recording itself is handed to the manager's cancelRecording and
     * any playback is stopped.
     */
    public void cancelRecording() {
        recording = false;
        showIdleIcon();
        subscriptions.remove(NO_VOICE_KEY);
        //取消录音
        if (recordManager != null)
            recordManager.cancelRecording();
        //取消播放
        if (playing) {
            AudioPlaybackManager.stop();
            playing = false;
        }
    }

    public void pauseRecording() {
        // During playback this releases the playback manager. Otherwise it stops the recorder and
        // the silence watch. Neither delivers a result, and the next tap starts a new recording.
        if (playing && playbackEnabled) {
            AudioPlaybackManager.release();
            playing = false;
            recording = false;
        } else if (silenceWatching) {
            silenceWatching = false;
            recording = false;
            subscriptions.remove(NO_VOICE_KEY);
            if (recordManager != null)
                recordManager.stopRecording();
        }
        if (recordManager != null) {
            // Registers again the level listener that createManager set, which starts the silence
            // watch when a recording starts.
            recordManager.setLevelListener(levelStarter);
        }
    }

    /**
     * The manager is created on the first start and reused for every later recording.
     */
    public void startRecording() {
        recording = true;
        showRecordingIcon();
        if (recordManager == null) recordManager = createManager();
        recordManager.startRecording();
    }

    /**
     * During playback the tap only resets the icon; otherwise it acts only while the watch is
     * running, stopping the manager and delivering the result.
     */
    public void stopRecording() {
        showIdleIcon();
        if (playing) return;
        if (silenceWatching) {
            subscriptions.remove(NO_VOICE_KEY);
            if (recordManager != null) {
                recordManager.stopRecording();
                deliverRecording();
            }
        }
    }

    private void initView(Context context) {
        this.context = context;

        showIdleIcon();

        // Same one-second debounce as RecordView: a rejected tap still moves lastClickTime
        // forward.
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
                callback.onRecordStart();
                startRecording();
            }
        });
    }

    public RecordView0(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecordView0(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setCallbacks(RxManager rxManager, RecordStateListener callback) {
        configure(rxManager, true, callback);
    }

    public void configure(RxManager rxManager, boolean playback, RecordStateListener callback) {
        subscriptions = rxManager;
        playbackEnabled = playback;
        this.callback = callback;
    }

    /**
     * duration is the elapsed time in whole seconds, passed as a string.
     */
    public interface RecordStateListener {
        void onRecordStart();

        void onRecordFinished(String path, String duration);
    }
}
