/*
 * Shows the cached user's past test results as a paged, pull-to-refresh list. initList sets fixed
 * request parameters, then builds a LoadMoreHelper whose createRequest adds the current min_id
 * cursor and returns the getExamUsers call. One helper serves both refresh and load-more, and
 * reload fetches the first page at once. requestParams is shared by every request, so only min_id
 * changes between pages.
 */
package com.galvanex.sino.ui.fra0.test;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galvanex.sino.R;
import com.galvanex.sino.base.MyBaseActivity;
import com.galvanex.sino.entity.fra0.ExamUserItem;
import com.galvanex.sino.entity.fra0.TestHistoryAdapter;
import com.galvanex.sino.network.ApiFactory;
import com.ma32767.common.base.BaseActivity;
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

public class TestHistoryActivity extends MyBaseActivity {

    public static void start(Context activity) {
        BaseActivity.startActivity2(activity, TestHistoryActivity.class);
    }


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.t_bar)
    Toolbar tBar;
    @BindView(R.id.irv)
    IRecyclerView irv;
    private TestHistoryAdapter adapter;
    private Map<String, String> requestParams = new HashMap<>();
    private LoadMoreHelper<ExamUserItem> listHelper;

    @Override
    public int getLayoutId() {
        // This layout is shared with another screen; it must provide tv_title, t_bar and irv,
        // which the binding requires.
        return R.layout.act_video_course;
    }

    private void initList() {
        irv.setRefreshHeaderContainerBackgroundColor(R.color.bg_01);
        irv.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(activity));
        adapter = new TestHistoryAdapter(activity);
        irv.setAdapter(adapter);
        // limit and uid are set once here and sent unchanged with every page request.
        ParamsUtils.put(requestParams, "limit", 10);
        ParamsUtils.put(requestParams, "uid", UserSession.getUserCache().getUserId());
        listHelper = new LoadMoreHelper<ExamUserItem>(adapter, irv, rxManager, activity) {
            @Override
            protected Observable<BaseRespose<CommonListResult<ExamUserItem>>> createRequest() {
                // Read at request time, so each page uses whatever min_id the adapter's page bean
                // holds after the previous page.
                ParamsUtils.put(requestParams, "min_id", adapter.getPageBean().getMinId());
                Observable<BaseRespose<CommonListResult<ExamUserItem>>> request = ApiFactory.createService().getExamUsers(requestParams, RetrofitClient.getCacheControlValue());
                // replay() only builds an unconnected ConnectableObservable, so this line does not
                // start the call; it logs that object's string form.
                Log.e("test", request.replay() + "");
                return request;
            }
        };
        irv.setOnRefreshListener(listHelper);
        irv.setOnLoadMoreListener(listHelper);
        // Loads the first page straight away instead of waiting for a pull.
        listHelper.reload();

    }

    private void initToolbar() {
        tvTitle.setText(R.string.history_test_result);
        tBar.setNavigationOnClickListener(view -> ActivityUtil.finish(activity));
    }


    @Override
    public void initView() {
        initToolbar();
        initList();
    }
}
