/*
 * Shows the signed-in user's favorites of type "audio" as a vertical, paged list. initView calls
 * setupList, which builds the adapter and fills the shared params map with the fixed query keys.
 * It then hooks one LoadMoreHelper to both pull-to-refresh and load-more on the IRecyclerView.
 * Each request the helper makes goes through createRequest, which updates min_id from the
 * adapter's page bean and then sends the whole map to getFavorites.
 */
package com.galvanex.sino.ui.fra3.myCollect;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galvanex.sino.R;
import com.galvanex.sino.adapter.CollectAudioAdapter;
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

public class CollectAudioFragment extends BaseParamsActivity {

    /**
     * Set by CollectAudioFragment_ViewBinding from R.id.irv; it must be bound before setupList
     * runs, because setupList uses it straight away.
     */
    @BindView(R.id.irv)
    IRecyclerView irv;
    private CollectAudioAdapter adapter;


    public static CollectAudioFragment newInstance() {
        CollectAudioFragment fragment = new CollectAudioFragment();
        return fragment;
    }

    private void setupList() {

        adapter = new CollectAudioAdapter(activity, rxManager);
        irv.setRefreshHeaderContainerBackgroundColor(R.color.bg_01);
        irv.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(activity));
        irv.setAdapter(adapter);

        // These keys stay fixed for the life of the screen and only min_id changes between
        // requests; the user id is read once here, so a later session change does not reach this
        // list.
        putParam("limit", 10);
        putParam("uid", UserSession.getUserCache().getUserId());
        putParam("type", "audio");

        viewListener = new LoadMoreHelper<CollectItem>(adapter, irv, rxManager, activity) {

            @Override
            protected Observable<BaseRespose<CommonListResult<CollectItem>>> createRequest() {
                // Re-put on every request so the cursor follows whatever the adapter's page bean
                // holds at that moment.
                CollectAudioFragment.this.putParam("min_id", CollectAudioFragment.this.adapter.getPageBean().getMinId());
                return ApiFactory.createService().getFavorites(CollectAudioFragment.this.params, RetrofitClient.getCacheControlValue());
            }
        };
        // One helper object handles both gestures, so refreshing and paging share one request path
        // and one params map.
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
