package com.ma32767.common.rx;

import com.ma32767.common.basebean.BaseRespose;
import com.ma32767.common.commonutils.FormatUtil;
import com.ma32767.common.commonutils.MyMsgUtil;
import com.ma32767.common.commonutils.ToastUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Unwraps the server envelope on the main thread: a successful reply continues with its result,
 * any other reply ends the stream with a ServerException carrying code, message and image.
 */
public class ResponseTransformer {

    public static <T> Observable.Transformer<BaseRespose<T>, T> responseTransformer() {
        return responseTransformer(false);
    }

    /**
     * showMessage also toasts the message of a successful reply, when it has one.
     */
    public static <T> Observable.Transformer<BaseRespose<T>, T> responseTransformer(final boolean showMessage) {
        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread())
                .flatMap(respose -> {
                    if (respose == null) {
                        return Observable.error(new ServerException(null, null, null));
                    }
                    if (respose.success()) {
                        if (showMessage && !FormatUtil.stringIsEmpty(respose.message)) {
                            ToastUtil.showShort(MyMsgUtil.getString(respose.message));
                        }
                        return Observable.just(respose.result);
                    }
                    return Observable.error(new ServerException(respose.code, respose.message, respose.image));
                });
    }
}
