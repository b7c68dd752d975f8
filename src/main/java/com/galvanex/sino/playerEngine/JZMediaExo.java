/*
 * Adapts ExoPlayer to Jzvd's JZMediaInterface so a Jzvd view can play progressive and HLS streams.
 * prepare tears down any previous player, starts a new "JZVD" HandlerThread, and builds,
 * configures and starts the SimpleExoPlayer as a task on that thread. It also creates the handler
 * on the calling thread. ExoPlayer listener callbacks are reposted to that handler before they
 * reach jzvd, and buffering progress is polled on it every 300 ms until it reaches 100 percent. A
 * surface texture kept in the static SAVED_SURFACE is reused across texture views. release hands
 * the old player and thread to a task on the old thread and clears simpleExoPlayer right away.
 */
package com.galvanex.sino.playerEngine;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import cn.jzvd.Jzvd;
import cn.jzvd.JZMediaInterface;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.galvanex.sino.R;
import com.ma32767.common.commonutils.LogUtils;

public class JZMediaExo extends JZMediaInterface implements Player.EventListener, VideoListener {

    private String TAG = "JZMediaExo===%s";

    private SimpleExoPlayer simpleExoPlayer;
    /**
     * Set in prepare's background task to an onBufferingUpdate instance. It is posted when the
     * player enters STATE_BUFFERING and reposts itself until buffering completes.
     */
    private Runnable callback;
    private long previousSeek = 0;


    /**
     * Passes the view to the superclass, which keeps it as the jzvd field that every callback
     * below reports to.
     */
    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public long getCurrentPosition() {
        // Returns 0 while no player exists, which is before prepare's task has run or after
        // release has cleared the field. getDuration uses the same guard.
        if (simpleExoPlayer != null)
            return simpleExoPlayer.getCurrentPosition();
        return 0;
    }

    @Override
    public long getDuration() {
        if (simpleExoPlayer != null)
            return simpleExoPlayer.getDuration();
        return 0;
    }

    @Override
    public boolean isPlaying() {
        // Reports the play-when-ready flag rather than actual playback, so it is true while
        // buffering if play was requested. There is no null guard, so it expects prepare's task to
        // have created the player.
        return simpleExoPlayer.getPlayWhenReady();
    }

    @Override
    public void onLoadingChanged(boolean b) {
        LogUtils.logi(TAG, "onLoadingChanged");
    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
        LogUtils.logi(TAG, "onPlayerError" + e.toString());
        // Every playback error reaches jzvd as the same fixed pair of codes, whatever the
        // exception type. Only the log keeps the exception's text.
        handler.post(() -> jzvd.onError(1000, 1000));
    }

    @Override
    public void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {
        LogUtils.logi(TAG, "onPlayerStateChanged" + playbackState + "/ready=" + String.valueOf(playWhenReady));
        // The switch runs on the handler thread, so jzvd is updated there and not on the player's
        // callback thread. READY notifies jzvd only when playWhenReady is set, so a player that is
        // ready but paused sends nothing. BUFFERING starts the progress poll. ENDED reports
        // completion, and IDLE is ignored.
        handler.post(() -> {
            switch (playbackState) {
                case Player.STATE_READY:
                    if (playWhenReady)
                        jzvd.onStatePlaying();
                    break;
                case Player.STATE_BUFFERING:
                    handler.post(callback);
                    break;
                case Player.STATE_ENDED:
                    jzvd.onAutoCompletion();
                    break;
            }

        });
    }


    @Override
    public void onRenderedFirstFrame() {
        LogUtils.logi(TAG, "onRenderedFirstFrame");
    }

