/*
 * Plays one audio clip at a time through a single static MediaPlayer. The player is created on
 * first use and reset for each new URL or asset; it prepares asynchronously and starts in
 * onPrepared only if isPaused is still false. isPaused records that playback should be held, while
 * resumePending records that pause() actually stopped a playing clip, so resume() restarts only
 * what was interrupted. playUrlWithProximity also registers a proximity listener that routes
 * output to the earpiece when something is near and back to the speaker otherwise. release() frees
 * the player and removes that listener.
 */
package com.ma32767.common.recordUtils.manager;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.ma32767.common.baseapp.BaseApplication;
import com.ma32767.common.commonutils.FormatUtil;
import com.ma32767.common.commonutils.LogUtils;

import java.io.IOException;

public class AudioPlaybackManager {

    /**
     * Null before the first play and again after release().
     */
    private static MediaPlayer player;
    /**
     * Means playback should not run. It is checked when preparation finishes, and switchAudioRoute
     * reads it to decide whether to resume.
     */
    private static boolean isPaused;
    /**
     * True only between a pause() that interrupted a playing clip and the resume() that restarts
     * it.
     */
    private static boolean resumePending;
    /**
     * Stored together with the listener so the listener can be unregistered from the same manager.
     */
    private static SensorManager proximitySensorManager;
    private static SensorEventListener proximityListener;

    private static final String LOG_FORMAT = "MediaManager===%s";

    /**
     * Pauses, moves output between speaker and earpiece, then resumes, so no audio plays during
     * the switch. Playback that was already paused stays paused. While this activity is in front,
     * the volume keys control the music stream.
     */
    private static void switchAudioRoute(boolean speakerOn, Activity activity) {
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        AudioManager audioManager = (AudioManager) activity.getApplication().getSystemService(Context.AUDIO_SERVICE);

        // Read before pause(), which always sets isPaused to true. Read afterwards, it would be
        // true every time, so the switch would never resume.
        boolean wasPaused = isPaused;
        pause();
        if (speakerOn) {
            audioManager.setMicrophoneMute(false);
            audioManager.setSpeakerphoneOn(true);
            audioManager.setMode(AudioManager.MODE_NORMAL);
            LogUtils.logi(LOG_FORMAT, "changeAdapterType: 当前为扩音模式");
        } else {
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMicrophoneMute(true);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            LogUtils.logi(LOG_FORMAT, "changeAdapterType: 当前为耳麦模式");
        }

        if (!wasPaused) {
            resume();
        }

    }

    /**
     * Package-level hook run from both onPrepared callbacks; startIfNotPaused does the isPaused
     * check.
     */
    static void onPreparedStart() {
        startIfNotPaused();
    }

    /**
     * 暂停播放
     */
    public static void pause() {
        isPaused = true;
        // isPaused is set even when nothing is playing, so a clip that is still preparing will not
        // start on its own once it is ready.
        if (player != null && player.isPlaying()) {
            player.pause();
            resumePending = true;
        }
    }

    /**
     * 释放播放器
     */
    public static void release() {
        // Both flags are cleared with the player, so the next play starts from a fresh state. The
        // proximity listener is removed even when there is no player.
        if (player != null) {
            player.release();
            player = null;
            resumePending = false;
            isPaused = false;
        }
        unregisterProximitySensor();
    }

    /**
     * 恢复播放
     */
    public static void resume() {
        isPaused = false;
        // Without resumePending, a clip that finished or never started is not restarted. The flag
        // is cleared, so a second resume() does nothing more.
        if (player != null && resumePending) {
            player.start();
            resumePending = false;
        }
    }

    /**
     * 停止播放
     */
    public static void stop() {
        // Stops without touching the flags. The next playUrl or playAsset call resets the player
        // before reusing it.
        if (player != null) {
            player.stop();
        }
    }

