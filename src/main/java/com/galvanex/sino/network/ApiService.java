/*
 * Declares the app's server calls as a Retrofit interface. On each method, the annotations give
 * the HTTP verb, a path relative to the host chosen in ApiFactory, and where each argument goes.
 * Each method returns an rx Observable of a BaseRespose wrapping the typed result. List endpoints
 * take a QueryMap of filters plus a Cache-Control header value, while writes send form-encoded
 * bodies. ApiFactory.createService turns this interface into a client through RetrofitClient.
 */
package com.galvanex.sino.network;

import com.galvanex.sino.entity.common.QiNiuResult;
import com.galvanex.sino.entity.fra0.AudioResult;
import com.galvanex.sino.entity.fra0.ChapterItem;
import com.galvanex.sino.entity.fra0.CommentItem;
import com.galvanex.sino.entity.fra0.CourseData;
import com.galvanex.sino.entity.fra0.CourseItem;
import com.galvanex.sino.entity.fra0.CourseSystemItem;
import com.galvanex.sino.entity.fra0.ExamData;
import com.galvanex.sino.entity.fra0.ExamDoneBean;
import com.galvanex.sino.entity.fra0.ExamItem;
import com.galvanex.sino.entity.fra0.ExamItemItem;
import com.galvanex.sino.entity.fra0.ExamRecordItem;
import com.galvanex.sino.entity.fra0.ExamStartResult;
import com.galvanex.sino.entity.fra0.ExamUserItem;
import com.galvanex.sino.entity.fra0.LessonFinishResult;
import com.galvanex.sino.entity.fra0.LessonItem;
import com.galvanex.sino.entity.fra0.LessonStartResult;
import com.galvanex.sino.entity.fra0.ModuleData;
import com.galvanex.sino.entity.fra0.ModuleItem;
import com.galvanex.sino.entity.fra0.SearchItem;
import com.galvanex.sino.entity.fra0.SentenceItem;
import com.galvanex.sino.entity.fra0.WordItem;
import com.galvanex.sino.entity.fra1.BannerItem;
import com.galvanex.sino.entity.fra1.PunchCardResult;
import com.galvanex.sino.entity.fra2.AudioData;
import com.galvanex.sino.entity.fra2.MomentData;
import com.galvanex.sino.entity.fra2.MomentItem;
import com.galvanex.sino.entity.fra2.VideoData;
import com.galvanex.sino.entity.fra3.AddressItem;
import com.galvanex.sino.entity.fra3.AlipayInfoResult;
import com.galvanex.sino.entity.fra3.AudioItem;
import com.galvanex.sino.entity.fra3.CoinUserItem;
import com.galvanex.sino.entity.fra3.CollectItem;
import com.galvanex.sino.entity.fra3.FollowItem;
import com.galvanex.sino.entity.fra3.GoodsItem;
import com.galvanex.sino.entity.fra3.GroupData;
import com.galvanex.sino.entity.fra3.GroupUserItem;
import com.galvanex.sino.entity.fra3.OrderResult;
import com.galvanex.sino.entity.fra3.PointResult;
import com.galvanex.sino.entity.fra3.SchoolItem;
import com.galvanex.sino.entity.fra3.TraceTreeItem;
import com.galvanex.sino.entity.fra3.VideoItem;
import com.galvanex.sino.entity.fra3.WxPayInfoResult;
import com.ma32767.common.basebean.BaseRespose;
import com.ma32767.common.basebean.CommonDataResult;
import com.ma32767.common.basebean.CommonListResult;
import com.ma32767.common.basebean.CommonResult;
import com.ma32767.custom.entity.UserResult;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

import java.util.Map;

public interface ApiService {


    /**
     * lang goes into the URL query string while the other arguments form the body; line_type is
     * sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("api/findpwd")
    Observable<BaseRespose<UserResult.UserData>>
    resetPassword(@Query("lang") String lang, @Field("int_code") String int_code, @Field("phone") String phone, @Field("password") String password,
                  @Field("sms_code") String sms_code, @Field("line_type") int line_type);

    /**
     * Form-posts int_code, phone and type to api/sms.
     */
    @FormUrlEncoded
    @POST("api/sms")
    Observable<BaseRespose<CommonResult>>
    sendSms(@Field("int_code") String int_code, @Field("phone") String phone, @Field("type") String type);

    /**
     * The reply type UserResult.UserData is the same one that register and resetPassword return.
     */
    @FormUrlEncoded
    @POST("api/login")
    Observable<BaseRespose<UserResult.UserData>>
    login(@Field("int_code") String int_code, @Field("phone") String phone, @Field("password") String password, @Field("line_type") int line_type);

