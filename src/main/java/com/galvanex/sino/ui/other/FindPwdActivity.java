/*
 * Resets a forgotten password in two steps on one screen. The code button checks the phone, starts
 * its countdown and asks for an SMS code. The commit button checks phone, code and password, then
 * posts them with the app language and the country code. A failed SMS request resets the
 * countdown, and a successful reset hands the returned user to LoginNavigator.login. onDestroy
 * releases the countdown timer.
 */
package com.galvanex.sino.ui.other;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvanex.sino.R;
import com.galvanex.sino.app.AppConstants;
import com.galvanex.sino.app.LoginNavigator;
import com.galvanex.sino.base.MyBaseActivity;
import com.galvanex.sino.network.ApiFactory;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.basebean.CommonResult;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.MultiLanguageUtil;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.custom.entity.UserResult;
import com.ma32767.custom.utils.ViewHelper;
import com.ma32767.custom.views.TimeButtonV1;

/**
 * 找回密码: a "findpwd" SMS code for the phone, then the new password with that code.
 */
public class FindPwdActivity extends MyBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.t_bar)
    Toolbar tBar;
    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.et_verify_code)
    AppCompatEditText etVerifyCode;
    @BindView(R.id.tb_obtain_code)
    TimeButtonV1 tbObtainCode;
    @BindView(R.id.et_pwd)
    AppCompatEditText etPwd;

    /**
     * Nothing in this class changes it, so every SMS and reset request is sent with 86.
     */
    private String countryCode = "86";

    public static void start(Context context) {
        BaseActivity.startActivity2(context, FindPwdActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_find_pwd;
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.find_pwd);
        // Back also hides the keyboard, which may still be open over the fields.
        tBar.setNavigationOnClickListener(v -> ActivityUtil.finishAndHideKeybord(activity));
    }

    private void requestVerifyCode() {
        rxManager.add(ApiFactory.createService()
                .sendSms(countryCode, ViewHelper.getText(etPhone), AppConstants.FIND_PWD_EVENT)
                .compose(ResponseTransformer.responseTransformer())
                .subscribe(new ProgressSubscriber<CommonResult>(activity, false) {
                    @Override
                    protected void onSuccess(CommonResult commonResult) {
                        // Focus moves to the code field so the code can be typed next.
                        etVerifyCode.requestFocus();
                    }

                    // Runs on a failed request: after the usual toast the countdown is reset, so
                    // the user can ask for a new code at once.
                    @Override
                    protected void showToastWithImage(String errorMsg, String errorCode, final String bigMsg) {
                        super.showToastWithImage(errorMsg, errorCode, bigMsg);
                        tbObtainCode.resetCountdown();
                    }
                }));
    }

    /**
     * On success it logs in with the returned user data, closing the login page.
     */
    private void resetPassword() {
        // Arguments go as language, country code, phone, new password and code; the order must
        // match the service method's parameters.
        rxManager.add(ApiFactory.createService()
                .resetPassword(MultiLanguageUtil.lang, countryCode, ViewHelper.getText(etPhone), ViewHelper.getText(etPwd),
                        ViewHelper.getText(etVerifyCode), 2)
                .compose(ResponseTransformer.responseTransformer())
                .subscribe(new ProgressSubscriber<UserResult.UserData>(activity) {
                    @Override
                    protected void onSuccess(UserResult.UserData userData) {
                        // The last argument true is passed on to LoginNavigator unchanged.
                        LoginNavigator.login(activity, userData, true);
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Releases the button's countdown timer when the screen is destroyed, since each valid
        // code tap starts it.
        tbObtainCode.releaseTimer();
        super.onDestroy();
    }

    @OnClick({R.id.tb_obtain_code, R.id.bt_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_obtain_code:
                // An invalid phone neither starts the countdown nor sends a request.
                if (ViewHelper.checkPhone(etPhone)) {
                    // The countdown starts before the request is sent; a failed request undoes it
                    // through showToastWithImage.
                    tbObtainCode.startCountdown();
                    requestVerifyCode();
                }
                break;
            case R.id.bt_commit:
                // The && chain checks phone, then code, then password, and stops at the first
                // field that fails, so only that field's check runs its own handling.
                if (ViewHelper.checkPhone(etPhone) && ViewHelper.checkVerifyCode(etVerifyCode) && ViewHelper.checkPassword(etPwd))
                    resetPassword();
                break;
            default:
                break;
        }
    }
}
