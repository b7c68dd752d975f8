/*
 * Each instance lazily creates one MediaPlayer and reuses it. playFile and playAssetLooped go
 * through preparePlayer, which resets the player and installs listeners before prepareAsync.
 * Playback starts in the prepared callback, which checks isPaused. pause, resume and setPaused
 * share isPaused and resumePending, so a play paused before or after preparing starts on the next
 * resume(). release frees the player and clears both flags, and the next play builds a new one.
 */
package com.ma32767.common.recordUtils.manager;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.ma32767.common.baseapp.BaseApplication;
import com.ma32767.common.commonutils.FormatUtil;
import com.ma32767.common.commonutils.LogUtils;

import java.io.IOException;

/**
 * One independent player per instance (unlike the shared AudioPlaybackManager), so several sounds
 * can play together. Playback starts when prepared unless paused meanwhile.
 */
public class MediaPlayerManager {
    private MediaPlayer player;
    private boolean isPaused;
    /**
     * Set when a play was paused mid-playback or became prepared while paused; resume() starts the
     * player only in that case.
     */
    private boolean resumePending;
    private MediaPlayer.OnCompletionListener defaultListener;

    private MediaPlayerManager(MediaPlayer.OnCompletionListener defaultListener) {
        this.defaultListener = defaultListener;
    }

    /**
     * listener is used by plays that pass none; may be null.
     */
    public static MediaPlayerManager create(MediaPlayer.OnCompletionListener listener) {
        return new MediaPlayerManager(listener);
    }

    private MediaPlayer preparePlayer(MediaPlayer.OnCompletionListener listener) {
        if (player == null) {
            player = new MediaPlayer();
            player.setOnErrorListener((mp, what, extra) -> {
                // Reset returns the player to idle; returning false makes MediaPlayer also call
                // the completion listener.
                mp.reset();
                return false;
            });
        } else {
            // A used player must be reset before it accepts a new setDataSource.
            player.reset();
        }
        // Cleared so a pending resume left from the previous play cannot start the new one before
        // it is prepared.
        resumePending = false;
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnCompletionListener(listener != null ? listener : defaultListener);
        player.setOnPreparedListener(mp -> {
            if (!isPaused) {
                mp.start();
            } else {
                resumePending = true;
            }
        });
        return player;
    }

    /**
     * Plays a local file or a URL (URLs go through the application's caching proxy).
     */
    public void playFile(String filePath, MediaPlayer.OnCompletionListener listener) {
        if (FormatUtil.isNetworkUrl(filePath)) {
            filePath = BaseApplication.getInstance().getProxyUrl(filePath);
        }
        // A null path, whether given or returned by getProxyUrl, plays nothing.
        if (filePath == null) {
            return;
        }
        try {
            MediaPlayer mediaPlayer = preparePlayer(listener);
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            LogUtils.loge("playFile " + e.getMessage());
        }
    }

    public void playAssetLooped(AssetFileDescriptor afd, boolean loop) {
        if (afd == null) {
            return;
        }
        try {
            MediaPlayer mediaPlayer = preparePlayer(null);
            // Offset and length pick the asset's bytes out of the shared descriptor. The null
            // listener passed above means defaultListener handles completion.
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mediaPlayer.setLooping(loop);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            LogUtils.loge("playAssetLooped " + e.getMessage());
        }
    }

    /**
     * Also keeps a play that is still preparing from starting.
     */
    public void pause() {
        isPaused = true;
        // resumePending is set here only if audio was actually playing; otherwise the prepared
        // callback sets it later.
        if (player != null && player.isPlaying()) {
            player.pause();
            resumePending = true;
        }
    }

    public void resume() {
        isPaused = false;
        if (player != null && resumePending) {
            player.start();
            resumePending = false;
        }
    }

    /**
     * Only sets the flag; it neither pauses nor resumes the player.
     */
    public void setPaused(boolean paused) {
        isPaused = paused;
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        resumePending = false;
        isPaused = false;
    }
}
