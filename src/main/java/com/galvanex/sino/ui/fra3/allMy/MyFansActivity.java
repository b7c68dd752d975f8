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

/**
 * Lists the users who follow this account: the follow records whose target (tid) is this user.
 * Paged by the min_id cursor, like MyFollowActivity. Fans cannot be removed here.
 */
public class MyFansActivity extends MyBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.t_bar)
    Toolbar tBar;
    @BindView(R.id.irv)
    IRecyclerView irv;

    private FollowAdapter adapter;
    private Map<String, String> params = new HashMap<>();
    private LoadMoreHelper<FollowItem> refreshListener;

    @Override
    public int getLayoutId() {
        return R.layout.act_video_course;
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.my_fans);
        tBar.setNavigationOnClickListener(view -> ActivityUtil.finish(activity));

        irv.setRefreshHeaderContainerBackgroundColor(R.color.bg_01);
        irv.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(activity));
        adapter = new FollowAdapter(activity, false, rxManager);
        irv.setAdapter(adapter);
        ParamsUtils.put(params, "limit", 10);
        ParamsUtils.put(params, "type", "user");
        ParamsUtils.put(params, "tid", UserSession.getUserCache().getUserId());

        refreshListener = new LoadMoreHelper<FollowItem>(adapter, irv, rxManager, activity) {
            @Override
            protected Observable<BaseRespose<CommonListResult<FollowItem>>> createRequest() {
                ParamsUtils.put(MyFansActivity.this.params, "min_id", MyFansActivity.this.adapter.getPageBean().getMinId());
                return ApiFactory.createService().getFollows(MyFansActivity.this.params, RetrofitClient.getCacheControlValue());
            }
        };
        irv.setOnRefreshListener(refreshListener);
        irv.setOnLoadMoreListener(refreshListener);
        refreshListener.reload();
    }

    public static void start(Context context) {
        startActivity2(context, MyFansActivity.class);
    }

}
