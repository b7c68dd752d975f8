/*
 * Screen where the user searches a paged list of schools and confirms one. initView builds the
 * toolbar, then the list and its page loader, then the search listener, which calls that loader.
 * Each page request reuses the shared params map: limit and state are set once, while page and
 * keyword are rewritten from the adapter's page bean on every request. Confirming posts the chosen
 * SchoolItem on rxManager under "on_school_select" and closes the screen. The back button closes
 * it without posting.
 */
package com.galvanex.sino.ui.fra3.myData;

import android.content.Context;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galvanex.sino.R;
import com.galvanex.sino.adapter.SelectQuestionAdapter;
import com.galvanex.sino.base.MyBaseActivity;
import com.galvanex.sino.entity.fra3.SchoolItem;
import com.galvanex.sino.network.ApiFactory;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.basebean.BaseRespose;
import com.ma32767.common.basebean.CommonListResult;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.FormatUtil;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.common.commonutils.ToastUtil;
import com.ma32767.custom.net.RetrofitClient;
import com.ma32767.custom.utils.LayoutManagerFactory;
import com.ma32767.custom.viewListener.PagedLoadMoreHelper;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class SelectSchoolActivity extends MyBaseActivity {
    @BindView(R.id.t_bar)
    Toolbar tBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.search_v)
    SearchView searchV;
    @BindView(R.id.irv)
    IRecyclerView irv;

    private SelectQuestionAdapter adapter;
    /**
     * Shared by every request. Entries are overwritten, never removed, so limit and state carry
     * over while page and sk are replaced on each request.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * Drives paging and keyword reloads. It is created in initList and used by the search
     * listener.
     */
    private PagedLoadMoreHelper<SchoolItem> pageLoader;

    @Override
    public int getLayoutId() {
        return R.layout.act_select_school;
    }

    @Override
    public void initView() {
        initToolbar();
        initList();
        initQueryListener();
    }

    private void initToolbar() {
        tvTitle.setText(R.string.select_school);

        //确定选择
        tBar.getMenu().add(R.string.ok).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS).setOnMenuItemClickListener(item -> {

            // The selection is read when the button is tapped. If nothing is chosen, a toast is
            // shown and the screen stays open.
            if (checkSchool(adapter.getSelectedItem())) {//校验学校
                // The result goes out only through this event, not through an activity result, so
                // whoever needs the school must subscribe to this tag.
                rxManager.post("on_school_select", adapter.getSelectedItem());
                // Also hides the keyboard, which may still be up from the search view.
                ActivityUtil.finishAndHideKeybord(activity);
            }

            // The tap is consumed whether or not the check passed.
            return true;
        });

        //返回按钮点击事件
        tBar.setNavigationOnClickListener(view -> ActivityUtil.finishAndHideKeybord(activity));
    }

    private void initList() {
        adapter = new SelectQuestionAdapter(activity);
        irv.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(activity));
        irv.setAdapter(adapter);

        //填充params
        ParamsUtils.put(params, "limit", 10);
        ParamsUtils.put(params, "state", 1);

        pageLoader = new PagedLoadMoreHelper<SchoolItem>(adapter, irv, rxManager, activity) {//分页
            @Override
            protected Observable<BaseRespose<CommonListResult<SchoolItem>>> createRequest() {
                // Page and keyword are read fresh from the adapter's page bean on each request, so
                // whatever that bean holds when the loader fires decides which page and search key
                // are fetched.
                ParamsUtils.put(params, "page", adapter.getPageBean().getPage());
                ParamsUtils.put(params, "sk", adapter.getPageBean().getKeyword());
                return ApiFactory.createService().getSchools(params, RetrofitClient.getCacheControlValue());
            }
        };
        irv.setOnLoadMoreListener(pageLoader);
        // Loads the first page as soon as the screen is built.
        pageLoader.reload();
    }

    private void initQueryListener() {
        searchV.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Clearing focus dismisses the keyboard after a search is submitted.
                searchV.clearFocus();//清除搜索框聚焦
                // Reloads with the submitted text as the keyword. Returning false leaves the
                // SearchView's default submit handling in place.
                pageLoader.loadKeyword(s, true);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Typing does not fire requests. Only clearing the box to empty reloads the
                // unfiltered list, passing a null keyword.
                if (FormatUtil.stringIsEmpty(s)) pageLoader.loadKeyword(null, false);
                return true;
            }
        });
    }

    public static void start(Context context) {
        BaseActivity.startActivity2(context, SelectSchoolActivity.class);
    }

    /**
     * Returns false and shows a "please select school" toast when nothing is selected, and returns
     * true otherwise.
     */
    private boolean checkSchool(SchoolItem schoolItem) {
        if (null == schoolItem) {
            ToastUtil.showShort(getString(R.string.please_select) + getString(R.string.school));
            return false;
        }
        return true;
    }
}