    /**
     * 播放音频
     *
     * @param filePath 播放音频文件路径
     */
    public static void playUrl(String filePath, final MediaPlayer.OnCompletionListener listener) {

        //如果是网址需要进行缓存版的处理
        if(FormatUtil.isNetworkUrl(filePath)){
            // A network address is swapped for the application's proxy URL. A null path, whether
            // passed in or returned here, stops the method before any player state changes.
            filePath = BaseApplication.getInstance().getProxyUrl(filePath);
        }

        if(filePath == null){
            return;
        }

        // A new clip starts fresh; an earlier pause does not carry over.
        isPaused = false;
        resumePending = false;

        if (player == null) {
            player = new MediaPlayer();
            // set the error listener
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    player.reset();
                    return false;
                }
            });
        } else {
            // An existing player is reset so it can accept a new data source.
            player.reset();
        }
        // Setup failures are only printed. No listener is called and the player is left
        // unprepared.
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnCompletionListener(listener);
            player.setDataSource(filePath);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    onPreparedStart();
                }
            });
            player.prepareAsync();

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void playAsset(AssetFileDescriptor afd, MediaPlayer.OnCompletionListener listener) {
        playAssetWithLoop(afd, false, listener);
    }

    /**
     * Follows the same flow as playUrl for an asset descriptor, with optional looping. Unlike
     * playUrl, it does not clear isPaused or resumePending. So after setPaused(true), the asset
     * prepares but does not start.
     */
    public static void playAssetWithLoop(AssetFileDescriptor afd, boolean loop, MediaPlayer.OnCompletionListener listener) {
        if (afd == null) {
            return;
        }
        if (player == null) {
            player = new MediaPlayer();
            // set the error listener
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    player.reset();
                    return false;
                }
            });
        } else {
            player.reset();
        }
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnCompletionListener(listener);
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            player.setLooping(loop);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    onPreparedStart();
                }
            });
            player.prepareAsync();   // might throw IOException or IllegalStateException
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void startIfNotPaused(){
        // Holds back the start when pause() or setPaused(true) ran while the clip was preparing.
        if (!isPaused) {
            player.start();
        }
    }

    /**
     * Starts playback first, then registers the proximity listener that switches the routing while
     * this clip plays.
     */
    public static void playUrlWithProximity(String filePath, final MediaPlayer.OnCompletionListener completionListener, Activity activity){
        playUrl(filePath, completionListener);
        registerProximitySensor(activity);
    }

    /**
     * A reading at or beyond the sensor's maximum range means nothing is near, so audio goes to
     * the speaker. A closer reading switches to the earpiece. Each call replaces the listener
     * registered by the previous call.
     */
    private static void registerProximitySensor(final Activity activity){

        SensorManager sensorManager = (SensorManager) activity
                .getSystemService(Context.SENSOR_SERVICE);
        final Sensor proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        unregisterProximitySensor();
        proximitySensorManager = sensorManager;
        proximityListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                try {
                    // For example, on a sensor whose maximum range is 5, a reading of 5 selects
                    // the speaker and a reading of 0 selects the earpiece.
                    if (event.values[0] >= proximitySensor.getMaximumRange()) {
                        // 扬声器模式
                        switchAudioRoute(true, activity);
                    } else {
                        // 耳机模式
                        switchAudioRoute(false, activity);
                    }
                } catch (Exception e) {
                    // Routing errors are printed, so they do not escape the sensor callback.
                    e.printStackTrace();
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        sensorManager.registerListener(proximityListener, proximitySensor,
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    private static void unregisterProximitySensor() {
        // Checks only the listener, because the manager is set together with it.
        if (proximityListener != null) {
            proximitySensorManager.unregisterListener(proximityListener);
            proximityListener = null;
            proximitySensorManager = null;
        }
    }

    /**
     * Only sets the flag: it neither pauses nor starts the player. It decides whether a clip that
     * is still preparing starts when it is ready.
     */
    public static void setPaused(boolean paused) {
        isPaused = paused;
    }
}
