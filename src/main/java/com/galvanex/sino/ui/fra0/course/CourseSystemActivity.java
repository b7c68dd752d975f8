/*
 * Shows the outline of one course. The intent supplies the course id, title, course name and a
 * "values" int; the outline is fetched by id and shown through CourseSystemAdapter. Three buttons
 * open the rare-word, difficult-sentence and review screens for the same course. Two rxManager
 * events keep the list current: "course_system_update" refetches the outline, and
 * "course_is_buy_update" marks every lesson bought when its id matches this course.
 */
package com.galvanex.sino.ui.fra0.course;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvanex.sino.R;
import com.galvanex.sino.adapter.CourseSystemAdapter;
import com.galvanex.sino.base.MyBaseActivity;
import com.galvanex.sino.entity.fra0.CourseSystemItem;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.ui.fra0.course.difficultSentence.DifficultSentenceActivity;
import com.galvanex.sino.ui.fra0.course.rareWord.RareWordActivity;
import com.galvanex.sino.ui.fra0.course.reviewModel.ReviewModelActivity;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.basebean.CommonListResult;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.custom.net.RetrofitClient;
import com.ma32767.custom.utils.LayoutManagerFactory;

import java.util.HashMap;
import java.util.Map;

/*
  系统课程
 */
public class CourseSystemActivity extends MyBaseActivity {

  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.t_bar) Toolbar tBar;
  @BindView(R.id.tv_course_name) TextView tvCourseName;
  @BindView(R.id.rv) RecyclerView rv;

  private CourseSystemAdapter adapter;
  private int courseId;
  /**
   * Taken from the "values" extra and handed unchanged to the adapter and to ReviewModelActivity.
   */
  private int reviewValue;
  /**
   * Holds only the course id for the outline request.
   */
  private Map<String, String> params = new HashMap<>();

  @Override
  public int getLayoutId() {
    return R.layout.act_course_system;
  }


  private void loadData() {
    rxManager.add(ApiFactory.createService().getCourseOutlines(params, RetrofitClient.getCacheControlValue())
        .compose(ResponseTransformer.responseTransformer())
        .subscribe(new ProgressSubscriber<CommonListResult<CourseSystemItem>>(true, activity) {
          @Override
          protected void onSuccess(CommonListResult<CourseSystemItem> result) {
            adapter.replaceAll(result.getList());
          }
        }));
  }

  /**
   * Registered after the first load starts. An update event triggers a full refetch, while a
   * purchase event for another course id is ignored.
   */
  private void registerEvents() {
    rxManager.on("course_system_update", event -> loadData());
    rxManager.on("course_is_buy_update", (Integer id) -> {
      if (courseId == id) {
        adapter.markAllLessonsBought();
      }
    });
  }

  /**
   * Needs courseId and reviewValue, so readIntentData must run first.
   */
  private void initRecyclerView() {
    adapter = new CourseSystemAdapter(activity,courseId, rxManager,reviewValue);
    rv.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(activity));
    rv.setAdapter(adapter);
  }


  /**
   * Missing extras give 0 for the ints and null for the strings.
   */
  private void readIntentData() {
    tvTitle.setText(getIntent().getStringExtra("title"));
    tvCourseName.setText(getIntent().getStringExtra("name"));
    courseId = getIntent().getIntExtra("id", 0);
    reviewValue = getIntent().getIntExtra("values",0);
    ParamsUtils.put(params, "id", courseId);
    tBar.setNavigationOnClickListener(v -> ActivityUtil.finish(activity));
  }

  /**
   * Order matters: the intent data feeds the adapter, and the adapter must exist before the
   * outline callback uses it.
   */
  @Override
  public void initView() {
    readIntentData();
    initRecyclerView();
    loadData();
    registerEvents();
  }


  /**
   * Each target screen receives the course id and the name shown in tvCourseName; the review
   * screen also gets the title and reviewValue.
   */
  @OnClick({R.id.tv_rare_word, R.id.tv_difficult_sentence, R.id.tv_review_model}) public void
  onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_rare_word:
        RareWordActivity.start(activity, courseId, tvCourseName.getText().toString());
        break;
      case R.id.tv_difficult_sentence:
        DifficultSentenceActivity.start(activity, courseId, tvCourseName.getText().toString());
        break;
      case R.id.tv_review_model:
        ReviewModelActivity.start(activity,courseId, tvTitle.getText().toString(),tvCourseName.getText().toString(),reviewValue);
        break;
    }
  }


  /**
   * Keys here must match readIntentData: "id", "title", "name" and "values".
   */
  public static void start(Context context, int courseId, String title, String name,int reviewValue) {
    Bundle bundle = new Bundle();
    bundle.putInt("id", courseId);
    bundle.putString("title", title);
    bundle.putString("name", name);
    bundle.putInt("values",reviewValue);
    BaseActivity.startActivityWithBundle(context, CourseSystemActivity.class, bundle);
  }

}
