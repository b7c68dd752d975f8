/*
 * Hosts the four main tab pages and runs start-up work. onCreate checks for an update, builds the
 * tab bar, shows a one-time privacy dialog and binds the location service. Each location fix
 * rewrites the city stored in the user's cached app data. The current tab survives recreation
 * through onSaveInstanceState and initTabs. startAtPosition reuses a running instance, which then
 * switches tab in onNewIntent.
 */
package com.galvanex.sino.ui.other;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindArray;
import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.galvanex.sino.R;
import com.galvanex.sino.entity.common.TabEntity;
import com.galvanex.sino.service.LocationService;
import com.galvanex.sino.ui.fra0.Fra0Fragment;
import com.galvanex.sino.ui.fra1.Fra1Fragment;
import com.galvanex.sino.ui.fra2.Fra2Fragment;
import com.galvanex.sino.ui.fra3.Fra3Fragment;
import com.galvanex.u_share.ShareInitializer;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.baseapp.ActivityStackManager;
import com.ma32767.common.basebean.AppData;
import com.ma32767.common.commonutils.DialogHelp;
import com.ma32767.common.commonutils.SPUtils;
import com.ma32767.common.commonutils.TimeUtil;
import com.ma32767.common.commonutils.ToastUtil;
import com.ma32767.common.commonwidget.StatusBarUtils;
import com.ma32767.common.update.UpdateManager;
import com.ma32767.custom.app.UserSession;
import com.ma32767.custom.base.BaseShareActivity;
import com.ma32767.custom.net.ApiHost;
import com.ma32767.custom.net.ApiUrls;
import com.ma32767.custom.other.ShowWebActivity;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;

public class MainActivity extends BaseShareActivity {

    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;

    @BindArray(R.array.main_tabs)
    String[] mTitles;

    /**
     * initTabs indexes these in step with mTitles. Position i here, in tabIconsFocused and in the
     * fragment list must all describe the same page. mTitles must not have more entries than these
     * arrays.
     */
    private int[] tabIcons = new int[]{
            R.mipmap.tab0,
            R.mipmap.tab1,
            R.mipmap.tab2,
            R.mipmap.tab3,
    };

    private int[] tabIconsFocused = new int[]{
            R.mipmap.tab0_focus,
            R.mipmap.tab1_focus,
            R.mipmap.tab2_focus,
            R.mipmap.tab3_focus,
    };

    /**
     * Null until the service connects. onDestroy checks it before removing the listener.
     */
    private LocationService.LocationBinder locationBinder;

    /**
     * Created on the first connection and reused on later ones. This way the instance that was
     * added is the one onDestroy removes.
     */
    private LocationService.OnLocationListener locationListener;
    private ServiceConnection serviceConnection;

    /**
     * Time of the last press that only showed the exit hint. It starts at 0, so the first press
     * shows the hint.
     */
    private long lastBackTime;
    /**
     * Built on the first call of showPrivacyDialog and reused afterwards.
     */
    private AlertDialog privacyDialog;

    @Override
    public int getLayoutId() {
        return R.layout.act_main;
    }

    private void bindLocationService() {
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                locationBinder = (LocationService.LocationBinder) service;
                if (locationListener == null) {
                    locationListener = new LocationService.OnLocationListener() {

                        @Override
                        public void onLocationChanged(AMapLocation aMapLocation) {
                            // 去掉城市名末尾的“市”
                            String city = aMapLocation.getCity();
                            // For example, a city of 广州市 is stored as 广州. A name without the
                            // trailing character is kept unchanged.
                            String cutCity = city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
                            // 获取用户信息
                            AppData appData = UserSession.getUserCache().getAppData();
                            // 更改用户对象的城市信息
                            appData.setCityName(cutCity);
                            // 更新用户信息
                            UserSession.getUserCache().saveAppData(appData);
                        }

                        @Override
                        public void onLocationError(String locationInfo) {
                        }
                    };
                }
                // The listener is added before startLocation, so it is in place when updates begin
                // on each connection.
                locationBinder.addLocationListener(locationListener);
                locationBinder.startLocation();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        // The connection is kept in a field because onDestroy passes the same object to
        // LocationService.unbind.
        LocationService.bind(activity, serviceConnection);
    }

