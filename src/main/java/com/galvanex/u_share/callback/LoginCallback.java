/*
 * Receives the outcome of a third-party sign-in: the account's openid, nickname and avatar, an
 * error, or a cancel.
 */
package com.galvanex.u_share.callback;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface LoginCallback {
    void onComplete(SHARE_MEDIA platform, String openid, String nickname, String avatar);

    void onError(SHARE_MEDIA platform, Throwable throwable);

    void onCancel(SHARE_MEDIA platform);
}
