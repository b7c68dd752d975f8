/*
 * Shows the signed-in user's favorites of type "lesson" as a vertical, paged list. initView calls
 * setupList, which creates the adapter and sets the fixed query keys in the shared params map. It
 * also registers one LoadMoreHelper for pull-to-refresh and load-more. Whenever the helper needs a
 * page, createRequest updates min_id from the adapter's page bean and passes the whole map to
 * getFavorites.
 */
package com.galvanex.sino.ui.fra3.myCollect;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galvanex.sino.R;
import com.galvanex.sino.adapter.CollectLessonAdapter;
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

public class CollectLessonFragment extends BaseParamsActivity {

    /**
     * Set by CollectLessonFragment_ViewBinding from R.id.irv; setupList uses it immediately, so it
     * must already be bound.
     */
    @BindView(R.id.irv)
    IRecyclerView irv;
    private CollectLessonAdapter adapter;


    public static CollectLessonFragment newInstance() {
        CollectLessonFragment fragment = new CollectLessonFragment();
        return fragment;
    }

    private void setupList() {

        adapter = new CollectLessonAdapter(activity, rxManager);
        irv.setRefreshHeaderContainerBackgroundColor(R.color.bg_01);
        irv.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(activity));
        irv.setAdapter(adapter);

        // Fixed for every page: page size 10, the user id read once at setup, and the favorite
        // type.
        putParam("limit", 10);
        putParam("uid", UserSession.getUserCache().getUserId());
        putParam("type", "lesson");

        viewListener = new LoadMoreHelper<CollectItem>(adapter, irv, rxManager, activity) {

            @Override
            protected Observable<BaseRespose<CommonListResult<CollectItem>>> createRequest() {
                // Updated on each request so the cursor matches the adapter's page bean at call
                // time; the rest of the map is reused unchanged.
                CollectLessonFragment.this.putParam("min_id", CollectLessonFragment.this.adapter.getPageBean().getMinId());
                return ApiFactory.createService().getFavorites(CollectLessonFragment.this.params, RetrofitClient.getCacheControlValue());
            }
        };
        // Refresh and load-more share this one helper, and so share createRequest and the params
        // map.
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
