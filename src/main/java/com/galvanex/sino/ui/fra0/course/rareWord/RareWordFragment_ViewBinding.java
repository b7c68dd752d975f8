/*
 * Connects RareWordFragment's annotated fields to views under the given root and routes taps on
 * the backward, listen and forward icons to its single onViewClicked(View), which tells them apart
 * by id. Each clickable view is kept in its own field so that unbind can detach exactly the
 * listeners it added. unbind nulls every bound field and may run only once per binding. After it
 * runs, the fragment's view fields are null, so the fragment's code must not use them once its
 * view is gone.
 */
package com.galvanex.sino.ui.fra0.course.rareWord;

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

public class RareWordFragment_ViewBinding implements Unbinder {
  private RareWordFragment target;

  private View viewBackward;

  private View viewListen;

  private View viewForward;

  /**
   * source is the fragment's inflated root; each required lookup below fails with an exception if
   * its id is not found there.
   */
  @UiThread
  public RareWordFragment_ViewBinding(final RareWordFragment target, View source) {
    this.target = target;

    View view;
    target.tvPinYin = Utils.findRequiredViewAsType(source, R.id.tv_pin_yin, "field 'tvPinYin'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.effectsV = Utils.findRequiredViewAsType(source, R.id.effects_v, "field 'effectsV'", EffectsView.class);
    view = Utils.findRequiredView(source, R.id.iv_backward, "field 'ivBackward' and method 'onViewClicked'");
    target.ivBackward = Utils.castView(view, R.id.iv_backward, "field 'ivBackward'", ImageView.class);
    viewBackward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_listen, "field 'ivListen' and method 'onViewClicked'");
    target.ivListen = Utils.castView(view, R.id.iv_listen, "field 'ivListen'", ImageView.class);
    viewListen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a click listener; RecordView reports through the callbacks the fragment sets
    // in initView.
    target.recordV = Utils.findRequiredViewAsType(source, R.id.record_v, "field 'recordV'", RecordView.class);
    view = Utils.findRequiredView(source, R.id.iv_forward, "field 'ivForward' and method 'onViewClicked'");
    target.ivForward = Utils.castView(view, R.id.iv_forward, "field 'ivForward'", ImageView.class);
    viewForward = view;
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
    RareWordFragment target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPinYin = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.effectsV = null;
    target.ivBackward = null;
    target.ivListen = null;
    target.recordV = null;
    target.ivForward = null;

    // Listeners are removed so these views no longer call back into the fragment after unbind.
    viewBackward.setOnClickListener(null);
    viewBackward = null;
    viewListen.setOnClickListener(null);
    viewListen = null;
    viewForward.setOnClickListener(null);
    viewForward = null;
  }
}
