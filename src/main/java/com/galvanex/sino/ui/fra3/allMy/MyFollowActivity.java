/*
 * Shows the signed-in user's follow list with pull-to-refresh and load-more. initView sets the
 * toolbar and then builds the list. Building the list fills a shared params map once and hands a
 * LoadMoreHelper to the list as both refresh and load-more listener. On every page request,
 * createRequest writes the adapter's current min_id cursor into that same map before calling
 * getFollows, so the map holds the latest cursor between calls.
 */
package com.galvanex.sino.ui.fra3.allMy;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galvanex.sino.R;
import com.galvanex.sino.adapter.FollowAdapter;
import com.galvanex.sino.base.MyBaseActivity;
import com.galvanex.sino.entity.fra3.FollowItem;
import com.galvanex.sino.network.ApiFactory;
import com.ma32767.common.basebean.BaseRespose;
import com.ma32767.common.basebean.CommonListResult;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.custom.app.UserSession;
import com.ma32767.custom.net.RetrofitClient;
import com.ma32767.custom.utils.LayoutManagerFactory;
import com.ma32767.custom.viewListener.LoadMoreHelper;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class MyFollowActivity extends MyBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.t_bar)
    Toolbar tBar;
    @BindView(R.id.irv)
    IRecyclerView irv;

    private FollowAdapter adapter;
    /**
     * Shared by initList and every createRequest call. limit, type and the owner id are put once,
     * while min_id is overwritten on each request.
     */
    private Map<String, String> params = new HashMap<>();
    private LoadMoreHelper<FollowItem> refreshListener;

    @Override
    public int getLayoutId() {
        // Reuses the act_video_course layout, so tv_title, t_bar and irv must exist in it or view
        // binding throws.
        return R.layout.act_video_course;
    }

    @Override
    public void initView() {
        initToolbar();
        initList();
    }

    private void initList() {
        irv.setRefreshHeaderContainerBackgroundColor(R.color.bg_01);
        irv.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(activity));
        adapter = new FollowAdapter(activity, isFollow(), rxManager);
        irv.setAdapter(adapter);
        ParamsUtils.put(params, "limit", 10);
        ParamsUtils.put(params, "type", "user");
        // The current user's id goes under "uid" when isFollow() is true and under "tid"
        // otherwise, so only one of the two keys is ever set.
        ParamsUtils.put(params, isFollow() ? "uid" : "tid", UserSession.getUserCache().getUserId());

        refreshListener = new LoadMoreHelper<FollowItem>(adapter, irv, rxManager, activity) {
            @Override
            protected Observable<BaseRespose<CommonListResult<FollowItem>>> createRequest() {
                // The cursor is read from the adapter's page bean at request time, so refresh and
                // load-more each send whatever min id the adapter holds at that moment.
                ParamsUtils.put(MyFollowActivity.this.params, "min_id", MyFollowActivity.this.adapter.getPageBean().getMinId());
                return ApiFactory.createService().getFollows(MyFollowActivity.this.params, RetrofitClient.getCacheControlValue());
            }
        };
        irv.setOnRefreshListener(refreshListener);
        irv.setOnLoadMoreListener(refreshListener);
        // Fires the first request only after both listeners are attached.
        refreshListener.reload();
    }

    private void initToolbar() {
        // The title follows isFollow(), so an overriding subclass gets the fans title without
        // other changes.
        tvTitle.setText(isFollow() ? R.string.my_love_bachelor : R.string.my_fans);
        tBar.setNavigationOnClickListener(view -> ActivityUtil.finish(activity));
    }

    /** False in MyFansActivity, which lists the users who follow this account (tid) instead. */
    protected boolean isFollow() {
        return true;
    }

    public static void start(Context context){
        startActivity2(context, MyFollowActivity.class);
    }

}
