/*
 * Base for the app's activities: wrapContext hands the context to ViewPumpContextWrapper.wrap, so
 * ViewPump's inflation interceptors apply in every subclass.
 */
package com.galvanex.sino.base;

import android.content.Context;

import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.base.BasePresenter;
import com.ma32767.common.base.FragmentHost;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public abstract class MyBaseActivity<T extends BasePresenter, E extends FragmentHost> extends BaseActivity<T, E> {


    @Override
    protected Context wrapContext(Context newBase) {
        return ViewPumpContextWrapper.wrap(newBase);
    }
}
