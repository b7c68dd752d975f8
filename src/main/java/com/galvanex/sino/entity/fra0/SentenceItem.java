/*
 * Carries one sentence record and lets it be passed between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed sequence, and the Parcel constructor, reached through
 * CREATOR, reads them back in exactly that sequence, so both lists must change together. The three
 * Object fields cover, video_file and text_file are not written, so a copy rebuilt from a parcel
 * has them null even when the original did not.
 */
package com.galvanex.sino.entity.fra0;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The protected Parcel constructor is the only one declared, so there is no no-argument
 * constructor. Outside this package and its subclasses, new instances come through CREATOR.
 */
public class SentenceItem implements Parcelable {

    private int id;
    private int sid;
    private int uid;
    private int ctime;
    private int utime;
    private int state;
    private String type;
    private int course_id;
    private int chapter_id;
    private int lesson_id;
    private String title;
    private String content;
    /**
     * Object-typed, like video_file and text_file; none of the three is written to or read from
     * the parcel.
     */
    private Object cover;
    private String audio;
    private Object video_file;
    private Object text_file;
    private int sort;
    private int audio_duration;
    private String choice;
    private int is_difficult;
    /**
     * Scores are kept as Strings, unlike the Object scores in ModuleItem, and pass through the
     * parcel as strings without being parsed.
     */
    private String score_hot;
    private String score_difficult;
    private String score_work;
    private String score_overall;
    private String audio_file;

    public String getAudio() {
        return audio;
    }

    public int getAudio_duration() {
        return audio_duration;
    }

    public String getAudio_file() {
        return audio_file;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public String getChoice() {
        return choice;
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

    public int getIs_difficult() {
        return is_difficult;
    }

    public int getLesson_id() {
        return lesson_id;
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

    public int getSid() {
        return sid;
    }

    public int getSort() {
        return sort;
    }

    public int getState() {
        return state;
    }

    public Object getText_file() {
        return text_file;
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

    public Object getVideo_file() {
        return video_file;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setAudio_duration(int audio_duration) {
        this.audio_duration = audio_duration;
    }

    public void setAudio_file(String audio_file) {
        this.audio_file = audio_file;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setChoice(String choice) {
        this.choice = choice;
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

    public void setIs_difficult(int is_difficult) {
        this.is_difficult = is_difficult;
    }

    public void setLesson_id(int lesson_id) {
        this.lesson_id = lesson_id;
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

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setText_file(Object text_file) {
        this.text_file = text_file;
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

    public void setVideo_file(Object video_file) {
        this.video_file = video_file;
    }


    /**
     * Reads values in the exact order writeToParcel wrote them. Ints and strings carry no tags, so
     * reading one out of place shifts every later field and yields wrong values or a failed read.
     */
    protected SentenceItem(Parcel in) {
        id = in.readInt();
        sid = in.readInt();
        uid = in.readInt();
        ctime = in.readInt();
        utime = in.readInt();
        state = in.readInt();
        // readString returns null where writeString was given null, so a null String field stays
        // null after the round trip.
        type = in.readString();
        course_id = in.readInt();
        chapter_id = in.readInt();
        lesson_id = in.readInt();
        title = in.readString();
        content = in.readString();
        audio = in.readString();
        sort = in.readInt();
        audio_duration = in.readInt();
        choice = in.readString();
        is_difficult = in.readInt();
        score_hot = in.readString();
        score_difficult = in.readString();
        score_work = in.readString();
        score_overall = in.readString();
        audio_file = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances, and to
     * build arrays of them through newArray.
     */
    public static final Creator<SentenceItem> CREATOR = new Creator<SentenceItem>() {
        @Override
        public SentenceItem createFromParcel(Parcel in) {
            return new SentenceItem(in);
        }

        @Override
        public SentenceItem[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new SentenceItem[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format, and it must match the read order in the Parcel
        // constructor field for field: id, sid and uid, then the two times and state, then type.
        dest.writeInt(id);
        dest.writeInt(sid);
        dest.writeInt(uid);
        dest.writeInt(ctime);
        dest.writeInt(utime);
        dest.writeInt(state);
        dest.writeString(type);
        dest.writeInt(course_id);
        dest.writeInt(chapter_id);
        dest.writeInt(lesson_id);
        dest.writeString(title);
        dest.writeString(content);
        // audio is a String here and is written, whereas in WordItem audio is an Object and is
        // left out.
        dest.writeString(audio);
        dest.writeInt(sort);
        dest.writeInt(audio_duration);
        dest.writeString(choice);
        dest.writeInt(is_difficult);
        dest.writeString(score_hot);
        dest.writeString(score_difficult);
        dest.writeString(score_work);
        dest.writeString(score_overall);
        // Last value written. A new field must be appended here and read at the matching point at
        // the end of the constructor.
        dest.writeString(audio_file);
    }
}
