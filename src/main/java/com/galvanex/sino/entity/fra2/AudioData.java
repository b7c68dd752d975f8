/*
 * Holds one audio record as a flat set of private fields with a public getter and setter for each.
 * Ids, counts, flags and times are ints; names, text and paths are Strings; favorite_ids is typed
 * Object. isCollect is the only method that derives a value instead of returning a field. Setters
 * store any value as given, negatives included, and no field is kept in step with another. Numeric
 * fields start at 0 and reference fields at null.
 */
package com.galvanex.sino.entity.fra2;

public class AudioData {

    private int id;
    private int file_id;
    private int sid;
    private int course_id;
    private String course_name;
    private int chapter_id;
    private String chapter_name;
    private int lesson_id;
    private String lesson_name;
    private int course_main_cate_id;
    private int exam_id;
    private int exam_user_id;
    private String type;
    private String title;
    private String content;
    private String score_title;
    private String cover;
    private int score;
    private int lesson_user_id;
    private int item_id;
    private int sentence_id;
    private int word_id;
    private int uid;
    private String file;
    /**
     * state, like the is_ flags below, is a bare int; nothing here limits it to a set of values.
     */
    private int state;
    private int ctime;
    /**
     * ctime and utime are ints set separately from each other; nothing here orders them or fills
     * either one automatically.
     */
    private int utime;
    private String avatar;
    /**
     * The is_ fields are stored as ints rather than booleans. Only is_favorite has a boolean view,
     * through isCollect.
     */
    private int is_score;
    private String nickname;
    private int is_sample;
    private int is_favorite;
    /**
     * Typed Object, so it can hold a value of any type or null; a caller must check the runtime
     * type before casting what getFavorite_ids returns.
     */
    private Object favorite_ids;
    private int is_open;
    private String lesson_content;
    /**
     * favorite_count is independent of is_favorite: changing one through its setter leaves the
     * other untouched, so a caller who toggles a favorite must update both.
     */
    private int favorite_count;
    private int duration;
    /**
     * pics is a single String; any splitting into several entries is left to the caller.
     */
    private String pics;

    public String getAvatar() {
        return avatar;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public String getContent() {
        return content;
    }

    public int getCourse_id() {
        return course_id;
    }

    public int getCourse_main_cate_id() {
        return course_main_cate_id;
    }

    public String getCourse_name() {
        return course_name;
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
     * Returns the stored Object unchanged, with no cast or conversion.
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

    public String getLesson_content() {
        return lesson_content;
    }

    public int getLesson_id() {
        return lesson_id;
    }

    public String getLesson_name() {
        return lesson_name;
    }

    public int getLesson_user_id() {
        return lesson_user_id;
    }

    public String getNickname() {
        return nickname;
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

    /**
     * Reads is_favorite on each call, so the result follows the latest setIs_favorite. Any nonzero
     * value counts as true: 1 gives true, 2 or -1 also give true, and only 0 (the default) gives
     * false.
     */
    public boolean isCollect() {
        return is_favorite != 0;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setCourse_main_cate_id(int course_main_cate_id) {
        this.course_main_cate_id = course_main_cate_id;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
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
     * Accepts any Object, including null, and stores it without a type check.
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

    /**
     * Any int is stored as given; isCollect treats every nonzero value alike.
     */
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

    public void setLesson_content(String lesson_content) {
        this.lesson_content = lesson_content;
    }

    public void setLesson_id(int lesson_id) {
        this.lesson_id = lesson_id;
    }

    public void setLesson_name(String lesson_name) {
        this.lesson_name = lesson_name;
    }

    public void setLesson_user_id(int lesson_user_id) {
        this.lesson_user_id = lesson_user_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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
