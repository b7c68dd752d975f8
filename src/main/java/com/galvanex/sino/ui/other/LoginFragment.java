/*
 * Login tab of LoginActivity: it validates the phone and password and posts them, or it signs in
 * with Weibo, QQ or WeChat and hands the platform's openid, nickname and avatar to the server.
 * Either way, the UserData from a successful reply goes to LoginNavigator.login. Both paths first
 * require the protocol checkbox. The three platform buttons go through loginThirdParty, whose
 * LoginHelper is created on first use and released with the view, and every request is added to
 * rxManager.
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
import com.galvanex.u_share.LoginHelper;
import com.galvanex.u_share.callback.LoginCallback;
import com.ma32767.common.commonutils.ToastUtil;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.custom.base.BaseLazyLoadFragment;
import com.ma32767.custom.entity.UserResult;
import com.ma32767.custom.net.ApiHost;
import com.ma32767.custom.net.ApiUrls;
import com.ma32767.custom.other.ShowWebActivity;
import com.ma32767.custom.utils.ViewHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 登录页面: phone and password, or a third-party account.
 */
public class LoginFragment extends BaseLazyLoadFragment {

    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.et_pwd)
    AppCompatEditText etPwd;
    @BindView(R.id.pwdLayout)
    TextInputLayout pwdLayout;
    @BindView(R.id.cb_login_protocol)
    CheckBox cbLoginProtocol;

    /**
     * Defaults to 86, as in RegisterFragment.
     */
    private String countryCode = "86";
    /**
     * Created on the first third-party tap and released in onDestroyView, so it does not outlive
     * the view.
     */
    private LoginHelper loginHelper;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_login;
    }

    @Override
    protected void initView() {

    }

    /**
     * Sends the fields that ViewHelper's checks passed. On success it logs in with the
     * returned user data.
     */
    private void login() {
        // countryCode stays 86 here, since nothing in this fragment changes it; the request joins
        // rxManager so it can be ended with the fragment's other subscriptions.
        rxManager.add(ApiFactory.createService()
                .login(countryCode, ViewHelper.getText(etPhone), ViewHelper.getText(etPwd), 2)
                .compose(ResponseTransformer.responseTransformer())
                .subscribe(new ProgressSubscriber<UserResult.UserData>(activity) {
                    @Override
                    protected void onSuccess(UserResult.UserData userData) {
                        LoginNavigator.login(activity, userData, false);
                    }
                }));
    }

    /**
     * Signs in with the platform's account, then registers (or finds) the user on the server by
     * openid; type is the platform's key: "weibo", "qq" or "wechat". A cancelled or failed sign-in
     * leaves the page as it is.
     */
    private void loginThirdParty(SHARE_MEDIA platform, final String type) {
        // Same consent check as the phone login, made before a LoginHelper is even created.
        if (!cbLoginProtocol.isChecked()) {
            ToastUtil.showShort(R.string.must_agree_protocol);
            return;
        }
        if (loginHelper == null) {
            loginHelper = new LoginHelper(activity);
        }
        // The callback captures type, so the server learns which platform the openid came from.
        loginHelper.login(platform, new LoginCallback() {
            @Override
            public void onComplete(SHARE_MEDIA platform, String openid, String nickname, String avatar) {
                // The openid, nickname and avatar come from the platform, not the form, so no
                // ViewHelper check applies.
                rxManager.add(ApiFactory.createService()
                        .registerThirdParty(openid, nickname, avatar, type)
                        .compose(ResponseTransformer.responseTransformer())
                        .subscribe(new ProgressSubscriber<UserResult.UserData>(activity) {
                            @Override
                            protected void onSuccess(UserResult.UserData userData) {
                                LoginNavigator.login(activity, userData, false);
                            }
                        }));
            }

            // Errors and cancels are dropped silently and the page stays as it is, so the user can
            // tap a platform again.
            @Override
            public void onError(SHARE_MEDIA platform, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        });
    }

    @Override
    public void onLoad(Object o) {
    }

    @Override
    public void onDestroyView() {
        // The helper holds the activity, so it is released and dropped with the view; the next
        // third-party tap creates a new one.
        if (loginHelper != null) {
            loginHelper.release();
            loginHelper = null;
        }
        super.onDestroyView();
    }

    @OnClick({R.id.tv_find_pwd, R.id.bt_login, R.id.iv_weibo, R.id.iv_qq, R.id.iv_wechat, R.id.tv_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_find_pwd:
                FindPwdActivity.start(activity);
                break;
            case R.id.bt_login:
                // Protocol consent is checked before any field is validated, as on register.
                if (!cbLoginProtocol.isChecked()) {
                    ToastUtil.showShort(R.string.must_agree_protocol);
                    return;
                }
                // The checks run left to right and stop at the first failure, so an invalid phone
                // skips the password check and no request is sent.
                if (ViewHelper.checkPhone(etPhone) && ViewHelper.checkPassword(etPwd))
                    login();
                break;
            case R.id.iv_weibo:
                loginThirdParty(SHARE_MEDIA.SINA, "weibo");
                break;
            case R.id.iv_qq:
                loginThirdParty(SHARE_MEDIA.QQ, "qq");
                break;
            case R.id.iv_wechat:
                loginThirdParty(SHARE_MEDIA.WEIXIN, "wechat");
                break;
            case R.id.tv_protocol:
                // The agreement page is built on the host from ApiHost, so it follows whichever
                // server the app points at.
                ShowWebActivity.start(activity, ApiUrls.getFixedBaseUrl(ApiHost.getHost()) + "/h5/page/agreement?is_top=0");
                break;
            default:
                break;
        }
    }
}
