/*
 * Connects Fra3Fragment to its inflated layout. The constructor looks up seven display views by id
 * and writes them into the target's fields. It then finds thirteen tappable views and gives each a
 * debouncing click listener that forwards to target.onViewClicked. It keeps its own references to
 * the tappable views because unbind needs them to detach the listeners. Each instance supports a
 * single unbind: a second call throws.
 */
package com.galvanex.sino.ui.fra3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanex.sino.R;

/**
 * The target field is non-null from construction until unbind, and unbind checks exactly that
 * state.
 */
public class Fra3Fragment_ViewBinding implements Unbinder {
  private Fra3Fragment target;

  /**
   * These are kept only so unbind can remove each click listener; the target has no fields for
   * these views.
   */
  private View lineUserData;
  private View relMyVideo;
  private View relImageDynamic;
  private View relRecordPunchCard;
  private View relMyCollect;
  private View relMyAchievement;
  private View relMyFootprint;
  private View relMyAccount;
  private View relMySetting;
  private View relSupportCenter;
  private View lineMyLoveBachelor;
  private View lineMyFans;
  private View lineMyPoints;

  @UiThread
  public Fra3Fragment_ViewBinding(final Fra3Fragment target, View source) {
    this.target = target;

    // This variable is reused as a temporary for each tappable view before the view is stored in
    // its own field.
    View view;
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvMyLoveBachelor = Utils.findRequiredViewAsType(source, R.id.tv_my_love_bachelor, "field 'tvMyLoveBachelor'", TextView.class);
    target.tvMyFans = Utils.findRequiredViewAsType(source, R.id.tv_my_fans, "field 'tvMyFans'", TextView.class);
    target.tvMyPoints = Utils.findRequiredViewAsType(source, R.id.tv_my_points, "field 'tvMyPoints'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.line_user_data, "method 'onViewClicked'");
    lineUserData = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All thirteen listeners call the same method, and onViewClicked tells them apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_my_video, "method 'onViewClicked'");
    relMyVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_image_dynamic, "method 'onViewClicked'");
    relImageDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_record_punch_card, "method 'onViewClicked'");
    relRecordPunchCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_my_collect, "method 'onViewClicked'");
    relMyCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_my_achievement, "method 'onViewClicked'");
    relMyAchievement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_my_footprint, "method 'onViewClicked'");
    relMyFootprint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_my_account, "method 'onViewClicked'");
    relMyAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_my_setting, "method 'onViewClicked'");
    relMySetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_support_center, "method 'onViewClicked'");
    relSupportCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This and the next two rows (follow, fans, points) also reset the stored update time inside
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.line_my_love_bachelor, "method 'onViewClicked'");
    lineMyLoveBachelor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_my_fans, "method 'onViewClicked'");
    lineMyFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_my_points, "method 'onViewClicked'");
    lineMyPoints = view;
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
    // The target is copied to a local first, so the field can be nulled at once while the local is
    // still used for clearing.
    Fra3Fragment target = this.target;
    // This check rejects a second unbind, which would otherwise reach the already-nulled fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the target no longer holds the bound display views.
    target.tvNick = null;
    target.tvNumber = null;
    target.tvLevel = null;
    target.tvMyLoveBachelor = null;
    target.tvMyFans = null;
    target.tvMyPoints = null;
    target.ivAvatar = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the target after unbinding.
    lineUserData.setOnClickListener(null);
    lineUserData = null;
    relMyVideo.setOnClickListener(null);
    relMyVideo = null;
    relImageDynamic.setOnClickListener(null);
    relImageDynamic = null;
    relRecordPunchCard.setOnClickListener(null);
    relRecordPunchCard = null;
    relMyCollect.setOnClickListener(null);
    relMyCollect = null;
    relMyAchievement.setOnClickListener(null);
    relMyAchievement = null;
    relMyFootprint.setOnClickListener(null);
    relMyFootprint = null;
    relMyAccount.setOnClickListener(null);
    relMyAccount = null;
    relMySetting.setOnClickListener(null);
    relMySetting = null;
    relSupportCenter.setOnClickListener(null);
    relSupportCenter = null;
    lineMyLoveBachelor.setOnClickListener(null);
    lineMyLoveBachelor = null;
    lineMyFans.setOnClickListener(null);
    lineMyFans = null;
    // This list must mirror the constructor, so a new click binding needs an entry in both places.
    lineMyPoints.setOnClickListener(null);
    lineMyPoints = null;
  }
}
