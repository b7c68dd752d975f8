/*
 * Shows a course's difficult sentences as a vertical list, with a button that opens them one page
 * at a time. initView sets the title and the tip text from the intent's "name" extra, builds the
 * request parameters from the "id" extra, attaches the adapter, and then starts the request. The
 * result replaces the adapter contents and is also kept in sentences, so the button passes that
 * same list to DifficultSentenceListActivity. start packs the two extras that this screen reads.
 */
package com.galvanex.sino.ui.fra0.course.difficultSentence;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvanex.sino.R;
import com.galvanex.sino.adapter.DifficultSentenceAdapter;
import com.galvanex.sino.base.MyBaseActivity;
import com.galvanex.sino.entity.fra0.SentenceItem;
import com.galvanex.sino.network.ApiFactory;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.basebean.CommonListResult;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.common.commonwidget.StatusBarUtils;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.custom.net.RetrofitClient;
import com.ma32767.custom.utils.LayoutManagerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DifficultSentenceActivity extends MyBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.t_bar)
    Toolbar tBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.bt_focus_learn_word)
    TextView btStartLearn;

    /**
     * Stays null until the first successful load; it is the list the button hands on.
     */
    private ArrayList<SentenceItem> sentences;
    private DifficultSentenceAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_rare_word;
    }

    /**
     * Sends params with the client's cache-control value. ResponseTransformer unwraps the response
     * before the ProgressSubscriber (constructed with true) gets it, and the subscription is added
     * to rxManager.
     */
    private void loadSentences() {
        rxManager.add(ApiFactory.createService().getSentences(params, RetrofitClient.getCacheControlValue())
                .compose(ResponseTransformer.responseTransformer())
                .subscribe(new ProgressSubscriber<CommonListResult<SentenceItem>>(true, activity) {
                    @Override
                    protected void onSuccess(CommonListResult<SentenceItem> result) {
                        // Copied into an ArrayList because DifficultSentenceListActivity.start
                        // takes an ArrayList for its parcelable-list extra.
                        sentences = new ArrayList<>(result.getList());
                        adapter.replaceAll(sentences);
                    }
                })
        );
    }

    /**
     * Must run before loadSentences, since onSuccess calls adapter.replaceAll and the adapter is
     * only created here.
     */
    private void initRecyclerView() {
        rv.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(activity));
        adapter = new DifficultSentenceAdapter(activity);
        rv.setAdapter(adapter);
    }

    /**
     * Filled in initViews and sent by loadSentences, so it must be populated before the request
     * starts.
     */
    private Map<String, String> params = new HashMap<>();
    private int courseId;

    private void initViews() {
        tvTitle.setText(R.string.difficult_sentence);
        tvTips.setText(String.format(getString(R.string.tips_3), getIntent().getStringExtra("name")));
        btStartLearn.setText(R.string.start_learn_);
        // Defaults to 0 when the extra is absent; it is sent as course_id and also forwarded by
        // the button.
        courseId = getIntent().getIntExtra("id", 0);
        // Asks for difficult items only, for this course, up to 1000 at once, so a single request
        // returns the whole list.
        ParamsUtils.put(params, "is_difficult", 1);
        ParamsUtils.put(params, "course_id", courseId);
        ParamsUtils.put(params, "limit", 1000);
        tBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.finish(activity);
            }
        });
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarTransparent(activity, true);
        initViews();
        initRecyclerView();
        loadSentences();
    }

    /**
     * Opens the page-by-page screen with the course id and whatever list the last load stored.
     */
    @OnClick(R.id.bt_focus_learn_word)
    public void onViewClicked() {
        DifficultSentenceListActivity.start(activity, courseId, sentences);
    }

    /**
     * Stores courseId under "id" and courseName under "name", the keys initViews reads back.
     */
    public static void start(Context context, int courseId, String courseName) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", courseId);
        bundle.putString("name", courseName);
        BaseActivity.startActivityWithBundle(context, DifficultSentenceActivity.class, bundle);
    }
}
