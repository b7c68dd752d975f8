/*
 * Shows the signed-in user's favorites of type "moment" with ctype 3 as a three-column grid, paged
 * ten at a time. The image-text tab uses the same type, and ctype 1 tells the two apart. initView
 * calls setupList, which fills the shared params map and hooks one LoadMoreHelper to refresh and
 * load-more. Each request goes through createRequest, which updates min_id from the adapter's page
 * bean and then sends the map to getFavorites.
 */
package com.galvanex.sino.ui.fra3.myCollect;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galvanex.sino.R;
import com.galvanex.sino.adapter.CollectVideoAdapter;
import com.galvanex.sino.entity.fra3.CollectItem;
import com.galvanex.sino.network.ApiFactory;
import com.ma32767.common.basebean.BaseRespose;
import com.ma32767.common.basebean.CommonListResult;
import com.ma32767.custom.app.UserSession;
import com.ma32767.custom.base.BaseParamsActivity;
import com.ma32767.custom.net.RetrofitClient;
import com.ma32767.custom.utils.LayoutManagerFactory;
import com.ma32767.custom.viewListener.LoadMoreHelper;

import rx.Observable;

import java.util.Map;

public class CollectVideoFragment extends BaseParamsActivity {

    /**
     * Set by CollectVideoFragment_ViewBinding; it must be bound before setupList, which uses it at
     * once.
     */
    @BindView(R.id.irv)
    IRecyclerView irv;
    private CollectVideoAdapter adapter;


    public static CollectVideoFragment newInstance() {
        CollectVideoFragment fragment = new CollectVideoFragment();
        return fragment;
    }

    private void setupList() {

        adapter = new CollectVideoAdapter(activity, rxManager);
        irv.setRefreshHeaderContainerBackgroundColor(R.color.bg_01);
        // Three columns per row, so a full page of 10 items lays out as rows of 3, 3, 3 and 1.
        irv.setLayoutManager(LayoutManagerFactory.createGridLayoutManager2(activity, 3));
        irv.setAdapter(adapter);

        // Fixed for every page of this tab; the user id is read once here at setup.
        putParam("limit", 10);
        putParam("uid", UserSession.getUserCache().getUserId());
        putParam("type", "moment");
        putParam("ctype", 3);

        viewListener = new LoadMoreHelper<CollectItem>(adapter, irv, rxManager, activity) {

            @Override
            protected Observable<BaseRespose<CommonListResult<CollectItem>>> createRequest() {
                // Refreshed before every request so paging follows the adapter's current page
                // bean.
                CollectVideoFragment.this.putParam("min_id", CollectVideoFragment.this.adapter.getPageBean().getMinId());
                return ApiFactory.createService().getFavorites(CollectVideoFragment.this.params, RetrofitClient.getCacheControlValue());
            }
        };
        irv.setOnRefreshListener(viewListener);
        irv.setOnLoadMoreListener(viewListener);
        // The first page, fetched as the tab is built; tab taps reload through handleBackPress.
        viewListener.reload();
    }


    @Override
    protected void initView() {
        setupList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_collect;
    }

    @Override
    public void loadData(Map<String, String> responseResult, boolean canRead) {

    }


}
