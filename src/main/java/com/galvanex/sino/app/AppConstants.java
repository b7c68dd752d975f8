/*
 * Holds the app's shared string keys, event names and small integer codes, layered on the common
 * base constants class. Almost all are compile-time constants that are copied into calling code at
 * build time, so changing a value means rebuilding the callers. The two H5 URL fields are the
 * exception: they are computed once, when this class is first initialised, from the host ApiHost
 * reports at that moment.
 */
package com.galvanex.sino.app;

import com.ma32767.custom.net.ApiHost;
import com.ma32767.custom.net.ApiUrls;

/**
 * A field declared here with the same name as one in the base class hides it when referenced
 * through this class.
 */
public class AppConstants extends com.ma32767.common.baseapp.AppConstants {
    public static final String WORLD_COUNT = "WORLD_COUNT";
    public static final String H5_BASE_URL = "http://h5.example/";
    public static final String FLAG = "flag";
    public static final String COUNT = "count";
    public static final String ORIENTATION = "orientation";
    public static final int NEW_CARD_TYPE_1 = 1;
    public static final int NEW_CARD_TYPE_2 = 2;
    public static final String NEW_CARD_KEY = "new_card";
    /**
     * A file name rather than a key; the extension is part of the value.
     */
    public static final String COPY_TEXTS_FILE = "CopyTexts.txt";

    public static final String CANCEL_NOTIFICATION_EVENT = "cancle_notification"; //取消通知
    public static final String LINE_SPACING_VALUE = "line_spacing_value"; //行距
    public static final String FONT_SIZE_VALUE = "font_size_value"; //字号
    public static final String PLAY_MODEL_VALUE ="play_model_value";
    public static final String BG_MUSIC_VALUE = "bg_music_value"; //背景音乐
    public static final String BG_MUSIC_PLAY = "bg_music_play";//背景音乐播放
    public static final String THEME_VALUE = "theme_value"; //主题
    public static final String FONT_VALUE = "font_value"; //字体
    public static final String CTYPE_KEY = "ctype";
    /**
     * CTYPE defines the codes 0 to 2 for CTYPE_KEY, while NEW_CARD, SELECT_MODE and ZHIZHI_MODE
     * each define only 1 and 2.
     */
    public static final int CTYPE_VALUE_0 = 0;
    public static final int CTYPE_VALUE_1 = 1;
    public static final int CTYPE_VALUE_2 = 2;
    public static final String UNREAD_RED_DOT_EVENT = "un_read_red_dot"; //未读红点
    public static final String MESSAGE_NEW_EVENT = "message_new"; //未读信息
    public static final String FRA3_UPDATE_TIME_EVENT = "fra3_update_time";
    /**
     * CHAT_CREATED_EVENT, CHAT_MESSAGE_CREATED_EVENT and CHAT_GROUP_PREFIX all begin with this
     * value, so a startsWith check on "chat." matches all three.
     */
    public static final String CHAT_PREFIX = "chat.";
    public static final String USER_PREFIX = "user.";
    /**
     * Appending an empty string leaves the value "chat.group." and keeps it a compile-time
     * constant.
     */
    public static final String CHAT_GROUP_PREFIX = "chat.group." + "";//群组

    public static final String CHAT_CREATED_EVENT = "chat.created";//聊天创建
    public static final String CHAT_MESSAGE_CREATED_EVENT = "chat.message.created";
    public static final int SELECT_MODE_1 = 1;
    public static final int SELECT_MODE_2 = 2;
    public static final String DOMAIN = "domain";    //域名
    public static final String IS_FIRST = "is_first";
    public static final String COURSE = "course";    //课程
    public static final String LESSON = "lesson";
    public static final String RECHARGE = "recharge";  //充值
    public static final String EXCHANGE = "exchange";
    public static final String SPECIAL_ID = "special_id"; //专题id
    public static final String POINT_GIFT = "point_gift";
    public static final String SELECT_INDEX = "select_index";
    public static final String MULTI_LANGUAGE_INDEX = "multi_language_index";
    public static final String ANSWER_QUESTION = "answer_question";//回答问题通知更新
    public static final String COMMENT_ARTICLE = "comment_article";//文章评论通知更新
    /**
     * Evaluated when the class initialises: for a base URL B from ApiUrls.getBaseUrl, this is B
     * followed by "/h5/article/", and a later host change is not picked up.
     */
    public static final String ARTICLE_H5_URL = ApiUrls.getBaseUrl(ApiHost.getHost()) + "/h5/article/";
    /**
     * Same rule, with "/h5/cz/question/" as the suffix.
     */
    public static final String QUESTION_H5_URL = ApiUrls.getBaseUrl(ApiHost.getHost()) + "/h5/cz/question/";
    public static final String REMARK = "REMARK";
    public static final String ARTICLE = "article";
    public static final String USER = "user";
    public static final String POINT = "point";
    public static final String LANG = "lang";
    public static final String REGISTER_EVENT = "register";
    public static final String FIND_PWD_EVENT = "findpwd";
    public static final String BIND_EVENT = "bind";
    public static final String SCHOOL = "school";
    public static final String PHONE = "phone";
    public static final String EMAIL = "email";
    public static final String FOLLOW = "follow";
    public static final String COMMENT = "comment";
    public static final String AGREE = "agree";
    public static final String DISAGREE = "disagree";
    public static final String FAVORITE = "favorite";
    /**
     * Sort values join a field and a direction with a hyphen, as in agree_count-desc.
     */
    public static final String SORT_AGREE_COUNT_DESC = "agree_count-desc";
    public static final String SORT_REPLY_COUNT_DESC = "reply_count-desc";
    public static final String PICS = "pics";
    public static final String ANONYMITY = "anonymity";
    public static final String MAIN_CATE_ID = "main_cate_id";
    public static final String SENTENCE = "sentence";
    public static final String QUESTION_TABS = "question_tabs";
    public static final String INTEGRAL_UPDATE_EVENT= "integral_update";

