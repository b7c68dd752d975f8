/*
 * Gives the feedback for one answer. showFeedback shakes the target view, vibrates and plays a
 * wrong-answer sound, while submitAnswer binds the countdown in the effects view to the RxManager
 * and plays a right-answer sound. Both sounds are assets read through the activity, and their
 * completion callbacks chain into playback of the question audio at soundPath. On the right path,
 * and on the wrong path when isJump is true, the page moves forward through PageNavigator.nextPage
 * when that audio ends. The animation, vibrator and completion listener are created on first use
 * and reused on later calls.
 */
package com.galvanex.sino.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.galvanex.sino.R;
import com.galvanex.sino.ui.fra0.course.learn.PageNavigator;
import com.galvanex.sino.views.EffectsView;
import com.ma32767.common.recordUtils.manager.AudioPlaybackManager;
import com.ma32767.common.rx.RxManager;

import java.io.IOException;

/**
 * 答题反馈：答错时抖动视图、振动并播放错误提示音；
 * 答对时播放正确提示音，随后播放本题音频并翻页
 */
public class AnswerFeedback {

    private Activity activity;
    private RxManager requestHandler;
    private PageNavigator presenter;
    private EffectsView effectsView;
    private String soundPath; // 本题的音频
    private View targetView; // 动画效果通过此视图来显示

    private Animation shakeAnimation; // 抖动动画
    private Vibrator vibrator; // 振动效果
    private MediaPlayer.OnCompletionListener completionListener;

    private FeedbackListener listener;
    public AnswerFeedback(Activity activity,
                          RxManager requestHandler,
                          PageNavigator presenter,
                          EffectsView effectsView,
                          String soundPath,
                          View targetView) {
        this.activity = activity;
        this.requestHandler = requestHandler;
        this.presenter = presenter;
        this.effectsView = effectsView;
        this.soundPath = soundPath;
        this.targetView = targetView;
    }

    /**
     * If the asset cannot be opened, afd stays null and the method returns without sound, so with
     * isJump true neither the listener nor the page advance fires. When isJump is false the
     * question audio is replayed with no completion listener, so the page stays put.
     */
    private void playWrong(boolean isJump) {
        AssetFileDescriptor afd = null;
        try {
            afd = activity.getAssets().openFd("sounds/wrong.mp3");
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (afd == null) {
            return;
        }

        AudioPlaybackManager.playAsset(afd, (MediaPlayer mp)-> {
                if (isJump) {
                    // The listener is told the feedback is done before the question audio starts,
                    // not after the page turns.
                    if (listener != null) {
                        listener.onFinished();
                    }
                    playThenAdvance();
                } else {
                    AudioPlaybackManager.playUrl(soundPath, null);
                }
            });
    }

    private void playRight() {
        AssetFileDescriptor afd = null;
        try {
            afd = activity.getAssets().openFd("sounds/right.mp3");
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (afd == null) {
            return;
        }

        AudioPlaybackManager.playAsset(afd, (MediaPlayer mp)-> {
                playThenAdvance();
            });
    }

    /**
     * 播放本题音频，播放完毕后翻页
     */
    private void playThenAdvance() {
        if (completionListener == null) {
            completionListener = (MediaPlayer mp) -> {
                presenter.nextPage();
            };
        }
        AudioPlaybackManager.playUrl(soundPath, completionListener);
    }

    public void setListener(FeedbackListener listener) {
        this.listener = listener;
    }

    public void showFeedback(boolean isJump) {
        if (shakeAnimation == null) {
            shakeAnimation = AnimationUtils.
                    loadAnimation(activity, R.anim.shake_1);
        }
        targetView.startAnimation(shakeAnimation);

        if (vibrator == null) {
            vibrator = (Vibrator) activity.getApplicationContext()
                    .getSystemService(Context.VIBRATOR_SERVICE);
        }
        // With Vibrator.vibrate(long[], int) the first value is a delay and the rest alternate on
        // and off: wait 50 ms, buzz 350 ms, three times, about 1.2 s in all; -1 means no repeat.
        long[] pattern = { 50, 350, 50, 350, 50, 350 };
        vibrator.vibrate(pattern, -1);

        playWrong(isJump);
    }

    public void submitAnswer() {
        effectsView.bindCountdown(requestHandler);
        playRight();
    }


    public interface FeedbackListener {
        void onFinished();
    }

}
