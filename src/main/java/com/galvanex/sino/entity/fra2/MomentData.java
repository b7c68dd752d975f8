/*
 * Holds one moment record as private fields with a public getter and setter for each, plus two
 * boolean helpers. isCollect and isFollow turn the int flags is_favorite and is_follow into
 * booleans. Counts are a mix of ints and Objects, and favorite_ids uses the nested FavoriteIdsItem
 * type. Setters store values as given with no checks. Nothing keeps a count in line with its flag,
 * for example favorite_count with is_favorite.
 */
package com.galvanex.sino.entity.fra2;

public class MomentData {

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
    private int comment_count;
    private int share_count;
    private String city_name;
    /**
     * view_count and agree_count are typed Object while comment_count and share_count are ints.
     * Readers of these two must check the runtime type before using them as numbers.
     */
    private Object view_count;
    private Object agree_count;
    private int favorite_count;
    /**
     * Typed as the nested FavoriteIdsItem, which has no fields, so an instance carries no data
     * beyond being null or not null.
     */
    private FavoriteIdsItem favorite_ids;
    private int state;
    private int ctime;
    private int utime;
    private String nickname;
    private String avatar;
    /**
     * friendly_time is an Object kept apart from ctime and utime; nothing here computes it from
     * them.
     */
    private Object friendly_time;
    private int is_favorite;
    private int is_follow;
    /**
     * follow_uids is an Object and is not consulted by isFollow, which reads only is_follow.
     */
    private Object follow_uids;

    public Object getAgree_count() {
        return agree_count;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCircle_id() {
        return circle_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public int getComment_count() {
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

    public FavoriteIdsItem getFavorite_ids() {
        return favorite_ids;
    }

    public String getFile() {
        return file;
    }

    public Object getFollow_uids() {
        return follow_uids;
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

    public int getIs_follow() {
        return is_follow;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPics() {
        return pics;
    }

    public int getShare_count() {
        return share_count;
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
     * Recomputed from is_favorite on each call: 0 gives false, and any other value, such as 1 or
     * 3, gives true.
     */
    public boolean isCollect() {
        return is_favorite != 0;
    }

    /**
     * Same rule as isCollect, applied to is_follow: only 0 is false. A fresh instance returns
     * false because ints start at 0.
     */
    public boolean isFollow() {
        return is_follow != 0;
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

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setComment_count(int comment_count) {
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

    public void setFavorite_ids(FavoriteIdsItem favorite_ids) {
        this.favorite_ids = favorite_ids;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setFollow_uids(Object follow_uids) {
        this.follow_uids = follow_uids;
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

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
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

    /**
     * Declares no fields or methods, so the only thing getFavorite_ids can tell a caller is
     * whether a value is present.
     */
    public static class FavoriteIdsItem {
    }
}
