/*
 * Holds a flat set of values for one finished exam in seventeen private fields, each read and
 * written only through its own getter and setter. The accessors do no checks, derive no values and
 * share no state. The numeric fields are primitive ints that start at 0, and the three text fields
 * start as null, so a new instance reports zero for every count and level until its setters are
 * called.
 */
package com.galvanex.sino.entity.fra0;

public class ExamFinishResult {

    /**
     * Field names use snake_case and each accessor repeats the name after get or set, as in
     * getExam_id, so renaming a field also means renaming its pair of accessors.
     */
    private int id;
    private int sort;
    /**
     * ctime and utime are 32-bit ints, so a value above 2147483647 cannot be held here and must be
     * converted before the setter is called.
     */
    private int ctime;
    private int utime;
    private int state;
    private int sid;
    private int uid;
    private int exam_id;
    /**
     * score is a whole number, and this class has no String score_* fields, unlike ExamUserItem.
     */
    private int score;
    /**
     * The four level values are independent ints; nothing here ties level to correct_level,
     * clarity_level or fluency_level or checks their range.
     */
    private int level;
    private int correct_level;
    private int clarity_level;
    private int fluency_level;
    /**
     * word_count is stored separately from word_text and is never computed from it, so the two can
     * disagree if only one of them is set.
     */
    private int word_count;
    private String word_text;
    private String exam_name;
    private String remark;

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

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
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

    public String getExam_name() {
        return exam_name;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
