package com.galvanex.sino.views.sortButton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * Row of sort buttons. Tapping a button checks it and reports it with descending order; tapping
 * the checked button again flips the order. The listener gets the button id and true for
 * ascending.
 */
public class SoftRadioGroup extends LinearLayout {

    private OnCheckedChangeListener listener;
    private int checkedId = View.NO_ID;
    private boolean sort;

    public SoftRadioGroup(Context context) {
        super(context);
    }

    public SoftRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CompoundButton) {
                child.setOnClickListener(this::onButtonClick);
            }
        }
    }

    private void onButtonClick(View button) {
        int id = button.getId();
        if (id == checkedId) {
            sort = !sort;
        } else {
            checkedId = id;
            sort = false;
        }
        // Clicking toggles a CompoundButton, so the checked one is set again here.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CompoundButton) {
                ((CompoundButton) child).setChecked(child.getId() == checkedId);
            }
        }
        if (listener != null) {
            listener.onCheckedChanged(this, checkedId, sort);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SoftRadioGroup group, int id, boolean sort);
    }
}
