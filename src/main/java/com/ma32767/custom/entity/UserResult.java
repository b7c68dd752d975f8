/*
 * Holds one user record as a two-level structure: UserResult carries a single reference to a
 * nested UserData, and UserData is a mutable bean whose private fields are read and written
 * through get/set pairs. Values enter through the setters and leave through the getters unchanged,
 * with no validation, parsing or conversion beyond Java's own defaults of 0 for int fields and
 * null for String and Object fields. The one derived view is isFollow, which turns the integer
 * is_follow into a boolean. No method needs another to be called first, and the class holds no
 * static state.
 */
package com.ma32767.custom.entity;

import java.io.Serializable;

/**
 * Plain holder with no equals or hashCode override, so two UserResult objects compare equal only
 * when they are the same instance, even if they point at identical data.
 */
public class UserResult {

    /**
     * Stays null until setData is called, so callers of getData must handle null before reaching
     * into the user fields.
     */
    private UserData data;

    /**
     * Returns the stored reference itself, not a copy, so any setter called on the returned
     * UserData changes what every other holder of this UserResult sees.
     */
    public UserData getData() {
        return data;
    }

    /**
     * Accepts null, which clears the record; after a non-null call the caller and this object
     * share one UserData instance, because only the reference is stored.
     */
    public void setData(UserData data) {
        this.data = data;
    }

    /**
     * Being a static nested class, UserData can be created without any UserResult, and serializing
     * it does not pull in an outer instance. With no declared serialVersionUID, the runtime
     * computes one from the class structure, so adding, removing or retyping a field changes that
     * id and bytes written before the change fail to read back with InvalidClassException.
     */
    public static class UserData implements Serializable {

