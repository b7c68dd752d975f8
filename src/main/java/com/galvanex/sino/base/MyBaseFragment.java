/*
 * Empty app-level subclass of BaseFragment that passes both type parameters straight through.
 */
package com.galvanex.sino.base;

import com.ma32767.common.base.BaseFragment;
import com.ma32767.common.base.FragmentHost;
import com.ma32767.common.base.BasePresenter;

public abstract class MyBaseFragment<T extends BasePresenter, E extends FragmentHost> extends BaseFragment<T, E> {


}
