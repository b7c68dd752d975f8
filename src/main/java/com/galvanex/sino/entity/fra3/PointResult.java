/*
 * Holds one points record as a mutable bean of 20 fields, each with a getter that returns the
 * stored value and a setter that overwrites it. Fifteen fields are Strings, among them every
 * point_ field except point_total, and five are ints. No field is computed from another, so
 * point_today and point_total keep whatever values they were given, even when they disagree. A new
 * instance holds 0 in each int field and null in each String field.
 */
package com.galvanex.sino.entity.fra3;

public class PointResult {

    /**
     * is_login, is_study, login_today, moment_today and share_today are ints that default to 0, so
     * an unset value reads the same as an explicit 0.
     */
    private int is_login;
    private int is_study;
    private int login_today;
    private int moment_today;
    /**
     * Per-action point values are Strings, so adding them as text concatenates: "5" + "3" gives
     * "53", while Integer.parseInt on each gives 8.
     */
    private String point_audio;
    private String point_choice;
    private String point_login;
    /**
     * The three _limit fields are text as well; comparing login_today with point_login_limit
     * requires parsing the limit first, and a null or non-numeric limit fails at that parse.
     */
    private String point_login_limit;
    private String point_moment;
    private String point_moment_limit;
    private String point_read_aloud;
    private String point_recite;
    private String point_review;
    private String point_share;
    private String point_share_limit;
    private String point_study;
    /**
     * point_today is a String but point_total is an int, so any comparison between them needs a
     * conversion.
     */
    private String point_today;
    private int point_total;
    private int share_today;
    private String study_title;

    public int getIs_login() {
        return this.is_login;
    }

    public int getIs_study() {
        return this.is_study;
    }

    public int getLogin_today() {
        return this.login_today;
    }

    public int getMoment_today() {
        return this.moment_today;
    }

    public String getPoint_audio() {
        return this.point_audio;
    }

    public String getPoint_choice() {
        return this.point_choice;
    }

    public String getPoint_login() {
        return this.point_login;
    }

    public String getPoint_login_limit() {
        return this.point_login_limit;
    }

    public String getPoint_moment() {
        return this.point_moment;
    }

    public String getPoint_moment_limit() {
        return this.point_moment_limit;
    }

    public String getPoint_read_aloud() {
        return this.point_read_aloud;
    }

    public String getPoint_recite() {
        return this.point_recite;
    }

    public String getPoint_review() {
        return this.point_review;
    }

    public String getPoint_share() {
        return this.point_share;
    }

    public String getPoint_share_limit() {
        return this.point_share_limit;
    }

    public String getPoint_study() {
        return this.point_study;
    }

    public String getPoint_today() {
        return this.point_today;
    }

    /**
     * Returns the stored int as is, 0 if never set; it is not computed from the per-action fields.
     */
    public int getPoint_total() {
        return this.point_total;
    }

    public int getShare_today() {
        return this.share_today;
    }

    public String getStudy_title() {
        return this.study_title;
    }

    public void setIs_login(int is_login) {
        this.is_login = is_login;
    }

    public void setIs_study(int is_study) {
        this.is_study = is_study;
    }

    public void setLogin_today(int login_today) {
        this.login_today = login_today;
    }

    public void setMoment_today(int moment_today) {
        this.moment_today = moment_today;
    }

    public void setPoint_audio(String point_audio) {
        this.point_audio = point_audio;
    }

    public void setPoint_choice(String point_choice) {
        this.point_choice = point_choice;
    }

    public void setPoint_login(String point_login) {
        this.point_login = point_login;
    }

    public void setPoint_login_limit(String point_login_limit) {
        this.point_login_limit = point_login_limit;
    }

    public void setPoint_moment(String point_moment) {
        this.point_moment = point_moment;
    }

    public void setPoint_moment_limit(String point_moment_limit) {
        this.point_moment_limit = point_moment_limit;
    }

    public void setPoint_read_aloud(String point_read_aloud) {
        this.point_read_aloud = point_read_aloud;
    }

    public void setPoint_recite(String point_recite) {
        this.point_recite = point_recite;
    }

    public void setPoint_review(String point_review) {
        this.point_review = point_review;
    }

    public void setPoint_share(String point_share) {
        this.point_share = point_share;
    }

    public void setPoint_share_limit(String point_share_limit) {
        this.point_share_limit = point_share_limit;
    }

    public void setPoint_study(String point_study) {
        this.point_study = point_study;
    }

    public void setPoint_today(String point_today) {
        this.point_today = point_today;
    }

    /**
     * Stores the given total without checking it against point_today or any other field.
     */
    public void setPoint_total(int point_total) {
        this.point_total = point_total;
    }

    public void setShare_today(int share_today) {
        this.share_today = share_today;
    }

    public void setStudy_title(String study_title) {
        this.study_title = study_title;
    }
}
