/*
 * Lists the user's footprint items with pull-to-refresh and load-more, paged by page number rather
 * than by cursor. A PagedLoadMoreHelper serves as both the refresh and the load-more listener. Its
 * createRequest copies the adapter's current page into the shared params map and then calls
 * getTraceTree. Unlike MyFollowActivity, the params carry no user id, only limit and page.
 */
package com.galvanex.sino.ui.fra3.allMy;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galvanex.sino.R;
import com.galvanex.sino.adapter.TraceTreeAdapter;
import com.galvanex.sino.base.MyBaseActivity;
import com.galvanex.sino.entity.fra3.TraceTreeItem;
import com.galvanex.sino.network.ApiFactory;
import com.ma32767.common.basebean.BaseRespose;
import com.ma32767.common.basebean.CommonListResult;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.custom.net.RetrofitClient;
import com.ma32767.custom.utils.LayoutManagerFactory;
import com.ma32767.custom.viewListener.PagedLoadMoreHelper;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class MyFootprintActivity extends MyBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.t_bar)
    Toolbar tBar;
    @BindView(R.id.irv)
    IRecyclerView irv;

    private TraceTreeAdapter adapter;
    /**
     * Written once with limit in initList and then mutated on each request with the current page.
     */
    private Map<String, String> params = new HashMap<>();
    private PagedLoadMoreHelper<TraceTreeItem> refreshListener;

    @Override
    public int getLayoutId() {
        return R.layout.act_video_course;
    }

    @Override
    public void initView() {
        // initToolbar only sets the title and the back button. initList builds the list
        // and ends by firing the first load.
        initToolbar();
        initList();
    }

    private void initList() {
        irv.setRefreshHeaderContainerBackgroundColor(R.color.bg_01);
        irv.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(activity));
        adapter = new TraceTreeAdapter(activity, rxManager);
        irv.setAdapter(adapter);
        // Fixed page size of 10 items per request.
        ParamsUtils.put(params, "limit", 10);
        refreshListener = new PagedLoadMoreHelper<TraceTreeItem>(adapter, irv, rxManager, activity) {
            @Override
            protected Observable<BaseRespose<CommonListResult<TraceTreeItem>>> createRequest() {
                // The page number comes from the adapter's page bean when the request is built, so
                // the helper's paging state decides which page is fetched.
                ParamsUtils.put(MyFootprintActivity.this.params, "page", MyFootprintActivity.this.adapter.getPageBean().getPage());
                return ApiFactory.createService().getTraceTree(MyFootprintActivity.this.params, RetrofitClient.getCacheControlValue());
            }
        };
        // One helper object serves both gestures, so refresh and load-more share the same request
        // builder and params map.
        irv.setOnRefreshListener(refreshListener);
        irv.setOnLoadMoreListener(refreshListener);
        refreshListener.reload();
    }

    private void initToolbar() {
        tvTitle.setText(R.string.my_footprint);
        tBar.setNavigationOnClickListener(view -> ActivityUtil.finish(activity));
    }

    public static void start(Context context){
        startActivity2(context, MyFootprintActivity.class);
    }

}
