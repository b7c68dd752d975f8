/*
 * Connects a Fra1Fragment to its inflated layout. The constructor looks up each bound view by id,
 * casts it to the field's type and stores it on the target. It also attaches debounced click
 * listeners to four ids, and all of them forward to onViewClicked. References to those four views
 * are kept only so unbind can detach their listeners, and unbind clears every bound field and
 * listener once per binding.
 */
package com.galvanex.sino.ui.fra1;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanex.sino.R;
import com.timqi.sectorprogressview.SectorProgressView;
import com.youth.banner.Banner;

public class Fra1Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private Fra1Fragment target;

  /**
   * This and the next three fields hold the views that carry click listeners, so unbind can remove
   * those listeners.
   */
  private View viewTvPunchCard;

  private View viewLineSwitch;

  private View viewIvSearch;

  private View viewTvTest;

  @UiThread
  public Fra1Fragment_ViewBinding(final Fra1Fragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has a different type, and the
    // message names the field.
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.tvGoalMinute = Utils.findRequiredViewAsType(source, R.id.tv_goal_minute, "field 'tvGoalMinute'", TextView.class);
    target.tvLearnMinute = Utils.findRequiredViewAsType(source, R.id.tv_learn_minute, "field 'tvLearnMinute'", TextView.class);
    // tv_punch_card is both a bound field and a click target, so it is found once, cast into the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_punch_card, "field 'tvPunchCard' and method 'onViewClicked'");
    target.tvPunchCard = Utils.castView(view, R.id.tv_punch_card, "field 'tvPunchCard'", TextView.class);
    viewTvPunchCard = view;
    // The debouncing listener drops a rapid repeat tap and otherwise passes the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMySuccess = Utils.findRequiredViewAsType(source, R.id.tv_my_success, "field 'tvMySuccess'", TextView.class);
    target.rvPunchCard = Utils.findRequiredViewAsType(source, R.id.rv_punch_card, "field 'rvPunchCard'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvMyCourse = Utils.findRequiredViewAsType(source, R.id.tv_my_course, "field 'tvMyCourse'", TextView.class);
    target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tvCourseNum'", TextView.class);
    target.rvMyCourse = Utils.findRequiredViewAsType(source, R.id.rv_my_course, "field 'rvMyCourse'", RecyclerView.class);
    target.ivSwitchIcon = Utils.findRequiredViewAsType(source, R.id.iv_switch_icon, "field 'ivSwitchIcon'", ImageView.class);
    target.tvSwitchTip = Utils.findRequiredViewAsType(source, R.id.tv_switch_tip, "field 'tvSwitchTip'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.line_switch, "field 'lineSwitch' and method 'onViewClicked'");
    target.lineSwitch = Utils.castView(view, R.id.line_switch, "field 'lineSwitch'", LinearLayout.class);
    viewLineSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvRecommendCourse = Utils.findRequiredViewAsType(source, R.id.rv_recommend_course, "field 'rvRecommendCourse'", RecyclerView.class);
    target.spv = Utils.findRequiredViewAsType(source, R.id.spv, "field 'spv'", SectorProgressView.class);
    target.line0 = Utils.findRequiredViewAsType(source, R.id.line_0, "field 'line0'", LinearLayout.class);
    // iv_search and tv_test have no fields; they are looked up only to attach click listeners.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test, "method 'onViewClicked'");
    viewTvTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fra1Fragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the target no longer holds the old view hierarchy.
    target.tvPoints = null;
    target.tvGoalMinute = null;
    target.tvLearnMinute = null;
    target.tvPunchCard = null;
    target.tvMySuccess = null;
    target.rvPunchCard = null;
    target.banner = null;
    target.tvMyCourse = null;
    target.tvCourseNum = null;
    target.rvMyCourse = null;
    target.ivSwitchIcon = null;
    target.tvSwitchTip = null;
    target.line = null;
    target.lineSwitch = null;
    target.rvRecommendCourse = null;
    target.spv = null;
    target.line0 = null;

    // Listeners are removed from the saved views so they stop calling into the target after
    // unbinding.
    viewTvPunchCard.setOnClickListener(null);
    viewTvPunchCard = null;
    viewLineSwitch.setOnClickListener(null);
    viewLineSwitch = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewTvTest.setOnClickListener(null);
    viewTvTest = null;
  }
}
