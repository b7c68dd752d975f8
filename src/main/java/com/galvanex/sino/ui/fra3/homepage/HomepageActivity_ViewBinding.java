/*
 * Connects HomepageActivity's annotated fields to the views of its content. The constructor looks
 * up each required view by id, casts it and stores it in the activity, and gives nine of them
 * click listeners that forward to onViewClicked. The clickable views are also kept in private
 * fields so that unbind can detach their listeners. unbind clears the activity's view fields and
 * those listeners, and may be called only once.
 */
package com.galvanex.sino.ui.fra3.homepage;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.galvanex.sino.R;

public class HomepageActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a null target is how a second unbind is detected.
   */
  private HomepageActivity target;

  /**
   * Kept only so unbind can remove these views' listeners; the activity never reads them.
   */
  private View avatarView;
  private View followView;
  private View cancelFollowView;
  private View loveBachelorView;
  private View myFansView;
  private View relView;
  private View uploadView;
  private View patView;
  private View backView;

  @UiThread
  public HomepageActivity_ViewBinding(HomepageActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomepageActivity_ViewBinding(final HomepageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, then given
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    avatarView = view;
    // DebouncingOnClickListener drops a click that comes right after another before calling
    // doClick; every listener here forwards to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_follow, "field 'tvCancelFollow' and method 'onViewClicked'");
    target.tvCancelFollow = Utils.castView(view, R.id.tv_cancel_follow, "field 'tvCancelFollow'", TextView.class);
    cancelFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_follow_count, "field 'tvFollowCount'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    // The tab layout and pager get no listeners here; the activity wires them itself in setupTabs.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.line_my_love_bachelor, "field 'lineMyLoveBachelor' and method 'onViewClicked'");
    target.lineMyLoveBachelor = Utils.castView(view, R.id.line_my_love_bachelor, "field 'lineMyLoveBachelor'", LinearLayout.class);
    loveBachelorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_my_fans, "field 'lineMyFans' and method 'onViewClicked'");
    target.lineMyFans = Utils.castView(view, R.id.line_my_fans, "field 'lineMyFans'", LinearLayout.class);
    myFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel, "field 'rel' and method 'onViewClicked'");
    target.rel = Utils.castView(view, R.id.rel, "field 'rel'", RelativeLayout.class);
    relView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pat, "field 'tvPat' and method 'onViewClicked'");
    target.tvPat = Utils.castView(view, R.id.tv_pat, "field 'tvPat'", TextView.class);
    patView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    // The back button has no field in the activity, so it is looked up only to attach its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Tab titles come from the string-array resource through the source view's context, not from
    // the layout.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.homepageTabsArray = res.getStringArray(R.array.homepage_tabs);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageActivity target = this.target;
    // A second call throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field is nulled so the activity holds no views after unbind; homepageTabsArray is
    // not a view and stays set.
    target.tvTitle = null;
    target.ivAvatar = null;
    target.ivArrowRight = null;
    target.tvNick = null;
    target.tvNumber = null;
    target.tvFollow = null;
    target.tvCancelFollow = null;
    target.tvFollowCount = null;
    target.tvFansCount = null;
    target.tabs = null;
    target.viewPager = null;
    target.lineMyLoveBachelor = null;
    target.lineMyFans = null;
    target.rel = null;
    target.tvUpload = null;
    target.tvPat = null;
    target.ivSex = null;

    // Each listener is removed before its reference is dropped, so a late click can no longer
    // reach the activity.
    avatarView.setOnClickListener(null);
    avatarView = null;
    followView.setOnClickListener(null);
    followView = null;
    cancelFollowView.setOnClickListener(null);
    cancelFollowView = null;
    loveBachelorView.setOnClickListener(null);
    loveBachelorView = null;
    myFansView.setOnClickListener(null);
    myFansView = null;
    relView.setOnClickListener(null);
    relView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
    patView.setOnClickListener(null);
    patView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
