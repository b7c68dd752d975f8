package com.ma32767.common.base;

/**
 * DialogFragment counterpart of BaseFragment, whose lifecycle it shares: inflates getLayoutId,
 * binds views, runs initView.
 */
public abstract class BaseDialogFragment<T extends BasePresenter, E extends FragmentHost> extends BaseFragment<T, E> {
}