        /**
         * The id is kept as a String, while role_id, city_id and most other id-named fields are
         * int, so comparing or joining them means converting in the caller.
         */
        private String id;
        /**
         * Fields and accessors keep the underscore spelling, so under JavaBeans naming
         * getUser_type and setUser_type form a property called user_type that matches the field
         * name; renaming only the field or only one accessor breaks that match for any code that
         * maps properties by name.
         */
        private String user_type;
        private String frolance;
        /**
         * token and remember_token are separate strings; setting one never updates or clears the
         * other.
         */
        private String token;
        private String remark;
        private String username;
        private String phone;
        private String idcard;
        private String realname;
        /**
         * sex and gender are two unrelated int fields; setSex leaves gender untouched and both
         * read as 0 until set.
         */
        private int sex;
        private String avatar;
        private String nickname;
        /**
         * status and state are stored independently and default to 0, so an unset value reads the
         * same as an explicit 0.
         */
        private int status;
        private int state;
        /**
         * Held as an int, so the value must fit in the int range, at most 2,147,483,647; nothing
         * here checks its size or meaning.
         */
        private int birthday;
        /**
         * Typed as Object, so getAge returns whatever runtime type was last set, or null; a caller
         * that casts it to the wrong type gets a ClassCastException and must check with instanceof
         * first.
         */
        private Object age;
        /**
         * The text fields province, city and discounty sit beside the int fields province_id,
         * city_id and discounty_id; this class never keeps each name and its number in step.
         */
        private String province;
        private String city;
        private String discounty;
        /**
         * Unlike the String location fields around it, address is an Object, so callers cannot
         * assume it is text.
         */
        private Object address;
        private String email;
        /**
         * Stored as given; an empty string and null remain distinct values here.
         */
        private String promo;
        private int role_id;
        private int department_id;
        private int login_count;
        /**
         * An int like the counters around it, defaulting to 0 when never set, so 0 cannot be told
         * apart from missing.
         */
        private int login_time;
        private String login_ip;
        /**
         * created_at and updated_at are kept as raw strings with no date parsing, while deleted_at
         * is an Object and may hold null or another type.
         */
        private String created_at;
        private String updated_at;
        private Object deleted_at;
        private int favorite_count;
        private int follow_count;
        private int fans_count;
        private int mutual_count;
        /**
         * coin, balance, capital and the later income and earning fields are Strings with no
         * numeric parsing; a caller converting one with new BigDecimal gets a NullPointerException
         * on null and a NumberFormatException on text that is not a number.
         */
        private String coin;
        private String balance;
        private String capital;
        /**
         * rank is an int and rank_t a String; the two are set independently and nothing derives
         * one from the other.
         */
        private int rank;
        private String rank_t;
        private Object sign;
        private String qq;
        private int province_id;
        private int city_id;
        private int discounty_id;
        /**
         * Only is_follow has a boolean view; for is_auth and the other is_ ints, callers compare
         * with 0 themselves, for example treating is_auth != 0 as set.
         */
        private int is_auth;
        /**
         * mobile and phone are two separate fields; writing one leaves the other as it was.
         */
        private String mobile;
        private int card_id;
        private int utime;
        private int ctime;
        private int sid;
        private Object wechat;
        private Object career;
        private String remember_token;
        /**
         * pid is an Object while pid_number is a String; they are stored and returned
         * independently.
         */
        private Object pid;
        private String number;
        private String pid_number;
        private String lang;
        private int is_lock;
        private String corp_name;
        private String corp_principal;
        private int is_email;
        private int is_phone;
        private String photo;
        private int is_auth_live;
        private String atu;
        /**
         * The three openid fields are Objects, so each may be null or any type the setter
         * received.
         */
        private Object openid_qq;
        private Object openid_wechat;
        private Object openid_weibo;
        private int group_id;
        private String int_code;
        private int confirmed;
        private String confirmation_code;
        private String weight;
        private int experience_id;
        private int draft_count;
        private int agree_count;
        private int answer_count;
        private int question_count;
        private int article_count;
        /**
         * The review_ fields are all Object, so none of their values carries a checked type; each
         * getter returns exactly what its setter last stored.
         */
        private Object review_bgcolor;
        private Object review_font_color;
        private Object review_font_size;
        private Object review_font_type;
        private Object review_line_space;
        private Object review_play_mode;
        private Object review_music;
        private String school_name;
        private int school_id;
        private String class_name;
        /**
         * The study counters are independent ints; nothing checks that day_study_time stays below
         * total_study_time or that any of them is non-negative.
         */
        private int total_study_time;
        private int day_study_time;
        private int week_study_count;
        private int total_pass_lesson;
        private int is_anonydress;
        private int student_id;
        private String privacy;
        private String sup;
        private Object register_source;
        private Object need_change_pw;
        private Object school;
        private Object emergency_contact;
        /**
         * credit and reward are ints, while the neighbouring amount fields are Strings, so
         * arithmetic mixing them needs a conversion by the caller.
         */
        private int credit;
        private String height;
        private int reward;
        private String income;
        private String invest;
        private String earning_amount;
        private String earning_balance;
        private String transfer_amount;
        private String invest_balance;
        private int is_attenline;
        private int campus_id;
        private String enroll_type;
        /**
         * enroll_year, enroll_month, quit_year and quit_month take any int; a month of 13 or a
         * quit year before the enroll year is stored as given.
         */
        private int enroll_year;
        private int enroll_month;
        private int quit_year;
        private int quit_month;
        private String report_provinces;
        private String report_product_types;
        private int is_auth_student;
        private int is_auth_idcard;
        private int servicer_id;
        private String follow_provinces;
        private String follow_product_types;
        private String roles;
        private int read_exam_id;
        private Object wechat_service_type;
        /**
         * The single backing value for both getIs_follow and isFollow, so those two accessors can
         * never disagree about the stored number.
         */
        private int is_follow;
        private int auth_type;
        private String availance;
        private int circle_id;
        private Object city_home;
        private int community_id;
        private int course_count;
        private String education;
        private int gender;
        /**
         * integral is an Object while point is an int; they are stored separately and neither is
         * computed from the other.
         */
        private Object integral;
        private String marriage;
        private int point;
        private Object province_home;

        /**
         * Returns true for any non-zero value, negatives included: is_follow of 1 or -1 gives
         * true, 0 gives false, and a never-set field gives false because an int defaults to 0.
         * Under JavaBeans naming this method forms a read-only boolean property called follow,
         * separate from the int property is_follow formed by getIs_follow and setIs_follow.
         */
        public boolean isFollow() {
            return is_follow != 0;
        }

        /**
         * The only setter that changes what isFollow reports; setting 0 turns it false and any
         * other number turns it true.
         */
        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        /**
         * Returns the raw number, so a stored 2 reads back as 2 here while isFollow reports true
         * for it.
         */
        public int getIs_follow() {
            return is_follow;
        }

        /**
         * Returns null until setId has been called, since String fields start out null.
         */
        public String getId() {
            return id;
        }

        /**
         * Any int is accepted, including 0 and negatives; nothing checks that the value names a
         * real role.
         */
        public void setRole_id(int role_id) {
            this.role_id = role_id;
        }

