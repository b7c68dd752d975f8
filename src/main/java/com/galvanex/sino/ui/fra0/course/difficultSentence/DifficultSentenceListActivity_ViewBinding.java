/*
 * Binds the title, toolbar and pager fields of DifficultSentenceListActivity by id. There are no
 * click bindings, so unbind only has to null the three fields. The one-argument constructor looks
 * the views up in the activity's window decor view.
 */
package com.galvanex.sino.ui.fra0.course.difficultSentence;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvanex.sino.R;
import com.ma32767.common.commonwidget.ViewPagerScrolled;

public class DifficultSentenceListActivity_ViewBinding implements Unbinder {
    private DifficultSentenceListActivity target;

    @UiThread
    public DifficultSentenceListActivity_ViewBinding(DifficultSentenceListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DifficultSentenceListActivity_ViewBinding(DifficultSentenceListActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tBar = Utils.findRequiredViewAsType(source, R.id.t_bar, "field 'tBar'", Toolbar.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPagerScrolled.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DifficultSentenceListActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's references to these views even if the activity
        // object lives on.
        target.tvTitle = null;
        target.tBar = null;
        target.vp = null;
    }
}
