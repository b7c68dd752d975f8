/*
 * Holds one group-member record as a mutable bean of 16 fields, each with a getter returning the
 * stored value and a setter that overwrites it. No accessor touches another field or checks its
 * input, so values may be set in any order. A new instance holds 0 in all twelve int fields and
 * null in all four String fields.
 */
package com.galvanex.sino.entity.fra3;

public class GroupUserItem {

    private int ctime;
    /**
     * day_study_time and week_study_count are independent ints; setting one never updates the
     * other, so any relation between them has to be kept by the caller.
     */
    private int day_study_time;
    private int group_id;
    private String group_name;
    private int id;
    private String manager_name;
    /**
     * point and rank are stored as given and default to 0; nothing here derives rank from point,
     * so sorting by point does not change rank.
     */
    private int point;
    private int rank;
    private int sid;
    private int state;
    private int uid;
    /**
     * user_avatar is a String here but an Object in GroupData, so copying from GroupData needs a
     * cast or toString, and a non-String value there would fail the cast.
     */
    private String user_avatar;
    private String user_nickname;
    private String user_sup;
    private int utime;
    private int week_study_count;

    public int getCtime() {
        return this.ctime;
    }

    public int getDay_study_time() {
        return this.day_study_time;
    }

    public int getGroup_id() {
        return this.group_id;
    }

    public String getGroup_name() {
        return this.group_name;
    }

    public int getId() {
        return this.id;
    }

    public String getManager_name() {
        return this.manager_name;
    }

    public int getPoint() {
        return this.point;
    }

    public int getRank() {
        return this.rank;
    }

    public int getSid() {
        return this.sid;
    }

    public int getState() {
        return this.state;
    }

    public int getUid() {
        return this.uid;
    }

    public String getUser_avatar() {
        return this.user_avatar;
    }

    public String getUser_nickname() {
        return this.user_nickname;
    }

    public String getUser_sup() {
        return this.user_sup;
    }

    public int getUtime() {
        return this.utime;
    }

    public int getWeek_study_count() {
        return this.week_study_count;
    }

    public void setCtime(int ctime) {
        this.ctime = ctime;
    }

    public void setDay_study_time(int day_study_time) {
        this.day_study_time = day_study_time;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }

    /**
     * Stores any int, negative included; -10 is kept and returned as -10.
     */
    public void setPoint(int point) {
        this.point = point;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public void setUser_sup(String user_sup) {
        this.user_sup = user_sup;
    }

    public void setUtime(int utime) {
        this.utime = utime;
    }

    public void setWeek_study_count(int week_study_count) {
        this.week_study_count = week_study_count;
    }
}
