/*
 * Holds one group record as a mutable bean of 14 fields, each with a getter that returns the
 * stored value and a setter that overwrites it without checks. The accessors are independent, so
 * any call order works. A new instance holds 0 in each int field and null in each String and
 * Object field.
 */
package com.galvanex.sino.entity.fra3;

public class GroupData {

    /**
     * cover and user_avatar are Object, while the other text-like fields are String, so reading
     * them needs a type check before casting.
     */
    private Object cover;
    private int ctime;
    private int id;
    /**
     * is_follow and state are ints that default to 0, so an unset value cannot be told apart from
     * an explicit 0.
     */
    private int is_follow;
    private String manager_name;
    private String manager_wechat;
    private String name;
    private int sid;
    private int state;
    private int uid;
    private Object user_avatar;
    /**
     * user_nickname and user_sup are plain Strings stored as given, so an empty string and null
     * are kept as different values.
     */
    private String user_nickname;
    private String user_sup;
    private int utime;

    public Object getCover() {
        return this.cover;
    }

    public int getCtime() {
        return this.ctime;
    }

    public int getId() {
        return this.id;
    }

    public int getIs_follow() {
        return this.is_follow;
    }

    public String getManager_name() {
        return this.manager_name;
    }

    public String getManager_wechat() {
        return this.manager_wechat;
    }

    public String getName() {
        return this.name;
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

    public Object getUser_avatar() {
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

    /**
     * Accepts any reference, including null, and replaces the previous cover without converting
     * it.
     */
    public void setCover(Object cover) {
        this.cover = cover;
    }

    public void setCtime(int ctime) {
        this.ctime = ctime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }

    public void setManager_wechat(String manager_wechat) {
        this.manager_wechat = manager_wechat;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setUser_avatar(Object user_avatar) {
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
}
