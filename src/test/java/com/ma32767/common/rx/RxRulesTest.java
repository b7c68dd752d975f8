/*
 * Checks under Robolectric how a reply travels through ResponseTransformer into a
 * ProgressSubscriber. A success code hands the result to onSuccess, while an error code or a
 * network failure ends in a toast instead. Recorder keeps what onSuccess receives and the code
 * given to showToastWithImage, and each test idles the main looper before asserting so that
 * delivery and toasts posted there have run. The last test covers RxManager replacing and removing
 * subscriptions by key.
 */
package com.ma32767.common.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ma32767.common.basebean.BaseRespose;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class RxRulesTest {

    private static BaseRespose<String> reply(String code, String message, String result) {
        BaseRespose<String> r = new BaseRespose<>();
        r.code = code;
        r.message = message;
        r.result = result;
        return r;
    }

    private static class Recorder extends ProgressSubscriber<String> {
        final List<String> got = new ArrayList<>();
        String code;

        Recorder() {
            // The application context comes from Robolectric, and false is passed on to
            // ProgressSubscriber unchanged.
            super(org.robolectric.RuntimeEnvironment.getApplication(), false);
        }

        @Override
        protected void onSuccess(String s) {
            got.add(s);
        }

        @Override
        protected void showToastWithImage(String msg, String code, String image) {
            // The code is stored before the toast is shown, so a test can check which server code
            // reached the toast.
            this.code = code;
            super.showToastWithImage(msg, code, image);
        }
    }

    @Test
    public void goodReplyHandsOnItsResult() {
        Recorder recorder = new Recorder();
        // Code "0" is the success case, and the reply's result "data" is handed to onSuccess.
        Observable.just(reply("0", "", "data")).compose(ResponseTransformer.<String>responseTransformer()).subscribe(recorder);
        // Idling the main looper runs work posted to it, so toasts and results exist before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("data"), recorder.got);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverErrorCodeShowsItsMessageAndKeepsTheCode() {
        Recorder recorder = new Recorder();
        Observable.just(reply("4", "phone_or_pwd_error", null)).compose(ResponseTransformer.<String>responseTransformer()).subscribe(recorder);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(recorder.got.isEmpty());
        assertEquals("4", recorder.code);
        // The server's message key is shown as its localized text, not as the key itself.
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void networkFailureShowsTheNetworkMessage() {
        Recorder recorder = new Recorder();
        Observable.<BaseRespose<String>>error(new IOException("refused")).compose(ResponseTransformer.<String>responseTransformer()).subscribe(recorder);
        shadowOf(Looper.getMainLooper()).idle();
        // A network failure leaves code unset, and the toast shows the generic network message.
        assertNull(recorder.code);
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keyedSubscriptionReplacesTheOneUnderTheSameKey() {
        RxManager manager = new RxManager();
        Subscription first = PublishSubject.create().subscribe();
        Subscription second = PublishSubject.create().subscribe();
        manager.add("_next", false, first);
        // Adding under a key already in use unsubscribes the earlier subscription.
        manager.add("_next", false, second);
        assertTrue(first.isUnsubscribed());
        assertFalse(second.isUnsubscribed());
        // Removing by key unsubscribes the one stored there.
        manager.remove("_next");
        assertTrue(second.isUnsubscribed());
    }
}
