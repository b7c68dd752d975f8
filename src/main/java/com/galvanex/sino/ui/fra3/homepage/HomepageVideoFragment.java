/*
 * Sets up a paged grid of moment items for the user whose id arrives in the arguments under "uid".
 * The screen is built in initView: it reads that id, and initViews then wires an adapter, a
 * three-column grid and a LoadMoreHelper to the IRecyclerView. The helper serves both
 * pull-to-refresh and load-more, and it builds each request from the shared params map. That map
 * holds a limit of 30, the uid and type 3, and the helper overwrites min_id from the adapter's
 * page bean before every call.
 */
package com.galvanex.sino.ui.fra3.homepage;

import android.os.Bundle;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galvanex.sino.R;
import com.galvanex.sino.adapter.VideoCourseAdapter;
import com.galvanex.sino.entity.fra2.MomentItem;
import com.galvanex.sino.network.ApiFactory;
import com.ma32767.common.basebean.BaseRespose;
import com.ma32767.common.basebean.CommonListResult;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.custom.app.UserSession;
import com.ma32767.custom.base.BaseParamsActivity;
import com.ma32767.custom.net.RetrofitClient;
import com.ma32767.custom.utils.LayoutManagerFactory;
import com.ma32767.custom.viewListener.LoadMoreHelper;

import rx.Observable;

import java.util.Map;

/**
 * @Description:视频
 */
public class HomepageVideoFragment extends BaseParamsActivity {


    @BindView(R.id.irv)
    IRecyclerView irv;

    private String userId;

    private VideoCourseAdapter adapter;
    @Override
    protected void initView() {
        // Reads the key that newInstance writes, so this screen expects to be created through
        // newInstance.
        userId = getArguments().getString("uid");
        initViews();
    }

    @Override
    public void loadData(Map<String, String> params, boolean isRefresh) {

    }

    private void initViews(){
        // The boolean argument is true only when the viewed uid equals the logged-in user's id;
        // the adapter gets the same rxManager the helper uses.
        adapter = new VideoCourseAdapter(activity, UserSession.getUserCache().getUserId().equals(userId), rxManager);
        irv.setRefreshHeaderContainerBackgroundColor(R.color.bg_01);
        irv.setLayoutManager(LayoutManagerFactory.createGridLayoutManager2(activity, 3));
        irv.setAdapter(adapter);

        putParam("limit", 30);
        putParam("uid", userId);
        // Every page request sends this params map, so type 3 is included on each call along with
        // limit and uid.
        ParamsUtils.put(params, "type", 3);
        // The page size of 30 passed here matches the limit put into params above.
        viewListener = new LoadMoreHelper<MomentItem>(adapter, irv, rxManager, activity, 30, true, true) {
            @Override
            protected Observable<BaseRespose<CommonListResult<MomentItem>>> createRequest() {
                // min_id is rewritten on every request from the adapter's current page bean, not
                // fixed once at setup, so refresh and load-more each send the value current at
                // that moment.
                HomepageVideoFragment.this.putParam("min_id", HomepageVideoFragment.this.adapter.getPageBean().getMinId());
                return ApiFactory.createService().getMomentList(HomepageVideoFragment.this.params, RetrofitClient.getCacheControlValue());
            }
        };
        // The single helper instance handles both refresh and load-more, so both paths go through
        // the same createRequest.
        irv.setOnRefreshListener( viewListener );
        irv.setOnLoadMoreListener(viewListener);
    }

    /**
     * Stores the id under "uid", the key initView reads back.
     */
    public static HomepageVideoFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("uid", userId);
        HomepageVideoFragment fragment = new HomepageVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_collect;
    }
}
