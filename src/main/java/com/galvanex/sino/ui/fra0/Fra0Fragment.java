/*
 * Home screen showing a horizontal row of modules and a vertical list of courses, each filled by
 * its own network request started once from initView. Fixed filters go into two separate parameter
 * maps before loadData sends both requests. Each success hands the returned list to its adapter's
 * replaceAll, independently of the other request. Clicks open the search screen, the test screen,
 * or the course list with a numeric category from one to four.
 */
package com.galvanex.sino.ui.fra0;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvanex.sino.R;
import com.galvanex.sino.adapter.CourseAdapter2;
import com.galvanex.sino.adapter.ModuleAdapter;
import com.galvanex.sino.base.BaseActivity2;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.entity.fra0.CourseItem;
import com.galvanex.sino.entity.fra0.ModuleItem;
import com.galvanex.sino.ui.fra0.course.CourseListActivity;
import com.galvanex.sino.ui.fra0.test.TestActivity;
import com.ma32767.common.basebean.CommonListResult;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.custom.net.RetrofitClient;
import com.ma32767.custom.utils.LayoutManagerFactory;

import java.util.HashMap;
import java.util.Map;

public class Fra0Fragment extends BaseActivity2 {

    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.rv_module)
    RecyclerView rvModule;
    @BindView(R.id.rv_course)
    RecyclerView rvCourse;

    private ModuleAdapter moduleAdapter;
    private CourseAdapter2 courseAdapter;
    /**
     * Filters for the module request; initView sets cate to course.
     */
    private Map<String, String> moduleParams = new HashMap<>();
    /**
     * Filters for the course request; initView sets both state and is_sticky to 1.
     */
    private Map<String, String> courseParams = new HashMap<>();

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment Fra0Fragment.
     */
    public static Fra0Fragment newInstance() {
        return new Fra0Fragment();
    }

    private void initCourseList() {
        courseAdapter = new CourseAdapter2(activity);
        rvCourse.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(activity));
        rvCourse.setAdapter(courseAdapter);
    }

    private void initModuleList() {
        moduleAdapter = new ModuleAdapter(activity);
        // Modules scroll sideways, while the course list below uses a vertical layout.
        rvModule.setLayoutManager(LayoutManagerFactory.createHorizontalLayoutManager(activity));
        rvModule.setAdapter(moduleAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_0;
    }

    @OnClick({R.id.iv_search, R.id.tv_test, R.id.line_classic, R.id.line_poetry, R.id.line_ancient, R.id.line_perfect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                CourseSearchActivity.start(activity);
                break;
            case R.id.tv_test:
                TestActivity.start(activity);
                break;
            case R.id.line_classic:
                // Each category row opens the same course list screen, differing only in the
                // number passed: 1, 2, 3 or 4.
                CourseListActivity.start(activity, 1);
                break;
            case R.id.line_poetry:
                CourseListActivity.start(activity, 2);
                break;
            case R.id.line_ancient:
                CourseListActivity.start(activity, 3);
                break;
            case R.id.line_perfect:
                CourseListActivity.start(activity, 4);
                break;
        }
    }

    @Override
    protected void initView() {
        // Both adapters must exist before loadData runs, because its success callbacks write
        // straight into them.
        initModuleList();
        initCourseList();
        // Parameters are put in before loadData, because the requests are built from these maps
        // when loadData runs.
        ParamsUtils.put(courseParams, "state", 1);
        ParamsUtils.put(courseParams, "is_sticky", 1);
        ParamsUtils.put(moduleParams, "cate", "course");
        loadData();
    }

    private void loadData() {
        // The two requests run independently, so either list can fill first.
        rxManager.add(ApiFactory.createService().getArticles(moduleParams, RetrofitClient.getCacheControlValue())
                .compose(ResponseTransformer.responseTransformer(false))
                .subscribe(new ProgressSubscriber<CommonListResult<ModuleItem>>(activity) {
                    @Override
                    protected void onSuccess(CommonListResult<ModuleItem> ret) {
                        moduleAdapter.replaceAll(ret.getList());
                    }
                }));
        // Same chain as the module request, but it fetches courses using the state and is_sticky
        // filters.
        rxManager.add(ApiFactory.createService().getCourses(courseParams, RetrofitClient.getCacheControlValue())
                .compose(ResponseTransformer.responseTransformer(false))
                .subscribe(new ProgressSubscriber<CommonListResult<CourseItem>>(activity) {
                    @Override
                    protected void onSuccess(CommonListResult<CourseItem> ret) {
                        courseAdapter.replaceAll(ret.getList());
                    }
                }));
    }
}
