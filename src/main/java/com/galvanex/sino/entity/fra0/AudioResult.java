/*
 * Carries one audio record as thirteen private fields, each read and written only through its own
 * getter and setter, with no checks, defaults or derived values. A field that was never set holds
 * the Java default: 0 for the int fields and null for the String ones.
 */
package com.galvanex.sino.entity.fra0;

public class AudioResult {

    private int ctime;
    /**
     * Kept as a String, not a number, so any arithmetic on it needs parsing by the caller first.
     */
    private String duration;
    private String file;
    private String file_id;
    private int id;
    /**
     * Stored as an int while the similarly named is_score below is a String, so the two cannot be
     * compared or assigned to each other without conversion.
     */
    private int is_pass;
    private String is_score;
    private String item_id;
    /**
     * An int, separate from the String score_title; setting one never updates the other.
     */
    private int score;
    private String score_title;
    private String sentence_id;
    private int sid;
    private int uid;

    public int getCtime() {
        return ctime;
    }

    public String getDuration() {
        return duration;
    }

    public String getFile() {
        return file;
    }

    public String getFile_id() {
        return file_id;
    }

    public int getId() {
        return id;
    }

    public int getIs_pass() {
        return is_pass;
    }

    public String getIs_score() {
        return is_score;
    }

    public String getItem_id() {
        return item_id;
    }

    public int getScore() {
        return score;
    }

    public String getScore_title() {
        return score_title;
    }

    public String getSentence_id() {
        return sentence_id;
    }

    public int getSid() {
        return sid;
    }

    public int getUid() {
        return uid;
    }

    public void setCtime(int ctime) {
        this.ctime = ctime;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_pass(int is_pass) {
        this.is_pass = is_pass;
    }

    public void setIs_score(String is_score) {
        this.is_score = is_score;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setScore_title(String score_title) {
        this.score_title = score_title;
    }

    public void setSentence_id(String sentence_id) {
        this.sentence_id = sentence_id;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
