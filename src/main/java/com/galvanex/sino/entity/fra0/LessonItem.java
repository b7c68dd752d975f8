/*
 * Models one lesson item: identifiers, sentence text and audio, a second audio entry, and a
 * multiple choice question. It can travel in a Parcel: writeToParcel and the protected constructor
 * move twenty-one of its fields in one shared order. choice_list, cover and sentence_content are
 * outside that order, so a copy rebuilt from a Parcel has them null. The nested ChoiceListItem
 * holds a single answer option. Its two static helpers turn a list of options into one
 * pipe-separated string and back, marking the correct and the selected option by index.
 */
package com.galvanex.sino.entity.fra0;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LessonItem implements Parcelable {

    private int id;
    private int sid;
    private int uid;
    private int ctime;
    private int utime;
    private int state;
    private String type;

    private int lesson_id;
    private int sentence_id;
    private int sort;
    private String lesson_name;

    private String sentence_title;
    private String sentence_choice;
    private String sentence_audio_file;
    private String sentence_audio_md5;
    private int sentence_audio_duration;

    private String audio_file;
    private String audio_md5;
    private int audio_duration;

    private int choice_answer;
    private String choice_title;
    /**
     * choice_list is neither written to nor read from a Parcel. It stays null until setChoice_list
     * is called, and getChoice_list hands back the same list reference.
     */
    private List<ChoiceListItem> choice_list;

    /**
     * cover and sentence_content are typed Object, so any value given to them is stored as is.
     * They are also left out of the Parcel and come back null after a round trip.
     */
    private Object cover;
    private Object sentence_content;

    /**
     * Reads ints and Strings in exactly the order writeToParcel writes them. Each readInt or
     * readString has to line up with the matching write, or every later field gets the wrong
     * value.
     */
    protected LessonItem(Parcel in) {
        id = in.readInt();
        sid = in.readInt();
        uid = in.readInt();
        ctime = in.readInt();
        utime = in.readInt();
        state = in.readInt();
        type = in.readString();
        lesson_id = in.readInt();
        sentence_id = in.readInt();
        sort = in.readInt();
        lesson_name = in.readString();
        sentence_title = in.readString();
        sentence_choice = in.readString();
        sentence_audio_file = in.readString();
        sentence_audio_md5 = in.readString();
        sentence_audio_duration = in.readInt();
        audio_file = in.readString();
        audio_md5 = in.readString();
        audio_duration = in.readInt();
        choice_answer = in.readInt();
        choice_title = in.readString();
    }

    /**
     * Parcel looks up this public static CREATOR by name to rebuild items. newArray returns an
     * array of the given size filled with nulls.
     */
    public static final Creator<LessonItem> CREATOR = new Creator<LessonItem>() {
        @Override
        public LessonItem createFromParcel(Parcel in) {
            return new LessonItem(in);
        }

        @Override
        public LessonItem[] newArray(int size) {
            return new LessonItem[size];
        }
    };

    public int getAudio_duration() {
        return audio_duration;
    }

    public String getAudio_file() {
        return audio_file;
    }

    public String getAudio_md5() {
        return audio_md5;
    }

    public int getChoice_answer() {
        return choice_answer;
    }

    public List<ChoiceListItem> getChoice_list() {
        return choice_list;
    }

    public String getChoice_title() {
        return choice_title;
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

    public int getLesson_id() {
        return lesson_id;
    }

    public String getLesson_name() {
        return lesson_name;
    }

    public int getSentence_audio_duration() {
        return sentence_audio_duration;
    }

    public String getSentence_audio_file() {
        return sentence_audio_file;
    }

    public String getSentence_audio_md5() {
        return sentence_audio_md5;
    }

    public String getSentence_choice() {
        return sentence_choice;
    }

    public Object getSentence_content() {
        return sentence_content;
    }

    public int getSentence_id() {
        return sentence_id;
    }

    public String getSentence_title() {
        return sentence_title;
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

    public String getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public int getUtime() {
        return utime;
    }

    public void setAudio_duration(int audio_duration) {
        this.audio_duration = audio_duration;
    }

    public void setAudio_file(String audio_file) {
        this.audio_file = audio_file;
    }

    public void setAudio_md5(String audio_md5) {
        this.audio_md5 = audio_md5;
    }

    public void setChoice_answer(int choice_answer) {
        this.choice_answer = choice_answer;
    }

    public void setChoice_list(List<ChoiceListItem> choice_list) {
        this.choice_list = choice_list;
    }

    public void setChoice_title(String choice_title) {
        this.choice_title = choice_title;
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

    public void setLesson_id(int lesson_id) {
        this.lesson_id = lesson_id;
    }

    public void setLesson_name(String lesson_name) {
        this.lesson_name = lesson_name;
    }

    public void setSentence_audio_duration(int sentence_audio_duration) {
        this.sentence_audio_duration = sentence_audio_duration;
    }

    public void setSentence_audio_file(String sentence_audio_file) {
        this.sentence_audio_file = sentence_audio_file;
    }

    public void setSentence_audio_md5(String sentence_audio_md5) {
        this.sentence_audio_md5 = sentence_audio_md5;
    }

    public void setSentence_choice(String sentence_choice) {
        this.sentence_choice = sentence_choice;
    }

    public void setSentence_content(Object sentence_content) {
        this.sentence_content = sentence_content;
    }

    public void setSentence_id(int sentence_id) {
        this.sentence_id = sentence_id;
    }

    public void setSentence_title(String sentence_title) {
        this.sentence_title = sentence_title;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUtime(int utime) {
        this.utime = utime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twenty-one parceled fields in the constructor's read order, mixing writeInt and
     * writeString. flags goes unused because no nested Parcelable is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(sid);
        dest.writeInt(uid);
        dest.writeInt(ctime);
        dest.writeInt(utime);
        dest.writeInt(state);
        dest.writeString(type);
        dest.writeInt(lesson_id);
        dest.writeInt(sentence_id);
        dest.writeInt(sort);
        dest.writeString(lesson_name);
        dest.writeString(sentence_title);
        dest.writeString(sentence_choice);
        dest.writeString(sentence_audio_file);
        dest.writeString(sentence_audio_md5);
        dest.writeInt(sentence_audio_duration);
        dest.writeString(audio_file);
        dest.writeString(audio_md5);
        dest.writeInt(audio_duration);
        dest.writeInt(choice_answer);
        dest.writeString(choice_title);
    }

    /**
     * One option of a choice question: title is its text, and is_answer is 1 for the correct
     * option and 0 otherwise when built by getChoiceList. isSelected is a selection state kept
     * only in memory.
     */
    public static class ChoiceListItem implements Parcelable {
        private String title;
        private int is_answer;
        /**
         * isSelected is not written by writeToParcel, so an option rebuilt from a Parcel starts as
         * false, the boolean default.
         */
        private boolean isSelected;

        public ChoiceListItem(String title, int is_answer, boolean isSelected) {
            this.title = title;
            this.is_answer = is_answer;
            this.isSelected = isSelected;
        }

        public int getIs_answer() {
            return is_answer;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setIs_answer(int is_answer) {
            this.is_answer = is_answer;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes only title and then is_answer, matching the two reads in the Parcel constructor
         * below.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeInt(is_answer);
        }

        protected ChoiceListItem(Parcel in) {
            title = in.readString();
            is_answer = in.readInt();
        }

        public static final Creator<ChoiceListItem> CREATOR = new Creator<ChoiceListItem>() {
            @Override
            public ChoiceListItem createFromParcel(Parcel in) {
                return new ChoiceListItem(in);
            }

            @Override
            public ChoiceListItem[] newArray(int size) {
                return new ChoiceListItem[size];
            }
        };

        /**
         * Joins option titles into one string separated by '|'. Each title is prefixed with '|'
         * and the first character is cut off at the end, so titles A and B give "|A|B" and then
         * "A|B". An empty list yields null. So does a single option with an empty title, because
         * the builder then holds just "|" of length 1. A null title is appended as the text null,
         * and a null list throws NullPointerException.
         */
        public static String getChoice(List<ChoiceListItem> list) {
            StringBuilder sb = new StringBuilder();
            for (ChoiceListItem item : list) {
                sb.append("|");
                sb.append(item.getTitle());
            }
            return sb.length() > 1 ? sb.substring(1) : null;
        }

        /**
         * Splits choices on a literal '|', escaped because split takes a regular expression, and
         * builds one option per piece by index. Only the piece at index is_answer gets is_answer
         * 1, and only the piece at index selected gets isSelected true. For "A|B|C" with is_answer
         * 1 and selected 2, the result is A(0,false), B(1,false), C(0,true). An index outside the
         * pieces, such as -1, marks nothing.
         */
        public static List<ChoiceListItem> getChoiceList(String choices, int is_answer, int selected) {
            List<ChoiceListItem> list = new ArrayList<>();
            // String.split drops trailing empty pieces, so "A|B|" gives two options, while ""
            // gives one option with an empty title, and a null choices throws
            // NullPointerException. A title containing '|' splits in two, so getChoice and
            // getChoiceList reverse each other only for titles without it.
            String[] split = choices.split("\\|");
            for (int i = 0; i < split.length; i++) {
                list.add(new ChoiceListItem(split[i], i == is_answer ? 1 : 0, i == selected));
            }
            return list;
        }
    }
}
