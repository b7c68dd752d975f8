/*
 * Holds one follow record as a mutable bean with seventeen private fields, each with a plain
 * getter and setter, and no other behaviour. Values are only stored and returned; none is computed
 * or checked. Fields that are never set keep 0 for the twelve int fields, and null for the four
 * String fields and the one Object field.
 */
package com.galvanex.sino.entity.fra3;

public class FollowItem {

    private int ctime;
    /**
     * The three counts are plain ints set from outside. Nothing here counts, bounds or recomputes
     * them, so a negative or stale value is kept as given.
     */
    private int fans_count;
    private int follow_count;
    private int id;
    /**
     * Kept separately from mutual_count; setting either one never changes the other.
     */
    private int is_mutual;
    private int mutual_count;
    private int sid;
    private int state;
    private int tid;
    private String type;
    private int uid;
    /**
     * Declared as Object, so any value or null can be stored. Callers must check its runtime type
     * before casting, or a wrong cast throws ClassCastException.
     */
    private Object uids;
    private String user_avatar;
    private int user_id;
    private String user_nickname;
    private String user_sup;
    private int utime;

    public int getCtime() {
        return ctime;
    }

    public int getFans_count() {
        return fans_count;
    }

    public int getFollow_count() {
        return follow_count;
    }

    public int getId() {
        return id;
    }

    public int getIs_mutual() {
        return is_mutual;
    }

    public int getMutual_count() {
        return mutual_count;
    }

    public int getSid() {
        return sid;
    }

    public int getState() {
        return state;
    }

    public int getTid() {
        return tid;
    }

    public String getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public Object getUids() {
        return uids;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getUser_sup() {
        return user_sup;
    }

    public int getUtime() {
        return utime;
    }

    public void setCtime(int ctime) {
        this.ctime = ctime;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public void setFollow_count(int follow_count) {
        this.follow_count = follow_count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_mutual(int is_mutual) {
        this.is_mutual = is_mutual;
    }

    public void setMutual_count(int mutual_count) {
        this.mutual_count = mutual_count;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Keeps the given reference without copying it, so the caller and this item share the same
     * object afterward.
     */
    public void setUids(Object uids) {
        this.uids = uids;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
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
