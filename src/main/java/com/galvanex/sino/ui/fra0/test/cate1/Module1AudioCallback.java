/*
 * Handles the reply to the createAudio request sent by TestCate1Module1Fragment; each successful
 * reply advances that fragment's page navigator to the next page.
 */
package com.galvanex.sino.ui.fra0.test.cate1;

import android.content.Context;

import com.galvanex.sino.entity.fra0.AudioResult;
import com.ma32767.common.rx.ProgressSubscriber;

class Module1AudioCallback  extends ProgressSubscriber<AudioResult> {
    final TestCate1Module1Fragment owner;

    /**
     * The owning fragment is held so that onSuccess can call its pageNavigator. The context and
     * isShowToast flag go to ProgressSubscriber.
     */
    Module1AudioCallback(TestCate1Module1Fragment pOwner, Context context, boolean isShowToast) {
        super(context, isShowToast);
        owner = pOwner;
    }

    @Override
    protected void onSuccess(AudioResult result) {
        owner.pageNavigator.nextPage();
    }

}
