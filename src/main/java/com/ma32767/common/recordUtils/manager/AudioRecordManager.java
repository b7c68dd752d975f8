/*
 * A lazily created singleton owns at most one MediaRecorder at a time. startRecording first ends
 * any earlier take through releaseRecorder, then records AMR narrow-band into a fresh UUID-named
 * .amr file and tells the RecordCallback once started. stopRecording keeps the file and
 * cancelRecording deletes it, and both go through releaseRecorder. getVolumeLevel polls the
 * running recorder, and getOutputPath reports the last file until it is cleared or cancelled.
 */
package com.ma32767.common.recordUtils.manager;

import android.media.MediaRecorder;

import com.ma32767.common.commonutils.LogUtils;
import com.ma32767.common.file.path.FilePaths;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * Records the microphone into a new file under FilePaths.getRecordDir(). One shared instance.
 */
public class AudioRecordManager {

    /**
     * Told when a recording has really started.
     */
    public interface RecordCallback {
        void wellPrepared();
    }

    private static final int MAX_VOLUME_LEVEL = 7;
    private static AudioRecordManager instance;

    private MediaRecorder recorder;
    private String outputPath;
    private RecordCallback levelListener;
    /**
     * True only between a successful start() and the next releaseRecorder; it decides whether
     * stop() may be called.
     */
    private boolean recording;

    private AudioRecordManager() {
    }

    public static synchronized AudioRecordManager getDefaultInstance() {
        if (instance == null) {
            instance = new AudioRecordManager();
        }
        return instance;
    }

    /**
     * Stops any recording and drops the shared instance.
     */
    public static synchronized void release() {
        if (instance != null) {
            instance.releaseRecorder();
            instance = null;
        }
    }

    public void setLevelListener(RecordCallback levelListener) {
        this.levelListener = levelListener;
    }

    public void startRecording() {
        // An earlier recording is stopped and its file kept. outputPath then points at the new
        // file, even if starting later fails.
        releaseRecorder();
        File dir = new File(FilePaths.getRecordDir());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, UUID.randomUUID().toString() + ".amr");
        outputPath = file.getAbsolutePath();
        try {
            recorder = new MediaRecorder();
            // MediaRecorder needs this order: source, output format, encoder, output file, then
            // prepare and start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(outputPath);
            recorder.prepare();
            recorder.start();
            recording = true;
            if (levelListener != null) {
                levelListener.wellPrepared();
            }
        } catch (IOException | RuntimeException e) {
            LogUtils.loge("startRecording " + e.getMessage());
            releaseRecorder();
        }
    }

    /**
     * Current loudness from 1 (silent) to 7.
     */
    public int getVolumeLevel() {
        if (recorder != null && recording) {
            try {
                // getMaxAmplitude gives the peak since the last call, 0 to 32767. So 0 maps to 1,
                // 16384 maps to 7*16384/32768+1 = 4, and 32767 maps to 7.
                return MAX_VOLUME_LEVEL * recorder.getMaxAmplitude() / 32768 + 1;
            } catch (RuntimeException e) {
                LogUtils.loge("getVolumeLevel " + e.getMessage());
            }
        }
        return 1;
    }

    /**
     * Ends the recording and keeps its file (see getOutputPath).
     */
    public void stopRecording() {
        releaseRecorder();
    }

    /**
     * Ends the recording and deletes its file.
     */
    public void cancelRecording() {
        releaseRecorder();
        if (outputPath != null) {
            new File(outputPath).delete();
            outputPath = null;
        }
    }

    public String getOutputPath() {
        return outputPath;
    }

    public void clearOutputPath() {
        outputPath = null;
    }

    private void releaseRecorder() {
        if (recorder != null) {
            try {
                // stop() is only valid on a started recorder and can still throw, for example
                // right after starting; the catch lets release() run anyway.
                if (recording) {
                    recorder.stop();
                }
            } catch (RuntimeException e) {
                LogUtils.loge("stopRecording " + e.getMessage());
            }
            recorder.release();
            recorder = null;
        }
        recording = false;
    }
}
