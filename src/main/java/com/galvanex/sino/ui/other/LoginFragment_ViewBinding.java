/*
 * Binds a login screen's views to a LoginFragment. The constructor stores four input views from
 * the given root in the fragment's fields. It then gives six further views a click listener, and
 * each listener forwards to the fragment's onViewClicked. unbind() clears all of this and may run
 * only once.
 */
package com.galvanex.sino.ui.other;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.galvanex.sino.R;

public class LoginFragment_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind(). A null value means the bindings have already
     * been cleared.
     */
    private LoginFragment target;

    /**
     * These six views are kept here only so that unbind() can detach their click listeners. The
     * fragment has no fields for them.
     */
    private View tvFindPwdView;
    private View btLoginView;
    private View ivWeiboView;
    private View ivQqView;
    private View ivWechatView;
    private View tvProtocolView;

    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is absent from source or the
        // view has another type. A layout that lacks any of these ids therefore cannot be bound.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", AppCompatEditText.class);
        target.pwdLayout = Utils.findRequiredViewAsType(source, R.id.pwdLayout, "field 'pwdLayout'", TextInputLayout.class);
        target.cbLoginProtocol = Utils.findRequiredViewAsType(source, R.id.cb_login_protocol, "field 'cbLoginProtocol'", CheckBox.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_find_pwd, "method 'onViewClicked'");
        tvFindPwdView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous click has been
        // handled, so a quick double tap calls onViewClicked once. The clicked view is passed on
        // so the fragment can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_login, "method 'onViewClicked'");
        btLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_weibo, "method 'onViewClicked'");
        ivWeiboView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onViewClicked'");
        ivQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onViewClicked'");
        ivWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
        tvProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared before anything else, so a repeated call reaches the exception
        // above.
        this.target = null;

        target.etPhone = null;
        target.etPwd = null;
        target.pwdLayout = null;
        target.cbLoginProtocol = null;

        // Each listener is removed, not just dropped. A view that outlives this binding would
        // otherwise still reach the fragment through its anonymous listener.
        tvFindPwdView.setOnClickListener(null);
        tvFindPwdView = null;
        btLoginView.setOnClickListener(null);
        btLoginView = null;
        ivWeiboView.setOnClickListener(null);
        ivWeiboView = null;
        ivQqView.setOnClickListener(null);
        ivQqView = null;
        ivWechatView.setOnClickListener(null);
        ivWechatView = null;
        tvProtocolView.setOnClickListener(null);
        tvProtocolView = null;
    }
}