    private void showPrivacyDialog() {
        // 已显示过则不再显示
        if (SPUtils.getSharedBooleanData("looked_privacy")) return;

        if (privacyDialog == null) {
            View privacyView = getLayoutInflater().inflate(R.layout.dialog_privacy, null, false);
            // Declining closes the dialog and then exits the whole app. The lambda reads
            // privacyDialog, which is assigned below before the dialog can be shown.
            privacyView.findViewById(R.id.tv_not_agree).setOnClickListener(v -> {
                privacyDialog.dismiss();
                ActivityStackManager.getInstance().exitApp(activity, true);
            });
            // Only agreeing stores the looked_privacy flag, so until then the dialog returns on
            // each start. The share and crash-report setup here runs at the moment of agreement.
            privacyView.findViewById(R.id.tv_agree).setOnClickListener(v -> {
                privacyDialog.dismiss();
                SPUtils.setSharedBooleanData("looked_privacy", true);
                ShareInitializer.init(this, false);
                CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
            });

            TextView contentTv = privacyView.findViewById(R.id.tv_content);
            SpannableString chineseContent = new SpannableString("《用户协议及隐私政策》");
            SpannableString chinesePrefix = new SpannableString("　　请认真阅读");
            SpannableString chineseSuffix = new SpannableString("，同意并接受全部条款后再开始使用示例企业的服务。不同意程序会关闭。");
            // The span runs from 0 up to 11, which covers all 11 characters of the link text.
            // Clicking it opens the agreement page in ShowWebActivity.
            chineseContent.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    ShowWebActivity.start(activity, ApiUrls.getFixedBaseUrl(ApiHost.getHost()) + "/h5/page/agreement?is_top=0");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(activity, R.color.font_10));
                    ds.setUnderlineText(false);
                }
            }, 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            contentTv.append(chinesePrefix);
            contentTv.append(chineseContent);
            contentTv.append(chineseSuffix);
            // Without LinkMovementMethod the ClickableSpan would get no clicks. The transparent
            // highlight hides the colour flash while the link is pressed.
            contentTv.setMovementMethod(LinkMovementMethod.getInstance());
            contentTv.setHighlightColor(ContextCompat.getColor(activity, R.color.transparent));

            // The dialog is not cancelable and ignores touches outside it, so the user has to
            // press one of its two buttons.
            privacyDialog = DialogHelp.getAlertDialog(activity).setView(privacyView).setCancelable(false).create();
            privacyDialog.setCanceledOnTouchOutside(false);
        }

        privacyDialog.show();
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarTransparent(activity, true);
    }

    @Override
    public void onBackPressed() {
        // Example: with lastBackTime at 5000, a press at 5900 gives 900. That is not above 1200,
        // so the app exits. A press at 6500 gives 1500, which shows the hint and moves
        // lastBackTime to 6500.
        long thisBackTime = TimeUtil.getCurrentTimestamp();
        if (thisBackTime - lastBackTime > 1200) {
            lastBackTime = thisBackTime;
            ToastUtil.showShort(R.string.next_exit);
        } else ActivityStackManager.getInstance().exitApp(activity, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UpdateManager.checkUpdate(activity, ApiUrls.getBaseUrl(ApiHost.getHost()) + "/api/release/android");
        initTabs(savedInstanceState);
        showPrivacyDialog();
        bindLocationService();
    }

    @Override
    protected void onDestroy() {
        // The listener is removed only if the service ever connected. unbind still receives the
        // connection created in onCreate.
        if (locationBinder != null)
            locationBinder.removeLocationListener(locationListener);
        LocationService.unbind(activity, serviceConnection);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent without a position extra selects tab 1, the second tab, which matches the
        // default in initTabs.
        if (tabLayout != null)
            tabLayout.setCurrentTab(intent.getIntExtra("position", 1));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // initTabs reads this back under the same key when the activity is recreated.
        if (tabLayout != null)
            outState.putInt("current_tab_position", tabLayout.getCurrentTab());
    }

    public static void start(Context context) {
        BaseActivity.startActivity2(context, MainActivity.class);
    }

    public static void startAtPosition(Context context, int position) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP closes any activities above an existing MainActivity.
        // The intent is then delivered to that instance through onNewIntent instead of creating a
        // new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    private void initTabs(Bundle savedInstanceState) {
        // A fresh start opens tab 1. On recreation the saved position is used, and getInt yields 0
        // if the key was never written.
        int currentPosition = savedInstanceState != null ? savedInstanceState.getInt("current_tab_position") : 1;

        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(Fra0Fragment.newInstance());
        fragmentArrayList.add(Fra1Fragment.newInstance());
        fragmentArrayList.add(Fra2Fragment.newInstance());
        fragmentArrayList.add(Fra3Fragment.newInstance());

        ArrayList<CustomTabEntity> customTabEntityArrayList = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            customTabEntityArrayList.add(new TabEntity(mTitles[i], tabIconsFocused[i], tabIcons[i]));
        }
        // Pages are shown inside fl_body. setCurrentTab comes after setTabData, which installs the
        // tabs it selects from.
        tabLayout.setTabData(customTabEntityArrayList, activity, R.id.fl_body, fragmentArrayList);
        tabLayout.setCurrentTab(currentPosition);
    }

}
