/*
 * Course search screen: a SearchView supplies the keyword, and a paged IRecyclerView list shows
 * results fetched ten at a time through PagedLoadMoreHelper. Typing only records the text and
 * shows or hides the search button. A request starts when the query is submitted from the keyboard
 * or the tv_search button is tapped, and both paths go through loadWithKeyword. Refresh and
 * load-more gestures on the list reuse the same helper, whose createRequest fills in the shared
 * params map again for each page.
 */
package com.galvanex.sino.ui.fra0;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galvanex.sino.R;
import com.galvanex.sino.adapter.SearchAdapter;
import com.galvanex.sino.base.MyBaseActivity;
import com.galvanex.sino.network.ApiFactory;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.FormatUtil;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.custom.net.RetrofitClient;
import com.ma32767.custom.utils.LayoutManagerFactory;
import com.ma32767.custom.viewListener.PagedLoadMoreHelper;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class CourseSearchActivity extends MyBaseActivity {

    @BindView(R.id.search_v)
    SearchView searchV;
    @BindView(R.id.irv)
    IRecyclerView irv;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * Latest text from onQueryTextChange; it stays null until the user types, and the tv_search
     * click searches with it.
     */
    private String query;

    /**
     * Shared by every search request: limit is put once in initList, while page and sk are
     * overwritten in createRequest before each call, so no earlier page or keyword is left over.
     */
    private Map<String, String> params = new HashMap<>();
    private SearchAdapter searchAdapter;
    private PagedLoadMoreHelper pageLoader;

    private void initList() {
        searchAdapter = new SearchAdapter(activity, rxManager);
        irv.setAdapter(searchAdapter);
        irv.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(activity));

        ParamsUtils.put(params, "limit", 10);
        pageLoader = new PagedLoadMoreHelper(searchAdapter, irv, rxManager, activity) {
            @Override
            protected Observable createRequest() {
                // Page number and keyword are both read from the adapter's page bean rather than
                // from the query field, so the request follows whatever state the adapter and
                // helper hold.
                ParamsUtils.put(params, "page", searchAdapter.getPageBean().getPage());
                ParamsUtils.put(params, "sk", searchAdapter.getPageBean().getKeyword());
                return ApiFactory.createService().search(params, RetrofitClient.getCacheControlValue());
            }
        };
        // One helper serves both pull-to-refresh and load-more, so both gestures build their
        // requests through createRequest.
        irv.setOnLoadMoreListener(pageLoader);
        irv.setOnRefreshListener(pageLoader);
    }

    private void initQueryListener() {
        searchV.setFocusable(true);
        searchV.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Runs the search for the submitted text.
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Focus leaves the search field before loading; focusability is turned on only
                // once, in initQueryListener, and is not restored after this.
                searchV.setFocusable(false);
                searchV.clearFocus();
                pageLoader.loadWithKeyword(s);
                // Returning false lets SearchView also carry out its own default submit handling.
                return false;
            }

            // Tracks the typed text; clears the results when it is empty.
            @Override
            public boolean onQueryTextChange(String s) {
                query = s;
                // An empty query, for example after the last character is deleted, clears the
                // shown results and hides the search button; any other text shows the button.
                if (FormatUtil.stringIsEmpty(query)) {
                    pageLoader.clearData();
                    tvSearch.setVisibility(View.INVISIBLE);
                } else {
                    tvSearch.setVisibility(View.VISIBLE);
                }
                // Returning true marks the change as handled, so SearchView shows no suggestions
                // of its own.
                return true;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_course_search;
    }

    @Override
    public void initView() {
        initList();
        initQueryListener();
    }

    public static void start(Context context) {
        BaseActivity.startActivity2(context, CourseSearchActivity.class);
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityUtil.finishAndHideKeybord(activity);
                break;
            case R.id.tv_search:
                // Uses the text recorded by onQueryTextChange, so the button and the keyboard
                // submit search with the same string.
                pageLoader.loadWithKeyword(query);
                break;
        }
    }
}
