/*
 * Shows moment search results in a two-column staggered grid and loads them through a
 * LoadMoreHelper. A search passes its keyword to the helper. Each request it builds reads the
 * keyword and the minimum id from the adapter's page bean, alongside a fixed page size of ten.
 */
package com.galvanex.sino.ui.fra2.search;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galvanex.sino.R;
import com.galvanex.sino.adapter.MomentMultiTypeAdapter;
import com.galvanex.sino.base.BaseActivity2;
import com.galvanex.sino.entity.fra2.MomentItem;
import com.galvanex.sino.network.ApiFactory;
import com.ma32767.common.basebean.BaseRespose;
import com.ma32767.common.basebean.CommonListResult;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.custom.net.RetrofitClient;
import com.ma32767.custom.utils.LayoutManagerFactory;
import com.ma32767.custom.viewListener.LoadMoreHelper;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class SearchResultFragment extends BaseActivity2 {

    @BindView(R.id.irv)
    IRecyclerView irv;

    private MomentMultiTypeAdapter resultAdapter;
    protected Map<String, String> params = new HashMap<>();
    protected LoadMoreHelper loadMoreListener;

    public static SearchResultFragment newInstance() {
        SearchResultFragment searchResultFragment = new SearchResultFragment();
        return searchResultFragment;
    }

    /**
     * Called by the host when the query is emptied, so stale results don't stay behind the history
     * view.
     */
    public void clearResults() {
        resultAdapter.clear();
    }

    public void search(String query) {
        loadMoreListener.loadWithKeyword(query);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_search_result;
    }

    @Override
    protected void initView() {
        initList();
    }

    private void initList() {
        resultAdapter = new MomentMultiTypeAdapter(activity);

        //避免下拉刷新
        irv.setRefreshEnabled(false);
        irv.setRefreshHeaderContainerBackgroundColor(R.color.bg_01);//下拉刷新背景颜色
        irv.setLayoutManager(LayoutManagerFactory.createStaggeredGridLayoutManager2(2));
        irv.setAdapter(resultAdapter);

        ParamsUtils.put(params, "limit", 10);
        // params is shared across requests, so each one overwrites sk and min_id while limit stays
        // 10.
        loadMoreListener = new LoadMoreHelper<MomentItem>(resultAdapter, irv, rxManager, activity) {
            @Override
            protected Observable<BaseRespose<CommonListResult<MomentItem>>> createRequest() {
                ParamsUtils.put(params, "sk", resultAdapter.getPageBean().getKeyword());
                ParamsUtils.put(params, "min_id", resultAdapter.getPageBean().getMinId());
                return ApiFactory.createService().getMoments(params, RetrofitClient.getCacheControlValue());
            }
        };
        // Registers the helper for the list's load-more events; each load builds its request
        // through createRequest above.
        irv.setOnLoadMoreListener(loadMoreListener);
    }

}
