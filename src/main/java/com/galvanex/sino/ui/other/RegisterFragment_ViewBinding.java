/*
 * Binds a registration form's views to a RegisterFragment. Six views go into the fragment's
 * fields, and three clickable views forward their clicks to its onViewClicked. This object also
 * keeps the clickable views so unbind() can detach their listeners. unbind() may run once and
 * throws if called again.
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
import com.ma32767.custom.views.TimeButtonV1;

public class RegisterFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind(). A null value marks the bindings as cleared.
     */
    private RegisterFragment target;

    /**
     * Only these three views get listeners, so only they are tracked for unbind().
     */
    private View tbObtainCodeView;
    private View registerView;
    private View protocolView;

    @UiThread
    public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
        this.target = target;

        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", AppCompatEditText.class);
        View view;
        // The code button is both a field and a click target. It is looked up once as a plain
        // View, cast to TimeButtonV1 for the field, and reused for the listener. castView throws
        // if the view has another type.
        view = Utils.findRequiredView(source, R.id.tb_obtain_code, "field 'tbObtainCode' and method 'onViewClicked'");
        target.tbObtainCode = Utils.castView(view, R.id.tb_obtain_code, "field 'tbObtainCode'", TimeButtonV1.class);
        tbObtainCodeView = view;
        // Quick repeated clicks are dropped before onViewClicked runs. Each accepted click on the
        // code button can start a countdown and an SMS request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", AppCompatEditText.class);
        target.pwdLayout = Utils.findRequiredViewAsType(source, R.id.pwdLayout, "field 'pwdLayout'", TextInputLayout.class);
        target.cbRegisterProtocol = Utils.findRequiredViewAsType(source, R.id.cb_register_protocol, "field 'cbRegisterProtocol'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.bt_register, "method 'onViewClicked'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
        protocolView = view;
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
        RegisterFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated call is rejected by the check above.
        this.target = null;

        target.etPhone = null;
        target.etVerifyCode = null;
        target.tbObtainCode = null;
        target.etPwd = null;
        target.pwdLayout = null;
        target.cbRegisterProtocol = null;

        tbObtainCodeView.setOnClickListener(null);
        tbObtainCodeView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        protocolView.setOnClickListener(null);
        protocolView = null;
    }
}