    /**
     * Sends sms_code in addition to the fields that login sends.
     */
    @FormUrlEncoded
    @POST("api/register")
    Observable<BaseRespose<UserResult.UserData>>
    register(@Field("int_code") String int_code, @Field("phone") String phone, @Field("password") String password, @Field("sms_code") String sms_code, @Field("line_type") int line_type);

    /**
     * Shares the api/register path with register but sends openid, nickname, avatar and type
     * instead of phone credentials.
     */
    @FormUrlEncoded
    @POST("api/register")
    Observable<BaseRespose<UserResult.UserData>>
    registerThirdParty(@Field("openid") String openid, @Field("nickname") String nickname, @Field("avatar") String avatar, @Field("type") String type);

    /**
     * PUT with a form body built from the whole map, one field per entry: {nickname=abc} gives
     * nickname=abc. id fills the {id} segment.
     */
    @FormUrlEncoded
    @PUT("api/user/{id}")
    Observable<BaseRespose<UserResult.UserData>>
    updateUser(@Path("id") String id, @FieldMap Map<String, String> params);

    /**
     * The reply type is UserResult, not UserResult.UserData as in login.
     */
    @GET("api/user/{id}")
    Observable<BaseRespose<UserResult>>
    getUser(@Path("id") String id, @Header("Cache-Control") String cacheControl);

    /**
     * Sends only the old_password and password fields; no user id is part of the request.
     */
    @FormUrlEncoded
    @POST("api/chgpwd")
    Observable<BaseRespose<CommonResult>>
    changePassword(@Field("old_password") String old_password, @Field("password") String password);


    /**
     * Identifies the order by order_id alone. Unlike the Alipay and WeChat calls, it takes no
     * app_code.
     */
    @FormUrlEncoded
    @POST("api/pay/wallet")
    Observable<BaseRespose<CommonResult>>
    payByWallet(@Field("order_id") String order_id);

    /**
     * Because this is a GET, app_code and order_id travel in the query string.
     */
    @GET("api/pay/alipay")
    Observable<BaseRespose<AlipayInfoResult>>
    getAlipayInfo(@Query("app_code") String app_code, @Query("order_id") String order_id);

    /**
     * Takes the same two arguments as getAlipayInfo but posts them as form fields, and answers
     * with a WxPayInfoResult.
     */
    @FormUrlEncoded
    @POST("api/pay/uorder")
    Observable<BaseRespose<WxPayInfoResult>>
    createWxOrder(@Field("app_code") String app_code, @Field("order_id") String order_id);


    /**
     * amount is a String, so the server gets its text exactly as the caller formats it, while
     * goods_id and quantity are ints.
     */
    @FormUrlEncoded
    @POST("api/order")
    Observable<BaseRespose<OrderResult>>
    createOrder(@Field("goods_id") int goods_id, @Field("type") String type, @Field("quantity") int quantity, @Field("amount") String amount);

    /**
     * Unlike createOrder, it sends no amount; the target is given by type and tid.
     */
    @FormUrlEncoded
    @POST("api/coin/order")
    Observable<BaseRespose<CommonResult>>
    createCoinOrder(@Field("type") String type, @Field("tid") int tid, @Field("quantity") int quantity);


