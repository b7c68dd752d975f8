/*
 * Holds one goods record as a mutable bean: 77 private fields, each with a getter that returns the
 * stored value and a setter that overwrites it, with no validation, conversion or derived values.
 * No method reads a field other than its own, so accessors can be called in any order and no field
 * ever changes another. Values come in three storage kinds: int, String and Object. With no
 * declared constructor, Java supplies the public no-argument one, and a new instance holds 0 in
 * every int field and null in every String and Object field.
 */
package com.galvanex.sino.entity.fra3;

/**
 * Declares no equals or hashCode, so Object's identity versions apply: two instances with
 * identical field values are unequal and hash apart in a HashMap or HashSet.
 */
public class GoodsItem {

    /**
     * attr1 and attr2 are typed Object while attr3 to attr5 are String, so callers of getAttr1 and
     * getAttr2 must check the runtime type before casting, but the other three need no cast.
     */
    private Object attr1;
    private Object attr2;
    private String attr3;
    private String attr4;
    private String attr5;
    /**
     * Object-typed fields accept any reference, including boxed numbers, strings or collections; a
     * wrong guess about the stored type fails as a ClassCastException at the caller's cast, never
     * inside this class.
     */
    private Object author;
    private Object barcode;
    private Object brand_id;
    private Object buy_count;
    /**
     * The fourteen cate_ fields, cate_ability through cate_typing, are all Object and are stored
     * independently, so setting one leaves the others untouched.
     */
    private Object cate_ability;
    private Object cate_age;
    private Object cate_award;
    private Object cate_classy;
    private Object cate_country;
    private Object cate_field;
    private Object cate_main;
    private Object cate_master;
    private Object cate_press;
    private Object cate_price;
    private Object cate_recommend;
    private Object cate_series;
    private Object cate_topic;
    private Object cate_typing;
    private Object category_count;
    private Object comment_count;
    private Object content;
    /**
     * cover is a String, unlike the Object-typed cover in GroupData, so moving a value between the
     * two needs a cast or a toString call in one direction.
     */
    private String cover;
    /**
     * ctime is a primitive int, as are id, main_industry, order_count, pub_month, shop_id, sid,
     * sub_industry, uid, unit, utime and view_count; none can be null, so an unset value reads 0
     * and cannot be told apart from an explicit 0.
     */
    private int ctime;
    private Object demand_count;
    private Object feature;
    /**
     * id holds at most 2147483647; a caller starting from a long must narrow it to int before
     * calling setId, and a larger value wraps, not fails.
     */
    private int id;
    private Object industry;
    private Object is_index;
    private Object is_secbuy;
    private Object isbn;
    private Object lend_count;
    private int main_industry;
    private Object number;
    private int order_count;
    /**
     * original_price and price are kept as text exactly as set, so "19.9" and "19.90" are unequal
     * Strings; comparing or summing them means parsing first, for example new BigDecimal("19.90"),
     * and a null or non-numeric value fails at that parse rather than here.
     */
    private String original_price;
    private Object pics;
    private Object press;
    private String price;
    private Object price_time;
    /**
     * pub_month is an int but pub_year is an Object, so "not set" reads as 0 for the month and
     * null for the year; code checking for absence must test each field its own way.
     */
    private int pub_month;
    private Object pub_year;
    /**
     * recommend_1 to recommend_4 are four separate fields, not a collection; handling a fifth slot
     * means adding a field and its accessor pair by hand.
     */
    private Object recommend_1;
    private Object recommend_2;
    private Object recommend_3;
    private Object recommend_4;
    private Object sales_volume;
    private Object save_money;
    private Object search_count;
    /**
     * The seven secbuy_ fields and is_secbuy are all Object, so secbuy_price may hold a different
     * type from the String-typed price and the two cannot be compared without converting one.
     */
    private Object secbuy_duration;
    private Object secbuy_hour;
    private Object secbuy_minute;
    private Object secbuy_price;
    private Object secbuy_quota;
    private Object secbuy_state;
    private Object secbuy_stock;
    /**
     * shop_id (int) and shop_ids (Object), like sku_id and sku_ids (both Object), are stored
     * independently; setting one of a pair never updates or checks the other.
     */
    private int shop_id;
    private Object shop_ids;
    private Object short_introduction;
    private int sid;
    private Object sku_id;
    private Object sku_ids;
    private Object source;
    /**
     * state is a String here while GroupData and GroupUserItem keep state as an int, so copying it
     * between those types needs a conversion such as Integer.parseInt("1"), which gives 1.
     */
    private String state;
    private Object stock;
    private int sub_industry;
    private String title;
    private int uid;
    private int unit;
    private int utime;
    private Object version;
    private int view_count;
    private Object weight;

