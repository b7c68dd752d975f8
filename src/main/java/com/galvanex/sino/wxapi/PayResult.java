package com.galvanex.sino.wxapi;

/**
 * Outcome of a WeChat payment, posted as "wx_pay_result". errCode follows the WeChat SDK: 0 paid,
 * -1 failed (errStr says why), -2 cancelled.
 */
public class PayResult {

    private int errCode;
    private String errStr;

    public PayResult(int errCode, String errStr) {
        this.errCode = errCode;
        this.errStr = errStr;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrStr() {
        return errStr;
    }
}
