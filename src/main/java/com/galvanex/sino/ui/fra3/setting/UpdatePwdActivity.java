/*
 * Password change screen. The commit button runs validateInput, which reads the three fields in
 * order and stops at the first problem. Only when validation passes does submitPasswordChange send
 * the old and new passwords to the server. A successful response closes the screen and hides the
 * keyboard. The request, with its progress subscriber, is added to rxManager.
 */
package com.galvanex.sino.ui.fra3.setting;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvanex.sino.R;
import com.galvanex.sino.base.MyBaseActivity;
import com.galvanex.sino.network.ApiFactory;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.basebean.CommonResult;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.FormatUtil;
import com.ma32767.common.commonutils.ToastUtil;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.custom.utils.ViewHelper;

public class UpdatePwdActivity extends MyBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.t_bar)
    Toolbar tBar;
    @BindView(R.id.et_original_pwd)
    AppCompatEditText etOriginalPwd;
    @BindView(R.id.et_new_pwd)
    AppCompatEditText etNewPwd;
    @BindView(R.id.et_verify_pwd)
    AppCompatEditText etVerifyPwd;

    /**
     * Set by validateInput and read by submitPasswordChange. They are only meaningful after
     * validateInput returns true.
     */
    String originalPwd, newPwd, verifyPwd;

    public static void start(Context context) {
        BaseActivity.startActivity2(context, UpdatePwdActivity.class);
    }

    private void initToolbar() {
        tvTitle.setText(R.string.update_pwd);
        // The back arrow closes the screen the same way a successful change does, hiding the
        // keyboard as it finishes.
        tBar.setNavigationOnClickListener(v -> ActivityUtil.finishAndHideKeybord(activity));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_update_pwd;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    @OnClick(R.id.bt_commit)
    public void onViewClicked() {
        if (validateInput()) {
            submitPasswordChange();
        }
    }

    /**
     * Checks run in order: the original, new and confirmation fields must each be non-empty, then
     * the new password must equal the confirmation exactly. For example, new "abc1" with
     * confirmation "abc2" gets the mismatch toast and no request is sent. A field is read only
     * after the earlier ones pass, so after an early failure the later fields keep values from a
     * previous attempt.
     */
    private boolean validateInput() {
        originalPwd = etOriginalPwd.getText().toString();
        if (FormatUtil.stringIsEmpty(originalPwd)) {
            ViewHelper.showError(etOriginalPwd, getString(R.string.please_input_));
            return false;
        }
        newPwd = etNewPwd.getText().toString();
        if (FormatUtil.stringIsEmpty(newPwd)) {
            ViewHelper.showError(etNewPwd, getString(R.string.please_input_));
            return false;
        }
        verifyPwd = etVerifyPwd.getText().toString();
        if (FormatUtil.stringIsEmpty(verifyPwd)) {
            ViewHelper.showError(etVerifyPwd, getString(R.string.please_input_));
            return false;
        }
        // The comparison is case-sensitive. The confirmation is only checked locally and is not
        // sent.
        if (!newPwd.equals(verifyPwd)) {
            ToastUtil.showShort(R.string.twice_pwd_not_equal);
            return false;
        }
        return true;
    }


    private void submitPasswordChange() {
        rxManager.add(ApiFactory.createService().changePassword(originalPwd, newPwd)
                .compose(ResponseTransformer.responseTransformer())
                .subscribe(new ProgressSubscriber<CommonResult>(activity) {
                    @Override
                    protected void onSuccess(CommonResult data) {
                        ActivityUtil.finishAndHideKeybord(UpdatePwdActivity.this.activity);
                    }
                }));
    }
}
