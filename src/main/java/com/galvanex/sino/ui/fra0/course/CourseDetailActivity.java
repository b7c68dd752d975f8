/*
 * Shows one course's detail page. The course id arrives in the launching intent under "id".
 * initView reads it, builds the chapter request parameters and wires the share menu, then fires
 * two independent requests: one for the course record and one for its chapter list. The course
 * record is kept in courseData and drives the header views, the share action and the start-learn
 * button, and the last two do nothing until it has loaded. Start-learn records the study on the
 * server when online, then opens CourseSystemActivity with the title and category text already
 * shown on screen.
 */
package com.galvanex.sino.ui.fra0.course;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.galvanex.sino.R;
import com.galvanex.sino.adapter.ChapterAdapter;
import com.galvanex.sino.entity.fra0.ChapterItem;
import com.galvanex.sino.entity.fra0.CourseData;
import com.galvanex.sino.network.ApiFactory;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.basebean.CommonDataResult;
import com.ma32767.common.basebean.CommonListResult;
import com.ma32767.common.basebean.CommonResult;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.NetWorkUtils;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.common.commonwidget.StatusBarUtils;
import com.ma32767.common.glideUtil.GlideImageLoader;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.custom.base.BaseShareActivity;
import com.ma32767.custom.net.ApiHost;
import com.ma32767.custom.net.ApiUrls;
import com.ma32767.custom.net.RetrofitClient;
import com.ma32767.custom.utils.LayoutManagerFactory;

import java.util.HashMap;
import java.util.Map;

/*
  课程详情
*/

public class CourseDetailActivity extends BaseShareActivity {

