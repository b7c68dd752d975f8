/*
 * Carries one chapter record as twenty-six private fields exposed through plain getters and
 * setters. The accessors store and return values as given, with no validation, copying or derived
 * state. Counters and flags are ints, while level, the score_* values and the file references are
 * Strings, so callers that sort or compare those must convert first. An instance that was never
 * populated returns 0 or null from every getter.
 */
package com.galvanex.sino.entity.fra0;

public class ChapterItem {

    private String audio_file;
    private String content;
    private int course_id;
    /**
     * Declared as Object, so any value type can be stored here; readers must check its runtime
     * type before casting.
     */
    private Object cover;
    private int ctime;
    private int id;
    private int is_try;
    private String level;
    private String name;
    private int pid;
    /**
     * The four score_* fields are Strings, not numbers; compared as Strings they order lexically,
     * so "10" sorts before "9".
     */
    private String score_difficult;
    private String score_hot;
    private String score_overall;
    private String score_work;
    /**
     * sentence_count and word_count are kept exactly as the setters receive them; nothing here
     * recomputes them from content.
     */
    private int sentence_count;
    private int sid;
    /**
     * An int, so sorting by it compares numerically, unlike the String score fields.
     */
    private int sort;
    private int state;
    /**
     * audio_file, text_file and video_file are three independent Strings; setting one leaves the
     * others untouched, and any of them may be null.
     */
    private String text_file;
    private int text_type;
    private String title;
    /**
     * type and text_type are separate ints with separate setters; neither is derived from the
     * other.
     */
    private int type;
    private int uid;
    private int utime;
    private String video_file;
    private int word_count;

    public String getAudio_file() {
        return audio_file;
    }

    public String getContent() {
        return content;
    }

    public int getCourse_id() {
        return course_id;
    }

    public Object getCover() {
        return cover;
    }

    public int getCtime() {
        return ctime;
    }

    public int getId() {
        return id;
    }

    public int getIs_try() {
        return is_try;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getPid() {
        return pid;
    }

    public String getScore_difficult() {
        return score_difficult;
    }

    public String getScore_hot() {
        return score_hot;
    }

    public String getScore_overall() {
        return score_overall;
    }

    public String getScore_work() {
        return score_work;
    }

    public int getSentence_count() {
        return sentence_count;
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

    public String getText_file() {
        return text_file;
    }

    public int getText_type() {
        return text_type;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public int getUtime() {
        return utime;
    }

    public String getVideo_file() {
        return video_file;
    }

    public int getWord_count() {
        return word_count;
    }

    public void setAudio_file(String audio_file) {
        this.audio_file = audio_file;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setCover(Object cover) {
        this.cover = cover;
    }

    public void setCtime(int ctime) {
        this.ctime = ctime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_try(int is_try) {
        this.is_try = is_try;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setScore_difficult(String score_difficult) {
        this.score_difficult = score_difficult;
    }

    public void setScore_hot(String score_hot) {
        this.score_hot = score_hot;
    }

    public void setScore_overall(String score_overall) {
        this.score_overall = score_overall;
    }

    public void setScore_work(String score_work) {
        this.score_work = score_work;
    }

    public void setSentence_count(int sentence_count) {
        this.sentence_count = sentence_count;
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

    public void setText_file(String text_file) {
        this.text_file = text_file;
    }

    public void setText_type(int text_type) {
        this.text_type = text_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUtime(int utime) {
        this.utime = utime;
    }

    public void setVideo_file(String video_file) {
        this.video_file = video_file;
    }

    public void setWord_count(int word_count) {
        this.word_count = word_count;
    }
}
