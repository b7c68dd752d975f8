/*
 * Hosts a moment search screen where a SearchView switches one container between a history
 * fragment and a results fragment. Both fragments are added once and then only shown or hidden, so
 * each keeps its state between switches. Submitting text shows results, starts the search and
 * records the query in history. Clearing the text swaps back to history, reloads it from the cache
 * and empties the results. The search label and the history fragment both go through
 * performSearch, so those searches take the same submit path as typing.
 */
package com.galvanex.sino.ui.fra2.search;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvanex.sino.R;
import com.galvanex.sino.base.MyBaseActivity;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.FormatUtil;

public class MomentSearchActivity extends MyBaseActivity {

    @BindView(R.id.search_v)
    SearchView searchV;
    @BindView(R.id.fra)
    FrameLayout fra;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    private SearchResultFragment resultFragment;
    private SearchHistoryFragment historyFragment;
    private FragmentManager fragmentManager;

    private void initFragments() {

        resultFragment = SearchResultFragment.newInstance();
        historyFragment = SearchHistoryFragment.newInstance();

        fragmentManager = getSupportFragmentManager();
        // History is added first and results are hidden in the same transaction, so the screen
        // opens on the history view.
        fragmentManager
                .beginTransaction()
                .add(R.id.fra, historyFragment)
                .add(R.id.fra, resultFragment)
                .hide(resultFragment)
                .commit();
    }

    private void initQueryListener() {
        searchV.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String text) {
                // Only an emptied query switches back; any other edit just reveals the search
                // label, so results stay up until the text is cleared. The history list is
                // reloaded here, which is when queries added on submit first appear in it.
                if (FormatUtil.stringIsEmpty(text)) {
                    tvSearch.setVisibility(View.INVISIBLE);

                    fragmentManager
                            .beginTransaction()
                            .show(historyFragment)
                            .hide(resultFragment)
                            .commit();

                    historyFragment.refreshHistory();

                    resultFragment.clearResults();

                } else {
                    tvSearch.setVisibility(View.VISIBLE);
                }
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                fragmentManager
                        .beginTransaction()
                        .show(resultFragment)
                        .hide(historyFragment)
                        .commit();

                resultFragment.search(query);

                historyFragment.addHistory(query);

                //搜索完成保留内容，且关闭软键盘
                searchV.setFocusable(false);
                searchV.clearFocus();
                // Returning false leaves the SearchView to run its default submit handling after
                // this listener's work.
                return false;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_moment_search;
    }

    @Override
    public void initView() {
        // Order matters: the listener uses fragmentManager and both fragments, which initFragments
        // sets.
        initFragments();
        initQueryListener();
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityUtil.finishAndHideKeybord(activity);
                break;
            case R.id.tv_search:
                performSearch(searchV.getQuery().toString());
                break;
        }
    }

    //fragment(HistoryFragment) getActivit强转对象的方法

    public void performSearch(String query) {
        // Setting the text with submit true fires onQueryTextSubmit, so callers get the fragment
        // switch, the search and the history entry together; SearchView does not submit empty
        // text.
        searchV.setQuery(query, true);
    }

    public static void start(Context context) {
        BaseActivity.startActivity2(context, MomentSearchActivity.class);
    }
}
