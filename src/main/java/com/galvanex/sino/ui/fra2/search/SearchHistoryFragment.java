/*
 * Shows two lists for the search screen: the current user's saved queries and a set of hot search
 * terms fetched from the network. History is stored per user through SearchHistoryCache with a cap
 * of ten. Entries can be deleted one by one, and the host activity reloads the list on demand.
 * Selecting a history entry or a hot term sends its text to MomentSearchActivity.performSearch, so
 * the host must be that activity.
 */
package com.galvanex.sino.ui.fra2.search;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.a;
import com.aspsine.irecyclerview.universaladapter.recyclerview.g_2;
import com.aspsine.irecyclerview.universaladapter.recyclerview.h_2;
import com.galvanex.sino.R;
import com.galvanex.sino.base.BaseActivity2;
import com.galvanex.sino.entity.fra2.SearchItem;
import com.galvanex.sino.network.ApiFactory;
import com.ma32767.common.basebean.CommonListResult;
import com.ma32767.common.commonutils.DisplayUtil;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.custom.app.UserSession;
import com.ma32767.custom.net.RetrofitClient;
import com.ma32767.custom.utils.LayoutManagerFactory;

import java.util.HashMap;
import java.util.Map;

public class SearchHistoryFragment extends BaseActivity2 {

    @BindView(R.id.rv_0)
    RecyclerView rv0;
    @BindView(R.id.rv_1)
    RecyclerView rv1;

    private a<String> historyAdapter;
    private SearchHistoryCache historyCache;
    /**
     * Request parameters for the hot-term load; only the type key is set.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * Host activity, cast once in initView and used by both lists to run searches.
     */
    private MomentSearchActivity activity2;

    private a<SearchItem> hotAdapter;

    public static SearchHistoryFragment newInstance() {
        SearchHistoryFragment searchHistoryFragment = new SearchHistoryFragment();
        return searchHistoryFragment;
    }

    private void initHistory() {
        // The key includes the user id, so each user gets a separate history in the same store.
        String uniqueKey = "moment_search_".concat(UserSession.getUserCache().getUserId());
        // With a cap of 10, the eleventh distinct query drops the oldest stored one.
        historyCache = new SearchHistoryCache(activity, uniqueKey, 10);

        historyAdapter = new a<String>(activity, R.layout.adapter_search_history, false) {
            @Override
            public void convert(b viewHolder, String keyword) {
                viewHolder.i(R.id.tv_content, keyword);
            }

            @Override
            protected void setViewsListener(ViewGroup parent, b viewHolder, int viewType) {
                super.setViewsListener(parent, viewHolder, viewType);

                // The row is removed from the adapter and from the cache together, so the visible
                // list and the stored history stay in step without a full reload. The position is
                // read at click time because rows shift after earlier deletions.
                viewHolder.a(R.id.iv_delete, v -> {
                    int pos = getPosition(viewHolder);
                    String keyword = get(pos);
                    historyAdapter.myRemove(pos);
                    historyCache.removeRecord(keyword);
                });
            }
        };
        historyAdapter.setOnItemClickListener(new g_2<String>() {
            @Override
            public boolean a(ViewGroup parent, View view, String keyword, int position) {
                return false;
            }

            @Override
            public void b(ViewGroup parent, View view, String keyword, int position) {
                // Runs through the activity's SearchView. Searching a keyword already in history
                // leaves its order unchanged, because the cache rejects duplicates.
                activity2.performSearch(keyword);
            }
        });

        rv0.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(activity));
        rv0.setAdapter(historyAdapter);
        refreshHistory();
    }

    private void initHotSearch() {
        hotAdapter = new a<SearchItem>(activity, R.layout.adapter_hot_search, false) {
            @Override
            public void convert(b viewHolder, SearchItem searchItem) {
                viewHolder.i(R.id.tv_name, searchItem.getName());
            }
        };
        hotAdapter.setOnItemClickListener(new g_2<SearchItem>() {
            @Override
            public boolean a(ViewGroup parent, View view, SearchItem searchItem, int position) {
                return false;
            }

            @Override
            public void b(ViewGroup parent, View view, SearchItem searchItem, int position) {
                activity2.performSearch(searchItem.getName());
            }
        });

        rv1.setLayoutManager(LayoutManagerFactory.createChipsLayoutManager(activity));
        rv1.addItemDecoration(new h_2(0, 0, DisplayUtil.dip2px(14f), DisplayUtil.dip2px(14f)));
        rv1.setAdapter(hotAdapter);
    }

    private void loadHotSearch() {
        ParamsUtils.put(params, "type", "moment");
        // The response replaces every hot term at once, and the subscription is handed to
        // rxManager.
        rxManager.add(ApiFactory.createService()
                .getSearchTerms(params, RetrofitClient.getCacheControlValue())
                .compose(ResponseTransformer.responseTransformer(false))
                .subscribe(new ProgressSubscriber<CommonListResult<SearchItem>>(true, activity) {
                    @Override
                    protected void onSuccess(CommonListResult<SearchItem> t) {
                        hotAdapter.replaceAll(t.getList());
                    }
                }));
    }

    public void addHistory(String history) {
        historyCache.addRecord(history);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_search_history;
    }

    @Override
    protected void initView() {
        // Order matters: activity2 must be set before the lists' listeners can fire, and the
        // history cache and adapter must exist before refreshHistory runs.
        activity2 = (MomentSearchActivity) activity;
        initHistory();
        initHotSearch();
        loadHotSearch();
    }

    public void refreshHistory() {
        // Replaces the whole list with the cache's newest-first records.
        historyAdapter.replaceAll(historyCache.getRecords());
    }
}
