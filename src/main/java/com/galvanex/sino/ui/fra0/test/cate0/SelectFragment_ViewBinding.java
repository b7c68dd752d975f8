/*
 * Binds SelectFragment's four view fields by id and routes clicks on the speaker icon to
 * onViewClicked; unbind reverses both.
 */
package com.galvanex.sino.ui.fra0.test.cate0;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanex.sino.R;
import com.galvanex.sino.views.EffectsView;

public class SelectFragment_ViewBinding implements Unbinder {
  private SelectFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View speakView;

  @UiThread
  public SelectFragment_ViewBinding(final SelectFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.effectsV = Utils.findRequiredViewAsType(source, R.id.effects_v, "field 'effectsV'", EffectsView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.fraAnim = Utils.findRequiredView(source, R.id.fra_anim, "field 'fraAnim'");
    view = Utils.findRequiredView(source, R.id.iv_speak, "method 'onViewClicked'");
    speakView = view;
    // DebouncingOnClickListener passes a click to doClick but suppresses rapid repeats, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFragment target = this.target;
    // Calling unbind a second time throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.effectsV = null;
    target.tvTitle = null;
    target.fraAnim = null;

    // Removing the listener drops its reference to target, whose fields were just cleared.
    speakView.setOnClickListener(null);
    speakView = null;
  }
}
