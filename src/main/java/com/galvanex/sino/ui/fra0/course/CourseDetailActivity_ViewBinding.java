/*
 * Binds CourseDetailActivity's fields to views. The constructor looks up each view in the given
 * root, fails if one is missing or of the wrong type, hooks the start-learn button to
 * onViewClicked and loads the main_cate string array. unbind reverses this once, nulling the view
 * fields and detaching the click listener; a second call throws.
 */
package com.galvanex.sino.ui.fra0.course;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanex.sino.R;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View startLearnView;

  /**
   * Uses the activity's decor view as the root, so every view id is searched across the whole
   * window.
   */
  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class, naming the
    // quoted field in the message.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvDifficulty = Utils.findRequiredViewAsType(source, R.id.tv_difficulty, "field 'tvDifficulty'", TextView.class);
    target.tvWordNum = Utils.findRequiredViewAsType(source, R.id.tv_word_num, "field 'tvWordNum'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tvCourseNum'", TextView.class);
    target.tvCourseNature = Utils.findRequiredViewAsType(source, R.id.tv_course_nature, "field 'tvCourseNature'", TextView.class);
    target.tvForObject = Utils.findRequiredViewAsType(source, R.id.tv_for_object, "field 'tvForObject'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tBar = Utils.findRequiredViewAsType(source, R.id.t_bar, "field 'tBar'", Toolbar.class);
    target.tvChapterNum = Utils.findRequiredViewAsType(source, R.id.tv_chapter_num, "field 'tvChapterNum'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_start_learn, "method 'onViewClicked'");
    startLearnView = view;
    // The debouncing listener keeps a quick double tap from calling onViewClicked twice, which
    // would start the study request and the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });

    Resources res = source.getContext().getResources();
    // The array is read from resources, not from a view, so it needs no lookup and unbind leaves
    // it in place.
    target.maniCateArray = res.getStringArray(R.array.main_cate);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity target = this.target;
    // target doubles as the bound flag: it is cleared just below, so a second unbind hits this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvDifficulty = null;
    target.tvWordNum = null;
    target.rv = null;
    target.tvCourseNum = null;
    target.tvCourseNature = null;
    target.tvForObject = null;
    target.tvTitle = null;
    target.tBar = null;
    target.tvChapterNum = null;
    target.tvVersion = null;

    startLearnView.setOnClickListener(null);
    startLearnView = null;
  }
}