    /**
     * Getters return the stored reference itself, with no copy; a mutable object placed in an
     * Object field can therefore be changed through the reference a getter returns.
     */
    public Object getAttr1() {
        return this.attr1;
    }

    public Object getAttr2() {
        return this.attr2;
    }

    public String getAttr3() {
        return this.attr3;
    }

    public String getAttr4() {
        return this.attr4;
    }

    public String getAttr5() {
        return this.attr5;
    }

    public Object getAuthor() {
        return this.author;
    }

    public Object getBarcode() {
        return this.barcode;
    }

    /**
     * Under JavaBeans naming, getBrand_id exposes a property named brand_id, the same as the
     * field, because Introspector lowercases only the first letter of "Brand_id"; renaming the
     * field or the accessor changes the property name that bean-based tools see.
     */
    public Object getBrand_id() {
        return this.brand_id;
    }

    public Object getBuy_count() {
        return this.buy_count;
    }

    public Object getCate_ability() {
        return this.cate_ability;
    }

    public Object getCate_age() {
        return this.cate_age;
    }

    public Object getCate_award() {
        return this.cate_award;
    }

    public Object getCate_classy() {
        return this.cate_classy;
    }

    public Object getCate_country() {
        return this.cate_country;
    }

    public Object getCate_field() {
        return this.cate_field;
    }

    public Object getCate_main() {
        return this.cate_main;
    }

    public Object getCate_master() {
        return this.cate_master;
    }

    public Object getCate_press() {
        return this.cate_press;
    }

    public Object getCate_price() {
        return this.cate_price;
    }

    public Object getCate_recommend() {
        return this.cate_recommend;
    }

    public Object getCate_series() {
        return this.cate_series;
    }

    public Object getCate_topic() {
        return this.cate_topic;
    }

    public Object getCate_typing() {
        return this.cate_typing;
    }

    public Object getCategory_count() {
        return this.category_count;
    }

    public Object getComment_count() {
        return this.comment_count;
    }

    public Object getContent() {
        return this.content;
    }

    public String getCover() {
        return this.cover;
    }

    /**
     * Returns 0 until setCtime is called, the same value an explicit setCtime(0) leaves.
     */
    public int getCtime() {
        return this.ctime;
    }

    public Object getDemand_count() {
        return this.demand_count;
    }

    public Object getFeature() {
        return this.feature;
    }

    public int getId() {
        return this.id;
    }

    public Object getIndustry() {
        return this.industry;
    }

    public Object getIs_index() {
        return this.is_index;
    }

    public Object getIs_secbuy() {
        return this.is_secbuy;
    }

    public Object getIsbn() {
        return this.isbn;
    }

    public Object getLend_count() {
        return this.lend_count;
    }

    public int getMain_industry() {
        return this.main_industry;
    }

    public Object getNumber() {
        return this.number;
    }

    public int getOrder_count() {
        return this.order_count;
    }

    public String getOriginal_price() {
        return this.original_price;
    }

    public Object getPics() {
        return this.pics;
    }

    public Object getPress() {
        return this.press;
    }

    /**
     * Returns null until setPrice is called; callers that parse the result must handle null first.
     */
    public String getPrice() {
        return this.price;
    }

    public Object getPrice_time() {
        return this.price_time;
    }

    public int getPub_month() {
        return this.pub_month;
    }

