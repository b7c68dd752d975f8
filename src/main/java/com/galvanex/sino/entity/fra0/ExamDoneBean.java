package com.galvanex.sino.entity.fra0;

/**
 * Reply of api/exam/finish. word is the number of characters recited.
 */
public class ExamDoneBean {

    private int score;
    private int word;
    private String remark;
    private String exam_name;

    public int getScore() {
        return score;
    }

    public int getWord() {
        return word;
    }

    public String getRemark() {
        return remark;
    }

    public String getExam_name() {
        return exam_name;
    }
}
