/*
 * Gathers the values for one user's exam record: exam identity, an int score, four String score
 * fields, four level values, word data and media fields, each with a plain getter and setter and
 * no derived values. Every field of ExamFinishResult appears here with the same name and type, so
 * those values can be copied across field by field without conversion. On top of those fields it
 * adds the String scores, the Object media fields, star, course_name and exam_type.
 */
package com.galvanex.sino.entity.fra0;

/**
 * 用户考试信息
 */
public class ExamUserItem {

    /**
     * Accessors follow the snake_case field names, for example getExam_name and getCourse_name.
     */
    private int id;
    private int sort;
    private int ctime;
    private int utime;
    private int state;
    private int sid;
    private int uid;
    private int exam_id;
    private String exam_name;
    /**
     * score is an int while score_hot, score_difficult, score_work and score_overall are Strings;
     * nothing here derives one from the others, so they can disagree.
     */
    private int score;
    private String score_hot;
    private String score_difficult;
    private String score_work;
    private String score_overall;
    /**
     * The four level ints have no range check, so any int, including a negative one, is stored as
     * given.
     */
    private int level;
    private int correct_level;
    private int clarity_level;
    private int fluency_level;
    /**
     * word_count is not computed from word_text, so setting only one of them leaves the pair out
     * of step.
     */
    private int word_count;
    private String word_text;
    private String remark;
    /**
     * All four media fields, including audio_file, are Object here, while ExamItem types
     * audio_file as a String, so check the runtime type with instanceof before casting.
     */
    private Object cover;
    private Object audio_file;
    private Object text_file;
    private Object video_file;
    /**
     * star is a bare int with no bounds enforced, so 0, negative and very large values are all
     * stored unchanged.
     */
    private int star;
    private String course_name;
    /**
     * exam_type is an int with no constants or checks in this class that restrict its values.
     */
    private int exam_type;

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

    public int getExam_id() {
        return exam_id;
    }

    public void setExam_id(int exam_id) {
        this.exam_id = exam_id;
    }

    public String getExam_name() {
        return exam_name;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCorrect_level() {
        return correct_level;
    }

    public void setCorrect_level(int correct_level) {
        this.correct_level = correct_level;
    }

    public int getClarity_level() {
        return clarity_level;
    }

    public void setClarity_level(int clarity_level) {
        this.clarity_level = clarity_level;
    }

    public int getFluency_level() {
        return fluency_level;
    }

    public void setFluency_level(int fluency_level) {
        this.fluency_level = fluency_level;
    }

    public int getWord_count() {
        return word_count;
    }

    public void setWord_count(int word_count) {
        this.word_count = word_count;
    }

    public String getWord_text() {
        return word_text;
    }

    public void setWord_text(String word_text) {
        this.word_text = word_text;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Object getCover() {
        return cover;
    }

    public void setCover(Object cover) {
        this.cover = cover;
    }

    public Object getAudio_file() {
        return audio_file;
    }

    public void setAudio_file(Object audio_file) {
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

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public int getExam_type() {
        return exam_type;
    }

    public void setExam_type(int exam_type) {
        this.exam_type = exam_type;
    }
}
