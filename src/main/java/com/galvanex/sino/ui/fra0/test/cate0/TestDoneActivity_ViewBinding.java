/*
 * Butter Knife binding for the result screen: it looks up the finish button, the word count and
 * remark texts, and the header back icon and title, each as a required view of its declared type.
 * unbind nulls all five fields and throws if called twice.
 */
package com.galvanex.sino.ui.fra0.test.cate0;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvanex.sino.R;

public class TestDoneActivity_ViewBinding implements Unbinder {
  private TestDoneActivity target;

  @UiThread
  public TestDoneActivity_ViewBinding(TestDoneActivity target) {
    // Uses the decor view, so the lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestDoneActivity_ViewBinding(TestDoneActivity target, View source) {
    this.target = target;

    // A missing view, or one of another type, fails binding; the quoted text names the field in
    // the error.
    target.btn_finish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btn_finish'", Button.class);
    target.tv_word_count = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tv_word_count'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.iv_header_back = Utils.findRequiredViewAsType(source, R.id.iv_header_back, "field 'iv_header_back'", ImageView.class);
    target.tv_header_title = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tv_header_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestDoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_finish = null;
    target.tv_word_count = null;
    target.tv_remark = null;
    target.iv_header_back = null;
    target.tv_header_title = null;
  }
}
