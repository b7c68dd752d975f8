/*
 * Registers one BroadcastReceiver on a stored Context for one or more actions, and sends
 * broadcasts carrying an action and optional Bundle extras. Each instance holds at most one
 * receiver. addAction refuses while one is held, and destroy unregisters it and drops the context.
 * After destroy, this instance's own register and send calls end in their catch blocks. The static
 * send methods take their Context on each call instead.
 */
package com.ma32767.common.commonutils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

/**
 * @Des: 广播动作
 */
public class BroadcastManager {
    private Context mContext;
    /**
     * Non-null only while a registration made through this instance is live; it also guards
     * against a second addAction.
     */
    private BroadcastReceiver receiver;

    public BroadcastManager(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 注册动作
     */
    public Intent addAction(String action, BroadcastReceiver receiver) {
        // A second registration is refused with null, so call destroy before registering a
        // different receiver.
        if (this.receiver != null)
            return null;
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(action);
            // The receiver is stored before registering and cleared again if registerReceiver
            // throws.
            this.receiver = receiver;
            // Returns the current sticky Intent matching the filter, or null when there is none.
            return mContext.registerReceiver(this.receiver, filter);
        } catch (Exception e) {
            this.receiver = null;
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 注册动作
     */
    public Intent addAction(String[] action, BroadcastReceiver receiver) {
        if (this.receiver != null)
            return null;
        try {
            IntentFilter filter = new IntentFilter();
            for (String anAction : action) {
                filter.addAction(anAction);
            }
            this.receiver = receiver;
            return mContext.registerReceiver(this.receiver, filter);
        } catch (Exception e) {
            this.receiver = null;
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 释放动作
     */
    public void destroy() {
        try {
            if (receiver != null && mContext != null) {
                mContext.unregisterReceiver(receiver);
                receiver = null;
                mContext = null;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            LogUtils.logd("Broadcastmanager%s", e.toString());
        }
    }

    public void sendBroadcast(String action) {
        sendBroadcast(action, null);
    }

    /**
     * 发送通知
     */
    public void sendBroadcast(String action, Bundle bundle) {
        try {
            Intent intent = new Intent();
            intent.setAction(action);
            if (bundle != null)
                intent.putExtras(bundle);
            mContext.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendBroadcast(Context context, String action) {
        sendBroadcast(context, action, null);
    }

    public static void sendBroadcast(Context context, String action, Bundle bundle) {
        try {
            Intent intent = new Intent();
            intent.setAction(action);
            if (bundle != null)
                intent.putExtras(bundle);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
