/*
 * Binds the six views of the testing activity's layout to its fields and clears them on unbind.
 * The one-argument constructor searches the window's decor view, so the content view must already
 * be set. Each lookup throws if the id is absent or the view has another type, and the error
 * message names the field.
 */
package com.galvanex.sino.ui.fra0.test.cate0;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvanex.sino.R;

public class TestingActivity_ViewBinding implements Unbinder {
    private TestingActivity target;

    @UiThread
    public TestingActivity_ViewBinding(TestingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestingActivity_ViewBinding(TestingActivity target, View source) {
        this.target = target;

        target.ll_test_word = Utils.findRequiredViewAsType(source, R.id.ll_test_word, "field 'll_test_word'", LinearLayout.class);
        target.tv_word = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tv_word'", TextView.class);
        target.btn_know = Utils.findRequiredViewAsType(source, R.id.btn_know, "field 'btn_know'", Button.class);
        target.btn_unknow = Utils.findRequiredViewAsType(source, R.id.btn_unknow, "field 'btn_unknow'", Button.class);
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
        target.iv_pause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'iv_pause'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TestingActivity target = this.target;
        // Calling unbind twice fails here, since the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity drop its view references after unbinding.
        target.ll_test_word = null;
        target.tv_word = null;
        target.btn_know = null;
        target.btn_unknow = null;
        target.tv_back = null;
        target.iv_pause = null;
    }
}
