/*
 * Account settings screen that shows the login name on the logout button, the app version and the
 * current cache size. Row taps go to password change, message settings, the update check, cache
 * clearing, logout or the user agreement page. The cache size is fetched asynchronously into both
 * cacheSize and the text view. Clearing goes through a confirm dialog whose ClearCacheCallback
 * calls loadCacheSize again, so both values refresh. Both confirm dialogs are built on first use
 * and reused after that.
 */
package com.galvanex.sino.ui.fra3.setting;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvanex.sino.R;
import com.galvanex.sino.app.LoginNavigator;
import com.galvanex.sino.base.MyBaseActivity;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.DeviceUtil;
import com.ma32767.common.commonutils.DialogHelp;
import com.ma32767.common.commonutils.FileUtil;
import com.ma32767.common.commonutils.ToastUtil;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.update.UpdateManager;
import com.ma32767.custom.app.UserSession;
import com.ma32767.custom.net.ApiHost;
import com.ma32767.custom.net.ApiUrls;
import com.ma32767.custom.other.ShowWebActivity;
import com.ma32767.custom.utils.CacheUtil;
import com.ma32767.custom.utils.ViewHelper;

public class MySetting extends MyBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.t_bar)
    Toolbar tBar;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.bt_logout)
    Button btLogout;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    private AlertDialog clearCacheDialog;
    private AlertDialog logoutDialog;
    /**
     * Last cache size reported by CacheUtil. It stays 0 until the first successful load, so until
     * then the clear action reports that there is nothing to clear.
     */
    private long cacheSize;

    public static void start(Context context) {
        BaseActivity.startActivity2(context, MySetting.class);
    }

    private void showClearCacheDialog() {
        // A zero size skips the dialog and shows a toast instead, for example on a second tap
        // after a clear whose reload returned 0.
        if (cacheSize == 0) {
            ToastUtil.showShort(getString(R.string.no_cache_clear));
            return;
        }
        // The dialog is created once and shown again on later taps. Yes starts the asynchronous
        // clear and No only dismisses the dialog.
        if (clearCacheDialog == null) {
            clearCacheDialog = DialogHelp
                    .getConfirmDialog(activity, getString(R.string.sure_clear_all), getString(R.string.yes), getString(R.string.no),
                            (dialog, which) -> CacheUtil.clearCache(activity, rxManager, new ClearCacheCallback(this, activity)),
                            (dialog, which) -> dialog.dismiss()).create();
        }
        clearCacheDialog.show();
    }

    private void showLogoutDialog() {
        if (logoutDialog == null) {
            logoutDialog = DialogHelp
                    .getConfirmDialog(activity, getString(R.string.sure_logout), getString(R.string.yes), getString(R.string.no),
                            (dialog, which) -> LoginNavigator.logout(activity, rxManager), null)
                    .create();
        }
        // Applied before every show so that a tap outside the prompt does not close it.
        logoutDialog.setCanceledOnTouchOutside(false);
        logoutDialog.show();
    }

    private void initToolbar() {
        tvTitle.setText(R.string.my_setting);
        tBar.setNavigationOnClickListener(v -> ActivityUtil.finish(activity));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_my_setting;
    }

    /**
     * 获取缓存，并且在回调中替换文字。
     */
    final void loadCacheSize() {
        // The size is delivered to onSuccess, which stores it in cacheSize and shows it formatted
        // in tvCache, keeping the two in step.
        CacheUtil.getCacheSize(activity, rxManager, new ProgressSubscriber<Long>(true, activity) {
            @Override
            protected void onSuccess(Long data) {
                tvCache.setText(FileUtil.formatFileSize(cacheSize = data));
            }

            @Override
            protected void showToastWithImage(String path, String type, String msg) {
            }
        });
    }

    @Override
    public void initView() {
        initToolbar();
        ViewHelper.setHtmlText(btLogout, UserSession.getUserCache().getLoginName());
        //版本信息
        tvVersion.setText(DeviceUtil.getVersion(activity));
        loadCacheSize();
    }

    @OnClick({R.id.rel_update_pwd, R.id.rel_message_setting, R.id.rel_check_update, R.id.rel_clear_cache, R.id.bt_logout,
            R.id.rel_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_update_pwd://修改密码
                UpdatePwdActivity.start(activity);
                break;
            case R.id.rel_message_setting://消息设置
                MessageSetActivity.start(activity);
                break;
            case R.id.rel_check_update://检测更新
                // ApiHost's current host value picks the base URL, and the release path is
                // appended to it to form the update endpoint.
                int testUrl = ApiHost.getHost();
                String fixedBaseUrl = ApiUrls.getBaseUrl(testUrl);
                String updateUrl = fixedBaseUrl + "/api/release/android";
                UpdateManager.checkUpdateShowingToast(activity, updateUrl);
                break;
            case R.id.rel_clear_cache://清除缓存
                showClearCacheDialog();
                break;
            case R.id.bt_logout://退出登录
                showLogoutDialog();
                break;
            case R.id.rel_protocol:
                //用户协议
                int testUrl2 = ApiHost.getHost();
                String baseUrl2 = ApiUrls.getFixedBaseUrl(testUrl2);
                String h5Url2 = baseUrl2 + "/h5/page/agreement?is_top=0";
                ShowWebActivity.start(activity, h5Url2);
                break;
        }
    }

}
