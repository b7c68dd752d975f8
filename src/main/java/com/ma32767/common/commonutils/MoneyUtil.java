/*
 * Formats money amounts for display.
 */
package com.ma32767.common.commonutils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MoneyUtil {

    /**
     * Two decimals, rounded half up: 12.5 gives "12.50".
     */
    public static String MoneyFomatWithTwoPoint(double money) {
        // String.valueOf avoids binary error: 2.675 gives "2.68", whereas new BigDecimal(2.675)
        // would round to 2.67.
        return new BigDecimal(String.valueOf(money)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