        public int getRole_id() {
            return role_id;
        }

        /**
         * Returns 0 when never set, the same as an explicit 0.
         */
        public int getRead_exam_id() {
            return read_exam_id;
        }

        public void setRead_exam_id(int read_exam_id) {
            this.read_exam_id = read_exam_id;
        }

        /**
         * Stores the reference as passed; null is accepted and clears the id.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public String getFrolance() {
            return frolance;
        }

        public void setFrolance(String frolance) {
            this.frolance = frolance;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * No trimming or case change happens here, so "Ann" and "ann " come back exactly as
         * stored.
         */
        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getBirthday() {
            return birthday;
        }

        public void setBirthday(int birthday) {
            this.birthday = birthday;
        }

        /**
         * Callers need a type check before using the result, because the field is an Object.
         */
        public Object getAge() {
            return age;
        }

        public void setAge(Object age) {
            this.age = age;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDiscounty() {
            return discounty;
        }

        public void setDiscounty(String discounty) {
            this.discounty = discounty;
        }

        /**
         * Whatever object was last passed to setAddress comes back unchanged, including null.
         */
        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPromo() {
            return promo;
        }

        public void setPromo(String promo) {
            this.promo = promo;
        }

        public int getDepartment_id() {
            return department_id;
        }

        public void setDepartment_id(int department_id) {
            this.department_id = department_id;
        }

        public int getLogin_count() {
            return login_count;
        }

        public void setLogin_count(int login_count) {
            this.login_count = login_count;
        }

        public int getLogin_time() {
            return login_time;
        }

        public void setLogin_time(int login_time) {
            this.login_time = login_time;
        }

        public String getLogin_ip() {
            return login_ip;
        }

        public void setLogin_ip(String login_ip) {
            this.login_ip = login_ip;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        /**
         * Returns null when never set; a non-null value may be of any type, so test it before
         * casting.
         */
        public Object getDeleted_at() {
            return deleted_at;
        }

        public void setDeleted_at(Object deleted_at) {
            this.deleted_at = deleted_at;
        }

        public int getFavorite_count() {
            return favorite_count;
        }

        public void setFavorite_count(int favorite_count) {
            this.favorite_count = favorite_count;
        }

        public int getFollow_count() {
            return follow_count;
        }

        public void setFollow_count(int follow_count) {
            this.follow_count = follow_count;
        }

        public int getFans_count() {
            return fans_count;
        }

        public void setFans_count(int fans_count) {
            this.fans_count = fans_count;
        }

        public int getMutual_count() {
            return mutual_count;
        }

        public void setMutual_count(int mutual_count) {
            this.mutual_count = mutual_count;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        /**
         * The string comes back exactly as set, with no numeric check, so "abc" or an empty string
         * are possible results.
         */
        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getCapital() {
            return capital;
        }

        public void setCapital(String capital) {
            this.capital = capital;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getRank_t() {
            return rank_t;
        }

        public void setRank_t(String rank_t) {
            this.rank_t = rank_t;
        }

        public Object getSign() {
            return sign;
        }

        public void setSign(Object sign) {
            this.sign = sign;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public int getProvince_id() {
            return province_id;
        }

        public void setProvince_id(int province_id) {
            this.province_id = province_id;
        }

        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public int getDiscounty_id() {
            return discounty_id;
        }

        public void setDiscounty_id(int discounty_id) {
            this.discounty_id = discounty_id;
        }

        /**
         * A caller wanting a yes/no answer must compare this to 0 itself, because unlike is_follow
         * there is no boolean view for it.
         */
        public int getIs_auth() {
            return is_auth;
        }

        public void setIs_auth(int is_auth) {
            this.is_auth = is_auth;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * Reads a field declared at the bottom of the class; Java lets methods refer to fields
         * declared later, so the order of declarations has no effect here.
         */
        public Object getPid_card_thumb1() {
            return pid_card_thumb1;
        }

        /**
         * Stores any Object or null; the second thumbnail field is entirely separate and is not
         * changed.
         */
        public void setPid_card_thumb1(Object pid_card_thumb1) {
            this.pid_card_thumb1 = pid_card_thumb1;
        }

        public Object getPid_card_thumb2() {
            return pid_card_thumb2;
        }

        public void setPid_card_thumb2(Object pid_card_thumb2) {
            this.pid_card_thumb2 = pid_card_thumb2;
        }

        public int getCard_id() {
            return card_id;
        }

        public void setCard_id(int card_id) {
            this.card_id = card_id;
        }

        public int getUtime() {
            return utime;
        }

        public void setUtime(int utime) {
            this.utime = utime;
        }

        public int getCtime() {
            return ctime;
        }

        public void setCtime(int ctime) {
            this.ctime = ctime;
        }

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public Object getWechat() {
            return wechat;
        }

        public void setWechat(Object wechat) {
            this.wechat = wechat;
        }

        public Object getCareer() {
            return career;
        }

        public void setCareer(Object career) {
            this.career = career;
        }

        public String getRemember_token() {
            return remember_token;
        }

        public void setRemember_token(String remember_token) {
            this.remember_token = remember_token;
        }

        /**
         * The result is an Object and may be null; it is kept apart from pid_number, which is a
         * String.
         */
        public Object getPid() {
            return pid;
        }

        public void setPid(Object pid) {
            this.pid = pid;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getPid_number() {
            return pid_number;
        }

        public void setPid_number(String pid_number) {
            this.pid_number = pid_number;
        }

        public String getLang() {
            return lang;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        /**
         * Returns the stored int unchanged; a caller wanting a flag tests it against 0.
         */
        public int getIs_lock() {
            return is_lock;
        }

        public void setIs_lock(int is_lock) {
            this.is_lock = is_lock;
        }

        public String getCorp_name() {
            return corp_name;
        }

        public void setCorp_name(String corp_name) {
            this.corp_name = corp_name;
        }

        public String getCorp_principal() {
            return corp_principal;
        }

        public void setCorp_principal(String corp_principal) {
            this.corp_principal = corp_principal;
        }

        public int getIs_email() {
            return is_email;
        }

        public void setIs_email(int is_email) {
            this.is_email = is_email;
        }

        public int getIs_phone() {
            return is_phone;
        }

        public void setIs_phone(int is_phone) {
            this.is_phone = is_phone;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public int getIs_auth_live() {
            return is_auth_live;
        }

        public void setIs_auth_live(int is_auth_live) {
            this.is_auth_live = is_auth_live;
        }

        public String getAtu() {
            return atu;
        }

        public void setAtu(String atu) {
            this.atu = atu;
        }

        public Object getOpenid_qq() {
            return openid_qq;
        }

        public void setOpenid_qq(Object openid_qq) {
            this.openid_qq = openid_qq;
        }

        public Object getOpenid_wechat() {
            return openid_wechat;
        }

        public void setOpenid_wechat(Object openid_wechat) {
            this.openid_wechat = openid_wechat;
        }

        public Object getOpenid_weibo() {
            return openid_weibo;
        }

        public void setOpenid_weibo(Object openid_weibo) {
            this.openid_weibo = openid_weibo;
        }

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public String getInt_code() {
            return int_code;
        }

        public void setInt_code(String int_code) {
            this.int_code = int_code;
        }

        /**
         * Like the other int flags, confirmed starts at 0, so an unset record reads as 0 here.
         */
        public int getConfirmed() {
            return confirmed;
        }

        public void setConfirmed(int confirmed) {
            this.confirmed = confirmed;
        }

        public String getConfirmation_code() {
            return confirmation_code;
        }

        public void setConfirmation_code(String confirmation_code) {
            this.confirmation_code = confirmation_code;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public int getExperience_id() {
            return experience_id;
        }

        public void setExperience_id(int experience_id) {
            this.experience_id = experience_id;
        }

        public int getDraft_count() {
            return draft_count;
        }

        public void setDraft_count(int draft_count) {
            this.draft_count = draft_count;
        }

        public int getAgree_count() {
            return agree_count;
        }

        public void setAgree_count(int agree_count) {
            this.agree_count = agree_count;
        }

        public int getAnswer_count() {
            return answer_count;
        }

        public void setAnswer_count(int answer_count) {
            this.answer_count = answer_count;
        }

        public int getQuestion_count() {
            return question_count;
        }

        public void setQuestion_count(int question_count) {
            this.question_count = question_count;
        }

        public int getArticle_count() {
            return article_count;
        }

        public void setArticle_count(int article_count) {
            this.article_count = article_count;
        }

        /**
         * Returns the stored Object as is; no default colour value is supplied when it is null.
         */
        public Object getReview_bgcolor() {
            return review_bgcolor;
        }

        public void setReview_bgcolor(Object review_bgcolor) {
            this.review_bgcolor = review_bgcolor;
        }

        public Object getReview_font_color() {
            return review_font_color;
        }

        public void setReview_font_color(Object review_font_color) {
            this.review_font_color = review_font_color;
        }

        public Object getReview_font_size() {
            return review_font_size;
        }

        public void setReview_font_size(Object review_font_size) {
            this.review_font_size = review_font_size;
        }

        public Object getReview_font_type() {
            return review_font_type;
        }

        public void setReview_font_type(Object review_font_type) {
            this.review_font_type = review_font_type;
        }

        public Object getReview_line_space() {
            return review_line_space;
        }

        public void setReview_line_space(Object review_line_space) {
            this.review_line_space = review_line_space;
        }

        public Object getReview_play_mode() {
            return review_play_mode;
        }

        public void setReview_play_mode(Object review_play_mode) {
            this.review_play_mode = review_play_mode;
        }

        public Object getReview_music() {
            return review_music;
        }

        public void setReview_music(Object review_music) {
            this.review_music = review_music;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public int getSchool_id() {
            return school_id;
        }

        public void setSchool_id(int school_id) {
            this.school_id = school_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        /**
         * The total is not computed from the daily or weekly figures; it is only what
         * setTotal_study_time last stored.
         */
        public int getTotal_study_time() {
            return total_study_time;
        }

        public void setTotal_study_time(int total_study_time) {
            this.total_study_time = total_study_time;
        }

        public int getDay_study_time() {
            return day_study_time;
        }

        public void setDay_study_time(int day_study_time) {
            this.day_study_time = day_study_time;
        }

        public int getWeek_study_count() {
            return week_study_count;
        }

        public void setWeek_study_count(int week_study_count) {
            this.week_study_count = week_study_count;
        }

        public int getTotal_pass_lesson() {
            return total_pass_lesson;
        }

        public void setTotal_pass_lesson(int total_pass_lesson) {
            this.total_pass_lesson = total_pass_lesson;
        }

        public int getIs_anonydress() {
            return is_anonydress;
        }

        public void setIs_anonydress(int is_anonydress) {
            this.is_anonydress = is_anonydress;
        }

        public int getStudent_id() {
            return student_id;
        }

        public void setStudent_id(int student_id) {
            this.student_id = student_id;
        }

        public String getPrivacy() {
            return privacy;
        }

        public void setPrivacy(String privacy) {
            this.privacy = privacy;
        }

        public String getSup() {
            return sup;
        }

        public void setSup(String sup) {
            this.sup = sup;
        }

        public Object getRegister_source() {
            return register_source;
        }

        public void setRegister_source(Object register_source) {
            this.register_source = register_source;
        }

        public Object getNeed_change_pw() {
            return need_change_pw;
        }

        public void setNeed_change_pw(Object need_change_pw) {
            this.need_change_pw = need_change_pw;
        }

        public Object getSchool() {
            return school;
        }

        public void setSchool(Object school) {
            this.school = school;
        }

        public Object getEmergency_contact() {
            return emergency_contact;
        }

        public void setEmergency_contact(Object emergency_contact) {
            this.emergency_contact = emergency_contact;
        }

        /**
         * Returns 0 when never set, because int fields default to 0.
         */
        public int getCredit() {
            return credit;
        }

        public void setCredit(int credit) {
            this.credit = credit;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public int getReward() {
            return reward;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getInvest() {
            return invest;
        }

        public void setInvest(String invest) {
            this.invest = invest;
        }

        /**
         * Returns the raw string; any sum with earning_balance or other amounts must be parsed by
         * the caller.
         */
        public String getEarning_amount() {
            return earning_amount;
        }

        public void setEarning_amount(String earning_amount) {
            this.earning_amount = earning_amount;
        }

        public String getEarning_balance() {
            return earning_balance;
        }

        public void setEarning_balance(String earning_balance) {
            this.earning_balance = earning_balance;
        }

        public String getTransfer_amount() {
            return transfer_amount;
        }

        public void setTransfer_amount(String transfer_amount) {
            this.transfer_amount = transfer_amount;
        }

        public String getInvest_balance() {
            return invest_balance;
        }

        public void setInvest_balance(String invest_balance) {
            this.invest_balance = invest_balance;
        }

        public int getIs_attenline() {
            return is_attenline;
        }

        public void setIs_attenline(int is_attenline) {
            this.is_attenline = is_attenline;
        }

        public int getCampus_id() {
            return campus_id;
        }

        public void setCampus_id(int campus_id) {
            this.campus_id = campus_id;
        }

        public String getEnroll_type() {
            return enroll_type;
        }

        public void setEnroll_type(String enroll_type) {
            this.enroll_type = enroll_type;
        }

        /**
         * The year is whatever int was set, with no range check and 0 meaning never set.
         */
        public int getEnroll_year() {
            return enroll_year;
        }

        public void setEnroll_year(int enroll_year) {
            this.enroll_year = enroll_year;
        }

        public int getEnroll_month() {
            return enroll_month;
        }

        public void setEnroll_month(int enroll_month) {
            this.enroll_month = enroll_month;
        }

        public int getQuit_year() {
            return quit_year;
        }

        public void setQuit_year(int quit_year) {
            this.quit_year = quit_year;
        }

        public int getQuit_month() {
            return quit_month;
        }

        public void setQuit_month(int quit_month) {
            this.quit_month = quit_month;
        }

        public String getReport_provinces() {
            return report_provinces;
        }

        public void setReport_provinces(String report_provinces) {
            this.report_provinces = report_provinces;
        }

        public String getReport_product_types() {
            return report_product_types;
        }

        public void setReport_product_types(String report_product_types) {
            this.report_product_types = report_product_types;
        }

        public int getIs_auth_student() {
            return is_auth_student;
        }

        public void setIs_auth_student(int is_auth_student) {
            this.is_auth_student = is_auth_student;
        }

        public int getIs_auth_idcard() {
            return is_auth_idcard;
        }

        public void setIs_auth_idcard(int is_auth_idcard) {
            this.is_auth_idcard = is_auth_idcard;
        }

        public int getServicer_id() {
            return servicer_id;
        }

        public void setServicer_id(int servicer_id) {
            this.servicer_id = servicer_id;
        }

        public String getFollow_provinces() {
            return follow_provinces;
        }

        public void setFollow_provinces(String follow_provinces) {
            this.follow_provinces = follow_provinces;
        }

        public String getFollow_product_types() {
            return follow_product_types;
        }

        public void setFollow_product_types(String follow_product_types) {
            this.follow_product_types = follow_product_types;
        }

        /**
         * roles is one String rather than a list; any splitting into separate roles happens
         * outside this class.
         */
        public String getRoles() {
            return roles;
        }

        public void setRoles(String roles) {
            this.roles = roles;
        }

        public Object getWechat_service_type() {
            return wechat_service_type;
        }

        public void setWechat_service_type(Object wechat_service_type) {
            this.wechat_service_type = wechat_service_type;
        }

        public int getAuth_type() {
            return auth_type;
        }

        public void setAuth_type(int auth_type) {
            this.auth_type = auth_type;
        }

        public String getAvailance() {
            return availance;
        }

        public void setAvailance(String availance) {
            this.availance = availance;
        }

        public int getCircle_id() {
            return circle_id;
        }

        public void setCircle_id(int circle_id) {
            this.circle_id = circle_id;
        }

        public Object getCity_home() {
            return city_home;
        }

        public void setCity_home(Object city_home) {
            this.city_home = city_home;
        }

        public int getCommunity_id() {
            return community_id;
        }

        public void setCommunity_id(int community_id) {
            this.community_id = community_id;
        }

        public int getCourse_count() {
            return course_count;
        }

        public void setCourse_count(int course_count) {
            this.course_count = course_count;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        /**
         * gender is kept apart from sex, so a caller reading one cannot assume the other holds the
         * same value.
         */
        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public Object getIntegral() {
            return integral;
        }

        public void setIntegral(Object integral) {
            this.integral = integral;
        }

        public String getMarriage() {
            return marriage;
        }

        public void setMarriage(String marriage) {
            this.marriage = marriage;
        }

        /**
         * point is an int that starts at 0; it is separate from the Object field integral.
         */
        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        /**
         * Returns the stored Object or null; it is not tied to the String province or the int
         * province_id.
         */
        public Object getProvince_home() {
            return province_home;
        }

        public void setProvince_home(Object province_home) {
            this.province_home = province_home;
        }

        /**
         * These two fields are declared after all the methods yet are read and written by
         * getPid_card_thumb1, setPid_card_thumb1 and the matching thumb2 pair; as Object fields
         * they start as null.
         */
        private Object pid_card_thumb1;
        private Object pid_card_thumb2;
    }



}
