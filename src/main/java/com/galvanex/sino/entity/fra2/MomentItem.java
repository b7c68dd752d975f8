/*
 * Holds one moment entry as private fields with a public getter and setter for each, plus
 * isCollect. It shares many field names with MomentData but differs in both types and coverage.
 * Here comment_count and favorite_ids are Object rather than int and FavoriteIdsItem. There is
 * also no is_follow, share_count, city_name or follow_uids. So values cannot be copied
 * field-for-field between the two types without converting.
 */
package com.galvanex.sino.entity.fra2;

public class MomentItem {

    private int type;
    private int id;
    private int circle_id;
    private int sid;
    private int ucid;
    private int uid;
    private int tid;
    private String content;
    private String pics;
    private String file;
    private String cover;
    /**
     * Typed Object here, unlike MomentData where comment_count is an int; callers must check the
     * runtime type before treating it as a number.
     */
    private Object comment_count;
    private Object view_count;
    private Object agree_count;
    private int favorite_count;
    /**
     * Plain Object rather than MomentData.FavoriteIdsItem, so it can hold any value or null.
     */
    private Object favorite_ids;
    private int state;
    private int ctime;
    private int utime;
    private String nickname;
    private String avatar;
    private Object friendly_time;
    private int is_favorite;

    public Object getAgree_count() {
        return agree_count;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCircle_id() {
        return circle_id;
    }

    public Object getComment_count() {
        return comment_count;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public int getCtime() {
        return ctime;
    }

    public int getFavorite_count() {
        return favorite_count;
    }

    public Object getFavorite_ids() {
        return favorite_ids;
    }

    public String getFile() {
        return file;
    }

    public Object getFriendly_time() {
        return friendly_time;
    }

    public int getId() {
        return id;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPics() {
        return pics;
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

    public int getType() {
        return type;
    }

    public int getUcid() {
        return ucid;
    }

    public int getUid() {
        return uid;
    }

    public int getUtime() {
        return utime;
    }

    public Object getView_count() {
        return view_count;
    }

    /**
     * Reads is_favorite on each call; only 0 yields false, and any nonzero value such as 1 or -1
     * yields true.
     */
    public boolean isCollect() {
        return is_favorite != 0;
    }

    public void setAgree_count(Object agree_count) {
        this.agree_count = agree_count;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCircle_id(int circle_id) {
        this.circle_id = circle_id;
    }

    public void setComment_count(Object comment_count) {
        this.comment_count = comment_count;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCtime(int ctime) {
        this.ctime = ctime;
    }

    public void setFavorite_count(int favorite_count) {
        this.favorite_count = favorite_count;
    }

    public void setFavorite_ids(Object favorite_ids) {
        this.favorite_ids = favorite_ids;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setFriendly_time(Object friendly_time) {
        this.friendly_time = friendly_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPics(String pics) {
        this.pics = pics;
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

    public void setType(int type) {
        this.type = type;
    }

    public void setUcid(int ucid) {
        this.ucid = ucid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUtime(int utime) {
        this.utime = utime;
    }

    public void setView_count(Object view_count) {
        this.view_count = view_count;
    }
}
