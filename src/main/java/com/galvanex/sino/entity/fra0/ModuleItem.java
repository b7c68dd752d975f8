/*
 * Holds one record of module data as plain mutable fields, each read and written only through its
 * own getter and setter, with no checks, conversion or derived values. Many fields are typed
 * Object, so a stored value comes back unchanged and a caller must check its runtime type before
 * using it. The int fields read as 0 until set. No method depends on another, so the setters may
 * be called in any order and at any time.
 */
package com.galvanex.sino.entity.fra0;

/**
 * Only the implicit no-argument constructor exists. A new instance therefore starts with every
 * Object and String field null and every int field 0, and is filled entirely through the setters.
 */
public class ModuleItem {

    /**
     * Typed Object rather than a number, so a count stored here may be of any type or null. The
     * getter hands it back as it is, and a caller doing arithmetic must cast or convert it first.
     */
    private Object agree_count;
    private Object author;
    private String cate;
    private Object cate_t;
    /**
     * Primitive int, so an unset value and a stored 0 read the same; there is no null to mark that
     * the value is absent.
     */
    private int cid;
    private Object code;
    private Object comment_count;
    private String content;
    private Object cover;
    /**
     * ctime and utime are plain ints with no unit handling in this class, so any code that formats
     * them must know what unit the producer used.
     */
    private int ctime;
    private Object disagree_count;
    private Object favorite_count;
    private int id;
    private Object introduction;
    /**
     * The four is_ flags are ints, not booleans, so any int can be stored in them, and this class
     * gives no meaning to particular values.
     */
    private int is_agree;
    private int is_disagree;
    private int is_favorite;
    private int is_follow;
    /**
     * Unlike the int is_ flags above, is_index and is_show are typed Object and can hold null or a
     * value of any other type.
     */
    private Object is_index;
    private Object is_show;
    private Object pics;
    /**
     * school_id and school_ids are stored independently, and setting one never updates the other.
     */
    private int school_id;
    private Object school_ids;
    /**
     * All six score_ fields are Object, so a score may arrive as any type or as null and must be
     * converted by whoever reads it.
     */
    private Object score_difficult;
    private Object score_hardware;
    private Object score_hot;
    private Object score_overall;
    private Object score_teacher;
    private Object score_work;
    private int sid;
    private Object sort;
    private Object specialty_id;
    private Object specialty_ids;
    private Object state;
    private Object tid;
    private String title;
    private String type;
    private int uid;
    private String user_avatar;
    private Object user_career;
    private String user_nickname;
    private int utime;
    private int view_count;
    private Object year;

    /**
     * Returns the stored reference itself, without copying or converting it.
     */
    public Object getAgree_count() {
        return agree_count;
    }

    public Object getAuthor() {
        return author;
    }

    public String getCate() {
        return cate;
    }

    public Object getCate_t() {
        return cate_t;
    }

    public int getCid() {
        return cid;
    }

    public Object getCode() {
        return code;
    }

    public Object getComment_count() {
        return comment_count;
    }

    public String getContent() {
        return content;
    }

    public Object getCover() {
        return cover;
    }

    public int getCtime() {
        return ctime;
    }

    public Object getDisagree_count() {
        return disagree_count;
    }

    public Object getFavorite_count() {
        return favorite_count;
    }

    public int getId() {
        return id;
    }

    public Object getIntroduction() {
        return introduction;
    }

    public int getIs_agree() {
        return is_agree;
    }

    public int getIs_disagree() {
        return is_disagree;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public Object getIs_index() {
        return is_index;
    }

    public Object getIs_show() {
        return is_show;
    }

    public Object getPics() {
        return pics;
    }

    public int getSchool_id() {
        return school_id;
    }

    public Object getSchool_ids() {
        return school_ids;
    }

    public Object getScore_difficult() {
        return score_difficult;
    }

    public Object getScore_hardware() {
        return score_hardware;
    }

    public Object getScore_hot() {
        return score_hot;
    }

    public Object getScore_overall() {
        return score_overall;
    }

    public Object getScore_teacher() {
        return score_teacher;
    }

    public Object getScore_work() {
        return score_work;
    }

    public int getSid() {
        return sid;
    }

    public Object getSort() {
        return sort;
    }

    public Object getSpecialty_id() {
        return specialty_id;
    }

    public Object getSpecialty_ids() {
        return specialty_ids;
    }

    public Object getState() {
        return state;
    }

    public Object getTid() {
        return tid;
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

    public String getUser_avatar() {
        return user_avatar;
    }

    public Object getUser_career() {
        return user_career;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public int getUtime() {
        return utime;
    }

    public int getView_count() {
        return view_count;
    }

    public Object getYear() {
        return year;
    }

    /**
     * Setters assign directly: null is accepted for every Object or String field and overwrites
     * any earlier value.
     */
    public void setAgree_count(Object agree_count) {
        this.agree_count = agree_count;
    }

    public void setAuthor(Object author) {
        this.author = author;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public void setCate_t(Object cate_t) {
        this.cate_t = cate_t;
    }

    /**
     * Int setters accept any value, negatives included, because no range is checked here.
     */
    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public void setComment_count(Object comment_count) {
        this.comment_count = comment_count;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(Object cover) {
        this.cover = cover;
    }

    public void setCtime(int ctime) {
        this.ctime = ctime;
    }

    public void setDisagree_count(Object disagree_count) {
        this.disagree_count = disagree_count;
    }

    public void setFavorite_count(Object favorite_count) {
        this.favorite_count = favorite_count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntroduction(Object introduction) {
        this.introduction = introduction;
    }

    public void setIs_agree(int is_agree) {
        this.is_agree = is_agree;
    }

    public void setIs_disagree(int is_disagree) {
        this.is_disagree = is_disagree;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public void setIs_index(Object is_index) {
        this.is_index = is_index;
    }

    public void setIs_show(Object is_show) {
        this.is_show = is_show;
    }

    public void setPics(Object pics) {
        this.pics = pics;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public void setSchool_ids(Object school_ids) {
        this.school_ids = school_ids;
    }

    public void setScore_difficult(Object score_difficult) {
        this.score_difficult = score_difficult;
    }

    public void setScore_hardware(Object score_hardware) {
        this.score_hardware = score_hardware;
    }

    public void setScore_hot(Object score_hot) {
        this.score_hot = score_hot;
    }

    public void setScore_overall(Object score_overall) {
        this.score_overall = score_overall;
    }

    public void setScore_teacher(Object score_teacher) {
        this.score_teacher = score_teacher;
    }

    public void setScore_work(Object score_work) {
        this.score_work = score_work;
    }

    /**
     * sid and cid are separate int fields, and nothing in this class relates one to the other.
     */
    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setSort(Object sort) {
        this.sort = sort;
    }

    public void setSpecialty_id(Object specialty_id) {
        this.specialty_id = specialty_id;
    }

    public void setSpecialty_ids(Object specialty_ids) {
        this.specialty_ids = specialty_ids;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public void setTid(Object tid) {
        this.tid = tid;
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

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_career(Object user_career) {
        this.user_career = user_career;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public void setUtime(int utime) {
        this.utime = utime;
    }

    /**
     * view_count is the only count stored as an int. The other counts are Object, so they need
     * different handling when read.
     */
    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    /**
     * Like every other setter, this one has no side effect beyond its single assignment.
     */
    public void setYear(Object year) {
        this.year = year;
    }
}
