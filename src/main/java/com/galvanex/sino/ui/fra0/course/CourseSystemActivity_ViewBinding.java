/*
 * Binds CourseSystemActivity's four view fields and routes taps on the rare-word,
 * difficult-sentence and review buttons to the single onViewClicked, which tells them apart by
 * view id. Each button is remembered so unbind can detach its listener; unbind nulls all the
 * fields and throws if called twice.
 */
package com.galvanex.sino.ui.fra0.course;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanex.sino.R;

public class CourseSystemActivity_ViewBinding implements Unbinder {
  private CourseSystemActivity target;

  /**
   * Each of these three views is kept only so unbind can remove its click listener.
   */
  private View rareWordView;

  private View difficultSentenceView;

  private View reviewModelView;

  @UiThread
  public CourseSystemActivity_ViewBinding(CourseSystemActivity target) {
    // Uses the decor view, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseSystemActivity_ViewBinding(final CourseSystemActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tBar = Utils.findRequiredViewAsType(source, R.id.t_bar, "field 'tBar'", Toolbar.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_rare_word, "method 'onViewClicked'");
    rareWordView = view;
    // The debounced listener passes the tapped view itself, which onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_difficult_sentence, "method 'onViewClicked'");
    difficultSentenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_review_model, "method 'onViewClicked'");
    reviewModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseSystemActivity target = this.target;
    // A second unbind throws here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tBar = null;
    target.tvCourseName = null;
    target.rv = null;

    rareWordView.setOnClickListener(null);
    rareWordView = null;
    difficultSentenceView.setOnClickListener(null);
    difficultSentenceView = null;
    reviewModelView.setOnClickListener(null);
    reviewModelView = null;
  }
}
