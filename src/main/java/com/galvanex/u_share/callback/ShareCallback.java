/*
 * Callbacks SharePanel reports through: onStart then onResult for a picked platform, onCancel with
 * a null platform when nothing was picked.
 */
package com.galvanex.u_share.callback;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Outcome of one share, per platform.
 */
public interface ShareCallback {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable throwable);

    void onCancel(SHARE_MEDIA platform);
}