    public static final String REVIEW = "review";
    public static final String CREATE_QUESTION = "create_question";
    public static final String CREATE_ANSWER = "create_answer";

    public static final String CREATE_ARTICLE = "create_article";//发表文章

    public static final String IS_INDEX = "is_index";
    public static final String IS_STICKY = "is_sticky";
    public static final String SENTENCE_ID = "sentence_id";
    public static final String SELECT_BANK_CARD = "select_bank_card";
    public static final String SELECT_COUNTRY_AREA = "select_country_area";
    public static final String CHOICE_TITLE = "choice_title";
    public static final String CHOICE_ANSWER = "choice_answer";
    public static final String CHOICE_RESULT_KEY = "choice_result";
    public static final String CHOICE = "choice";
    /**
     * These two event names share the ReviewModelListActivity_ prefix and differ only in the
     * suffix after it.
     */
    public static final String REVIEW_MODEL_RESUME_EVENT = "ReviewModelListActivity_resume";
    public static final String REVIEW_MODEL_UPDATE_STYLE_EVENT = "ReviewModelListActivity_update_style";

    public static final String ADDRESS = "address";
    public static final String PROVINCE = "province";
    public static final String CITY_NAME = "city_name";
    public static final String DISTRICT = "district";
    public static final String ORDER_ID = "order_id";
    public static final String SCREEN_ID = "screen_id";
    public static final String WORD_ID = "word_id";
    public static final String STATE = "state";

    public static final String COMMENT_OPERATE = "comment_operate";
    public static final String LESSON_ID = "lesson_id";
    public static final String LESSON_USER_ID = "lesson_user_id";
    public static final String ZHIZHI = "zhizhi";
    public static final int ZHIZHI_MODE_1 = 1;
    public static final int ZHIZHI_MODE_2 = 2;

    public static final String IS_SCORE = "is_score";
    public static final String PRESELL = "presell";
    public static final String IS_FREE = "is_free";
    public static final String IS_PASS = "is_pass";
    public static final String IS_DIFFICULT = "is_difficult";
    public static final String EXAM_ID = "exam_id";
    public static final String COURSE_ID = "course_id";
    public static final String EXAM_USER_ID = "exam_user_id";
    public static final String VIDEO = "video";//视频
    public static final String AUDIO = "audio";//音频
    public static final String MOMENT = "moment";//说说
    public static final String FANS = "fans";//粉丝
    public static final String ITEM_ID = "item_id";
    /**
     * Starts with "?", so it fits only a URL that has no query string yet; it fixes is_top to 0.
     */
    public static final String IS_TOP_QUERY ="?is_top=0";
    public static final String IS_DEFAULT = "is_default";
    public static final String POINT_RECHARGE_RATIO = "point_recharge_ratio";
    public static final String COURSE_IS_BUY_UPDATE_EVENT = "course_is_buy_update";//课程是否已购买，更新事件
    public static final String SOCKET_CONNECT_EVENT = "socket_connect";
    public static final String SOCKET_DISCONNECT_EVENT = "socket_disconnect";
    public static final String PUNCH_CARD_UPDATE_EVENT = "punch_card_update";//打卡更新事件
    public static final String MY_DATA_UPDATE_EVENT = "my_data_update";//我的数据更新事件
    public static final String COURSE_SYSTEM_UPDATE_EVENT = "course_system_update";//课程体系更新事件
    public static final String ON_SCHOOL_SELECT_EVENT = "on_school_select";//学校选择事件
    public static final String MY_ACCOUNT_UPDATE_EVENT = "my_account_update";//我的账户更新事件

    public static final String RECEIVE_ADDRESS_LIST_REFRESH_EVENT = "receive_address_list_refresh";//刷新收货地址列表
    public static final String EDIT_CONTENT_UPDATE_EVENT = "edit_content_update";//编辑信息修改
    /**
     * These use the dotted lower-case form also used by the chat events, unlike the underscore
     * names around them.
     */
    public static final String CARD_APPLIED_EVENT = "card.applied";
    public static final String CARD_APPROVED_EVENT = "card.approved";
    public static final String GROUP_RANKING_UPDATE_EVENT ="group_ranking_update";//群组排行榜更新
    public static final String LOOKED_PRIVACY ="looked_privacy";//是否已查看隐私政策
    public static final String CONVERSATION_STATE_UPDATE_EVENT = "conversation_state_update";
    /**
     * Unlike the snake-case values around it, this one is camel case and must be matched exactly
     * as written.
     */
    public static final String OWNER_IDENTIFICATION_COMMIT = "ownerIdentificationCommit";

}
