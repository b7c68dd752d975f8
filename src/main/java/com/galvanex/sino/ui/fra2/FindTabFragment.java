/*
 * Shows one category of moment posts in a two-column list with pull-to-refresh and load-more.
 * newInstance stores the category under "cate" in the arguments. initView copies that category
 * into the shared request params, adding the user's city name for the city category, and then
 * builds the list. setupList creates a LoadMoreHelper whose createRequest reads those params on
 * every page request. Each onResume asks the helper to reload and then to load more.
 */
package com.galvanex.sino.ui.fra2;

import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galvanex.sino.R;
import com.galvanex.sino.adapter.MomentMultiTypeAdapter;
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
 * 发现tab
 */

public class FindTabFragment extends BaseParamsActivity {

    /**
     * These are the "cate" values sent to the server; only CATE_CITY adds a city_name parameter.
     */
    public static final String CATE_HOT = "hot",//热门
            CATE_FOLLOW = "follow",//关注
            CATE_CITY = "city",//同城
            CATE_RECOMMEND = "recommend";//推荐
    @BindView(R.id.irv)
    IRecyclerView irv;
    private MomentMultiTypeAdapter adapter;


    /**
     * 添加分类参数
     */
    private void addCategoryParams() {
        // Requires the arguments set by newInstance; a page built without them gets null here and
        // throws on the next line.
        Bundle arguments = getArguments();
        String cate = arguments.getString("cate");
        // A null or unknown cate skips city_name but is still sent as cate below.
        if (CATE_CITY.equals(cate)) {
            //同城  传城市地址
            putParam("city_name", UserSession.getUserCache().getAppData().getCityName());
        }
        putParam("cate", cate);
    }

    /**
     * 设置朋友圈列表
     */
    private void setupList() {
        adapter = new MomentMultiTypeAdapter(activity);
        irv.setRefreshHeaderContainerBackgroundColor(R.color.bg_01);
        irv.setLayoutManager(LayoutManagerFactory.createGridLayoutManager2(activity, 2));
        irv.setAdapter(adapter);
        // The page size goes into the same params map that createRequest sends, so it is set once
        // before the helper is built.
        putParam("limit", 10);
        viewListener = new LoadMoreHelper<MomentItem>(adapter, irv, rxManager, activity) {
            @Override
            protected Observable<BaseRespose<CommonListResult<MomentItem>>> createRequest() {
                // min_id is read from the adapter's page state on each call, so every request
                // carries the adapter's current value rather than one fixed at setup.
                putParam("min_id", adapter.getPageBean().getMinId());
                return ApiFactory.createService().getMomentList(params, RetrofitClient.getCacheControlValue());
            }
        };
        // One helper object serves as both the refresh listener and the load-more listener.
        irv.setOnRefreshListener(viewListener);
        irv.setOnLoadMoreListener(viewListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("frash", "frash");
        // Depends on viewListener already having been created by setupList. It runs on every
        // resume, not only the first, so the list is requested again whenever the page comes back.
        viewListener.reload();
        viewListener.loadMore();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_find_tab;
    }

    @Override
    protected void initView() {
        addCategoryParams();
        setupList();
    }

    public static FindTabFragment newInstance(String cate) {
        FindTabFragment findTabFragment = new FindTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cate", cate);
        findTabFragment.setArguments(bundle);
        return findTabFragment;
    }

    @Override
    public void loadData(Map<String, String> params, boolean loadMore) {

    }
}
