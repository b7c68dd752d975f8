/*
 * Shows the signed-in user's favorites of type "moment" with ctype 1 as a vertical, paged list.
 * The video tab uses the same type, and ctype 3 tells the two apart. initView calls setupList,
 * which fills the shared params map, builds the adapter and hooks one LoadMoreHelper to refresh
 * and load-more. Every request goes through createRequest, which updates min_id from the adapter's
 * page bean before calling getFavorites with the whole map.
 */
package com.galvanex.sino.ui.fra3.myCollect;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galvanex.sino.R;
import com.galvanex.sino.adapter.CollectImageTextAdapter;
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

public class CollectImageTextFragment extends BaseParamsActivity {

    /**
     * Set by CollectImageTextFragment_ViewBinding; setupList dereferences it at once, so binding
     * has to happen first.
     */
    @BindView(R.id.irv)
    IRecyclerView irv;
    private CollectImageTextAdapter adapter;


    public static CollectImageTextFragment newInstance() {
        CollectImageTextFragment fragment = new CollectImageTextFragment();
        return fragment;
    }

    private void setupList() {

        adapter = new CollectImageTextAdapter(activity, rxManager);
        irv.setRefreshHeaderContainerBackgroundColor(R.color.bg_01);
        irv.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(activity));
        irv.setAdapter(adapter);

        // Fixed query keys for every page of this tab; the user id is captured once, at setup.
        putParam("limit", 10);
        putParam("uid", UserSession.getUserCache().getUserId());
        putParam("type", "moment");
        putParam("ctype", 1);

        viewListener = new LoadMoreHelper<CollectItem>(adapter, irv, rxManager, activity) {

            @Override
            protected Observable<BaseRespose<CommonListResult<CollectItem>>> createRequest() {
                // The only key that changes per request: it is copied from the adapter's page bean
                // each time the helper asks for a new request.
                CollectImageTextFragment.this.putParam("min_id", CollectImageTextFragment.this.adapter.getPageBean().getMinId());
                return ApiFactory.createService().getFavorites(CollectImageTextFragment.this.params, RetrofitClient.getCacheControlValue());
            }
        };
        // The same helper serves both pull-to-refresh and load-more, so both build their request
        // through createRequest above.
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
