/*
 * Binds MainActivity's tab bar from the window's decor view, or from a given root, and loads the
 * main_tabs string array into mTitles. unbind() clears the tab bar once and throws on a second
 * call.
 */
package com.galvanex.sino.ui.other;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.galvanex.sino.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
        // mTitles is read from resources rather than looked up in the view tree. unbind() leaves
        // it in place and clears only tabLayout.
        target.mTitles = source.getContext().getResources().getStringArray(R.array.main_tabs);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabLayout = null;
    }
}