    @Override
    public void onSeekProcessed() {
        // ExoPlayer reports seek completion here, and jzvd learns of it through the handler after
        // seekTo.
        handler.post(() -> jzvd.onSeekComplete());
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        // The first texture to appear is stored in the static SAVED_SURFACE and triggers prepare,
        // whose task builds the player's output Surface from the view's texture. A later texture
        // view, for example a new view instance, has the saved texture swapped in instead, so it
        // shows the existing player's output without preparing again.
        if (JZMediaInterface.SAVED_SURFACE == null) {
            JZMediaInterface.SAVED_SURFACE = surfaceTexture;
            prepare();
        } else {
            jzvd.textureView.setSurfaceTexture(JZMediaInterface.SAVED_SURFACE);
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object o, int i) {
        LogUtils.logi(TAG, "onTimelineChanged");
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // Only width and height are forwarded. The rotation and the pixel aspect ratio are
        // dropped.
        handler.post(() -> jzvd.onVideoSizeChanged(width, height));
    }

    @Override
    public void pause() {
        simpleExoPlayer.setPlayWhenReady(false);
    }

    @Override
    public void prepare() {
        LogUtils.logi(TAG, "prepare");
        final Context context = jzvd.getContext();
        // Any previous player and its thread are handed off for release before the fields are
        // replaced, so at most one player is kept in simpleExoPlayer.
        release();
        mMediaHandlerThread = new HandlerThread("JZVD");
        mMediaHandlerThread.start();
        mMediaHandler = new Handler(mMediaHandlerThread.getLooper());
        // The no-argument Handler binds to the looper of the thread calling prepare, so that
        // thread must have a Looper. Every jzvd update posted by this class runs on it.
        handler = new Handler();
        //we start preparing the media player async
        mMediaHandler.post(() -> {
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory();

            DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            // Uses 64 KiB allocator segments, trimmed on reset. Buffer durations are min 360000 ms
            // (6 min), max 600000 ms (10 min), 1000 ms before playback starts and 5000 ms after a
            // rebuffer. A target of -1 bytes lets ExoPlayer derive the byte limit from the
            // selected tracks, and with time not prioritised, loading stops once that byte limit
            // is hit even if the time minimum is not met.
            DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setAllocator(new DefaultAllocator(true, 65536)).setBufferDurationsMs(360000, 600000, 1000, 5000)
                    .setTargetBufferBytes(-1).setPrioritizeTimeOverSizeThresholds(false).build();

            simpleExoPlayer = new SimpleExoPlayer.Builder(context, new DefaultRenderersFactory(context)).setTrackSelector(trackSelector).setLoadControl(loadControl).setBandwidthMeter(bandwidthMeter).build();

            // The user agent sent with every request is built from the app_name string resource.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getResources().getString(R.string.app_name)));

            String url =jzvd.jzDataSource.getCurrentUrl().toString();
            // This is the MediaSource representing the media to be played.
            BaseMediaSource videoSource;
            // A substring test over the whole URL, query included, so "a.m3u8?t=1" is treated as
            // HLS. Anything without ".m3u8", such as "a.mp4", is loaded as a progressive stream.
            if (url.contains(".m3u8"))
                videoSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
            else
                videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));

            // Prepare the player with the source.
            simpleExoPlayer.addVideoListener(this);
            LogUtils.logi(TAG, "URL Link = " + url);
            simpleExoPlayer.addListener(this);
            // With repeat-one the single item loops, so STATE_ENDED is not reached and jzvd.onAutoCompletion() is
            // not called while it is set.
            if (jzvd.jzDataSource.looping) {
                simpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
            } else {
                simpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
            }
            // prepare followed by setPlayWhenReady(true) makes playback start on its own as soon
            // as enough is buffered, without a start() call.
            simpleExoPlayer.prepare(videoSource);
            simpleExoPlayer.setPlayWhenReady(true);
            callback = new onBufferingUpdate();
            // Draws into the texture held by jzvd.textureView at the moment this task runs.
            simpleExoPlayer.setVideoSurface(new Surface(jzvd.textureView.getSurfaceTexture()));
        });
    }

    @Override
    public void release() {
        // Does nothing unless a player, its thread and its handler all exist, so calling it before
        // the first prepare, or a second time, is harmless. The old references are captured so the
        // player is released on its own thread, which then quits, while prepare can install new
        // fields at once. Clearing simpleExoPlayer also stops the buffering poll at its next run.
        if (mMediaHandler != null && mMediaHandlerThread != null && simpleExoPlayer != null) {
            final HandlerThread oldHandlerThread = mMediaHandlerThread;
            final SimpleExoPlayer mediaPlayerReference = this.simpleExoPlayer;
            mMediaHandler.post(() -> {
                mediaPlayerReference.release();
                oldHandlerThread.quit();
            });
            simpleExoPlayer = null;
        }
    }

    @Override
    public void seekTo(long time) {
        // The time is in milliseconds. Completion comes back through onSeekProcessed.
        simpleExoPlayer.seekTo(time);
    }

    @Override
    public void setSpeed(float speed) {
        // Only the speed changes; pitch stays fixed at 1.
        PlaybackParameters params = new PlaybackParameters(speed, 1f);
        simpleExoPlayer.setPlaybackParameters(params);
    }

    @Override
    public void setSurface(Surface surface) {
        simpleExoPlayer.setVideoSurface(surface);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // SimpleExoPlayer has a single volume, so the second call overwrites the first and only
        // rightVolume stays in effect: (0.2, 0.8) plays at 0.8.
        simpleExoPlayer.setVolume(leftVolume);
        simpleExoPlayer.setVolume(rightVolume);
    }

    @Override
    public void start() {
        simpleExoPlayer.setPlayWhenReady(true);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Defers to the interface's default method, so jzvd receives nothing from this event.
        Player.EventListener.super.onIsPlayingChanged(isPlaying);
    }

    /**
     * Speed changes made through setSpeed produce no callback to jzvd.
     */
    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the texture when the view is destroyed.
        // That keeps SAVED_SURFACE valid for reuse by the next view.
        return false;
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    /**
     * Each run reads the buffered percentage, posts it to jzvd through the handler and reschedules
     * itself 300 ms later while below 100. At 40 it keeps polling, and at 100 it removes any
     * pending run and stops. Once the player is released and the field is null, a run does nothing
     * and the chain ends.
     */
    private class onBufferingUpdate implements Runnable {

        @Override
        public void run() {
            if (simpleExoPlayer != null) {
                final int i = simpleExoPlayer.getBufferedPercentage();
                handler.post(() -> jzvd.setBufferProgress(i));
                if (i < 100) {
                    handler.postDelayed(callback, 300);
                } else {
                    handler.removeCallbacks(callback);
                }
            }
        }
    }
}
