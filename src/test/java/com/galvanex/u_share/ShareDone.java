package com.galvanex.u_share;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.reflect.Field;

/**
 * Test helper: the share stand-in answers every share as cancelled; this gives an activity's
 * share helper a panel on which the user picks WeChat and the share completes, so the code's
 * "shared" branch runs.
 */
public final class ShareDone {
    private ShareDone() {
    }

    public static void on(Activity activity) {
        ShareHelper helper = new ShareHelper(activity);
        try {
            Field panel = ShareHelper.class.getDeclaredField("sharePanel");
            panel.setAccessible(true);
            panel.set(helper, new SharePanel(activity) {
                @Override
                void open(String title, String desc, String imgUrl, String targetUrl, com.galvanex.u_share.callback.ShareCallback callback) {
                    if (callback != null) {
                        callback.onStart(SHARE_MEDIA.WEIXIN);
                        callback.onResult(SHARE_MEDIA.WEIXIN);
                    }
                }
            });
            for (Class<?> c = activity.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Field field = c.getDeclaredField("shareHelper");
                    field.setAccessible(true);
                    field.set(activity, helper);
                    return;
                } catch (NoSuchFieldException e) {
                    // look in the superclass
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("no shareHelper field in " + activity.getClass());
    }
}
