/*
 * Connects ReciteSubject1Fragment's four bound view fields to views found by id in the given
 * layout, and clears them again on unbind.
 */
package com.galvanex.sino.ui.fra0.test.cate0;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvanex.sino.R;
import com.galvanex.sino.views.EffectsView;
import com.galvanex.sino.views.RecordView;
import com.galvanex.sino.views.ScoreView;

public class ReciteSubject1Fragment_ViewBinding implements Unbinder {
  private ReciteSubject1Fragment target;

  @UiThread
  public ReciteSubject1Fragment_ViewBinding(ReciteSubject1Fragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and have the named type; the quoted field name is
    // what the error reports if it does not.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.scoreV = Utils.findRequiredViewAsType(source, R.id.score_v, "field 'scoreV'", ScoreView.class);
    target.effectsV = Utils.findRequiredViewAsType(source, R.id.effects_v, "field 'effectsV'", EffectsView.class);
    target.recordV = Utils.findRequiredViewAsType(source, R.id.record_v, "field 'recordV'", RecordView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReciteSubject1Fragment target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.scoreV = null;
    target.effectsV = null;
    target.recordV = null;
  }
}
