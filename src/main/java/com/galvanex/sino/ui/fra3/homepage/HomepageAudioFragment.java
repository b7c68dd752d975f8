/*
 * Lists one user's audio items in a list with pull-to-refresh and load-more. newInstance puts the
 * uid in the arguments, and initView reads it back before setupList builds the adapter, fixed
 * request parameters and a LoadMoreHelper. The helper's createRequest adds the adapter's current
 * min_id before each fetch. A share listener set from outside is handed to the adapter only when
 * the list is built, so it must be set before initView runs, as HomepageActivity does right after
 * newInstance.
 */
package com.galvanex.sino.ui.fra3.homepage;

import android.os.Bundle;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galvanex.sino.R;
import com.galvanex.sino.adapter.AudioAdapter;
import com.galvanex.sino.entity.fra3.AudioItem;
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
 * 音频片段
 */
public class HomepageAudioFragment extends BaseParamsActivity {


    @BindView(R.id.irv)
    IRecyclerView irv;

    private AudioAdapter adapter;
    /**
     * Copied into the adapter once in setupList; setting it later does not reach the adapter.
     */
    private AudioAdapter.ShareListener itemClickListener;
    private String uid;

    @Override
    protected void initView() {
        uid = getArguments().getString("uid");
        setupList();
    }


    public static HomepageAudioFragment newInstance(String uid) {
        Bundle args = new Bundle();
        args.putString("uid", uid);
        HomepageAudioFragment fragment = new HomepageAudioFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_collect;
    }

    private void setupList() {
        // The adapter is told whether the cached logged-in user owns this list.
        adapter = new AudioAdapter(activity, UserSession.getUserCache().getUserId().equals(uid), rxManager);
        adapter.setShareListener(itemClickListener);
        irv.setRefreshHeaderContainerBackgroundColor(R.color.bg_01);
        irv.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(activity));
        irv.setAdapter(adapter);
        // Fixed filters sent with every page: limit 10, this uid and type review.
        putParam("limit", 10);
        putParam("uid", uid);
        putParam("type", "review");
        viewListener = new LoadMoreHelper<AudioItem>(adapter, irv, rxManager, activity) {
            @Override
            protected Observable<BaseRespose<CommonListResult<AudioItem>>> createRequest() {
                // min_id from the adapter's page bean is written into the shared params before
                // each request, so every request carries the adapter's current value.
                HomepageAudioFragment.this.putParam("min_id", HomepageAudioFragment.this.adapter.getPageBean().getMinId());
                return ApiFactory.createService().getAudios(HomepageAudioFragment.this.params, RetrofitClient.getCacheControlValue());
            }
        };
        // One helper serves both pull-to-refresh and load-more.
        irv.setOnRefreshListener(viewListener);
        irv.setOnLoadMoreListener(viewListener);
    }

    public void setItemClickListener(AudioAdapter.ShareListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Empty: this list's requests come from the helper's createRequest instead.
     */
    @Override
    public void loadData(Map<String, String> params, boolean refresh) {

    }


}
