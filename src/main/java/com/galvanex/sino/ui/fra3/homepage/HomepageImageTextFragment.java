/*
 * Lists one user's image-text posts with the same setup as the audio list, but without a share
 * listener. newInstance stores the uid in the arguments, and initView reads it back and calls
 * setupList. setupList wires a MomentAdapter, fixed request parameters and a LoadMoreHelper that
 * adds min_id before each getMomentList call.
 */
package com.galvanex.sino.ui.fra3.homepage;

import android.os.Bundle;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galvanex.sino.R;
import com.galvanex.sino.adapter.MomentAdapter;
import com.galvanex.sino.entity.fra2.MomentItem;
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

/**
 * 图文片段
 */
public class HomepageImageTextFragment extends BaseParamsActivity {


    @BindView(R.id.irv)
    IRecyclerView irv;

    private MomentAdapter adapter;
    private String uid;

    @Override
    protected void initView() {
        uid = getArguments().getString("uid");
        setupList();
    }


    public static HomepageImageTextFragment newInstance(String uid) {
        Bundle args = new Bundle();
        args.putString("uid", uid);
        HomepageImageTextFragment fragment = new HomepageImageTextFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_collect;
    }

    private void setupList() {
        // Ownership flag for the adapter: true when the cached logged-in id equals uid.
        adapter = new MomentAdapter(activity, UserSession.getUserCache().getUserId().equals(uid), rxManager);
        irv.setRefreshHeaderContainerBackgroundColor(R.color.bg_01);
        irv.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(activity));
        irv.setAdapter(adapter);
        putParam("limit", 10);
        putParam("uid", uid);
        // Unlike the audio list, type here is the number 1, sent along with limit 10 and this uid.
        putParam("type", 1);
        viewListener = new LoadMoreHelper<MomentItem>(adapter, irv, rxManager, activity) {
            @Override
            protected Observable<BaseRespose<CommonListResult<MomentItem>>> createRequest() {
                // The adapter's current min_id is rewritten into the params before every request.
                HomepageImageTextFragment.this.putParam("min_id", HomepageImageTextFragment.this.adapter.getPageBean().getMinId());
                return ApiFactory.createService().getMomentList(HomepageImageTextFragment.this.params, RetrofitClient.getCacheControlValue());
            }
        };

        // Refresh and load-more share one helper.
        irv.setOnRefreshListener(viewListener);
        irv.setOnLoadMoreListener(viewListener);
    }


    /**
     * Empty: loading runs through the helper's createRequest.
     */
    @Override
    public void loadData(Map<String, String> params, boolean refresh) {

    }


}
