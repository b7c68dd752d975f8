/*
 * Holds one school record as a plain mutable bean: private fields, each with a getter that returns
 * it and a setter that stores the given value unchanged. Nothing is computed, checked or
 * converted, so every value read back is exactly the last one set. Until a setter runs, numeric
 * fields read 0 or 0.0 and the String and Object fields read null, because Java gives fields those
 * defaults.
 */
package com.galvanex.sino.entity.fra3;

/**
 * No constructor is declared, so only Java's implicit no-argument one exists and an instance
 * starts empty; callers fill it in through the setters. Neither equals nor hashCode is overridden,
 * so two instances with identical field values are still unequal and hash differently.
 */
public class SchoolItem {


    /**
     * id
     */
    private int id;
    /**
     * sid
     */
    private int sid;
    /**
     * name
     */
    private String name;
    /**
     * short_name
     */
    private String short_name;
    /**
     * code
     */
    private String code;
    /**
     * logo
     */
    private String logo;
    /**
     * logo_color
     */
    private String logo_color;
    /**
     * logo_white
     */
    private String logo_white;
    /**
     * apk_file
     */
    private String apk_file;
    /**
     * bgpic
     */
    private String bgpic;
    /**
     * banner
     */
    private String banner;
    /**
     * badge_color
     */
    private String badge_color;
    /**
     * badge_white
     */
    private String badge_white;
    /**
     * white_badge
     */
    private String white_badge;
    /**
     * donation
     */
    private String donation;
    /**
     * syn_donation
     */
    private int syn_donation;
    /**
     * template_id
     */
    private int template_id;
    /**
     * discounty_id
     */
    private int discounty_id;
    /**
     * type
     */
    private int type;
    /**
     * phone
     */
    private String phone;
    /**
     * pics
     */
    private String pics;
    /**
     * province_id
     */
    private int province_id;
    /**
     * city_id
     */
    private int city_id;
    /**
     * discounty_ids
     */
    private Object discounty_ids;
    /**
     * uid
     */
    private int uid;
    /**
     * address
     */
    private String address;
    /**
     * is_open
     */
    private int is_open;
    /**
     * score_teacher
     */
    private double score_teacher;
    /**
     * score_work
     */
    private double score_work;
    /**
     * is_985
     */
    private int is_985;
    /**
     * is_211
     */
    private int is_211;
    /**
     * anniversary
     */
    private int anniversary;
    /**
     * subsidization
     */
    private String subsidization;
    /**
     * apk_md5
     */
    private String apk_md5;
    /**
     * sort
     */
    private int sort;
    /**
     * community_count
     */
    private int community_count;
    /**
     * house_rent_count
     */
    private int house_rent_count;
    /**
     * house_second_count
     */
    private int house_second_count;
    /**
     * state
     */
    private int state;
    /**
     * is_sticky
     */
    private int is_sticky;
    /**
     * utime
     */
    private int utime;
    /**
     * ctime
     */
    private int ctime;
    /**
     * style_code
     */
    private String style_code;
    /**
     * is_donation_ranking
     */
    private int is_donation_ranking;

    /**
     * Every String getter returns the stored reference itself. A field that was never set gives
     * null rather than an empty string, so callers that concatenate or call methods on the value
     * must allow for null.
     */
    public String getAddress() {
        return address;
    }

    public int getAnniversary() {
        return anniversary;
    }

    public String getApk_file() {
        return apk_file;
    }

    public String getApk_md5() {
        return apk_md5;
    }

    public String getBadge_color() {
        return badge_color;
    }

    public String getBadge_white() {
        return badge_white;
    }

    public String getBanner() {
        return banner;
    }

    public String getBgpic() {
        return bgpic;
    }

    public int getCity_id() {
        return city_id;
    }

    public String getCode() {
        return code;
    }

    public int getCommunity_count() {
        return community_count;
    }

    /**
     * Returns the raw int stored by setCtime. No date or time conversion happens anywhere in this
     * class, and getUtime is the same.
     */
    public int getCtime() {
        return ctime;
    }

    public int getDiscounty_id() {
        return discounty_id;
    }

    /**
     * Typed as Object, unlike every other field, so the value comes back exactly as it was set,
     * whether a list, a string, a map or null. Callers must check its runtime type before casting
     * it.
     */
    public Object getDiscounty_ids() {
        return discounty_ids;
    }

    public String getDonation() {
        return donation;
    }

