/*
 * ButterKnife binding for ReciteSubject0Fragment: it finds six views under the given root, five
 * type-checked and fra_anim as a plain View, and unbind nulls all six.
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

public class ReciteSubject0Fragment_ViewBinding implements Unbinder {
  private ReciteSubject0Fragment target;

  @UiThread
  public ReciteSubject0Fragment_ViewBinding(ReciteSubject0Fragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing, so the view passed as source must contain all six
    // ids, tv_tips included.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.scoreV = Utils.findRequiredViewAsType(source, R.id.score_v, "field 'scoreV'", ScoreView.class);
    target.effectsV = Utils.findRequiredViewAsType(source, R.id.effects_v, "field 'effectsV'", EffectsView.class);
    target.recordV = Utils.findRequiredViewAsType(source, R.id.record_v, "field 'recordV'", RecordView.class);
    target.fraAnim = Utils.findRequiredView(source, R.id.fra_anim, "field 'fraAnim'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReciteSubject0Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws rather than repeating the nulling.
    this.target = null;

    target.tvTips = null;
    target.tvTitle = null;
    target.scoreV = null;
    target.effectsV = null;
    target.recordV = null;
    target.fraAnim = null;
  }
}
