/*
 * Connects a VanReadFragment to its inflated layout. Each required view is found by id and stored
 * in the fragment, and clicks on backward, forward and listen go to onViewClicked. unbind clears
 * those fields and listeners once, and throws if called again.
 */
package com.galvanex.sino.ui.fra0.course.learn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanex.sino.R;
import com.galvanex.sino.views.EffectsView;
import com.galvanex.sino.views.RecordView;

public class VanReadFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private VanReadFragment target;

  private View ivBackwardView;
  private View ivForwardView;
  /**
   * The listen button has no fragment field, so this reference exists only so unbind can detach
   * its click listener.
   */
  private View ivListenView;

  @UiThread
  public VanReadFragment_ViewBinding(final VanReadFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.effectsV = Utils.findRequiredViewAsType(source, R.id.effects_v, "field 'effectsV'", EffectsView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_backward, "field 'ivBackward' and method 'onViewClicked'");
    target.ivBackward = Utils.castView(view, R.id.iv_backward, "field 'ivBackward'", ImageView.class);
    ivBackwardView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // dispatched, so a fast double tap moves only one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forward, "field 'ivForward' and method 'onViewClicked'");
    target.ivForward = Utils.castView(view, R.id.iv_forward, "field 'ivForward'", ImageView.class);
    ivForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recordV = Utils.findRequiredViewAsType(source, R.id.record_v, "field 'recordV'", RecordView.class);
    target.fraAnim = Utils.findRequiredView(source, R.id.fra_anim, "field 'fraAnim'");
    // Only the view is bound here. The pause button's click listener is set by the fragment in
    // initView, so unbind does not remove it.
    target.iv_pause=Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'iv_pause'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_listen, "method 'onViewClicked'");
    ivListenView = view;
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
    VanReadFragment target = this.target;
    // Clearing target first makes a repeat call fail here instead of touching views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.effectsV = null;
    target.ivBackward = null;
    target.ivForward = null;
    target.recordV = null;
    target.fraAnim = null;
    target.iv_pause=null;

    ivBackwardView.setOnClickListener(null);
    ivBackwardView = null;
    ivForwardView.setOnClickListener(null);
    ivForwardView = null;
    ivListenView.setOnClickListener(null);
    ivListenView = null;
  }
}
