/*
 * Binds the title, toolbar, text box and media grid of PublishMomentActivity to its fields and
 * clears them on unbind. The one-argument constructor looks the views up under the window's decor
 * view, while the two-argument one accepts any root view. Unbinding twice throws, because target
 * is nulled on the first call.
 */
package com.galvanex.sino.ui.fra2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvanex.sino.R;

public class PublishMomentActivity_ViewBinding implements Unbinder {
  private PublishMomentActivity target;

  @UiThread
  public PublishMomentActivity_ViewBinding(PublishMomentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishMomentActivity_ViewBinding(PublishMomentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or its view is not the expected
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tBar = Utils.findRequiredViewAsType(source, R.id.t_bar, "field 'tBar'", Toolbar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", AppCompatEditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishMomentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tBar = null;
    target.etContent = null;
    target.rv = null;
  }
}