    /**
     * Each entry of the map becomes one query parameter, so filters and paging are whatever keys
     * the caller puts in it.
     */
    @GET("api/goods")
    Observable<BaseRespose<CommonListResult<GoodsItem>>>
    getGoods(@QueryMap Map<String, String> params, @Header("Cache-Control") String cacheControl);
    //试卷列表
    @GET("api/exam")
    Observable<BaseRespose<CommonListResult<ExamItem>>>
    getExams(@QueryMap Map<String, String> params, @Header("Cache-Control") String cacheControl);
    /**
     * Returns TraceTreeItem entries, filtered through the map like the other list calls.
     */
    @GET("api/trace/tree")
    Observable<BaseRespose<CommonListResult<TraceTreeItem>>>
    getTraceTree(@QueryMap Map<String, String> params, @Header("Cache-Control") String cacheControl);
    //试卷记录
    @GET("api/exam/record")
    Observable<BaseRespose<CommonListResult<ExamRecordItem>>>
    getExamRecords(@QueryMap Map<String, String> params, @Header("Cache-Control") String cacheControl);
    //试卷用户
    @GET("api/exam/user")
    Observable<BaseRespose<CommonListResult<ExamUserItem>>>
    getExamUsers(@QueryMap Map<String, String> params, @Header("Cache-Control") String cacheControl);
    //栏目文章列表
    @GET("api/article")
    Observable<BaseRespose<CommonListResult<ModuleItem>>>
    getArticles(@QueryMap Map<String, String> params, @Header("Cache-Control") String cacheControl);
    //文章详情
    @GET("api/article/{id}")
    Observable<BaseRespose<CommonDataResult<ModuleData>>>
    getArticle(@Path("id") int id, @Header("Cache-Control") String cacheControl);
    //课程总览
    @GET("api/course/outline")
    Observable<BaseRespose<CommonListResult<CourseSystemItem>>>
    getCourseOutlines(@QueryMap Map<String, String> params, @Header("Cache-Control") String cacheControl);
    //课程详情
    @GET("api/course/{id}")
    Observable<BaseRespose<CommonDataResult<CourseData>>>
    getCourse(@Path("id") int id, @Header("Cache-Control") String cacheControl);
    //课程列表
    @GET("api/course")
    Observable<BaseRespose<CommonListResult<CourseItem>>>
    getCourses(@QueryMap Map<String, String> params, @Header("Cache-Control") String cacheControl);
    //课程章节列表
    @GET("api/chapter")
    Observable<BaseRespose<CommonListResult<ChapterItem>>>
    getChapters(@QueryMap Map<String, String> params, @Header("Cache-Control") String cacheControl);
    //章节课时
    @GET("api/lesson/item")
    Observable<BaseRespose<CommonListResult<LessonItem>>>
    getLessonItems(@QueryMap Map<String, String> params, @Header("Cache-Control") String cacheControl);
    /**
     * Removing a favorite goes through cancelCollect, which deletes by type and tid rather than by
     * a favorite id.
     */
    @GET("api/favorite")
    Observable<BaseRespose<CommonListResult<CollectItem>>>
    getFavorites(@QueryMap Map<String, String> params, @Header("Cache-Control") String cacheControl);

    /**
     * The id segment is fixed at 0, and the target travels as query parameters. Example: domain
     * "favorite", type "course" and tid 5 give DELETE api/favorite/0?type=course&tid=5.
     */
    @DELETE("api/{domain}/0")
    Observable<BaseRespose<CommonResult>>
    cancelCollect(@Path("domain") String domain, @Query("type") String type, @Query("tid") int tid);

    //评论列表
    @GET("api/comment")
    Observable<BaseRespose<CommonListResult<CommentItem>>>
    getComments(@QueryMap Map<String, String> params, @Header("Cache-Control") String cacheControl);
    //发送评论
    @FormUrlEncoded
    @POST("api/comment")
    Observable<BaseRespose<CommentItem>>
    postComment(@Field("type") String type, @Field("content") String content, @Field("pid") int pid, @Field("tid") int tid);
    //提交课程学习
    @FormUrlEncoded
    @POST("api/course/study")
    Observable<BaseRespose<CommonResult>>
    submitCourseStudy(@Field("course_id") int course_id);
    //获取课程学习情况
    @GET("api/stat/study/day")
    Observable<BaseRespose<PunchCardResult>>
    getPunchCard(@Query("duration") long duration, @Header("Cache-Control") String cacheControl);
    //提交课程打卡状态
    @PUT("api/stat/study/{id}")
    @FormUrlEncoded
    Observable<BaseRespose<CommonResult>>
    updateStudyPass(@Path("id") int id, @Field("is_pass") int is_pass);
    /**
     * Takes no filters; only the Cache-Control header varies between calls.
     */
    @GET("api/point/home")
    Observable<BaseRespose<PointResult>>
    getPoints(@Header("Cache-Control") String cacheControl);
    //开启课时答题
    @GET("api/lesson/start")
    Observable<BaseRespose<LessonStartResult>>
    startLesson(@Query("lesson_id") int lesson_id);
    //提交课时答题结果
    @FormUrlEncoded
    @POST("api/lesson/record")
    Observable<BaseRespose<CommonResult>>
    recordLesson(@FieldMap Map<String, String> body);
    //完成课时答题
    @FormUrlEncoded
    @POST("api/lesson/finish")
    Observable<BaseRespose<LessonFinishResult>>
    finishLesson(@Field("lesson_id") int lesson_id, @Field("duration") long duration,
                 @Field("lesson_duration") long lesson_duration, @Field("lesson_user_id") int lesson_user_id);


