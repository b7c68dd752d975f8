package com.galvanex.sino.ui.fra0.course.learn;

import android.content.Context;

import com.galvanex.sino.base.MyBaseFragment;

/**
 * Base of the lesson and exam pages. The host activity implements PageNavigator and drives the
 * page through onPageStart / onPageStop (page selected / left) and onPagePause / onPageResume
 * (pause dialog shown / continued).
 */
public abstract class BaseLearnFragment extends MyBaseFragment {

    /**
     * The host activity, through which the page moves the pager.
     */
    public PageNavigator pageNavigator;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        pageNavigator = (PageNavigator) context;
    }

    public void onPageStart() {
    }

    public void onPageStop() {
    }

    public void onPagePause() {
    }

    public void onPageResume() {
    }
}
