/*
 * A compound view that plays one audio source with a play/pause icon, elapsed and total time
 * labels and a seek bar. setPath creates or resets a single MediaPlayer and gives it the data
 * source. The first tap on the icon calls prepareAsync, and onPrepared sets the seek bar range to
 * the duration in milliseconds and starts playback if that tap asked for it. While playing, a
 * Timer posts a progress update to the UI thread every 300 ms unless the user is dragging the seek
 * bar. The flags playing, prepared, seeking and hasSource are shared by all the listeners and
 * decide what a tap does, and after release() nothing plays again until setPath is called.
 */
package com.galvanex.sino.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galvanex.sino.R;
import com.ma32767.common.commonutils.ToastUtil;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class AudioView extends LinearLayout implements View.OnClickListener, MediaPlayer.OnPreparedListener, SeekBar.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener {

    private static final String LOG_FORMAT = "AudioPlayerView===%s";

    private static final String NO_SOURCE_TIP = "暂无音频资源";
    private static final String EMPTY_TIME = "00:00";
    private static final String NOT_READY_TIP = "资源未准备好，请稍后重试";

    private Context context;
    private MediaPlayer mediaPlayer;

    private ImageView iconView;
    private TextView timeText, totalTimeText;
    private SeekBar seekBar;
    private float textSize;
    private int iconResId;

    /**
     * playing is set by a tap even before preparation so onPrepared knows to start; prepared turns
     * true only in onPrepared and is cleared by setPath and release; seeking is true while a
     * finger is on the seek bar.
     */
    private boolean playing = false, prepared = false, seeking = false, hasSource = false;

    private Timer timer;
    private ProgressTask progressTask;
    /**
     * Position in milliseconds chosen by the user's drag, applied when the drag ends; kept at 0
     * when there is no source.
     */
    private int seekPosition;

    public AudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before initView, because resetViews (reached through bindViews)
        // applies textSize and iconResId.
        readAttributes(context, attrs);
        initView(context);
    }

    private void bindViews() {
        iconView = findViewById(R.id.iv_icon);
        timeText = findViewById(R.id.tv_time);
        totalTimeText = findViewById(R.id.tv_total_time);
        seekBar = findViewById(R.id.seek_bar);

        // resetViews leaves the seek bar disabled, so it cannot be dragged before a source has
        // been prepared.
        resetViews();
        bindListeners();
    }

    /**
     * 暂停播放
     */
    private void pausePlayback() {
        playing = false;
        iconView.setSelected(playing);
        // Guarded by isPlaying so pause() only reaches a player that is actually started; the
        // timer is cancelled either way so no more progress updates arrive.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.pause();
        cancelTimers();
    }

    /**
     * 重置播放器
     */
    private void resetPlayback() {
        playing = false;
        timeText.setText(EMPTY_TIME);
        seekBar.setProgress(0);
        iconView.setSelected(playing);
        seekPosition = 0;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.reset();
    }

    //region View

    /**
     * 重置视图状态
     */
    private void resetViews() {
        timeText.setText(EMPTY_TIME);
        iconView.setImageResource(iconResId);

        // Sizes are applied in pixels because readAttributes stores the value from getDimension,
        // which is already in pixels.
        timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        totalTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        seekBar.setEnabled(false);
    }

    /**
     * 为视图添加的监听器
     */
    private void bindListeners() {
        iconView.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
    }

    //endregion

    //region 播放控制

    private void startPlayback() {
        playing = true;
        iconView.setSelected(playing);
        startProgressTimer();
        if (mediaPlayer != null) mediaPlayer.start();
    }

    //endregion

    //region 定时器

    private void startProgressTimer() {
        // Cancelling first keeps a repeated start from leaving two timers running; a cancelled
        // Timer cannot schedule again, so a new one is built each time.
        cancelTimers();
        timer = new Timer();
        progressTask = new ProgressTask();
        // Runs at once and then every 300 ms on the Timer's own background thread.
        timer.schedule(progressTask, 0, 300);
    }

    private class ProgressTask extends TimerTask {
        @Override
        public void run() {
            // The update is posted to the UI thread, and the playing and seeking check runs there
            // at that moment, so a pause or drag that happens after scheduling still suppresses
            // it.
            post(() -> {
                if (playing && !seeking) {
                    updateProgress();
                }
            });
        }
    }

    /**
     * The seek bar max is the duration in milliseconds, so the position is set as progress
     * directly; the label uses whole seconds, e.g. 83500 ms gives 83 s and "01:23".
     */
    private void updateProgress() {
        int position = mediaPlayer.getCurrentPosition();
        timeText.setText(formatTime(position / 1000));
        seekBar.setProgress(position);
    }

    /**
     * Minutes are not capped at 59 and each part is zero-padded to two digits, e.g. 3725 s gives
     * 62 minutes and 5 seconds, shown as "62:05".
     */
    private String formatTime(int timeInSecond) {
        StringBuilder builder = new StringBuilder();
        int minute = timeInSecond / 60;
        int second = timeInSecond % 60;
        if (minute < 10) {
            builder.append("0");
        }
        builder.append(minute);
        builder.append(":");
        if (second < 10) {
            builder.append("0");
        }
        builder.append(second);
        return builder.toString();
    }

    //endregion

    //region OnClickListener
    @Override
    public void onClick(View v) {
        // A tap pauses if playing, starts if already prepared, prepares if only a source is set,
        // and otherwise shows NO_SOURCE_TIP as a toast.
        if (v == iconView) {
            if (playing) {
                pausePlayback();
            } else if (prepared) {
                startPlayback();
            } else if (hasSource) {
                try {
                    // playing is set before preparation so the icon changes at once and onPrepared
                    // starts playback; a second tap while preparing goes to pausePlayback, which
                    // clears playing, so onPrepared then only prepares.
                    playing = true;
                    iconView.setSelected(playing);
                    mediaPlayer.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.showShort(NO_SOURCE_TIP);
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // prepared stays true, so the next tap calls startPlayback and the completed player starts
        // again from the beginning without being prepared a second time.
        resetPlayback();
        cancelTimers();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The seek bar range becomes the duration in milliseconds, e.g. 95000 ms gives max 95000
        // and a total label of "01:35".
        prepared = true;
        seekBar.setEnabled(true);
        int total = mediaPlayer.getDuration();
        seekBar.setMax(total);
        totalTimeText.setText(formatTime(total / 1000));

        if (playing) {
            startPlayback();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user are handled; timer updates arrive with fromUser false. The label
        // follows the thumb while seeking keeps the timer from overwriting it.
        if (fromUser) {
            int in_second = progress / 1000;
            timeText.setText(formatTime(in_second));
            if (hasSource) {
                seekPosition = progress;
            } else {
                seekPosition = 0;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The seek is applied once, when the finger lifts, rather than on every move of the thumb.
        seeking = false;
        this.seekBar.setProgress(seekPosition);
        mediaPlayer.seekTo(seekPosition);
        timeText.setText(formatTime(seekPosition / 1000));
    }
    //endregion

    /**
     * 设置音频资源
     *
     * @param path 资源Uri|路径|Url
     */
    public void setPath(String path) {
        // A null or empty path clears hasSource and returns without touching the player.
        if (TextUtils.isEmpty(path)) {
            hasSource = false;
            return;
        } else {
            hasSource = true;
        }

        // The player is created once, on the first usable path, and reused afterwards, with this
        // view as its prepared and completion listener.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
        } else {
            resetPlayback();
            // 播放器须回到空闲状态才能设置新的资源
            mediaPlayer.reset();
            totalTimeText.setText(null);
        }

        try {
            mediaPlayer.setDataSource(path);
            // prepared is cleared only after the data source is set, so the next tap takes the
            // prepareAsync branch and the seek bar stays locked until onPrepared.
            prepared = false;
            seekBar.setEnabled(false);
        } catch (IOException e) {
            // With a failed source hasSource is false, so a tap shows the no-source toast instead
            // of preparing.
            hasSource = false;
            e.printStackTrace();
        }
    }

    private void initView(Context context) {
        this.context = context;
        // Inflating with this view as the root attaches the layout's children here, which is what
        // lets bindViews find them.
        LinearLayout.inflate(this.context, R.layout.view_audio, this);
        bindViews();
    }

    private void cancelTimers() {
        if (timer != null) {
            timer.cancel();
        }
        if (progressTask != null) {
            progressTask.cancel();
        }
    }

    /**
     * After this the view holds no player; setPath builds a new one.
     */
    public void release() {
        playing = false;
        prepared = false;
        hasSource = false;
        if (mediaPlayer != null)
            mediaPlayer.release();
        mediaPlayer = null;
        cancelTimers();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AudioView);
        if (typedArray != null) {
            // Values are read by raw index into R.styleable.AudioView: index 1 for the text size
            // (default 10sp converted to pixels) and index 0 for the icon resource.
            textSize = typedArray.getDimension(1, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                    context.getResources().getDisplayMetrics()));
            iconResId = typedArray.getResourceId(0, R.drawable.ic_audio_player_play);
            typedArray.recycle();
        }
    }

    /**
     * Does nothing unless playing, so a prepared but paused player is left as it is.
     */
    public void pauseIfPlaying() {
        if (playing) {
            pausePlayback();
        }
    }
}
