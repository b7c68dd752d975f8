/*
 * Links MyAchievementActivity's six bound fields to views found by id, and clears them again. The
 * one-argument constructor searches the activity's decor view, while the two-argument one searches
 * the given root. unbind may run only once: it drops the target before nulling the fields, and a
 * second call throws IllegalStateException.
 */
package com.galvanex.sino.ui.fra3.allMy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvanex.sino.R;

public class MyAchievementActivity_ViewBinding implements Unbinder {
  private MyAchievementActivity target;

  @UiThread
  public MyAchievementActivity_ViewBinding(MyAchievementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAchievementActivity_ViewBinding(MyAchievementActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class, and the message
    // names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tBar = Utils.findRequiredViewAsType(source, R.id.t_bar, "field 'tBar'", Toolbar.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvPassLesson = Utils.findRequiredViewAsType(source, R.id.tv_pass_lesson, "field 'tvPassLesson'", TextView.class);
    target.tvPassDay = Utils.findRequiredViewAsType(source, R.id.tv_pass_day, "field 'tvPassDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAchievementActivity target = this.target;
    // The target is null only after an earlier unbind, so this call fails rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object lives on.
    target.tvTitle = null;
    target.tBar = null;
    target.tvLevel = null;
    target.tvIntegral = null;
    target.tvPassLesson = null;
    target.tvPassDay = null;
  }
}
