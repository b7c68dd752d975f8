package com.galvanex.sino.ui.fra3.allMy;

import android.content.Context;

/**
 * Lists the users who follow this account: MyFollowActivity's screen over the follow records whose
 * target (tid) is this user. Fans cannot be removed here.
 */
public class MyFansActivity extends MyFollowActivity {

    @Override
    protected boolean isFollow() {
        return false;
    }

    public static void start(Context context) {
        startActivity2(context, MyFansActivity.class);
    }

}
