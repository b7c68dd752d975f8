/*
 * Empty app-level subclass of BaseDialogFragment that keeps its presenter and host type parameters
 * unchanged.
 */
package com.galvanex.sino.base;

import com.ma32767.common.base.BaseDialogFragment;
import com.ma32767.common.base.BasePresenter;
import com.ma32767.common.base.FragmentHost;

public abstract class MyBaseDialogFragment<T extends BasePresenter, E extends FragmentHost> extends BaseDialogFragment<T, E> {


}