    public Object getPub_year() {
        return this.pub_year;
    }

    public Object getRecommend_1() {
        return this.recommend_1;
    }

    public Object getRecommend_2() {
        return this.recommend_2;
    }

    public Object getRecommend_3() {
        return this.recommend_3;
    }

    public Object getRecommend_4() {
        return this.recommend_4;
    }

    public Object getSales_volume() {
        return this.sales_volume;
    }

    public Object getSave_money() {
        return this.save_money;
    }

    public Object getSearch_count() {
        return this.search_count;
    }

    public Object getSecbuy_duration() {
        return this.secbuy_duration;
    }

    public Object getSecbuy_hour() {
        return this.secbuy_hour;
    }

    public Object getSecbuy_minute() {
        return this.secbuy_minute;
    }

    public Object getSecbuy_price() {
        return this.secbuy_price;
    }

    public Object getSecbuy_quota() {
        return this.secbuy_quota;
    }

    public Object getSecbuy_state() {
        return this.secbuy_state;
    }

    public Object getSecbuy_stock() {
        return this.secbuy_stock;
    }

    public int getShop_id() {
        return this.shop_id;
    }

    public Object getShop_ids() {
        return this.shop_ids;
    }

    public Object getShort_introduction() {
        return this.short_introduction;
    }

    public int getSid() {
        return this.sid;
    }

    public Object getSku_id() {
        return this.sku_id;
    }

    public Object getSku_ids() {
        return this.sku_ids;
    }

    public Object getSource() {
        return this.source;
    }

    public String getState() {
        return this.state;
    }

    public Object getStock() {
        return this.stock;
    }

    public int getSub_industry() {
        return this.sub_industry;
    }

    public String getTitle() {
        return this.title;
    }

    public int getUid() {
        return this.uid;
    }

    public int getUnit() {
        return this.unit;
    }

    public int getUtime() {
        return this.utime;
    }

    public Object getVersion() {
        return this.version;
    }

    public int getView_count() {
        return this.view_count;
    }

    public Object getWeight() {
        return this.weight;
    }

    /**
     * Setters store whatever they receive, null included, and replace the previous value without
     * checks, so the last call wins.
     */
    public void setAttr1(Object attr1) {
        this.attr1 = attr1;
    }

    public void setAttr2(Object attr2) {
        this.attr2 = attr2;
    }

    public void setAttr3(String attr3) {
        this.attr3 = attr3;
    }

    public void setAttr4(String attr4) {
        this.attr4 = attr4;
    }

    public void setAttr5(String attr5) {
        this.attr5 = attr5;
    }

    public void setAuthor(Object author) {
        this.author = author;
    }

    public void setBarcode(Object barcode) {
        this.barcode = barcode;
    }

    public void setBrand_id(Object brand_id) {
        this.brand_id = brand_id;
    }

    public void setBuy_count(Object buy_count) {
        this.buy_count = buy_count;
    }

    public void setCate_ability(Object cate_ability) {
        this.cate_ability = cate_ability;
    }

    public void setCate_age(Object cate_age) {
        this.cate_age = cate_age;
    }

    public void setCate_award(Object cate_award) {
        this.cate_award = cate_award;
    }

    public void setCate_classy(Object cate_classy) {
        this.cate_classy = cate_classy;
    }

    public void setCate_country(Object cate_country) {
        this.cate_country = cate_country;
    }

    public void setCate_field(Object cate_field) {
        this.cate_field = cate_field;
    }

    public void setCate_main(Object cate_main) {
        this.cate_main = cate_main;
    }

    public void setCate_master(Object cate_master) {
        this.cate_master = cate_master;
    }

    public void setCate_press(Object cate_press) {
        this.cate_press = cate_press;
    }

    public void setCate_price(Object cate_price) {
        this.cate_price = cate_price;
    }

    public void setCate_recommend(Object cate_recommend) {
        this.cate_recommend = cate_recommend;
    }

    public void setCate_series(Object cate_series) {
        this.cate_series = cate_series;
    }