    /**
     * Which ExamItemItem entries come back is decided only by the keys placed in params.
     */
    @GET("api/exam/item")
    Observable<BaseRespose<CommonListResult<ExamItemItem>>>
    getExamItems(@QueryMap Map<String, String> params, @Header("Cache-Control") String cacheControl);
    //开始答题
    @GET("api/exam/start")
    Observable<BaseRespose<ExamStartResult>>
    startExam(@Query("exam_id") int exam_id);
    //按类型开始答题
    @GET("api/exam/start")
    Observable<BaseRespose<ExamStartResult>>
    startExamByType(@Query("type") String type);
    //试卷详情
    @GET("api/exam/{id}")
    Observable<BaseRespose<CommonDataResult<ExamData>>>
    getExam(@Path("id") int id, @Header("Cache-Control") String cacheControl);


    /**
     * The whole body comes from the map. The reply is an ExamDoneBean rather than the CommonResult
     * that recordExam returns.
     */
    @FormUrlEncoded
    @POST("api/exam/finish")
    Observable<BaseRespose<ExamDoneBean>>
    finishExam(@FieldMap Map<String, String> body);
    //提交试卷答题记录
    @FormUrlEncoded
    @POST("api/exam/record")
    Observable<BaseRespose<CommonResult>>
    recordExam(@FieldMap Map<String, String> body);


    //名句列表
    @GET("api/sentence")
    Observable<BaseRespose<CommonListResult<SentenceItem>>>
    getSentences(@QueryMap Map<String, String> params, @Header("Cache-Control") String cacheControl);

    /**
     * Returns a WordItem list and has the same shape as getSentences.
     */
    @GET("api/word")
    Observable<BaseRespose<CommonListResult<WordItem>>>
    getWords(@QueryMap Map<String, String> params, @Header("Cache-Control") String cacheControl);
    //音频详情
    @GET("api/audio/{id}")
    Observable<BaseRespose<CommonDataResult<AudioData>>>
    getAudio(@Path("id") int id, @Header("Cache-Control") String cacheControl);
    //视频详情
    @GET("api/video/{id}")
    @Deprecated
    Observable<BaseRespose<CommonDataResult<VideoData>>>
    getVideo(@Path("id") int id, @Header("Cache-Control") String cacheControl);
    //提交行为
    @FormUrlEncoded
    @POST("api/{domain}")
    Observable<BaseRespose<CommonResult>>
    submitDomainAction(@Path("domain") String domain, @Field("type") String type, @Field("tid") int tid);

    /**
     * Posts to the same api/{domain} path as submitDomainAction, adding the integer ctype field.
     */
    @FormUrlEncoded
    @POST("api/{domain}")
    Observable<BaseRespose<CommonResult>>
    submitDomainActionWithType(@Path("domain") String domain, @Field("type") String type, @Field("ctype") int ctype, @Field("tid") int tid);

    //朋友圈动态列表
    @GET("api/moment")
    Observable<BaseRespose<CommonListResult<MomentItem>>>
    getMoments(@QueryMap Map<String, String> params, @Header("Cache-Control") String cacheControl);

    /**
     * Has the same path, parameters and result type as getMoments, so for the same arguments both
     * send identical requests.
     */
    @GET("api/moment")
    Observable<BaseRespose<CommonListResult<MomentItem>>>
    getMomentList(@QueryMap Map<String, String> params, @Header("Cache-Control") String cacheControl);
    //添加朋友圈动态
    @FormUrlEncoded
    @POST("api/moment")
    Observable<BaseRespose<CommonResult>>
    postMoment(@FieldMap Map<String, String> body);
    //朋友圈动态详情
    @GET("api/moment/{id}")
    Observable<BaseRespose<CommonDataResult<MomentData>>>
    getMoment(@Path("id") int id, @Header("Cache-Control") String cacheControl);
    //添加音频
    @POST("api/audio")
    @FormUrlEncoded
    Observable<BaseRespose<AudioResult>>
    createAudio(@FieldMap Map<String, String> body);
    //修改音频
    @PUT("api/audio/{id}")
    @FormUrlEncoded
    Observable<BaseRespose<CommonResult>>
    updateAudio(@Path("id") int id, @FieldMap Map<String, String> body);
    //学校列表
    @GET("api/school")
    Observable<BaseRespose<CommonListResult<SchoolItem>>>
    getSchools(@QueryMap Map<String, String> params, @Header("Cache-Control") String cacheControl);
    /**
     * Lists GroupUserItem entries filtered by the map; getGroup fetches the group itself.
     */
    @GET("api/group/user")
    Observable<BaseRespose<CommonListResult<GroupUserItem>>>
    getGroupUsers(@QueryMap Map<String, String> params, @Header("Cache-Control") String cacheControl);
    /**
     * id fills the path: 12 gives GET api/group/12.
     */
    @GET("api/group/{id}")
    Observable<BaseRespose<CommonDataResult<GroupData>>>
    getGroup(@Path("id") int id, @Header("Cache-Control") String cacheControl);
    /**
     * Lists CoinUserItem entries from api/coin/user, filtered by the map.
     */
    @GET("api/coin/user")
    Observable<BaseRespose<CommonListResult<CoinUserItem>>>
    getCoinUsers(@QueryMap Map<String, String> params, @Header("Cache-Control") String cacheControl);


