/*
 * Holds one exam question's values and lets Android pass it between components by flattening it
 * into a Parcel and rebuilding it. writeToParcel writes the fields in a fixed order, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in exactly that order, so
 * the two methods form a single contract. The choice_list entries are written and read through
 * LessonItem.ChoiceListItem's own CREATOR, so that element type must be Parcelable too.
 */
package com.galvanex.sino.entity.fra0;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The only constructor takes a Parcel, so the class has no no-arg constructor; code outside this
 * package and its subclasses can get instances only through CREATOR.
 */
public class ExamItemItem implements Parcelable {

    private int id;
    private int sid;
    private int uid;
    private int ctime;
    private int utime;
    private int state;
    private String type;
    private int exam_id;
    private int sentence_id;
    /**
     * word_id and word_ids are Strings while sentence_id is an int, so each one is parcelled with
     * the matching readString or readInt call.
     */
    private String word_id;
    private int sort;
    private String sentence_title;
    private String sentence_choice;
    private String score_hot;
    private String score_difficult;
    private String score_work;
    private String score_overall;
    private String text_file;
    private String file;
    private String video_file;
    private String cover;
    private String word_ids;
    private String choice_title;
    private String word_title;
    /**
     * choice_answer is an int here, whereas ExamRecordItem stores its choice_answer as a String,
     * so values moved between the two classes need conversion.
     */
    private int choice_answer;
    private List<LessonItem.ChoiceListItem> choice_list;

    /**
     * Each read takes the next value from the Parcel's current position, so the sequence must
     * match writeToParcel field for field. Swapping two reads of the same kind silently puts
     * values into the wrong fields, and pairing an int write with a String read misaligns every
     * field after it.
     */
    protected ExamItemItem(Parcel in) {
        id = in.readInt();
        sid = in.readInt();
        uid = in.readInt();
        ctime = in.readInt();
        utime = in.readInt();
        state = in.readInt();
        type = in.readString();
        exam_id = in.readInt();
        sentence_id = in.readInt();
        word_id = in.readString();
        sort = in.readInt();
        sentence_title = in.readString();
        sentence_choice = in.readString();
        score_hot = in.readString();
        score_difficult = in.readString();
        score_work = in.readString();
        score_overall = in.readString();
        text_file = in.readString();
        file = in.readString();
        video_file = in.readString();
        cover = in.readString();
        word_ids = in.readString();
        choice_title = in.readString();
        word_title = in.readString();
        choice_answer = in.readInt();
        // createTypedArrayList returns null when writeTypedList was given a null list, so a null
        // choice_list comes back from the round trip as null rather than as an empty list.
        choice_list = in.createTypedArrayList(LessonItem.ChoiceListItem.CREATOR);
    }

    /**
     * Android looks up this static field by name when unparcelling, so it must stay public static
     * final and keep the name CREATOR.
     */
    public static final Creator<ExamItemItem> CREATOR = new Creator<ExamItemItem>() {
        @Override
        public ExamItemItem createFromParcel(Parcel in) {
            return new ExamItemItem(in);
        }

        @Override
        public ExamItemItem[] newArray(int size) {
            return new ExamItemItem[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getExam_id() {
        return exam_id;
    }

    public void setExam_id(int exam_id) {
        this.exam_id = exam_id;
    }

    public int getSentence_id() {
        return sentence_id;
    }

    public void setSentence_id(int sentence_id) {
        this.sentence_id = sentence_id;
    }

    public String getWord_id() {
        return word_id;
    }

    public void setWord_id(String word_id) {
        this.word_id = word_id;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getSentence_title() {
        return sentence_title;
    }

    public void setSentence_title(String sentence_title) {
        this.sentence_title = sentence_title;
    }

    public String getSentence_choice() {
        return sentence_choice;
    }

    public void setSentence_choice(String sentence_choice) {
        this.sentence_choice = sentence_choice;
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

    public String getText_file() {
        return text_file;
    }

    public void setText_file(String text_file) {
        this.text_file = text_file;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getVideo_file() {
        return video_file;
    }

    public void setVideo_file(String video_file) {
        this.video_file = video_file;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getWord_ids() {
        return word_ids;
    }

    public void setWord_ids(String word_ids) {
        this.word_ids = word_ids;
    }

    public String getChoice_title() {
        return choice_title;
    }

    public void setChoice_title(String choice_title) {
        this.choice_title = choice_title;
    }

    public String getWord_title() {
        return word_title;
    }

    public void setWord_title(String word_title) {
        this.word_title = word_title;
    }

    public int getChoice_answer() {
        return choice_answer;
    }

    public void setChoice_answer(int choice_answer) {
        this.choice_answer = choice_answer;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list also change this
     * object.
     */
    public List<LessonItem.ChoiceListItem> getChoice_list() {
        return choice_list;
    }

    public void setChoice_list(List<LessonItem.ChoiceListItem> choice_list) {
        this.choice_list = choice_list;
    }

    /**
     * Returning 0 declares that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(sid);
        dest.writeInt(uid);
        dest.writeInt(ctime);
        dest.writeInt(utime);
        dest.writeInt(state);
        dest.writeString(type);
        dest.writeInt(exam_id);
        dest.writeInt(sentence_id);
        dest.writeString(word_id);
        dest.writeInt(sort);
        dest.writeString(sentence_title);
        dest.writeString(sentence_choice);
        dest.writeString(score_hot);
        dest.writeString(score_difficult);
        dest.writeString(score_work);
        dest.writeString(score_overall);
        dest.writeString(text_file);
        dest.writeString(file);
        dest.writeString(video_file);
        dest.writeString(cover);
        dest.writeString(word_ids);
        dest.writeString(choice_title);
        dest.writeString(word_title);
        dest.writeInt(choice_answer);
        // Each list entry is flattened by its own writeToParcel, and a null list is written as a
        // marker that the constructor turns back into null.
        dest.writeTypedList(choice_list);
    }
}
