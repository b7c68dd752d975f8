/*
 * Holds the values of one recorded answer within an exam as private fields with unchecked getters
 * and setters and no behaviour of its own. Its choice list uses LessonItem.ChoiceListItem, the
 * same element type ExamItemItem uses, but unlike ExamItemItem this class does not implement
 * Parcelable. Ints start at 0 and all other fields start at null.
 */
package com.galvanex.sino.entity.fra0;

import java.util.List;

public class ExamRecordItem {

    /**
     * Accessor names repeat the snake_case field names, so getExam_user_id pairs with
     * exam_user_id, and renaming a field renames its accessors too.
     */
    private int sort;
    private int ctime;
    private int utime;
    private int state;
    private int sid;
    private int uid;
    private int item_id;
    /**
     * is_pass is a raw int with no boolean helper, unlike ExamItem's isLock, so callers decide for
     * themselves which values count as passed.
     */
    private int is_pass;
    private int id;
    private int exam_id;
    private int exam_user_id;
    /**
     * item_type is an int, while ExamItemItem describes its kind with a String type field, so
     * comparing the two needs a conversion.
     */
    private int item_type;
    private String score_hot;
    private String score_difficult;
    private String score_work;
    private String score_overall;
    /**
     * text_file is typed Object, so its runtime type is whatever was stored; file, audio_file and
     * sentence_file are Strings.
     */
    private Object text_file;
    private String file;
    private String audio_file;
    /**
     * audio_id and audio_file are stored independently, and nothing here keeps them consistent
     * with each other.
     */
    private int audio_id;
    private String title;
    /**
     * The accessors for this field are getSentence_tile and setSentence_tile, matching the field
     * name exactly.
     */
    private String sentence_tile;
    private String sentence_file;
    /**
     * choice, choice_answer and choice_result are all Strings here. ExamItemItem keeps
     * choice_answer as an int, so copying between the two needs parsing, which fails on
     * non-numeric text.
     */
    private String choice;
    private String choice_answer;
    private String choice_result;
    private String choice_title;
    private List<LessonItem.ChoiceListItem> choice_list;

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

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public int getIs_pass() {
        return is_pass;
    }

    public void setIs_pass(int is_pass) {
        this.is_pass = is_pass;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getExam_id() {
        return exam_id;
    }

    public void setExam_id(int exam_id) {
        this.exam_id = exam_id;
    }

    public int getExam_user_id() {
        return exam_user_id;
    }

    public void setExam_user_id(int exam_user_id) {
        this.exam_user_id = exam_user_id;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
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

    public Object getText_file() {
        return text_file;
    }

    public void setText_file(Object text_file) {
        this.text_file = text_file;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getAudio_file() {
        return audio_file;
    }

    public void setAudio_file(String audio_file) {
        this.audio_file = audio_file;
    }

    public int getAudio_id() {
        return audio_id;
    }

    public void setAudio_id(int audio_id) {
        this.audio_id = audio_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSentence_tile() {
        return sentence_tile;
    }

    public void setSentence_tile(String sentence_tile) {
        this.sentence_tile = sentence_tile;
    }

    public String getSentence_file() {
        return sentence_file;
    }

    public void setSentence_file(String sentence_file) {
        this.sentence_file = sentence_file;
    }

    public String getChoice() {
        return choice;
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }

    public String getChoice_answer() {
        return choice_answer;
    }

    public void setChoice_answer(String choice_answer) {
        this.choice_answer = choice_answer;
    }

    public String getChoice_result() {
        return choice_result;
    }

    public void setChoice_result(String choice_result) {
        this.choice_result = choice_result;
    }

    public String getChoice_title() {
        return choice_title;
    }

    public void setChoice_title(String choice_title) {
        this.choice_title = choice_title;
    }

    /**
     * Returns the stored list reference itself, so edits made through it change this record; the
     * value is null until it is set.
     */
    public List<LessonItem.ChoiceListItem> getChoice_list() {
        return choice_list;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show up in this
     * record.
     */
    public void setChoice_list(List<LessonItem.ChoiceListItem> choice_list) {
        this.choice_list = choice_list;
    }
}
