/*
 * Holds one collected-item record as a mutable bean with twenty-one private fields, each with a
 * plain getter and setter, and no other logic. Data enters only through the setters and leaves
 * unchanged through the getters. Nothing is checked or derived. Fields that are never set stay 0
 * for the thirteen int fields, and null for the seven String fields and the one Object field.
 */
package com.galvanex.sino.entity.fra3;

/**
 * Only the implicit no-argument constructor exists, and equals and hashCode are not overridden, so
 * two instances are equal only if they are the same object.
 */
public class CollectItem {

    private int chapter_id;
    /**
     * Stored as given, with no trimming, length limit or null check.
     */
    private String content;
    private int course_id;
    private String cover;
    private int ctime;
    private String file;
    private int id;
    private int school_id;
    private int sid;
    private int specialty_id;
    private int state;
    private int tid;
    /**
     * Typed as Object, so it accepts any value, including null. Readers must test its runtime type
     * before casting it.
     */
    private Object tids_article;
    private String title;
    private int tuid;
    private String type;
    /**
     * uid, tuid and user_id are separate fields with no link between them here; setting one leaves
     * the others unchanged.
     */
    private int uid;
    private String user_avatar;
    private int user_id;
    private String user_nickname;
    private int utime;

    public int getChapter_id() {
        return chapter_id;
    }

    public String getContent() {
        return content;
    }

    public int getCourse_id() {
        return course_id;
    }

    public String getCover() {
        return cover;
    }

    public int getCtime() {
        return ctime;
    }

    public String getFile() {
        return file;
    }

    public int getId() {
        return id;
    }

    public int getSchool_id() {
        return school_id;
    }

    public int getSid() {
        return sid;
    }

    public int getSpecialty_id() {
        return specialty_id;
    }

    public int getState() {
        return state;
    }

    public int getTid() {
        return tid;
    }

    /**
     * Returns the held reference rather than a copy, so a mutable object stored here can be
     * altered by whoever reads it.
     */
    public Object getTids_article() {
        return tids_article;
    }

    public String getTitle() {
        return title;
    }

    public int getTuid() {
        return tuid;
    }

    public String getType() {
        return type;
    }

    public int getUid() {
        return uid;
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

    public int getUtime() {
        return utime;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCtime(int ctime) {
        this.ctime = ctime;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setSpecialty_id(int specialty_id) {
        this.specialty_id = specialty_id;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    /**
     * Stores the argument reference directly, so later changes to that object by the caller are
     * visible through getTids_article.
     */
    public void setTids_article(Object tids_article) {
        this.tids_article = tids_article;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTuid(int tuid) {
        this.tuid = tuid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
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

    public void setUtime(int utime) {
        this.utime = utime;
    }
}
