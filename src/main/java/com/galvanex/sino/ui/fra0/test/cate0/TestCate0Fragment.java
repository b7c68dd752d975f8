/*
 * Lists the courses of one category across the top and the exams of the selected course below.
 * Course loading fills the horizontal list and, if the adapter's selected position exists in the
 * result, labels the exam adapter with that course's name and selects it. Selecting a course, by
 * load or by tap, writes course_id into the exam request parameters and refreshes the paged exam
 * list, whose requests ask for 10 items starting from the adapter's current minimum id.
 */
package com.galvanex.sino.ui.fra0.test.cate0;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galvanex.sino.R;
import com.galvanex.sino.adapter.CourseSelectAdapter;
import com.galvanex.sino.adapter.ExamAdapter;
import com.galvanex.sino.entity.fra0.CourseItem;
import com.galvanex.sino.entity.fra0.ExamItem;
import com.galvanex.sino.network.ApiFactory;
import com.ma32767.common.basebean.BaseRespose;
import com.ma32767.common.basebean.CommonListResult;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.custom.base.BaseParamsActivity;
import com.ma32767.custom.net.RetrofitClient;
import com.ma32767.custom.utils.LayoutManagerFactory;
import com.ma32767.custom.viewListener.LoadMoreHelper;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class TestCate0Fragment extends BaseParamsActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.irv)
    IRecyclerView irv;
    /**
     * Read from the "cate" argument written by newInstance; sent as main_cate_id.
     */
    private int categoryId;
    private CourseSelectAdapter adapter;
    private ExamAdapter adapter2;


    //获取列表
    private void loadCourses() {
        // Course queries use params2, kept apart from the params map that exam requests send.
        ParamsUtils.put(params2, "state", 1);
        ParamsUtils.put(params2, "main_cate_id", categoryId);
        ParamsUtils.put(params2, "limit", 1000);
        rxManager.add(ApiFactory.createService()
                .getCourses(params2, RetrofitClient.getCacheControlValue())
                .compose(ResponseTransformer.responseTransformer(false))
                .subscribe(new ProgressSubscriber<CommonListResult<CourseItem>>(activity) {
                    @Override
                    protected void onSuccess(CommonListResult<CourseItem> result) {
                        adapter.replaceAll(result.getList());
                        // With 3 courses and selected position 1, course 1 is selected; with an
                        // empty result nothing is selected and the exam list is not refreshed.
                        if (result.getList().size() > adapter.getSelectedPosition()) {
                            CourseItem item = result.getList().get(adapter.getSelectedPosition());
                            adapter2.setCategory(item.getName());
                            selectCourse(item.getId());
                        }
                    }
                }));
    }

    private void initCourseList() {
        adapter = new CourseSelectAdapter(activity);
        // A tapped course refreshes the exam list and relabels the exam adapter.
        adapter.setListener(item -> {
            selectCourse(item.getId());
            adapter2.setCategory(item.getName());
        });
        rv.setLayoutManager(LayoutManagerFactory.createHorizontalLayoutManager(activity));
        rv.setAdapter(adapter);
    }

    private void initExamList() {
        adapter2 = new ExamAdapter(activity);
        irv.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(activity));
        irv.setAdapter(adapter2);
        // Page size for each exam request.
        putParam("limit", 10);
        viewListener = new LoadMoreHelper<ExamItem>(adapter2, irv, rxManager, activity) {
            @Override
            protected Observable<BaseRespose<CommonListResult<ExamItem>>> createRequest() {
                // The minimum id is read on every request, so each request uses the value the
                // adapter holds at that moment.
                putParam("min_id", adapter2.getPageBean().getMinId());
                return ApiFactory.createService()
                        .getExams(params, RetrofitClient.getCacheControlValue());
            }
        };
        irv.setOnLoadMoreListener(viewListener);
    }

    @Override
    public void loadData(Map<String, String> params, boolean isLoadMore) {
    }

    public static TestCate0Fragment newInstance(int cate) {
        TestCate0Fragment fragment = new TestCate0Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cate", cate);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean handleBackPress() {
        // While enabled is set, the first call clears it, loads the courses and reports the press
        // as handled; later calls return false and leave the press unhandled.
        if (enabled) {
            enabled = false;
            loadCourses();
            return true;
        }
        return false;
    }

    private void selectCourse(int id) {
        putParam("course_id", id);
        // selectCourse must not run before initExamList, which creates viewListener.
        viewListener.refresh(false, true);
    }
    private Map<String, String> params2 = new HashMap<>();

    @Override
    protected void initView() {
        // initCourseList runs first; its tap listener reads adapter2 only when a tap arrives,
        // after initExamList has set it.
        categoryId = getArguments().getInt("cate", 0);
        initCourseList();
        initExamList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_test_cate0;
    }

}
