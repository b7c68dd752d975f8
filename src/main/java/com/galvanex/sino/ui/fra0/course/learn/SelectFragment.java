/*
 * Runs one multiple-choice page: it plays the item's audio, lists its choices and reports the
 * outcome to the server. newInstance stores position, total, the lesson item, the audio path and
 * the lesson-user id as arguments. initView reads them, then builds an AnswerFeedback and the
 * LessonChoiceAdapter that uses it. The adapter reports either a correct answer or a reached
 * wrong-answer limit. Each case posts a recordLesson request built by buildParams, and only when
 * that request succeeds does the helper submit the answer or show feedback. The page callbacks
 * start, pause, resume and stop the shared audio player.
 */
package com.galvanex.sino.ui.fra0.course.learn;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvanex.sino.R;
import com.galvanex.sino.adapter.LessonChoiceAdapter;
import com.galvanex.sino.entity.fra0.LessonItem;
import com.galvanex.sino.helper.AnswerFeedback;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.views.EffectsView;
import com.ma32767.common.basebean.CommonResult;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.common.recordUtils.manager.AudioPlaybackManager;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.custom.utils.LayoutManagerFactory;

import java.util.HashMap;
import java.util.Map;

public class SelectFragment extends BaseLearnFragment {
    @BindView(R.id.iv_backward)
    ImageView ivBackward;
    @BindView(R.id.iv_forward)
    ImageView ivForward;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.effects_v)
    EffectsView effectsV;
    @BindView(R.id.fra_anim)
    View fraAnim;
    private int total;
    private String filePath;
    private int position;
    private LessonItem lessonItem;
    private LessonChoiceAdapter adapter;
    private int lessonUserId;
    /**
     * Shared with the adapter, which receives it in initAdapter; both are set to null in
     * onDestroyView.
     */
    private AnswerFeedback helper;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_select_subject;
    }

    private void pauseAudio(){
        AudioPlaybackManager.pause();
    }

    private void resumeAudio() {
        AudioPlaybackManager.resume();
    }

    private void initArguments() {
        // These keys must match the ones written in newInstance.
        position = getArguments().getInt("values_0");
        total = getArguments().getInt("values_1");
        lessonUserId = getArguments().getInt("id");
        lessonItem = getArguments().getParcelable("values_2");
        filePath = getArguments().getString("values_3");

        // The title is set once here, while the choice list is filled later in onPageStart.
        tvTitle.setText(lessonItem.getChoice_title());

        // Hides an arrow at each end: with total 3, position 0 hides backward and position 2 hides
        // forward.
        ivBackward.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        ivForward.setVisibility(position == total - 1 ? View.INVISIBLE : View.VISIBLE);

    }

    private void initAdapter() {
        // Passes fraAnim in the slot where the recitation page passes its record view.
        helper = new AnswerFeedback(activity, rxManager, pageNavigator, effectsV, filePath, fraAnim);
        adapter = new LessonChoiceAdapter(activity, helper);
        adapter.setChoiceListener(new LessonChoiceAdapter.ChoiceListener() {
            @Override
            public void onWrongLimitReached(int choiceResult) {
                // If the request fails, onSuccess does not run, so neither helper call is made.
                rxManager.add(ApiFactory.createService()
                        .recordLesson(buildParams(choiceResult))
                        .compose(ResponseTransformer.responseTransformer(false))
                        .subscribe(new ProgressSubscriber<CommonResult>(activity, false) {
                            @Override
                            protected void onSuccess(CommonResult result) {
                                helper.showFeedback(true);
                            }
                        }));
            }

            @Override
            public void onAnswerCorrect(int choiceResult) {
                rxManager.add(ApiFactory.createService()
                        .recordLesson(buildParams(choiceResult))
                        .compose(ResponseTransformer.responseTransformer(false))
                        .subscribe(new ProgressSubscriber<CommonResult>(activity, false) {
                            @Override
                            protected void onSuccess(CommonResult result) {
                                helper.submitAnswer();
                            }
                        }));
            }
        });
        // The choices are laid out in a vertical list.
        rv.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(activity));
        rv.setAdapter(adapter);
    }

    private void stopAudio(){
        AudioPlaybackManager.stop();
    }

    @Override
    public void onPagePause() {
        pauseAudio();
    }

    @Override
    public void onPageStart() {
        playAudio();
        // The choices are reloaded from the item on every page start, so returning to the page
        // refills the list.
        adapter.setChoices(lessonItem.getChoice_list());
    }

    @Override
    public void onPageStop() {
        stopAudio();
    }

    @Override
    public void onDestroyView() {
        // Dropped so the fragment holds neither object once its views are gone.
        helper = null;
        adapter = null;
        super.onDestroyView();
    }

    @OnClick({R.id.iv_speak, R.id.iv_backward, R.id.iv_forward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_speak:
                // The speaker button replays the audio through playUrl.
                playAudio();
                break;

            case R.id.iv_backward:
                pageNavigator.previousPage();
                break;

            case R.id.iv_forward:
                pageNavigator.nextPage();
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        initArguments();
        initAdapter();
    }

    private void playAudio() {
        // The null callback means nothing happens when playback ends, unlike the recitation page,
        // which shows its record view.
        AudioPlaybackManager.playUrl(filePath, null);
    }

    @Override
    public void onPageResume() {
        resumeAudio();
    }

    public static SelectFragment newInstance(int position, int total, LessonItem lessonItem, String filePath, int id) {
        SelectFragment fragment = new SelectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("values_0", position);
        bundle.putInt("values_1", total);
        bundle.putParcelable("values_2", lessonItem);
        bundle.putString("values_3", filePath);
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds a new map for each request, so the two answer outcomes never share values.
     */
    private Map<String, String> buildParams(final int choiceResult) {
        Map<String, String> params = new HashMap<>();
        ParamsUtils.put(params, "lesson_id", lessonItem.getLesson_id());
        ParamsUtils.put(params, "lesson_user_id", lessonUserId);
        ParamsUtils.put(params, "item_id", lessonItem.getId());
        ParamsUtils.put(params, "sentence_id", lessonItem.getSentence_id());
        ParamsUtils.put(params, "choice_answer", lessonItem.getChoice_answer());
        ParamsUtils.put(params, "choice_title", lessonItem.getChoice_title());
        ParamsUtils.put(params, "choice_result", choiceResult);
        // The choice value is built from the whole choice list by a static helper on
        // ChoiceListItem.
        ParamsUtils.put(params, "choice", LessonItem.ChoiceListItem.getChoice(lessonItem.getChoice_list()));
        return params;
    }
}