    public void setCate_topic(Object cate_topic) {
        this.cate_topic = cate_topic;
    }

    public void setCate_typing(Object cate_typing) {
        this.cate_typing = cate_typing;
    }

    public void setCategory_count(Object category_count) {
        this.category_count = category_count;
    }

    public void setComment_count(Object comment_count) {
        this.comment_count = comment_count;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Takes any int with no range check; a negative value such as -5 is stored and returned as -5.
     */
    public void setCtime(int ctime) {
        this.ctime = ctime;
    }

    public void setDemand_count(Object demand_count) {
        this.demand_count = demand_count;
    }

    public void setFeature(Object feature) {
        this.feature = feature;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndustry(Object industry) {
        this.industry = industry;
    }

    public void setIs_index(Object is_index) {
        this.is_index = is_index;
    }

    public void setIs_secbuy(Object is_secbuy) {
        this.is_secbuy = is_secbuy;
    }

    public void setIsbn(Object isbn) {
        this.isbn = isbn;
    }

    public void setLend_count(Object lend_count) {
        this.lend_count = lend_count;
    }

    public void setMain_industry(int main_industry) {
        this.main_industry = main_industry;
    }

    public void setNumber(Object number) {
        this.number = number;
    }

    public void setOrder_count(int order_count) {
        this.order_count = order_count;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public void setPics(Object pics) {
        this.pics = pics;
    }

    public void setPress(Object press) {
        this.press = press;
    }

    /**
     * Stores the text unparsed, so a non-numeric value such as "abc" is accepted here and only
     * fails when some caller tries to read it as a number.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_time(Object price_time) {
        this.price_time = price_time;
    }

    public void setPub_month(int pub_month) {
        this.pub_month = pub_month;
    }

    public void setPub_year(Object pub_year) {
        this.pub_year = pub_year;
    }

    public void setRecommend_1(Object recommend_1) {
        this.recommend_1 = recommend_1;
    }

    public void setRecommend_2(Object recommend_2) {
        this.recommend_2 = recommend_2;
    }

    public void setRecommend_3(Object recommend_3) {
        this.recommend_3 = recommend_3;
    }

    public void setRecommend_4(Object recommend_4) {
        this.recommend_4 = recommend_4;
    }

    public void setSales_volume(Object sales_volume) {
        this.sales_volume = sales_volume;
    }

    public void setSave_money(Object save_money) {
        this.save_money = save_money;
    }

    public void setSearch_count(Object search_count) {
        this.search_count = search_count;
    }

    public void setSecbuy_duration(Object secbuy_duration) {
        this.secbuy_duration = secbuy_duration;
    }

    public void setSecbuy_hour(Object secbuy_hour) {
        this.secbuy_hour = secbuy_hour;
    }

    public void setSecbuy_minute(Object secbuy_minute) {
        this.secbuy_minute = secbuy_minute;
    }

    public void setSecbuy_price(Object secbuy_price) {
        this.secbuy_price = secbuy_price;
    }

    public void setSecbuy_quota(Object secbuy_quota) {
        this.secbuy_quota = secbuy_quota;
    }

    public void setSecbuy_state(Object secbuy_state) {
        this.secbuy_state = secbuy_state;
    }

    public void setSecbuy_stock(Object secbuy_stock) {
        this.secbuy_stock = secbuy_stock;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public void setShop_ids(Object shop_ids) {
        this.shop_ids = shop_ids;
    }

    public void setShort_introduction(Object short_introduction) {
        this.short_introduction = short_introduction;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setSku_id(Object sku_id) {
        this.sku_id = sku_id;
    }

    public void setSku_ids(Object sku_ids) {
        this.sku_ids = sku_ids;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStock(Object stock) {
        this.stock = stock;
    }

    public void setSub_industry(int sub_industry) {
        this.sub_industry = sub_industry;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public void setUtime(int utime) {
        this.utime = utime;
    }

    public void setVersion(Object version) {
        this.version = version;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    public void setWeight(Object weight) {
        this.weight = weight;
    }
}
