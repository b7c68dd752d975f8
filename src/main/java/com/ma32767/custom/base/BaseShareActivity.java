/*
 * Base activity that shares content through a lazily created ShareHelper and, through
 * shareAndRequest, reports a completed share to the server. The helper is built on the first
 * share. It receives every activity result so share flows can finish, and its dialog is dismissed
 * when the activity restarts. On destroy it is released and dropped. Subclasses override
 * onShareReported to react once the report call succeeds.
 */
package com.ma32767.custom.base;

import android.content.Intent;

import com.galvanex.u_share.ShareHelper;
import com.galvanex.u_share.callback.ShareCallback;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.basebean.CommonResult;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.custom.net.ApiFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public abstract class BaseShareActivity extends BaseActivity {
    protected ShareHelper shareHelper;

    public void share(String title, String des, String url, String shareUrl) {
        share(title, des, url, shareUrl, null);
    }

    public void share(String title, String des, String url, String shareUrl, ShareCallback callback) {
        if (shareHelper == null) {
            // Built on first use and kept until onDestroy, so later shares reuse the same helper.
            shareHelper = new ShareHelper(activity);
        }
        shareHelper.shareWithCallback(title, des, url, shareUrl, callback);
    }

    /**
     * Empty hook, called only after the share report request succeeds.
     */
    protected void onShareReported(){}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shareHelper != null) {
            shareHelper.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (shareHelper != null) {
            shareHelper.release();
        }
        // Nulled after release, so a share call after this point builds a new helper instead of
        // using the released one.
        shareHelper = null;
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (shareHelper != null) {
            shareHelper.dismissDialog();
        }
    }

    public void shareAndRequest(Map<String, String> params, String title, String des, String url, String shareUrl) {
        ShareCallback shareCallback = new ShareCallback() {
            @Override
            public void onStart(SHARE_MEDIA media) {

            }

            @Override
            public void onResult(SHARE_MEDIA media) {
                // Only a successful share result posts params, through the default host's
                // ShareApi, and the subscription is added to rxManager; start, error and cancel do
                // nothing.
                rxManager.add(ApiFactory.getService().share(params)
                        .compose(ResponseTransformer.responseTransformer())
                        .subscribe(new ProgressSubscriber<CommonResult>(activity) {
                            @Override
                            protected void onSuccess(CommonResult commonResult) {
                                onShareReported();
                            }
                        }));
            }

            @Override
            public void onError(SHARE_MEDIA media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA media) {

            }
        };
        share(title, des, url, shareUrl, shareCallback);
    }
}
