/*
 * Shows a two-column staggered list of moments filtered to a fixed type with is_good set to 1, and
 * lets the user page and refresh it. initView runs initToolbar and then initList. initList builds
 * the adapter, the shared request parameters and a LoadMoreHelper whose createRequest calls the
 * moment-list API. That helper serves as both the refresh listener and the load-more listener, and
 * its reload call starts the first fetch.
 */
package com.galvanex.sino.ui.fra2.detail;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galvanex.sino.R;
import com.galvanex.sino.adapter.FindTabAdapter;
import com.galvanex.sino.base.MyBaseActivity;
import com.galvanex.sino.entity.fra2.MomentItem;
import com.galvanex.sino.network.ApiFactory;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.basebean.BaseRespose;
import com.ma32767.common.basebean.CommonListResult;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.custom.net.RetrofitClient;
import com.ma32767.custom.utils.LayoutManagerFactory;
import com.ma32767.custom.viewListener.LoadMoreHelper;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class VideoCourseActivity extends MyBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.t_bar)
    Toolbar tBar;

    @BindView(R.id.irv)
    IRecyclerView irv;

    private FindTabAdapter adapter;
    private LoadMoreHelper<MomentItem> pager ;
    /**
     * One map is reused for every request: limit, type and is_good are written once, and min_id is
     * overwritten on each request.
     */
    private Map<String, String> requestParams = new HashMap<>();

    private void initList(){
        irv.setRefreshHeaderContainerBackgroundColor(R.color.bg_01);
        // The argument 2 gives the grid two columns.
        irv.setLayoutManager(LayoutManagerFactory.createStaggeredGridLayoutManager2(2));
        adapter = new FindTabAdapter(activity);
        irv.setAdapter(adapter);

        // These values are the same for every page, so with limit 10 each request asks for up to
        // ten items.
        ParamsUtils.put(requestParams, "limit", 10);
        ParamsUtils.put(requestParams, "type", 3);
        ParamsUtils.put(requestParams, "is_good", 1);

        pager = new LoadMoreHelper<MomentItem>(adapter, irv, rxManager, activity) {
            @Override
            protected Observable<BaseRespose<CommonListResult<MomentItem>>> createRequest() {
                // min_id is read from the adapter's page bean at request time, so each call
                // continues from whatever page state the adapter holds at that moment, and the key
                // is replaced rather than added.
                ParamsUtils.put(requestParams, "min_id", adapter.getPageBean().getMinId());
                return ApiFactory.createService().getMomentList(requestParams, RetrofitClient.getCacheControlValue());
            }
        };

        // The same pager object handles both pull-to-refresh and scroll-to-load-more.
        irv.setOnRefreshListener(pager);
        irv.setOnLoadMoreListener(pager);

        // Called last, because the first request needs the params map filled and the listeners in
        // place.
        pager.reload();
    }

    private void initToolbar() {
        tvTitle.setText(R.string.video_course);
        // The back arrow finishes the activity through ActivityUtil rather than calling finish
        // directly.
        tBar.setNavigationOnClickListener(view -> ActivityUtil.finish(activity));
    }

    @Override
    public void initView() {
        initToolbar();
        initList();
    }

    public static void start(Context context) {
        BaseActivity.startActivity2(context, VideoCourseActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_video_course;
    }

}
