/*
 * Presents one multiple-choice exam item: the title goes into tvTitle, the prompt audio plays when
 * the page starts and on each tap of the speaker icon, and LessonChoiceAdapter lists the choices.
 * The adapter reports either a correct answer or the wrong-answer limit through ChoiceListener.
 * Both cases post the same answer record through recordExam. Only after that succeeds does
 * AnswerFeedback react, with submitAnswer for a correct answer and showFeedback(true) when the
 * limit is reached. initView must run before onPageStart, since onPageStart fills the adapter that
 * initViews creates.
 */
package com.galvanex.sino.ui.fra0.test.cate0;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvanex.sino.R;
import com.galvanex.sino.adapter.LessonChoiceAdapter;
import com.galvanex.sino.helper.AnswerFeedback;
import com.galvanex.sino.entity.fra0.ExamItemItem;
import com.galvanex.sino.entity.fra0.LessonItem;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.ui.fra0.course.learn.BaseLearnFragment;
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

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.effects_v)
    EffectsView effectsV;
    private LessonChoiceAdapter choiceAdapter;
    @BindView(R.id.fra_anim)
    View fraAnim;

    /**
     * Shared between this fragment and the adapter, which receives it in its constructor.
     */
    private AnswerFeedback playbackHelper;

    private String audioPath;

    private ExamItemItem examItem;

    private int examUserId;

    @OnClick(R.id.iv_speak)
    public void onViewClicked() {
        playAudio();
    }


    private void pauseAudio() {
        AudioPlaybackManager.pause();
    }

    private void playAudio() {
        // No callback is passed, so the end of playback triggers nothing in this fragment.
        AudioPlaybackManager.playUrl(audioPath, null);
    }

    private void resumeAudio() {
        AudioPlaybackManager.resume();
    }

    private void loadArguments() {
        examItem = getArguments().getParcelable("values_0");
        audioPath = getArguments().getString("values_1");
        examUserId = getArguments().getInt("id");
        // Needs tvTitle already bound and the "values_0" argument present; without it examItem is
        // null and this call fails.
        tvTitle.setText(examItem.getChoice_title());
    }

    private void initViews() {
        // Constructed after loadArguments so that audioPath is already set.
        playbackHelper = new AnswerFeedback(activity, rxManager, pageNavigator, effectsV, audioPath, fraAnim);
        choiceAdapter = new LessonChoiceAdapter(activity, playbackHelper);
        choiceAdapter.setChoiceListener(new LessonChoiceAdapter.ChoiceListener() {
            @Override
            public void onWrongLimitReached(int position) {
                // The request is identical to the correct-answer branch; only the success action
                // differs.
                rxManager.add(ApiFactory.createService().recordExam(buildAnswerParams(position))
                        .compose(ResponseTransformer.responseTransformer(false))
                        .subscribe(new ProgressSubscriber<CommonResult>(activity) {
                            @Override
                            protected void onSuccess(CommonResult result) {
                                // Runs from onSuccess, so the feedback depends on the record
                                // request succeeding.
                                playbackHelper.showFeedback(true);
                            }
                        }));
            }
            @Override
            public void onAnswerCorrect(int position) {
                rxManager.add(ApiFactory.createService().recordExam(buildAnswerParams(position))
                        .compose(ResponseTransformer.responseTransformer(false))
                        .subscribe(new ProgressSubscriber<CommonResult>(activity) {
                            @Override
                            protected void onSuccess(CommonResult result) {
                                playbackHelper.submitAnswer();
                            }
                        }));
            }
        });
        rv.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(activity));
        rv.setAdapter(choiceAdapter);
    }

    private void stopAudio() {
        AudioPlaybackManager.stop();
    }


    @Override
    public void onPagePause() {
        pauseAudio();
    }

    @Override
    public void onPageStart() {
        playAudio();
        // The choices are set on every page start, so returning to the page reloads the list from
        // examItem.
        choiceAdapter.setChoices(examItem.getChoice_list());
    }

    @Override
    public void onPageStop() {
        stopAudio();
    }

    @Override
    public void onDestroyView() {
        playbackHelper = null;
        choiceAdapter = null;
        super.onDestroyView();
    }

    @Override
    protected void initView() {
        super.initView();
        loadArguments();
        initViews();
    }

    @Override
    public void onPageResume() {
        resumeAudio();
    }

    public static SelectFragment newInstance(ExamItemItem s, String path, int examUserId) {

        SelectFragment f = new SelectFragment();
        Bundle args = new Bundle();
        args.putParcelable("values_0", s);
        args.putString("values_1", path);
        args.putInt("id", examUserId);
        f.setArguments(args);
        return f;
    }

    /**
     * Gathers the exam, item and sentence identifiers with the item's answer and title. The int
     * argument, which both callers pass as the adapter position, is sent as choice_result.
     * "choice" is built from the item's choice list by LessonItem.ChoiceListItem.getChoice.
     */
    private Map<String, String> buildAnswerParams(int isTrue) {
        Map<String, String> params = new HashMap<>();
        ParamsUtils.put(params, "exam_user_id", examUserId);
        ParamsUtils.put(params, "exam_id", examItem.getExam_id());
        ParamsUtils.put(params, "item_id", examItem.getId());
        ParamsUtils.put(params, "sentence_id", examItem.getSentence_id());
        ParamsUtils.put(params, "choice_answer", examItem.getChoice_answer());
        ParamsUtils.put(params, "choice_title", examItem.getChoice_title());
        ParamsUtils.put(params, "choice_result", isTrue);
        ParamsUtils.put(params, "choice", LessonItem.ChoiceListItem.getChoice(examItem.getChoice_list()));
        return params;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_select_subject;
    }
}
