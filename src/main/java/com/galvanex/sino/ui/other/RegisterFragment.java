/*
 * Drives a registration form. The code button validates the phone number, starts its countdown and
 * asks the server for an SMS code. The register button checks the protocol box and then each field
 * before sending the registration request. The check methods both validate input and copy it into
 * phone, password and verifyCode, which the request methods read, so a request must follow a
 * passing check.
 */
package com.galvanex.sino.ui.other;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.galvanex.sino.R;
import com.galvanex.sino.app.LoginNavigator;
import com.galvanex.sino.network.ApiFactory;
import com.ma32767.common.basebean.CommonResult;
import com.ma32767.common.commonutils.FormatUtil;
import com.ma32767.common.commonutils.ToastUtil;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.custom.base.BaseLazyLoadFragment;
import com.ma32767.custom.entity.UserResult;
import com.ma32767.custom.net.ApiHost;
import com.ma32767.custom.net.ApiUrls;
import com.ma32767.custom.other.ShowWebActivity;
import com.ma32767.custom.utils.ViewHelper;
import com.ma32767.custom.views.TimeButtonV1;

/**
 * 注册页面
 */

public class RegisterFragment extends BaseLazyLoadFragment {

    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.et_verify_code)
    AppCompatEditText etVerifyCode;
    @BindView(R.id.tb_obtain_code)
    TimeButtonV1 tbObtainCode;
    @BindView(R.id.cb_register_protocol)
    CheckBox cbRegisterProtocol;
    @BindView(R.id.et_pwd)
    AppCompatEditText etPwd;
    @BindView(R.id.pwdLayout)
    TextInputLayout pwdLayout;

    /**
     * Fixed at 86 here, so checkCountryCode passes as long as this default is kept.
     */
    private String countryCode = "86";
    private String phone;
    private String password;
    private String verifyCode;

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_register;
    }

    @Override
    protected void initView() {

    }

    /**
     * Sends the phone number stored by checkPhone. On success, focus moves to the code field. When
     * the subscriber shows an error, the countdown is reset so the button can be pressed again at
     * once.
     */
    private void requestVerifyCode() {
        rxManager.add(ApiFactory.createService()
                .sendSms(countryCode, phone, "register")
                .compose(ResponseTransformer.responseTransformer())
                .subscribe(new ProgressSubscriber<CommonResult>(activity, false) {
                    @Override
                    protected void onSuccess(CommonResult commonResult) {
                        etVerifyCode.requestFocus();
                    }

                    @Override
                    protected void showToastWithImage(String errorMsg, String errorCode, final String bigMsg) {
                        super.showToastWithImage(errorMsg, errorCode, bigMsg);
                        tbObtainCode.resetCountdown();
                    }
                }));
    }

    /**
     * Sends the values stored by the four checks. On success, the returned user data goes to
     * LoginNavigator.login with false.
     */
    private void register() {
        rxManager.add(ApiFactory.createService()
                .register(countryCode, phone, password, verifyCode, 2)
                .compose(ResponseTransformer.responseTransformer())
                .subscribe(new ProgressSubscriber<UserResult.UserData>(activity) {
                    @Override
                    protected void onSuccess(UserResult.UserData userData) {
                        LoginNavigator.login(activity, userData, false);
                    }
                }));
    }

    /**
     * Fails for an empty or non-numeric code and shows the message on the code field. For example,
     * 12a4 is rejected as not numeric.
     */
    private boolean checkVerifyCode() {
        verifyCode = etVerifyCode.getText().toString();
        if (FormatUtil.stringIsEmpty(verifyCode)) {
            // 验证码不能为空
            ViewHelper.showError(etVerifyCode, getString(R.string.verify_code_) + getString(R.string.not_empty));
            return false;
        }
        if (!FormatUtil.isNumeric(verifyCode)) {
            // 验证码必须为数字
            ViewHelper.showError(etVerifyCode, getString(R.string.verify_code_) + getString(R.string.must_be_number));
            return false;
        }
        return true;
    }

    private boolean checkCountryCode() {
        if (FormatUtil.stringIsEmpty(countryCode)) {
            // 国家地区号不能为空
            ToastUtil.showShort(getString(R.string.please_select) + getString(R.string.country_area));
            return false;
        } else return true;
    }

    /**
     * Emptiness is checked first, so an empty field gets the not-empty message rather than the
     * illegal-format one.
     */
    private boolean checkPhone() {
        phone = etPhone.getText().toString();
        if (FormatUtil.stringIsEmpty(phone)) {
            // 手机号不能为空
            ViewHelper.showError(etPhone, getString(R.string.phone_num_) + getString(R.string.not_empty));
            return false;
        }
        if (!FormatUtil.isMobileNO(phone)) {
            // 手机号不合法
            ViewHelper.showError(etPhone, getString(R.string.phone_num_) + getString(R.string.illegality));
            return false;
        }
        return true;
    }

    /**
     * Only emptiness is checked, so any non-empty password passes.
     */
    private boolean checkPassword() {
        password = etPwd.getText().toString();
        if (FormatUtil.stringIsEmpty(password)) {
            // 密码不能为空
            ViewHelper.showError(etPwd, getString(R.string.pwd_) + getString(R.string.not_empty));
            return false;
        } else return true;
    }

    @Override
    public void onLoad(Object o) {
    }

    @Override
    public void onDestroyView() {
        // Releases the button's countdown timer before the base class tears the view down.
        tbObtainCode.releaseTimer();
        super.onDestroyView();
    }

    @OnClick({R.id.tb_obtain_code, R.id.bt_register, R.id.tv_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_obtain_code:
                // The countdown starts before the request is sent, and requestVerifyCode resets it
                // on error.
                if (checkCountryCode() && checkPhone()) {
                    tbObtainCode.startCountdown();
                    requestVerifyCode();
                }
                break;
            case R.id.bt_register:
                // The protocol box is checked before any field. The && chain then stops at the
                // first failing check, so only that field shows an error. For example, an empty
                // phone skips the code and password checks.
                if (!cbRegisterProtocol.isChecked()) {
                    ToastUtil.showShort(R.string.must_agree_protocol);
                    return;
                }
                if (checkCountryCode() && checkPhone() && checkVerifyCode() && checkPassword())
                    register();
                break;
            case R.id.tv_protocol:
                // Opens the same agreement page as the link in MainActivity's privacy dialog.
                ShowWebActivity.start(activity, ApiUrls.getFixedBaseUrl(ApiHost.getHost()) + "/h5/page/agreement?is_top=0");
                break;
            default:
                break;
        }
    }
}
