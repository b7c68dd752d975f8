/*
 * Holds one audio record as a mutable bean with thirty private fields, each with a matching getter
 * and setter, and no other behaviour. Values go in only through the setters and come back
 * unchanged through the getters. Nothing is derived, validated or kept consistent between fields.
 * A field that is never set keeps the Java default: 0 for the twenty-three int fields, and null
 * for the six String fields and the one Object field.
 */
package com.galvanex.sino.entity.fra3;

/**
 * No equals, hashCode or toString is overridden, so two instances holding identical values still
 * compare unequal, and printing one gives the class name and hash code rather than its fields.
 */
public class AudioItem {

    private int chapter_id;
    private int course_id;
    private String cover;
    private int ctime;
    /**
     * A plain int with no unit conversion here, so the getter returns exactly what the setter
     * received.
     */
    private int duration;
    private int exam_id;
    private int exam_user_id;
    /**
     * favorite_count, favorite_ids and is_favorite are stored separately and never reconciled, so
     * changing one through its setter leaves the other two as they were.
     */
    private int favorite_count;
    /**
     * Declared as Object so it can hold a value of any type, or null. Callers must check the
     * runtime type with instanceof before casting, because a wrong cast throws ClassCastException.
     */
    private Object favorite_ids;
    private String file;
    private int file_id;
    private int id;
    private int is_favorite;
    private int is_open;
    private int is_sample;
    /**
     * Independent of score and score_title: setting any one of the three never updates the others.
     */
    private int is_score;
    private int item_id;
    private int lesson_id;
    private int lesson_user_id;
    /**
     * A single String rather than a collection; if it carries several values, splitting them is
     * left to the caller.
     */
    private String pics;
    private int score;
    private String score_title;
    private int sentence_id;
    private int sid;
    private int state;
    private String title;
    private String type;
    private int uid;
    private int utime;
    private int word_id;

    public int getChapter_id() {
        return chapter_id;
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

    public int getDuration() {
        return duration;
    }

    public int getExam_id() {
        return exam_id;
    }

    public int getExam_user_id() {
        return exam_user_id;
    }

    public int getFavorite_count() {
        return favorite_count;
    }

    /**
     * Returns the stored reference itself, so a mutable object set earlier can be changed through
     * the value returned here.
     */
    public Object getFavorite_ids() {
        return favorite_ids;
    }

    public String getFile() {
        return file;
    }

    public int getFile_id() {
        return file_id;
    }

    public int getId() {
        return id;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public int getIs_open() {
        return is_open;
    }

    public int getIs_sample() {
        return is_sample;
    }

    public int getIs_score() {
        return is_score;
    }

    public int getItem_id() {
        return item_id;
    }

    public int getLesson_id() {
        return lesson_id;
    }

    public int getLesson_user_id() {
        return lesson_user_id;
    }

    public String getPics() {
        return pics;
    }

    public int getScore() {
        return score;
    }

    public String getScore_title() {
        return score_title;
    }

    public int getSentence_id() {
        return sentence_id;
    }

    public int getSid() {
        return sid;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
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

    public int getWord_id() {
        return word_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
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

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setExam_id(int exam_id) {
        this.exam_id = exam_id;
    }

    public void setExam_user_id(int exam_user_id) {
        this.exam_user_id = exam_user_id;
    }

    public void setFavorite_count(int favorite_count) {
        this.favorite_count = favorite_count;
    }

    /**
     * Keeps the passed reference without copying it, so changes the caller later makes to that
     * object show through the getter.
     */
    public void setFavorite_ids(Object favorite_ids) {
        this.favorite_ids = favorite_ids;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setFile_id(int file_id) {
        this.file_id = file_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public void setIs_sample(int is_sample) {
        this.is_sample = is_sample;
    }

    public void setIs_score(int is_score) {
        this.is_score = is_score;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public void setLesson_id(int lesson_id) {
        this.lesson_id = lesson_id;
    }

    public void setLesson_user_id(int lesson_user_id) {
        this.lesson_user_id = lesson_user_id;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setScore_title(String score_title) {
        this.score_title = score_title;
    }

    public void setSentence_id(int sentence_id) {
        this.sentence_id = sentence_id;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public void setWord_id(int word_id) {
        this.word_id = word_id;
    }
}
