package com.ma32767.custom.base;

import com.ma32767.common.base.BaseFragment;

public abstract class BaseLazyLoadFragment<T> extends BaseFragment {
    protected boolean needLoad = true;
    protected boolean visible = false;

    public abstract void onLoad(T data);

    /**
     * Loads only once, and only after the fragment has become visible.
     */
    public void load(T data) {
        // Calls made before onVisible are dropped, not queued, and visible is never reset here.
        if (needLoad && visible) {
            needLoad = false;
            onLoad(data);
        }
    }

    @Override
    protected void onVisible() {
        visible = true;
    }
}
