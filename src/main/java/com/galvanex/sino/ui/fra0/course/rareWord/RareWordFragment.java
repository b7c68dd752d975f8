/*
 * One page of the rare-word pager: it shows a word's pinyin, title and content, plays the word's
 * audio and records the learner reading it for scoring. The hosting pager calls onPageStart when
 * the page becomes current, and that starts playback. When the audio ends, completionListener arms
 * a timer that turns the page after audio_duration seconds, unless stopPlaying or onPageStop
 * cancels it first. A finished recording is uploaded, then posted with the word id to createAudio,
 * and ScoreResultCallback writes the result back into this fragment's title and effects view.
 */
package com.galvanex.sino.ui.fra0.course.rareWord;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra0.WordItem;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.ui.fra0.course.learn.BaseLearnFragment;
import com.galvanex.sino.views.EffectsView;
import com.galvanex.sino.views.RecordView;
import com.ma32767.common.commonutils.LogUtils;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.common.recordUtils.manager.AudioPlaybackManager;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.common.rx.SchedulerTransformers;
import com.ma32767.custom.utils.UploadUtil;
import com.ma32767.custom.utils.ViewHelper;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RareWordFragment extends BaseLearnFragment {

    @BindView(R.id.tv_pin_yin)
    TextView tvPinYin;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.effects_v)
    EffectsView effectsV;
    @BindView(R.id.iv_backward)
    ImageView ivBackward;
    @BindView(R.id.iv_listen)
    ImageView ivListen;
    @BindView(R.id.record_v)
    RecordView recordV;
    @BindView(R.id.iv_forward)
    ImageView ivForward;

    /**
     * The key under which the auto-advance timer is registered, so cancelNextTask can remove that
     * one subscription without touching others in rxManager.
     */
    private final String tryNextKey = "tryNext";
    private String audioPath;
    private WordItem wordItem;//该页面对应的Word数据
    private int total;//总共的Word数
    private int position;//当前页面在列表中的下标
    private UploadUtil uploader;
    /**
     * Created in initView; onPageStart relies on it already being set when the pager starts this
     * page.
     */
    private MediaPlayer.OnCompletionListener completionListener;

    /**
     * Reused across recordings; each upload puts the same keys, so every request carries the
     * newest values.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * Set by startPlaying and cleared by stopPlaying; it is read both when the timer is armed and
     * when it fires.
     */
    private boolean playing;

    private void cancelNextTask() {
        // cancel next
        rxManager.remove(tryNextKey);
    }

    private void scheduleAutoNext() {
        // Checked here and again when the timer fires: a completion that arrives after stopPlaying
        // arms nothing, and a stop during the wait is caught at fire time.
        if (playing) {
            // With an audio_duration of 3, the pager moves on 3 seconds after the audio ended. The
            // wait runs on the computation scheduler and the result is delivered on the main
            // thread, where nextPage can touch the pager.
            rxManager.add(tryNextKey, false, Observable
                    .timer(wordItem.getAudio_duration(), TimeUnit.SECONDS)
                    .compose(SchedulerTransformers.computationToMainThread())
                    .subscribe(aLong -> {
                        if (playing)
                            pageNavigator.nextPage();
                    }));
        }
    }

    private void startPlaying() {
        playing = true;
        AudioPlaybackManager.playUrl(audioPath, completionListener);
    }

    private void bindArguments() {
        // The keys values_0 to values_3 mirror newInstance; changing one side without the other
        // breaks the page.
        position = getArguments().getInt("values_0");
        total = getArguments().getInt("values_1");
        wordItem = getArguments().getParcelable("values_2");
        audioPath = getArguments().getString("values_3");

        tvPinYin.setText(wordItem.getPinyin());
        ViewHelper.setHtmlText(tvTitle, wordItem.getTitle());
        tvContent.setText(wordItem.getContent());
        // Hides the back arrow on the first page and the forward arrow on the last; with a total
        // of 5, forward is hidden at position 4. INVISIBLE keeps the space in the layout, so the
        // other controls do not shift.
        ivBackward.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        ivForward.setVisibility(position == total - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 停止播放
     */
    private void stopPlaying() {
        playing = false;
        AudioPlaybackManager.stop();
        // Also cancels any pending auto-advance, so audio that was stopped cannot turn the page
        // later.
        cancelNextTask();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_rare_word;
    }

    @Override
    protected void initView() {
        super.initView();
        bindArguments();

        completionListener = mp -> {
            LogUtils.logi("onCompletionListener===");
            // The end of playback only arms the timer; the page change itself happens in
            // scheduleAutoNext's subscriber.
            scheduleAutoNext();
        };
        recordV.setCallbacks(rxManager, new RecordView.RecordListener() {
            @Override
            public void onRecordFinished(String path, String duration) {
                LogUtils.logi("CurrentFilePath===" + path + "===" + duration);
                // Created on the first recording and reused after that; onDestroyView releases it
                // and sets it back to null, so a recreated view builds a new one.
                if (uploader == null)
                    uploader = UploadUtil.create(activity);
                uploader.upload(path, entity -> {
                    ParamsUtils.put(params, "file", entity.getPath());
                    ParamsUtils.put(params, "file_id", entity.getId());
                    ParamsUtils.put(params, "duration", duration);
                    ParamsUtils.put(params, "is_score", 1);
                    ParamsUtils.put(params, "word_id", wordItem.getId());
                    // ScoreResultCallback handles the response and needs this fragment so it can
                    // update tvTitle and effectsV.
                    rxManager.add(ApiFactory.createService()
                            .createAudio(params)
                            .compose(ResponseTransformer.responseTransformer())
                            .subscribe(new ScoreResultCallback(RareWordFragment.this, activity)));
                });
            }

            @Override
            public void onRecordStart() {
                // Stops playback and auto-advance so the page does not turn while the learner is
                // recording.
                stopPlaying();
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (uploader != null) {
            uploader.release();
            uploader = null;
        }
        recordV.pauseRecording();
        super.onDestroyView();
    }

    public void initPresenter() {
    }

    public void initData() {
    }

    @Override
    public void onPageStart() {
        startPlaying();
        // Reapplies the word's title because an earlier score result may have replaced it with a
        // score title.
        ViewHelper.setHtmlText(tvTitle, wordItem.getTitle());
        recordV.reset();
    }

    @Override
    public void onPageStop() {
        // Cancels only the pending auto-advance and any recording in progress; the playing flag
        // and the audio player are left alone.
        cancelNextTask();
        recordV.cancelRecording();
    }

    @OnClick({R.id.iv_backward, R.id.iv_listen, R.id.iv_forward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_backward:
                pageNavigator.previousPage();
                break;
            case R.id.iv_listen:
                // Clears the timer and any recording first, so the replay starts with no pending
                // advance and no active recording.
                onPageStop();
                startPlaying();
                break;
            case R.id.iv_forward:
                pageNavigator.nextPage();
                break;
        }
    }

    /**
     * position and total drive the arrow visibility in bindArguments; audioPath is the local file
     * the hosting activity downloads the word audio into.
     */
    public static RareWordFragment newInstance(int position, int total, WordItem wordItem, String audioPath) {
        RareWordFragment fragment = new RareWordFragment();
        //设置参数
        Bundle args = new Bundle();
        args.putInt("values_0", position);
        args.putInt("values_1", total);
        args.putParcelable("values_2", wordItem);
        args.putString("values_3", audioPath);
        fragment.setArguments(args);

        return fragment;
    }

}
