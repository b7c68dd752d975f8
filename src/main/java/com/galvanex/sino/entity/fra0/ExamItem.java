/*
 * Carries the values for one exam entry as private fields with plain getters and setters, plus one
 * derived check that turns the integer lock flag into a boolean. Ints default to 0 and Strings and
 * Objects to null, and no setter validates or normalises its argument. Three media-style fields
 * are declared as Object rather than String, so their runtime type is whatever value was last
 * stored.
 */
package com.galvanex.sino.entity.fra0;

public class ExamItem {

    /**
     * Field names stay in snake_case and the accessors copy them, as in getCourse_id, so renaming
     * a field also renames its getter and setter.
     */
    private int id;
    private int sort;
    private int ctime;
    private int utime;
    private int state;
    private int sid;
    private int uid;
    private int course_id;
    private int chapter_id;
    private String type;
    private String name;
    /**
     * cover, text_file and video_file are typed Object, so a caller must check with instanceof
     * before treating one as a String or any other type; audio_file, by contrast, is a String.
     */
    private Object cover;
    private String audio_file;
    private Object text_file;
    private Object video_file;
    /**
     * is_lock is kept as an int and is also exposed through isLock; the raw getter returns the
     * stored number unchanged.
     */
    private int is_lock;
    private int choice_count;
    /**
     * The four score fields are Strings, not numbers, so any arithmetic on them needs parsing
     * first, and that parsing fails on non-numeric text.
     */
    private String score_hot;
    private String score_difficult;
    private String score_work;
    private String score_overall;
    /**
     * recite_count, read_count and duration are plain ints with no unit or range enforced here,
     * and negative values are kept as stored.
     */
    private int recite_count;
    private String unit;
    private int read_count;
    private int duration;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getCtime() {
        return ctime;
    }

    public void setCtime(int ctime) {
        this.ctime = ctime;
    }

    public int getUtime() {
        return utime;
    }

    public void setUtime(int utime) {
        this.utime = utime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getCover() {
        return cover;
    }

    public void setCover(Object cover) {
        this.cover = cover;
    }

    public String getAudio_file() {
        return audio_file;
    }

    public void setAudio_file(String audio_file) {
        this.audio_file = audio_file;
    }

    public Object getText_file() {
        return text_file;
    }

    public void setText_file(Object text_file) {
        this.text_file = text_file;
    }

    public Object getVideo_file() {
        return video_file;
    }

    public void setVideo_file(Object video_file) {
        this.video_file = video_file;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    /**
     * Treats any nonzero value as locked. For example, is_lock 1 or 2 gives true, 0 gives false,
     * and -1 also gives true, because only exact zero counts as unlocked.
     */
    public boolean isLock() {

        return is_lock != 0;
    }

    public int getChoice_count() {
        return choice_count;
    }

    public void setChoice_count(int choice_count) {
        this.choice_count = choice_count;
    }

    public String getScore_hot() {
        return score_hot;
    }

    public void setScore_hot(String score_hot) {
        this.score_hot = score_hot;
    }

    public String getScore_difficult() {
        return score_difficult;
    }

    public void setScore_difficult(String score_difficult) {
        this.score_difficult = score_difficult;
    }

    public String getScore_work() {
        return score_work;
    }

    public void setScore_work(String score_work) {
        this.score_work = score_work;
    }

    public String getScore_overall() {
        return score_overall;
    }

    public void setScore_overall(String score_overall) {
        this.score_overall = score_overall;
    }

    public int getRecite_count() {
        return recite_count;
    }

    public void setRecite_count(int recite_count) {
        this.recite_count = recite_count;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getRead_count() {
        return read_count;
    }

    public void setRead_count(int read_count) {
        this.read_count = read_count;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
