/*
 * Holds one order record as a mutable bean of nine fields with a getter and an overwriting setter
 * each, with no validation or derived values. Only ctime, id and uid are ints and default to 0;
 * the six String fields default to null.
 */
package com.galvanex.sino.entity.fra3;

public class OrderResult {

    /**
     * amount and quantity are text, so totals need parsing: amount "12.50" and quantity "2" give
     * 25.00 only after new BigDecimal("12.50").multiply(new BigDecimal("2")).
     */
    private String amount;
    private int ctime;
    /**
     * goods_id is a String, so comparing it with an int id such as GoodsItem.getId() needs
     * Integer.parseInt first; "42" parses to 42.
     */
    private String goods_id;
    private int id;
    private String number;
    private String quantity;
    private String title;
    private String type;
    private int uid;

    public String getAmount() {
        return this.amount;
    }

    public int getCtime() {
        return this.ctime;
    }

    public String getGoods_id() {
        return this.goods_id;
    }

    public int getId() {
        return this.id;
    }

    public String getNumber() {
        return this.number;
    }

    public String getQuantity() {
        return this.quantity;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public int getUid() {
        return this.uid;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCtime(int ctime) {
        this.ctime = ctime;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
