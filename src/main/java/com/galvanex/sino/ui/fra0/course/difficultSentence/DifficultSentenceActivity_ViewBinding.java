/*
 * Binds DifficultSentenceActivity's annotated view fields to views found by id, and routes clicks
 * on the start button to onViewClicked; unbind undoes both. The one-argument constructor searches
 * the window's decor view, so the activity's content view must already be set.
 */
package com.galvanex.sino.ui.fra0.course.difficultSentence;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanex.sino.R;

public class DifficultSentenceActivity_ViewBinding implements Unbinder {
    private DifficultSentenceActivity target;

    /**
     * Kept apart from target.btStartLearn so unbind can still detach the listener after the
     * activity's field is nulled.
     */
    private View btStartLearnView;

    @UiThread
    public DifficultSentenceActivity_ViewBinding(DifficultSentenceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DifficultSentenceActivity_ViewBinding(final DifficultSentenceActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tBar = Utils.findRequiredViewAsType(source, R.id.t_bar, "field 'tBar'", Toolbar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        // Looked up as a plain View first because it serves both as the click source and, after
        // the cast, as the typed field.
        view = Utils.findRequiredView(source, R.id.bt_focus_learn_word, "field 'btStartLearn' and method 'onViewClicked'");
        target.btStartLearn = Utils.castView(view, R.id.bt_focus_learn_word, "field 'btStartLearn'", TextView.class);
        btStartLearnView = view;
        // The debouncing listener filters rapid repeat taps and then calls onViewClicked from
        // doClick.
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
        DifficultSentenceActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tBar = null;
        target.rv = null;
        target.tvTips = null;
        target.btStartLearn = null;

        // The anonymous listener captures the activity, so removing it drops that reference.
        btStartLearnView.setOnClickListener(null);
        btStartLearnView = null;
    }
}