    //地址列表
    @GET("api/{path}")
    Observable<BaseRespose<CommonListResult<AddressItem>>>
    getAddresses(@Path("path") String path, @Query("pid") Integer pid, @Query("limit") int limit, @Header("Cache-Control") String cacheControl);
    //七牛token获取
    @GET("api/qiniu/upload/token")
    Observable<BaseRespose<QiNiuResult>>
    getQiniuUploadToken(@Query("key") String key, @Header("Cache-Control") String cacheControl);

    /**
     * Uses the same endpoint as getQiniuUploadToken, but the query parameter is named token
     * instead of key.
     */
    @GET("api/qiniu/upload/token")
    Observable<BaseRespose<QiNiuResult>>
    getQiniuUploadKeyToken(@Query("token") String token, @Header("Cache-Control") String cacheControl);

    /**
     * Returns SearchItem from the fra0 package, whereas getSearchTerms uses the fra2 class of the
     * same name.
     */
    @GET("api/search")
    Observable<BaseRespose<CommonListResult<SearchItem>>>
    search(@QueryMap Map<String, String> params, @Header("Cache-Control") String cacheControl);

    /**
     * Example: domain "moment" and id 7 give DELETE api/moment/7.
     */
    @DELETE("api/{domain}/{id}")
    Observable<BaseRespose<CommonResult>>
    deleteItem(@Path("domain") String domain, @Path("id") int id);

    /**
     * Has the same verb, path and arguments as deleteItem, so the two send identical requests.
     */
    @DELETE("api/{domain}/{id}")
    Observable<BaseRespose<CommonResult>>
    removeItem(@Path("domain") String domain, @Path("id") int id);

    /**
     * The result type is written fully qualified because the simple name SearchItem already refers
     * to the fra0 class.
     */
    @GET("api/search/term")
    Observable<BaseRespose<CommonListResult<com.galvanex.sino.entity.fra2.SearchItem>>>
    getSearchTerms(@QueryMap Map<String, String> params, @Header("Cache-Control") String cacheControl);

    /**
     * Lists AudioItem entries; getAudio fetches one audio, and createAudio and updateAudio write
     * them.
     */
    @GET("api/audio")
    Observable<BaseRespose<CommonListResult<AudioItem>>>
    getAudios(@QueryMap Map<String, String> params, @Header("Cache-Control") String cacheControl);

    /**
     * Lists VideoItem entries from api/video; getVideo fetches one by id.
     */
    @GET("api/video")
    @Deprecated
    Observable<BaseRespose<CommonListResult<VideoItem>>>
    getVideos(@QueryMap Map<String, String> params, @Header("Cache-Control") String cacheControl);

    /**
     * Returns the same CourseItem type as getCourses and getRecommendedCourses, so CourseAdapter3
     * can display any of these lists.
     */
    @GET("api/course/user")
    Observable<BaseRespose<CommonListResult<CourseItem>>>
    getUserCourses(@QueryMap Map<String, String> params, @Header("Cache-Control") String cacheControl);

    /**
     * Filtered through the map like the other course lists.
     */
    @GET("api/course/recommend")
    Observable<BaseRespose<CommonListResult<CourseItem>>>
    getRecommendedCourses(@QueryMap Map<String, String> params, @Header("Cache-Control") String cacheControl);

    /**
     * As with the other list calls, the banners arrive wrapped in a CommonListResult.
     */
    @GET("api/banner")
    Observable<BaseRespose<CommonListResult<BannerItem>>>
    getBanners(@QueryMap Map<String, String> params, @Header("Cache-Control") String cacheControl);

    //关注列表
    @GET("api/follow")
    Observable<BaseRespose<CommonListResult<FollowItem>>>
    getFollows(@QueryMap Map<String, String> params, @Header("Cache-Control") String cacheControl);
}