    public int getHouse_rent_count() {
        return house_rent_count;
    }

    public int getHouse_second_count() {
        return house_second_count;
    }

    public int getId() {
        return id;
    }

    /**
     * Flag-like fields such as is_211, is_985, is_open, is_sticky and is_donation_ranking are
     * plain ints with no boolean accessor. Any int is accepted and returned as-is, so code testing
     * them should decide for itself whether it compares against a specific value or treats every
     * nonzero value as set.
     */
    public int getIs_211() {
        return is_211;
    }

    public int getIs_985() {
        return is_985;
    }

    public int getIs_donation_ranking() {
        return is_donation_ranking;
    }

    public int getIs_open() {
        return is_open;
    }

    public int getIs_sticky() {
        return is_sticky;
    }

    public String getLogo() {
        return logo;
    }

    public String getLogo_color() {
        return logo_color;
    }

    public String getLogo_white() {
        return logo_white;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPics() {
        return pics;
    }

    public int getProvince_id() {
        return province_id;
    }

    /**
     * A double, unlike most numeric fields. The value is returned exactly as stored, with no
     * rounding and no range check, so 4.75 comes back as 4.75. getScore_work behaves the same way.
     */
    public double getScore_teacher() {
        return score_teacher;
    }

    public double getScore_work() {
        return score_work;
    }

    public String getShort_name() {
        return short_name;
    }

    public int getSid() {
        return sid;
    }

    public int getSort() {
        return sort;
    }

    public int getState() {
        return state;
    }

    public String getStyle_code() {
        return style_code;
    }

    public String getSubsidization() {
        return subsidization;
    }

    public int getSyn_donation() {
        return syn_donation;
    }

    public int getTemplate_id() {
        return template_id;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public int getUtime() {
        return utime;
    }

    public String getWhite_badge() {
        return white_badge;
    }

    /**
     * Setters accept any value, including null, empty strings and negative numbers, and perform no
     * validation or trimming. setAddress(null) followed by getAddress() therefore returns null.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAnniversary(int anniversary) {
        this.anniversary = anniversary;
    }

    public void setApk_file(String apk_file) {
        this.apk_file = apk_file;
    }

    public void setApk_md5(String apk_md5) {
        this.apk_md5 = apk_md5;
    }

    public void setBadge_color(String badge_color) {
        this.badge_color = badge_color;
    }

    public void setBadge_white(String badge_white) {
        this.badge_white = badge_white;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBgpic(String bgpic) {
        this.bgpic = bgpic;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommunity_count(int community_count) {
        this.community_count = community_count;
    }

    public void setCtime(int ctime) {
        this.ctime = ctime;
    }

    public void setDiscounty_id(int discounty_id) {
        this.discounty_id = discounty_id;
    }

    /**
     * Stores whatever object is passed, without copying it. If the caller later mutates that
     * object, for example a list, the change shows through getDiscounty_ids.
     */
    public void setDiscounty_ids(Object discounty_ids) {
        this.discounty_ids = discounty_ids;
    }

    public void setDonation(String donation) {
        this.donation = donation;
    }

    public void setHouse_rent_count(int house_rent_count) {
        this.house_rent_count = house_rent_count;
    }

    public void setHouse_second_count(int house_second_count) {
        this.house_second_count = house_second_count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_211(int is_211) {
        this.is_211 = is_211;
    }

    public void setIs_985(int is_985) {
        this.is_985 = is_985;
    }

    public void setIs_donation_ranking(int is_donation_ranking) {
        this.is_donation_ranking = is_donation_ranking;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public void setIs_sticky(int is_sticky) {
        this.is_sticky = is_sticky;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLogo_color(String logo_color) {
        this.logo_color = logo_color;
    }

    public void setLogo_white(String logo_white) {
        this.logo_white = logo_white;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public void setScore_teacher(double score_teacher) {
        this.score_teacher = score_teacher;
    }

    public void setScore_work(double score_work) {
        this.score_work = score_work;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStyle_code(String style_code) {
        this.style_code = style_code;
    }

    public void setSubsidization(String subsidization) {
        this.subsidization = subsidization;
    }

    public void setSyn_donation(int syn_donation) {
        this.syn_donation = syn_donation;
    }

    public void setTemplate_id(int template_id) {
        this.template_id = template_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUtime(int utime) {
        this.utime = utime;
    }

    public void setWhite_badge(String white_badge) {
        this.white_badge = white_badge;
    }
}
