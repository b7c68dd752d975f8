/*
 * Holds one posted video record as a plain mutable bean: owner ids, content, cover, file,
 * counters, state, timestamps as ints, and the poster's avatar and nickname. Getters return the
 * stored values and setters store them unchanged. The one derived accessor, isCollect, turns the
 * int favorite flag into a boolean, so callers can read that flag either as a raw int or as true
 * or false.
 */
package com.galvanex.sino.entity.fra3;

/**
 * Only the implicit no-argument constructor exists, so a new instance has every int at 0 and every
 * reference at null until its setters run.
 */
public class VideoItem {


    /**
     * id
     */
    private int id;
    /**
     * sid
     */
    private int sid;
    /**
     * uid
     */
    private int uid;
    /**
     * type
     */
    private String type;
    /**
     * content
     */
    private String content;
    /**
     * cover
     */
    private String cover;
    /**
     * pics
     */
    private String pics;
    /**
     * file
     */
    private String file;
    /**
     * share_count
     */
    private int share_count;
    /**
     * comment_count
     */
    private int comment_count;
    /**
     * favorite_count
     */
    private int favorite_count;
    /**
     * state
     */
    private int state;
    /**
     * utime
     */
    private int utime;
    /**
     * ctime
     */
    private int ctime;
    /**
     * sort
     */
    private int sort;
    /**
     * favorite_ids
     */
    private Object favorite_ids;
    /**
     * is_favorite
     */
    private int is_favorite;
    /**
     * avatar
     */
    private String avatar;
    /**
     * nickname
     */
    private String nickname;

    public String getAvatar() {
        return avatar;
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

    /**
     * Typed as Object, so the stored value is returned as-is, of whatever runtime type was set or
     * null. Callers must inspect it before casting.
     */
    public Object getFavorite_ids() {
        return favorite_ids;
    }

    public String getFile() {
        return file;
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

    public int getShare_count() {
        return share_count;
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

    public String getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public int getUtime() {
        return utime;
    }

    /**
     * Computed from is_favorite on each call rather than stored, so it always agrees with the last
     * setIs_favorite. Any nonzero value counts as true: 1 and -1 both give true, 0 gives false.
     * There is no matching setter, so setIs_favorite is the only way to change it.
     */
    public boolean isCollect() {
        return is_favorite != 0;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public void setFavorite_ids(Object favorite_ids) {
        this.favorite_ids = favorite_ids;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Changing this flag also changes what isCollect returns. favorite_count is left untouched, so
     * keeping the count consistent with the flag is up to the caller.
     */
    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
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

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUtime(int utime) {
        this.utime = utime;
    }

}
