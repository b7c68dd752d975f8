/*
 * Shows a course outline as a list and lets the user download lesson audio for it. initView reads
 * the id, title, name and values extras, builds the adapter from them, then requests the outline
 * keyed by that id and hands the result to the adapter. A "course_is_buy_update" event carrying
 * this course id calls markAllBought on the adapter, and the buy dialog opened from the download
 * button posts that event after a purchase. The download button walks every lesson, aborts at the
 * first one that is neither try-able nor bought, skips locked lessons, and passes the rest to a
 * downloader that is created on first use and released in onDestroy.
 */
package com.galvanex.sino.ui.fra0.course.reviewModel;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvanex.sino.R;
import com.galvanex.sino.adapter.CourseSystemAdapter2;
import com.galvanex.sino.base.MyBaseActivity;
import com.galvanex.sino.entity.fra0.CourseSystemItem;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.ui.fra0.course.learn.BuyCourseDialog;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.basebean.CommonListResult;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.FileUtil;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.common.commonutils.ToastUtil;
import com.ma32767.common.commonwidget.StatusBarUtils;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.custom.entity.DownloadEntity;
import com.ma32767.custom.net.RetrofitClient;
import com.ma32767.custom.utils.DownloadUtil;
import com.ma32767.custom.utils.LayoutManagerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReviewModelActivity extends MyBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.t_bar)
    Toolbar tBar;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Request parameters for the outline call; initData puts the course id under "id" before any
     * request is sent.
     */
    private Map<String, String> params = new HashMap<>();

    private int courseId;
    private int reviewValue;
    private CourseSystemAdapter2 courseAdapter;

    //下载
    private DownloadUtil downloadManager;
    private List<DownloadEntity> downloadList;

    @Override
    public int getLayoutId() {
        return R.layout.act_review_model;
    }

    /**
     * The cateId argument is stored under "name", and initData shows it in tvCourseName, which the
     * adapter later receives.
     */
    public static void start(Context context, int id, String title, String cateId, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("title", title);
        bundle.putString("name", cateId);
        bundle.putInt("values", value);
        BaseActivity.startActivityWithBundle(context, ReviewModelActivity.class, bundle);
    }

    private void loadCourseOutlines() {
        // onSuccess passes the whole returned list to replaceAll rather than appending, so the
        // list shows only the latest response.
        rxManager.add(ApiFactory.createService().getCourseOutlines(params, RetrofitClient.getCacheControlValue())
                .compose(ResponseTransformer.responseTransformer())
                .subscribe(new ProgressSubscriber<CommonListResult<CourseSystemItem>>(true, activity) {
                    @Override
                    protected void onSuccess(CommonListResult<CourseSystemItem> t) {
                        courseAdapter.replaceAll(t.getList());
                    }
                }));
    }

    private void registerBuyUpdateListener() {
        // Events for other course ids are ignored, so purchases elsewhere leave this list
        // unchanged.
        rxManager.on("course_is_buy_update", (Integer id) -> {
            if (id.intValue() == courseId) {
                courseAdapter.markAllBought();
            }
        });
    }

    private void initRecyclerView() {
        // The adapter takes the course name from tvCourseName's text, so initData must have set
        // that text before this runs.
        courseAdapter = new CourseSystemAdapter2(activity, rxManager, courseId, tvCourseName.getText().toString(), reviewValue);
        rv.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(activity));
        rv.setAdapter(courseAdapter);
    }

    private void initData() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvCourseName.setText(getIntent().getStringExtra("name"));
        // Missing extras fall back to 0 for both the id and the values.
        courseId = getIntent().getIntExtra("id", 0);
        reviewValue = getIntent().getIntExtra("values", 0);
        ParamsUtils.put(params, "id", courseId);

        //返回按钮
        tBar.setNavigationOnClickListener(view -> ActivityUtil.finish(activity));
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarTransparent(activity, true);
        // Order matters: initData fills courseId, reviewValue and params before the adapter is
        // built and the request is sent.
        initData();
        initRecyclerView();
        loadCourseOutlines();
        registerBuyUpdateListener();
    }

    @Override
    protected void onDestroy() {
        // The downloader is only created on the first download click, so it can still be null
        // here.
        if (downloadManager != null) {
            downloadManager.release();
        }
        super.onDestroy();
    }

    @OnClick(R.id.iv_download)
    public void onViewClicked() {
        // The labelled block lets the lesson loop abandon the whole click with break posit,
        // skipping the downloader start below.
        posit:
        {
            // A fresh list on each click, so entries collected by an earlier click are not queued
            // again.
            downloadList = new ArrayList<>();

            List<CourseSystemItem> all = courseAdapter.getAll();
            for (CourseSystemItem courseSystemItem : all) {
                List<CourseSystemItem.LessonListItem> lesson_list = courseSystemItem.getLesson_list();
                for (int i = 0, size = lesson_list.size(); i < size; i++) {
                    CourseSystemItem.LessonListItem lessonListItem = lesson_list.get(i);
                    // Example: if chapter one's lessons are all try-able and chapter two has one
                    // lesson neither try-able nor bought, the dialog opens and nothing downloads,
                    // not even chapter one's collected entries.
                    if (!lessonListItem.isTry() && !lessonListItem.isBuy()) {
                        //未购买且不可试听的课时，终止下载
                        BuyCourseDialog buyCourseDialog = BuyCourseDialog.newInstance();
                        // After a purchase, the dialog posts the event that
                        // registerBuyUpdateListener handles, carrying this course id.
                        buyCourseDialog.setOnPurchaseListener(() -> rxManager.post("course_is_buy_update", courseId));
                        buyCourseDialog.showDialog(getSupportFragmentManager(), courseId, String.valueOf(reviewValue));
                        break posit;
                    }

                    // This check comes after the buy check, so a locked lesson that is neither
                    // try-able nor bought still opens the dialog instead of being skipped.
                    if (lessonListItem.isLock()) {
                        continue;
                    }

                    // Each entry holds the audio URL, a file name taken from it, and a directory
                    // built from the course, chapter and lesson ids.
                    DownloadEntity downloadEntity = new DownloadEntity(lessonListItem.getAudio(),
                            FileUtil.getFileName(lessonListItem.getAudio()),
                            DownloadEntity.getReviewModelDir(courseId, courseSystemItem.getId(), lessonListItem.getId()));
                    downloadList.add(downloadEntity);
                }
            }

            if (downloadManager == null) {
                downloadManager = DownloadUtil.create(activity);
            }
            //开始下载
            downloadManager.downloadAll(downloadList, getString(R.string.download_tips_0), new DownloadUtil.SimpleDownloadCallback<String>() {
                @Override
                public void onError(String s) {
                    ToastUtil.showShort(s);
                }

                @Override
                public void onSuccess(String result) {
                    ToastUtil.showShort(R.string.download_finish);
                }

                // Progress is ignored; the user only sees a toast on error or when all downloads
                // finish.
                @Override
                public void inProgress(float progress, long total, int id) {
                }
            });
        }
    }
}