  @BindView(R.id.iv_bg) ImageView ivBg;
  @BindView(R.id.tv_difficulty) TextView tvDifficulty;
  @BindView(R.id.tv_word_num) TextView tvWordNum;
  @BindView(R.id.rv) RecyclerView rv;
  @BindView(R.id.tv_course_num) TextView tvCourseNum;
  @BindView(R.id.tv_course_nature) TextView tvCourseNature;
  @BindView(R.id.tv_for_object) TextView tvForObject;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.t_bar) Toolbar tBar;
  @BindView(R.id.tv_chapter_num) TextView tvChapterNum;
  @BindView(R.id.tv_version) TextView tvVersion;

  /**
   * Created in initRecyclerView; the chapter request's success handler fills it, so it must exist
   * before loadData runs.
   */
  private ChapterAdapter chapterAdapter;
  /**
   * Query for the chapter request, filled in initToolbar with course_id and a limit of 1000, so
   * the chapters come back in one page rather than being paged.
   */
  private Map<String, String> params = new HashMap<>();
  /**
   * Null until the course request succeeds; the share menu and the start-learn button check it and
   * do nothing while it is null.
   */
  private CourseData courseData;

  /**
   * Category labels indexed directly by the course's main_cate_id in showCourseInfo, so a category
   * id must be a valid index into this array.
   */
  @BindArray(R.array.main_cate)
  String[] maniCateArray;

  @Override
  public int getLayoutId() {
    return R.layout.act_course_detail;
  }


  /**
   * Launch entry point; the id is stored as an int extra under "id", the same key initToolbar
   * reads back, with 0 as the fallback when it is missing.
   */
  public static void start(Context context, int courseId) {
    Bundle bundle = new Bundle();
    bundle.putInt("id", courseId);
    BaseActivity.startActivityWithBundle(context, CourseDetailActivity.class, bundle);
  }


  /**
   * Both requests are subscribed at once, finish in any order and are each added to rxManager.
   * courseId and params must already be set by initToolbar. Failures are only logged, leaving the
   * header blank or the chapter list empty.
   */
  private void loadData() {
    rxManager.add(ApiFactory.createService().getCourse(courseId, RetrofitClient.getCacheControlValue())
        .compose(ResponseTransformer.responseTransformer())
        .subscribe(new ProgressSubscriber<CommonDataResult<CourseData>>(true, activity) {
          @Override
          protected void onSuccess(CommonDataResult<CourseData> result) {
            // Store the course before painting it, because the share and start-learn handlers read
            // courseData later.
            courseData = result.getData();
            showCourseInfo();
          }

          @Override
          protected void showToastWithImage(String msg, String errorCode, String url) {
            Log.e("error", "get course detail error msg: " + errorCode + "    errorCode:" + msg);
          }
        }));
    rxManager.add(ApiFactory.createService().getChapters(params, RetrofitClient.getCacheControlValue())
        .compose(ResponseTransformer.responseTransformer())
        .subscribe(new ProgressSubscriber<CommonListResult<ChapterItem>>(true, activity) {
          @Override
          protected void onSuccess(CommonListResult<ChapterItem> result) {
            // replaceAll swaps the whole adapter contents for the returned list.
            chapterAdapter.replaceAll(result.getList());
          }

          @Override
          protected void showToastWithImage(String msg, String errorCode, String url) {
            Log.e("error", "get chapter error msg: " + errorCode + "    errorCode:" + msg);
          }
        }));
  }

  /**
   * Fills the header from courseData. Difficulty is the R.string.l text followed by the level. The
   * chapter line is the count followed by the R.string.chapter_ text, so a count of 12 shows as 12
   * and then that suffix.
   */
  private void showCourseInfo() {
    GlideImageLoader.loadWithFallback(activity, ivBg, courseData.getBanner());
    tvTitle.setText(courseData.getName());
    tvDifficulty.setText(getString(R.string.l).concat(courseData.getLevel()));
    tvWordNum.setText(String.valueOf(courseData.getWord_count()));
    tvCourseNum.setText(String.valueOf(courseData.getLesson_count()));
    // This category text is later read back from the view and passed on to CourseSystemActivity.
    tvCourseNature.setText(maniCateArray[courseData.getMain_cate_id()]);
    tvVersion.setText(courseData.getVersion());
    tvForObject.setText(courseData.getTarget());
    tvChapterNum.setText(courseData.getChapter_count()+ getString(R.string.chapter_));
  }

  private void initRecyclerView() {
    chapterAdapter = new ChapterAdapter(activity);
    rv.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(activity));
    rv.setAdapter(chapterAdapter);
  }

  /**
   * Read from the intent in initToolbar; 0 when the extra is absent.
   */
  private int courseId;

  /**
   * Besides setting up the toolbar, this reads the course id and fills params, which is why
   * initView calls it before loadData.
   */
  private void initToolbar() {
    courseId = getIntent().getIntExtra("id", 0);
    ParamsUtils.put(params, "course_id", courseId);
    ParamsUtils.put(params, "limit", 1000);
    // The share item is always shown as an icon; tapping it before the course has loaded does
    // nothing.
    tBar.getMenu().add(R.string.share).setIcon(R.mipmap.share_white).setShowAsActionFlags(
        MenuItem.SHOW_AS_ACTION_ALWAYS).setOnMenuItemClickListener(item ->
    {
      HashMap<String, String> params1 = new HashMap<>();
      ParamsUtils.put(params1, "type", "course");
      ParamsUtils.put(params1, "tid", courseId);
      if (courseData == null) {
        return false;
      }
      // The share link is the fixed base URL of the current host plus "/h5/course/" and the id, so
      // id 42 ends in "/h5/course/42". params1 tags the share with type course and tid set to the
      // id.
      shareAndRequest(params1, courseData.getName(), courseData.getTarget(),
          courseData.getBanner(),
          ApiUrls.getFixedBaseUrl(ApiHost.getHost()).concat("/h5/course/").concat(
              String.valueOf(courseId)));
      return false;
    });
    tBar.setNavigationOnClickListener(v -> ActivityUtil.finish(activity));
  }

  /**
   * Order matters: initToolbar sets courseId and params, initRecyclerView creates the adapter, and
   * only then does loadData start requests whose callbacks use both.
   */
  @Override
  public void initView() {
    StatusBarUtils.setStatusBarTransparent(activity, true);
    initToolbar();
    initRecyclerView();
    loadData();
  }


  /**
   * Online, the study is submitted first and CourseSystemActivity opens only on success; offline
   * it opens straight away. The title and category come from the on-screen views, and the course
   * coin value is passed as the last argument.
   */
  @OnClick(R.id.bt_start_learn)
  public void onViewClicked() {
    if (courseData == null) {
      return;
    }
    if (NetWorkUtils.isNetConnected(activity)) {
      rxManager.add(ApiFactory.createService().submitCourseStudy(courseId).compose(ResponseTransformer.responseTransformer(false)).subscribe(
          new ProgressSubscriber<CommonResult>(true, activity) {
            @Override
            protected void onSuccess(CommonResult result) {
              CourseSystemActivity.start(activity, courseId, tvCourseNature.getText().toString(), tvTitle.getText().toString(),courseData.getCoin());
            }
          }
      ));
    } else {
      CourseSystemActivity.start(activity, courseId, tvCourseNature.getText().toString(), tvTitle.getText().toString(),courseData.getCoin());
    }

  }
}
