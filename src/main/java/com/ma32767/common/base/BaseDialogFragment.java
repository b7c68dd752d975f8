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
 * DialogFragment counterpart of BaseFragment: inflates getLayoutId, binds views, runs initView.
 */
public abstract class BaseDialogFragment<T extends BasePresenter, E extends FragmentHost> extends DialogFragment {
    public BaseActivity activity;
    public RxManager rxManager = new RxManager();
    protected View rootView;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected void initView() {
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
    public void onDestroyView() {
        rxManager.unsubscribeAll();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
