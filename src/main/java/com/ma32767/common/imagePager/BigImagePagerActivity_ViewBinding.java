/*
 * Binds the activity's guideGroup field to the R.id.guideGroup LinearLayout and clears it on
 * unbind. The one-argument constructor looks the view up under the window's decor view.
 */
package com.ma32767.common.imagePager;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ma32767.common.R;

public class BigImagePagerActivity_ViewBinding implements Unbinder {
    private BigImagePagerActivity target;

    @UiThread
    public BigImagePagerActivity_ViewBinding(BigImagePagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BigImagePagerActivity_ViewBinding(BigImagePagerActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a LinearLayout; the description string names the
        // field in that error.
        target.guideGroup = Utils.findRequiredViewAsType(source, R.id.guideGroup, "field 'guideGroup'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BigImagePagerActivity target = this.target;
        // target is set to null after the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.guideGroup = null;
    }
}
