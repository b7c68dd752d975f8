/*
 * Butter Knife binding for GroupRankingActivity. It assigns eleven required views from a root, and
 * it routes clicks on the three ranking tabs to onViewClicked through debouncing listeners. The
 * constructor keeps those three tab views in fields so unbind can detach their listeners after
 * nulling every view field on the target. Any missing or wrongly typed view makes the constructor
 * throw.
 */
package com.galvanex.sino.ui.fra3.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galvanex.sino.R;

public class GroupRankingActivity_ViewBinding implements Unbinder {
  private GroupRankingActivity target;

  /**
   * Kept so unbind can remove this tab's click listener; the same holds for the two fields below.
   */
  private View totalIntegralRankingView;

  private View todayStudyTimeView;

  private View thisWeekPunchCardDaysView;

  @UiThread
  public GroupRankingActivity_ViewBinding(GroupRankingActivity target) {
    // The window's decor view serves as the lookup root when only the activity is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupRankingActivity_ViewBinding(final GroupRankingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tBar = Utils.findRequiredViewAsType(source, R.id.t_bar, "field 'tBar'", Toolbar.class);
    // The view is found as a plain View first, because it is needed both as the click source and,
    // after castView, as the TextView field.
    view = Utils.findRequiredView(source, R.id.tv_total_integral_ranking, "field 'tvTotalIntegralRanking' and method 'onViewClicked'");
    target.tvTotalIntegralRanking = Utils.castView(view, R.id.tv_total_integral_ranking, "field 'tvTotalIntegralRanking'", TextView.class);
    totalIntegralRankingView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so one tap triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as the first tab: find, cast into the field, remember the view, attach a
    // listener calling onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_today_study_time, "field 'tvTodayStudyTime' and method 'onViewClicked'");
    target.tvTodayStudyTime = Utils.castView(view, R.id.tv_today_study_time, "field 'tvTodayStudyTime'", TextView.class);
    todayStudyTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Third tab, bound the same way; all three tabs share one handler that switches on the view
    // id.
    view = Utils.findRequiredView(source, R.id.tv_this_week_punch_card_days, "field 'tvThisWeekPunchCardDays' and method 'onViewClicked'");
    target.tvThisWeekPunchCardDays = Utils.castView(view, R.id.tv_this_week_punch_card_days, "field 'tvThisWeekPunchCardDays'", TextView.class);
    thisWeekPunchCardDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views have no click handling, so they are looked up with
    // findRequiredViewAsType in one step.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.irv = Utils.findRequiredViewAsType(source, R.id.irv, "field 'irv'", IRecyclerView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupRankingActivity target = this.target;
    // A second unbind throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tBar = null;
    target.tvTotalIntegralRanking = null;
    target.tvTodayStudyTime = null;
    target.tvThisWeekPunchCardDays = null;
    target.ivAvatar = null;
    target.tvNick = null;
    target.tvIntegral = null;
    target.rel = null;
    target.irv = null;
    target.tvWechat = null;

    // Removing the listeners breaks their hold on target, which the anonymous listeners captured;
    // the stored views are then nulled.
    totalIntegralRankingView.setOnClickListener(null);
    totalIntegralRankingView = null;
    todayStudyTimeView.setOnClickListener(null);
    todayStudyTimeView = null;
    thisWeekPunchCardDaysView.setOnClickListener(null);
    thisWeekPunchCardDaysView = null;
  }
}
