package com.ma32767.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ma32767.common.rx.RxManager;

import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates getLayoutId, binds the ButterKnife-annotated views, then
 * runs initView. Subscriptions added to rxManager end with the view. onVisible runs each time the
 * fragment becomes visible to the user. It is a DialogFragment so that BaseDialogFragment shares this
 * lifecycle; added into a container it is a plain fragment, shown with show() a dialog.
 */
public abstract class BaseFragment<T extends BasePresenter, E extends FragmentHost> extends DialogFragment {
    public BaseActivity activity;
    public RxManager rxManager = new RxManager();
    protected View rootView;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    /**
     * Called when the fragment becomes visible: resumed while shown and not hidden.
     */
    protected void onVisible() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = BaseActivity.bindViews(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onVisible();
        }
    }

    @Override
    public void onDestroyView() {
        rxManager.unsubscribeAll();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
