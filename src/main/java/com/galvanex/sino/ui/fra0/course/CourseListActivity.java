/*
 * Lists the courses of one main category, ten per page. The category number from the intent
 * ("cate", one of the CATE_ constants) picks the header title and cover and is sent as
 * main_cate_id. PagedLoadMoreHelper drives loading, and each request copies the adapter's current
 * page and keyword into the shared params map. The sort group writes an orderby value into that
 * same map and asks the helper to refresh, so later pages keep the chosen order.
 */
package com.galvanex.sino.ui.fra0.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galvanex.sino.R;
import com.galvanex.sino.adapter.CourseAdapter2;
import com.galvanex.sino.base.MyBaseActivity;
import com.galvanex.sino.entity.fra0.CourseItem;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.views.sortButton.SoftRadioGroup;
import com.ma32767.common.base.BaseActivity;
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

/*
   课程列表
*/

public class CourseListActivity extends MyBaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.t_bar)
    Toolbar tBar;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.irv)
    IRecyclerView irv;
    @BindView(R.id.sort_group)
    SoftRadioGroup sortGroup;

    /**
     * Category numbers passed to start; initHeader maps each to a title and cover, and initList
     * sends it as main_cate_id.
     */
    public static final int CATE_CLASSIC=1;
    public static final int CATE_POETRY=2;
    public static final int CATE_ANCIENT=3;
    public static final int CATE_PERFECT=4;

    @Override
    public int getLayoutId() {
        return R.layout.act_course_list;
    }


    private int cateId;
    private CourseAdapter2 adapter;
    private PagedLoadMoreHelper<CourseItem> loadMoreHelper;
    /**
     * Shared between createRequest and the sort listener. Entries stay until overwritten, so the
     * last chosen orderby applies to every later page.
     */
    private Map<String, String> params = new HashMap<>();

    /**
     * Depends on initHeader having set cateId. The fixed filters are a page size of 10, state 1
     * and the category; reload then fetches the first page.
     */
    private void initList() {

        adapter = new CourseAdapter2(activity, true);
        irv.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(activity));
        irv.setAdapter(adapter);
        ParamsUtils.put(params, "limit", 10);
        ParamsUtils.put(params, "state", 1);
        ParamsUtils.put(params, "main_cate_id", cateId);

        loadMoreHelper = new PagedLoadMoreHelper<CourseItem>(adapter, irv, rxManager, activity) {

            @Override
            protected Observable<BaseRespose<CommonListResult<CourseItem>>> createRequest() {
                ParamsUtils.put(params, "page", adapter.getPageBean().getPage());
                ParamsUtils.put(params, "sk", adapter.getPageBean().getKeyword());
                return ApiFactory.createService().getCourses(params, RetrofitClient.getCacheControlValue());
            }
        };
        irv.setOnLoadMoreListener(loadMoreHelper);
        loadMoreHelper.reload();
    }


    /**
     * Must run after initList, since the listener calls loadMoreHelper. It builds the orderby
     * value from the checked button and the direction, so the second button with sort true gives
     * "lesson_count-asc", then refreshes the list.
     */
    private void initSortListener() {
        sortGroup.setOnCheckedChangeListener((radioGroup, id, sort) -> {
            StringBuilder orderbyValue = new StringBuilder();
            switch (id) {
                case R.id.sort_bt_0:
                    orderbyValue.append("word_count");
                    break;
                case R.id.sort_bt_1:
                    orderbyValue.append("lesson_count");
                    break;
                case R.id.sort_bt_2:
                    orderbyValue.append("level");
                    break;

            }
            // sort true means ascending; false means descending.
            if (sort)
                orderbyValue.append("-asc");
            else {
                orderbyValue.append("-desc");
            }
            ParamsUtils.put(params, "orderby", orderbyValue.toString());
            loadMoreHelper.refresh(true, true);
        });
    }


    /**
     * Any cateId outside 1 to 4, including the default 0 when the extra is missing, leaves title
     * null and coverId 0.
     */
    private void initHeader() {
        Intent intent = getIntent();
        cateId = intent.getIntExtra("cate",0);
        String title = null;
        int coverId = 0;
        switch (cateId) {
            case CATE_CLASSIC:
                title = getString(R.string.classic);
                coverId = R.mipmap.classic_cover;
                break;
            case CATE_POETRY:
                title = getString(R.string.poetry);
                coverId = R.mipmap.poetry_cover;
                break;
            case CATE_ANCIENT:
                title = getString(R.string.ancient);
                coverId = R.mipmap.ancient_cover;
                break;
            case CATE_PERFECT:
                title = getString(R.string.perfect);
                coverId = R.mipmap.perfect_cover;
                break;
        }
        ivCover.setImageResource(coverId);
        tvTitle.setText(title);
        tBar.setNavigationOnClickListener(v -> ActivityUtil.finish(activity));
    }

    /**
     * Order matters: the header reads cateId, the list needs it for its filter, and the sort
     * listener needs the helper the list creates.
     */
    @Override
    public void initView() {
        initHeader();
        initList();
        initSortListener();
    }


    /**
     * Stores the category under "cate", the key initHeader reads.
     */
    public static void start(Context context, int cateId) {
        Bundle bundle = new Bundle();
        bundle.putInt("cate", cateId);
        BaseActivity.startActivityWithBundle(context, CourseListActivity.class, bundle);
    }
}
