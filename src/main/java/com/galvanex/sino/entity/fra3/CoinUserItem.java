package com.galvanex.sino.entity.fra3;

/**
 * One coin bill entry. type is the kind key ("recharge" for top-ups), type_t its display text.
 */
public class CoinUserItem {

    private String type;
    private String type_t;
    private int ctime;
    private String amount;

    public String getType() {
        return type;
    }

    public String getType_t() {
        return type_t;
    }

    public int getCtime() {
        return ctime;
    }

    public String getAmount() {
        return amount;
    }
}
