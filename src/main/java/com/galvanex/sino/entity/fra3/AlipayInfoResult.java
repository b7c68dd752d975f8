package com.galvanex.sino.entity.fra3;

/**
 * Reply of api/pay/alipay. The signed order string handed to the Alipay SDK sits under data.
 */
public class AlipayInfoResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String order_string;

        public String getOrder_string() {
            return order_string;
        }
    }
}
