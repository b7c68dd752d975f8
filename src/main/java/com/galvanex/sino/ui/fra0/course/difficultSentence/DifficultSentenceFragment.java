/*
 * One page of the difficult-sentence pager: it plays a sentence's audio, records the learner
 * reading it, uploads the recording for scoring, and shows the result. The hosting activity drives
 * it through onPageStart and onPageStop, and the page asks the host to move through pageNavigator.
 * Playback, recording and the auto-advance timer share the playing flag: startPlayback sets it,
 * stopPlayback clears it, and the timer advances only while it is still set. Arguments come from
 * newInstance under fixed keys and are read in initView before any callbacks are installed.
 */
package com.galvanex.sino.ui.fra0.course.difficultSentence;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra0.AudioResult;
import com.galvanex.sino.entity.fra0.SentenceItem;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.ui.fra0.course.learn.BaseLearnFragment;
import com.galvanex.sino.views.EffectsView;
import com.galvanex.sino.views.RecordView;
import com.ma32767.common.commonutils.LogUtils;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.common.recordUtils.manager.AudioPlaybackManager;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.common.rx.SchedulerTransformers;
import com.ma32767.custom.utils.UploadUtil;
import com.ma32767.custom.utils.ViewHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DifficultSentenceFragment extends BaseLearnFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
     * True from startPlayback until stopPlayback; onPageStop cancels the timer but leaves this
     * flag as it is.
     */
    private boolean playing;
    /**
     * position is zero-based within total pages; both are used only for arrow visibility.
     */
    private int position, total;
    private SentenceItem sentence;

    /**
     * Local file path passed in by the pager; this, not the sentence's remote audio URL, is what
     * gets played.
     */
    private String audioPath;
    private UploadUtil uploader;
    private MediaPlayer.OnCompletionListener completionListener;

    /**
     * Tag for the single pending auto-advance timer, so cancelTryNext removes just that
     * subscription.
     */
    private final String tryNextTag = "tryNext";

    private void cancelTryNext() {
        rxManager.remove(tryNextTag);
    }

    // After the sentence audio finishes, move on to the next page once its duration has passed
    private void scheduleTryNext() {
        // Checked here so a completion after stopPlayback schedules nothing. It is checked again
        // in the timer in case recording began during the wait. For example, an audio_duration of
        // 4 advances 4 s after playback ends.
        if (playing) {
            // The timer runs on a computation thread and hands its result to the main thread
            // before touching the pager.
            rxManager.add(tryNextTag, false,
                    rx.Observable.timer(sentence.getAudio_duration(), TimeUnit.SECONDS)
                            .compose(SchedulerTransformers.computationToMainThread())
                            .subscribe(aLong -> {
                                // Checked on the main thread, where recording start also clears
                                // the flag.
                                if (playing)
                                    pageNavigator.nextPage();
                            }));
        }
    }

    private void startPlayback() {
        // Set before playUrl so that the completion of this play finds playing true and schedules
        // the advance.
        playing = true;
        AudioPlaybackManager.playUrl(audioPath, completionListener);
    }

    private void loadArguments() {
        // Keys match newInstance: values_0 is the index, values_1 the total, values_2 the sentence
        // and values_3 the local audio path.
        position = getArguments().getInt("values_0");
        total = getArguments().getInt("values_1");
        sentence = getArguments().getParcelable("values_2");
        audioPath = getArguments().getString("values_3");
        ViewHelper.setHtmlText(tvTitle, sentence.getTitle());
        // Back is hidden on the first page and forward on the last; with total 5, position 0 hides
        // back and position 4 hides forward, and with total 1 both are hidden.
        ivBackward.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        ivForward.setVisibility(position != total - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    private void stopPlayback() {
        // Cleared first so that a completion arriving later schedules nothing.
        playing = false;
        AudioPlaybackManager.stop();
        cancelTryNext();
    }

    @Override
    public void onDestroyView() {
        // The uploader exists only after a recording has finished, since it is created lazily.
        if (uploader != null) {
            uploader.release();
            uploader = null;
        }
        // Stops any recording in progress when the page's view goes away.
        recordV.pauseRecording();
        super.onDestroyView();
    }

    @Override
    public void onPagePause() {

    }

    @Override
    public void onPageResume() {

    }

    @OnClick({R.id.iv_backward, R.id.iv_forward, R.id.iv_listen})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_backward:
                pageNavigator.previousPage();
                break;
            case R.id.iv_listen:
                onPageStop();
                startPlayback();
                break;
            case R.id.iv_forward:
                pageNavigator.nextPage();
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        loadArguments();
        // Fires when playback ends; scheduleTryNext decides from playing whether to schedule
        // anything.
        completionListener = mediaPlayer -> {
            LogUtils.logi("onCompletionListener===");
            scheduleTryNext();
        };
        // Starting a recording stops playback, clears playing and cancels the timer, so the page
        // does not move on while the learner speaks.
        recordV.setCallbacks(rxManager, new RecordView.RecordListener() {
            @Override
            public void onRecordStart() {
                stopPlayback();
            }

            @Override
            public void onRecordFinished(String wavFileName, String duration) {
                LogUtils.logi("CurrentFilePath===" + wavFileName + "===" + duration);
                // Created on the first finished recording and reused for later ones.
                if (uploader == null)
                    uploader = UploadUtil.create(activity);
                // The upload result supplies the file path and id; these, with the duration and
                // sentence id, form the scoring request, and each put overwrites the previous
                // attempt's value.
                uploader.upload(wavFileName, result -> {
                    ParamsUtils.put(uploadParams, "file", result.getPath());
                    ParamsUtils.put(uploadParams, "file_id", result.getId());
                    ParamsUtils.put(uploadParams, "duration", duration);
                    ParamsUtils.put(uploadParams, "is_score", 1);
                    ParamsUtils.put(uploadParams, "type", "difficult");
                    ParamsUtils.put(uploadParams, "sentence_id", sentence.getId());
                    rxManager.add(ApiFactory.createService().createAudio(uploadParams)
                            .compose(ResponseTransformer.responseTransformer())
                            .subscribe(new ProgressSubscriber<AudioResult>(activity) {
                                @Override
                                protected void onSuccess(AudioResult result) {
                                    // The scored title replaces the sentence title until
                                    // onPageStart restores the plain one.
                                    ViewHelper.setHtmlText(tvTitle, result.getScore_title());
                                    // Only is_pass equal to 1 triggers the effect; any other value
                                    // just shows the score text.
                                    if (result.getIs_pass() == 1)
                                        effectsV.bindCountdown(rxManager);
                                }
                            }));
                });
            }
        });
    }

    /**
     * Reused across recordings; each key is overwritten on every upload.
     */
    private Map<String, String> uploadParams = new HashMap<>();

    @Override
    public void onPageStart() {
        startPlayback();
        ViewHelper.setHtmlText(tvTitle, sentence.getTitle());
        recordV.reset();
    }

    @Override
    public void onPageStop() {
        cancelTryNext();
        recordV.cancelRecording();
    }

    /**
     * correctFilePath is the local path where the pager downloads this sentence's audio.
     */
    public static DifficultSentenceFragment newInstance(int index, int total, SentenceItem wordItem, String correctFilePath) {
        DifficultSentenceFragment fragment = new DifficultSentenceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("values_0", index);
        bundle.putInt("values_1", total);
        bundle.putParcelable("values_2", wordItem);
        bundle.putString("values_3", correctFilePath);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_van_read;
    }
}
