/*
 * Handles the response to posting a moment. The ProgressSubscriber base receives the context, and
 * on success the publish screen is closed with the keyboard hidden.
 */
package com.galvanex.sino.ui.fra2;

import android.content.Context;

import com.ma32767.common.basebean.CommonResult;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.rx.ProgressSubscriber;

class PublishResultObserver extends ProgressSubscriber<CommonResult> {
    final PublishMomentActivity activity;

    PublishResultObserver(PublishMomentActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(CommonResult result) {
        ActivityUtil.finishAndHideKeybord(activity.activity);
    }
}
