/*
 * Routes the user after login, on login checks and on logout, on top of the inherited session
 * state. login records the sign-in for analytics, stores the user data, resets the study timer and
 * then runs checkLogin.
 */
package com.galvanex.sino.app;

import android.app.Activity;

import com.galvanex.sino.R;
import com.galvanex.sino.helper.StudyTimer;
import com.galvanex.sino.ui.other.LoginActivity;
import com.galvanex.sino.ui.other.MainActivity;
import com.ma32767.common.baseapp.ActivityStackManager;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.ToastUtil;
import com.ma32767.common.rx.RxManager;
import com.ma32767.custom.app.UserSession;
import com.ma32767.custom.entity.UserResult;
import com.umeng.analytics.MobclickAgent;

public class LoginNavigator extends UserSession {

    public static void login(Activity activity, UserResult.UserData data, boolean finish) {
        MobclickAgent.onProfileSignIn(data.getId());
        login(data);
        StudyTimer.resetInstance();
        checkLogin(activity, finish);
    }

    public static boolean checkLogin(Activity activity, boolean finish) {
        // The flagged case is tested first and opens the main screen; a plain logged-in session
        // returns true with no navigation; otherwise the login screen opens and false is returned.
        if (isLoggedInWithFlag()) {
            MainActivity.start(activity);
            finishLoginFlow(activity, finish);
            return true;
        }
        if (UserSession.isLoggedIn()) {
            return true;
        } else {
            LoginActivity.start(activity);
            finishLoginFlow(activity, finish);
            return false;
        }
    }

    private static void finishLoginFlow(Activity activity, boolean finish) {
        // With finish set, the first LoginActivity on the stack is closed; the given activity
        // always closes with its keyboard hidden.
        if (finish) {
            ActivityStackManager.getInstance().finishFirstActivityOf(LoginActivity.class);
        }
        ActivityUtil.finishAndHideKeybord(activity);
    }


    public static void logout(Activity activity, RxManager rxManager) {
        // If clearing the session fails, no navigation happens and a combined failure toast
        // appears.
        if (clearLogin()) {
            LoginActivity.startClearTop(activity);
        } else {
            ToastUtil.showShort(activity.getString(R.string.logout_faild) + activity.getString(R.string.clear_faild));
        }
    }
}
