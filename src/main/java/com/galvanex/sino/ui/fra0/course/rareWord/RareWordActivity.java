/*
 * Shows a course's rare words in a five-column grid and lets the user move on to practising them
 * one by one. initView sets the title and tips from the launching intent, builds the request
 * parameters, attaches the adapter and then fetches the list. loadData must run after
 * initRecyclerView, because its success callback writes into wordAdapter. The fetched list is kept
 * in words and handed to RareWordListActivity when the practice button is pressed.
 */
package com.galvanex.sino.ui.fra0.course.rareWord;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvanex.sino.R;
import com.galvanex.sino.adapter.RareWordAdapter;
import com.galvanex.sino.base.MyBaseActivity;
import com.galvanex.sino.entity.fra0.WordItem;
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

public class RareWordActivity extends MyBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.t_bar)
    Toolbar tBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.bt_focus_learn_word)
    Button btFocusLearnWord;

    /**
     * Query parameters for getWords, filled once in bindArguments before loadData reads them.
     */
    private Map<String, String> params = new HashMap<>();
    private int courseId;
    /**
     * The last list the server returned; it stays null until the first successful load and is what
     * the practice button forwards.
     */
    private ArrayList<WordItem> words;

    private RareWordAdapter wordAdapter;

    private void loadData() {
        // The subscription is registered with rxManager, so the activity's manager owns it rather
        // than the request being left on its own.
        rxManager.add(ApiFactory.createService()
                .getWords(params, RetrofitClient.getCacheControlValue())
                .compose(ResponseTransformer.responseTransformer())
                .subscribe(new ProgressSubscriber<CommonListResult<WordItem>>(true, activity) {
                    @Override
                    protected void onSuccess(CommonListResult<WordItem> result) {
                        // Copied into a new ArrayList because RareWordListActivity.start takes an
                        // ArrayList to put into the bundle.
                        words = new ArrayList<>(result.getList());
                        wordAdapter.replaceAll(words);
                        // An empty result disables the practice button, so the list screen is not
                        // opened from a load with zero words; any non-empty result turns it back
                        // on.
                        if (words.size() == 0)
                            btFocusLearnWord.setEnabled(false);
                        else
                            btFocusLearnWord.setEnabled(true);
                    }
                }));
    }

    private void initRecyclerView() {
        rv.setLayoutManager(LayoutManagerFactory.createGridLayoutManager2(activity, 5));
        wordAdapter = new RareWordAdapter(activity);
        rv.setAdapter(wordAdapter);
    }

    private void bindArguments() {
        tvTitle.setText(R.string.rare_word);
        tvTips.setText(String.format(getString(R.string.tips_2), getIntent().getStringExtra("name")));
        // Falls back to 0 when the intent has no "id" extra; the same value is sent as course_id
        // and later forwarded to the list screen.
        courseId = getIntent().getIntExtra("id", 0);

        ParamsUtils.put(params, "course_id", courseId);
        ParamsUtils.put(params, "type", 1);
        // Fixed values sent with every request alongside course_id.
        ParamsUtils.put(params, "limit", 1000);

        tBar.setNavigationOnClickListener(v -> ActivityUtil.finish(activity));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_rare_word;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarTransparent(activity, true);

        // The order matters: parameters and views must be ready before loadData fires the request
        // and its callback touches wordAdapter.
        bindArguments();
        initRecyclerView();
        loadData();
    }

    @OnClick(R.id.bt_focus_learn_word)
    public void onViewClicked() {
        RareWordListActivity.start(activity, courseId, words);
    }

    /**
     * 跳到该界面
     */
    public static void start(Context context, int id, String name) {
        // The keys "id" and "name" must match what bindArguments reads back from the intent.
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("name", name);
        BaseActivity.startActivityWithBundle(context, RareWordActivity.class, bundle);
    }
}
