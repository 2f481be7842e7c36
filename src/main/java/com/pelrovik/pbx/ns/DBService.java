/*
 * Declares the app's HTTP API as a Retrofit service interface. Each method binds one relative POST
 * path to a response type, and Retrofit generates the implementation when a Retrofit instance
 * built on BaseUrl creates this interface. A request carries three fixed headers, an Authorization
 * header when the method has a token argument, and then either no body, a RequestBody the caller
 * builds, or a single multipart part. The configured converter decodes each response into the
 * declared wrapper type. Some paths are declared more than once with different return types, so
 * the same endpoint's JSON can be read as different shapes. Nothing is sent until the returned
 * Call is executed or enqueued.
 */
package com.pelrovik.pbx.ns;

import com.pelrovik.pbx.ns.dataobject.base.CaptchaModel;
import com.pelrovik.pbx.ns.dataobject.base.CommonInfo;
import com.pelrovik.pbx.ns.dataobject.base.CommonModel;
import com.pelrovik.pbx.ns.dataobject.base.CommonModelArray;
import com.pelrovik.pbx.ns.dataobject.base.DownloadModel;
import com.pelrovik.pbx.ns.dataobject.base.StringArrayModel;
import com.pelrovik.pbx.ns.dataobject.model.AcountInfoObject;
import com.pelrovik.pbx.ns.dataobject.model.AppVersionObject;
import com.pelrovik.pbx.ns.dataobject.model.ArticleDetailObject;
import com.pelrovik.pbx.ns.dataobject.model.CommentObject;
import com.pelrovik.pbx.ns.dataobject.model.CommentReplyObject;
import com.pelrovik.pbx.ns.dataobject.model.DrawDetailItemObject;
import com.pelrovik.pbx.ns.dataobject.model.DrawDetailObject;
import com.pelrovik.pbx.ns.dataobject.model.EmptyObject;
import com.pelrovik.pbx.ns.dataobject.model.FeedBackTypeObject;
import com.pelrovik.pbx.ns.dataobject.model.FollowObject;
import com.pelrovik.pbx.ns.dataobject.model.HomePageArticleInfo;
import com.pelrovik.pbx.ns.dataobject.model.HomePageIllustrationInfo;
import com.pelrovik.pbx.ns.dataobject.model.HomePageInfo;
import com.pelrovik.pbx.ns.dataobject.model.HomeRankList;
import com.pelrovik.pbx.ns.dataobject.model.OtherObject;
import com.pelrovik.pbx.ns.dataobject.model.PointSelection;
import com.pelrovik.pbx.ns.dataobject.model.RegionListObject;
import com.pelrovik.pbx.ns.dataobject.model.ReportSelection;
import com.pelrovik.pbx.ns.dataobject.model.SearchObject;
import com.pelrovik.pbx.ns.dataobject.model.StsObject;
import com.pelrovik.pbx.ns.dataobject.model.WorkItemDetail;
import com.pelrovik.pbx.ns.dataobject.model.dynamic.DynamicPageInfo;
import com.pelrovik.pbx.ns.dataobject.model.dynamic.DynamicVisitObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.AtmeMessageObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.EmojiInfo;
import com.pelrovik.pbx.ns.dataobject.model.msg.EmojiObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.LatestInfoObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.LikedMessageDetailPreObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.LikedMessageObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.MessageContentObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.MessageObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.MessagePageInfo;
import com.pelrovik.pbx.ns.dataobject.model.msg.MessageUserInfoObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.RepliedMessageObject;
import com.pelrovik.pbx.ns.dataobject.model.msg.SystemNotificationPageInfo;
import com.pelrovik.pbx.ns.dataobject.model.profile.MainPageInfo;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileArticles;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileBaseInfo;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileBlackList;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileFans;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileFollowed;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileInfo;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileManageInfo;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileManageObject;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileSaveObject;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileUserArticleObject;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileUserDrawObject;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileUserWorkObject;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileWorkItems;
import com.pelrovik.pbx.ns.dataobject.model.profile.TargetUserMainPageInfo;
import com.pelrovik.pbx.ns.dataobject.model.search.ArticleCategoiesObject;
import com.pelrovik.pbx.ns.dataobject.model.search.ArticleObject;
import com.pelrovik.pbx.ns.dataobject.model.search.AuthorObject;
import com.pelrovik.pbx.ns.dataobject.model.search.IllustrationCategoiesObject;
import com.pelrovik.pbx.ns.dataobject.model.search.IllustrationContentObject;
import com.pelrovik.pbx.ns.dataobject.model.search.IllustrationObject;
import com.pelrovik.pbx.ns.dataobject.model.search.SearchPageInfo;
import com.pelrovik.pbx.ns.dataobject.model.search.WorkCategoryAndFormatObject;
import com.pelrovik.pbx.ns.dataobject.model.user.CaptchaObject;
import com.pelrovik.pbx.ns.dataobject.model.user.CityObject;
import com.pelrovik.pbx.ns.dataobject.model.user.CountryObject;
import com.pelrovik.pbx.ns.dataobject.model.user.LoginInfo;
import com.pelrovik.pbx.ns.dataobject.model.user.PrivacyObject;
import com.pelrovik.pbx.ns.dataobject.model.user.ProvinceObject;
import com.pelrovik.pbx.ns.dataobject.model.user.RegisterInfo;
import com.pelrovik.pbx.ns.dataobject.model.user.SmsCountryCode;
import com.pelrovik.pbx.ns.dataobject.model.user.UserStatusObject;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * BaseUrl is implicitly public static final and is not a compile-time constant, so it is read from
 * the system property once, when the interface is initialized. The property must therefore be set
 * before BaseUrl is first touched. Retrofit requires a base URL that ends in a slash. Every path
 * below has no leading slash, so it is appended to the base path: "/api/app/v1/" plus "user/login"
 * becomes "/api/app/v1/user/login". A leading slash would resolve from the host root instead and
 * drop "/api/app/v1". Retrofit checks each method's annotations when that method is first used,
 * unless eager validation is turned on.
 */
public interface DBService {
    //常量
    String BaseUrl = System.getProperty("pbx.base_url", "https://api.artvault.example/api/app/v1/");

    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/updateMyHeadimg")
    @Multipart
    Call<CommonModel<Object>> updateMyHeadimg(@Header("Authorization") String token, @Part MultipartBody.Part headimg);

    /**
     * This is the pattern most methods below follow: the token becomes the Authorization header
     * and the RequestBody is written out unchanged, without passing through a converter. The
     * caller must therefore choose its media type and encode the fields itself. A null token makes
     * Retrofit leave the Authorization header out rather than send an empty one. The response is
     * declared as CommonModel<Object>, so its payload arrives in whatever untyped form the
     * configured converter produces for Object.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/updateMyGender")
    Call<CommonModel<Object>> updateMyGender(@Header("Authorization") String token, @Body RequestBody requestBody);
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/updateMyBirthday")
    Call<CommonModel<Object>> updateMyBirthday(@Header("Authorization") String token, @Body RequestBody requestBody);

    /**
     * This takes the same token-and-body form as the other profile updates. Nothing in this
     * declaration links the body's content to the entries returned by getRegionList,
     * getProvinceList or getCityList; the caller has to build a body the endpoint accepts.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/updateMyRegion")
    Call<CommonModel<Object>> updateMyRegion(@Header("Authorization") String token, @Body RequestBody requestBody);

    /**
     * Like the other updateMy methods, this decodes into CommonModel<Object> rather than
     * CommonModel<EmptyObject>. Any payload therefore comes back untyped, and callers have to cast
     * or inspect it themselves.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/updateMyNickName")
    Call<CommonModel<Object>> updateMyNickName(@Header("Authorization") String token, @Body RequestBody requestBody);

    /**
     * This has the same request form as the nickname update. The only difference is the path, so
     * each request is told apart solely by the URL segment after "user/".
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/updateMyIntroduction")
    Call<CommonModel<Object>> updateMyIntroduction(@Header("Authorization") String token, @Body RequestBody requestBody);

    /**
     * This is the last of the updateMy methods. Each one sends a token header and a caller-encoded
     * body and returns CommonModel<Object>; the avatar update differs only in sending a multipart
     * part instead of a body.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/updateMySocialAccount")
    Call<CommonModel<Object>> updateMySocialAccount(@Header("Authorization") String token, @Body RequestBody requestBody);
    /**
     * There is no Authorization parameter, so only the fixed headers and the body are sent. This
     * declaration and sendVerificationCode have the same path, headers, body type and return type,
     * so calling either one with the same body produces the same request.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getVerificationCode")
    Call<CommonModel<EmptyObject>> getVerificationCode(@Body RequestBody requestBody);

    /**
     * This duplicates getVerificationCode under a second name. If the path or return type of one
     * is edited and the other is not, the two names will quietly start sending different requests.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getVerificationCode")
    Call<CommonModel<EmptyObject>> sendVerificationCode(@Body RequestBody requestBody);

    /**
     * This method takes no arguments. Retrofit still issues a POST and, because POST carries a
     * body, sends an empty one. There is no token header, so it can be called before the app holds
     * any token.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/captcha")
    Call<CommonModel<CaptchaObject>> captcha();


    /**
     * There is no token, so registration depends only on what the caller puts in the body. The
     * response payload is decoded as RegisterInfo inside the CommonModel wrapper; if the converter
     * fails on a shape mismatch, the error surfaces through the Call's failure path rather than as
     * a partially filled object.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/register")
    Call<CommonModel<RegisterInfo>> userRegister(@Body RequestBody requestBody);

    /**
     * Unlike userLogin and userRegister, this password reset requires the token header as well as
     * the body. A caller that has no token can still call it, since a null token only drops the
     * header.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/resetPassword")
    Call<CommonModel<EmptyObject>> resetPassword(@Header("Authorization") String token, @Body RequestBody requestBody);

    /**
     * The login request carries only the fixed headers and the caller-built body. Its payload
     * type, LoginInfo, is separate from RegisterInfo, so changes to one model do not affect
     * decoding of the other.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/login")
    Call<CommonModel<LoginInfo>> userLogin(@Body RequestBody requestBody);

    /**
     * This has the same signature and payload type as resetPassword and differs only in its path.
     * Choosing between the two is therefore up to the caller; the interface itself does nothing to
     * tell them apart.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/resetPasswordWithToken")
    Call<CommonModel<EmptyObject>> resetPasswordWithToken(@Header("Authorization") String token, @Body RequestBody requestBody);

    /**
     * There is no token, only a body. The payload is EmptyObject, so the outcome has to be read
     * from the CommonModel wrapper's own fields rather than from a returned object.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/checkVerificationCode")
    Call<CommonModel<EmptyObject>> checkVerificationCode(@Body RequestBody requestBody);

    /**
     * This sends both the token header and a body, whereas checkToken sends the token alone. The
     * two checks also differ in path, even though both return CommonModel<EmptyObject>.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/checkUserUidToken")
    Call<CommonModel<EmptyObject>> checkUserUidToken(@Header("Authorization") String token, @Body RequestBody requestBody);

    /**
     * The token is the only argument. The request goes out as a POST with the fixed headers, the
     * Authorization header and an empty body, and the result is carried entirely by the wrapper.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/checkToken")
    Call<CommonModel<EmptyObject>> checkToken(@Header("Authorization") String token);

    /**
     * This uses CommonModelArray instead of CommonModel, so the converter expects the payload as a
     * list of FeedBackTypeObject. Declaring the wrong wrapper for the JSON shape makes conversion
     * fail for the whole response.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("system/getFeedbackType")
    Call<CommonModelArray<FeedBackTypeObject>> getFeedbackType(@Header("Authorization") String token);

    /**
     * This posts a caller-encoded body under the token. The return type is
     * CommonModel<EmptyObject>, so no data comes back beyond the wrapper.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("system/feedback")
    Call<CommonModel<EmptyObject>> feedback(@Header("Authorization") String token, @Body RequestBody requestBody);

    /**
     * This has no token and no body, so it can be called before login. Its payload is decoded as
     * an array of PrivacyObject through CommonModelArray.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("system/getUserAgreementPrivacyPolicy")
    Call<CommonModelArray<PrivacyObject>> getUserAgreementPrivacyPolicy();

    /**
     * The method name and the path do not match: getMyPageInfo posts to "work/getHomePageInfo".
     * Anyone tracing traffic from the server side has to search by the path string, not by the
     * method name.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("work/getHomePageInfo")
    Call<CommonModel<HomePageInfo>> getMyPageInfo(@Header("Authorization") String token, @Body RequestBody requestBody);

    //获取视频详情
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("work/getWorkDetails")
    Call<CommonModel<WorkItemDetail>> getWorkDetails(@Header("Authorization") String token, @Body RequestBody requestBody);


    //首页榜单获取
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("work/getWorkRankList")
    Call<CommonModel<HomeRankList>> getWorkRankList(@Header("Authorization") String token, @Body RequestBody requestBody);

    /**
     * This has no token and no body, so the request carries only the three fixed headers and an
     * empty POST body. The payload is decoded as AppVersionObject.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("system/getAppVersion")
    Call<CommonModel<AppVersionObject>> getAppVersion();

    //作品下载
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("work/downloadWorkNewV2")
    Call<DownloadModel> downloadWorkNew(@Header("Authorization") String token, @Body RequestBody requestBody);


    //获取STS令牌
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("system/getStsToken")
    Call<CommonModel<StsObject>> ststest(@Header("Authorization") String token);

    /**
     * The token is sent with no body, and the payload is decoded as ProfileInfo. The same
     * token-only form is used by getMyMainPageInfo and getAccountInfo, which return other models.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getMyBasicInfo")
    Call<CommonModel<ProfileInfo>> getMyBasicInfo(@Header("Authorization") String token);

    /**
     * This is one of the lookup lists that takes neither a token nor a body. Every call therefore
     * sends an identical request, and the response does not depend on any caller input.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getCountryList")
    Call<CommonModelArray<CountryObject>> getCountryList();

    /**
     * This list call has the same form as getCountryList, with neither a token nor a body. It
     * decodes a list of RegionListObject through CommonModelArray.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getRegionList")
    Call<CommonModelArray<RegionListObject>> getRegionList();

    /**
     * This is another argument-free list call. Its entries are decoded as SmsCountryCode, a
     * different type from CountryObject even though both are country lists.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getSmsCountryList")
    Call<CommonModelArray<SmsCountryCode>> getSmsCountryList();

    /**
     * Unlike the country and region lists, this lookup takes a RequestBody. The caller therefore
     * has to encode whatever selection narrows the list into the body; it still sends no token.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getProvinceList")
    Call<CommonModelArray<ProvinceObject>> getProvinceList(@Body RequestBody requestBody);

    /**
     * This has the same form as getProvinceList: no token, a caller-built body, and a list of
     * CityObject decoded through CommonModelArray.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getCityList")
    Call<CommonModelArray<CityObject>> getCityList(@Body RequestBody requestBody);


    /**
     * The response type is CaptchaModel used directly, not wrapped in CommonModel, so this
     * endpoint's JSON is decoded with a separate top-level shape. The token is the only argument.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("work/getDownloadCaptchaShowStatus")
    Call<CaptchaModel> getDownloadCaptchaShowStatus(@Header("Authorization") String token);


    /**
     * The payload type is StringArrayModel rather than a CommonModel wrapper, so the converter
     * reads this response into that dedicated string-list shape. Only the token is sent.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("work/getHotWorkTags")
    Call<StringArrayModel> getHotWorkTags(@Header("Authorization") String token);


    /**
     * This returns the same StringArrayModel as getHotWorkTags, but it also posts a caller-encoded
     * body. The two tag calls differ in path and in whether any input is sent.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("work/getWorkHotUsedTags")
    Call<StringArrayModel> getWorkHotUsedTags(@Header("Authorization") String token, @Body RequestBody requestBody);

    //获取发布作品的二级选择分类
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("work/getWorkCategoryAndFormat")
    Call<CommonModel<WorkCategoryAndFormatObject>> getWorkCategoryAndFormat(@Header("Authorization") String token);

    //获取打赏列表
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("work/getGiveWorkPointSelection")
    Call<CommonModel<PointSelection>> getGiveWorkPointSelection(@Header("Authorization") String token, @Body RequestBody requestBody);

    //喜欢作品
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("work/likeWork")
    Call<CommonModel<EmptyObject>> likeWork(@Header("Authorization") String token, @Body RequestBody requestBody);

    //取消喜欢作品
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("work/cancelLikeWork")
    Call<CommonModel<EmptyObject>> cancelLikeWork(@Header("Authorization") String token, @Body RequestBody requestBody);

    //收藏作品
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("work/collectWork")
    Call<CommonModel<EmptyObject>> collectWork(@Header("Authorization") String token, @Body RequestBody requestBody);

    //取消收藏作品
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("work/cancelCollectWork")
    Call<CommonModel<EmptyObject>> cancelCollectWork(@Header("Authorization") String token, @Body RequestBody requestBody);

    /**
     * This returns a list through CommonModelArray, like the argument-free lookups, but it also
     * takes both a token and a body. Whatever the caller encodes in the body can therefore change
     * the returned ReportSelection entries.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("system/getReportType")
    Call<CommonModelArray<ReportSelection>> getReportType(@Header("Authorization") String token, @Body RequestBody requestBody);

    //视频作品举报
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("system/report")
    Call<CommonModel<EmptyObject>> report(@Header("Authorization") String token, @Body RequestBody requestBody);


    //获取作品评论接口
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("work/getWorkComments")
    Call<CommonModel<CommonInfo<CommentObject>>> getWorkComments(@Header("Authorization") String token, @Body RequestBody requestBody);

    //点赞作品评论接口
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("work/likeComment")
    Call<CommonModel<EmptyObject>> likeComment(@Header("Authorization") String token, @Body RequestBody requestBody);

    //取消点赞作品评论接口
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("work/cancelLikeComment")
    Call<CommonModel<EmptyObject>> cancelLikeComment(@Header("Authorization") String token, @Body RequestBody requestBody);

    //踩作品评论接口
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("work/dislikeComment")
    Call<CommonModel<EmptyObject>> dislikeComment(@Header("Authorization") String token, @Body RequestBody requestBody);

    //取消踩作品评论接口
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("work/cancelDislikeComment")
    Call<CommonModel<EmptyObject>> cancelDislikeComment(@Header("Authorization") String token, @Body RequestBody requestBody);

    //删除作品
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("work/deleteWork")
    Call<CommonModel<EmptyObject>> deleteWork(@Header("Authorization") String token, @Body RequestBody requestBody);

    //作品评论
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("work/postComment")
    Call<CommonModel<CommentObject>> postComment(@Header("Authorization") String token, @Body RequestBody requestBody);

    //评论回复
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("work/postComment")
    Call<CommonModel<CommentReplyObject>> postCommentReply(@Header("Authorization") String token, @Body RequestBody requestBody);

    //获取作品评论下的评论列表
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("work/getWorkCommentReplies")
    Call<CommonModel<CommonInfo<CommentReplyObject>>> getWorkCommentReplies(@Header("Authorization") String token, @Body RequestBody requestBody);

    //作品打赏
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("work/givePointToWork")
    Call<CommonModel<EmptyObject>> givePointToWork(@Header("Authorization") String token, @Body RequestBody requestBody);

    //主页关注
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/followUser")
    Call<CommonModel<FollowObject>> followUser(@Header("Authorization") String token, @Body RequestBody requestBody);

    //取消关注
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/cancelFollowUser")
    Call<CommonModel<FollowObject>> cancelFollowUser(@Header("Authorization") String token, @Body RequestBody requestBody);

    //搜索
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("work/search")
    Call<CommonModel<SearchObject>> search(@Header("Authorization") String token, @Body RequestBody requestBody);

    //搜索文章
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("work/search")
    Call<CommonModel<SearchPageInfo<ArticleObject>>> searchArticle(@Header("Authorization") String token, @Body RequestBody requestBody);

    //搜索作者
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("work/search")
    Call<CommonModel<SearchPageInfo<AuthorObject>>> searchAuthor(@Header("Authorization") String token, @Body RequestBody requestBody);

    //搜索插画
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("work/search")
    Call<CommonModel<SearchPageInfo<IllustrationObject>>> searchIllustration(@Header("Authorization") String token, @Body RequestBody requestBody);

    //更新作品访问量
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("work/updateWorkVisitCount")
    Call<CommonModel<EmptyObject>> updateWorkVisitCount(@Header("Authorization") String token, @Body RequestBody requestBody);

    //获取表情背包
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("work/getEmojiList")
    Call<CommonModel<EmojiInfo<EmojiObject>>> getEmojiList(@Header("Authorization") String token, @Body RequestBody requestBody);

    /**
     * This is a token-only POST whose payload is UserStatusObject. It is one of several calls
     * here, along with checkToken, checkUserUidToken and getMyLatestInfo, that send the token with
     * no body.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/checkUserStatus")
    Call<CommonModel<UserStatusObject>> checkUserStatus(@Header("Authorization") String token);

    //消息
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/sendPrivateMessage")
    Call<CommonModel<MessageContentObject>> sendPrivateMessage(@Header("Authorization") String token, @Body RequestBody requestBody);

    //获取消息页信息
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getMyLatestInfo")
    Call<CommonModel<LatestInfoObject>> getMyLatestInfo(@Header("Authorization") String token);

    //获取系统通知消息
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getSystemNotification")
    Call<CommonModel<SystemNotificationPageInfo>> getSystemNotification(@Header("Authorization") String token, @Body RequestBody requestBody);


    //获取点赞我的消息
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getReceivedLikeList")
    Call<CommonModel<MessagePageInfo<LikedMessageObject>>> getReceivedLikeList(@Header("Authorization") String token, @Body RequestBody requestBody);


    //获取回复我的消息
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getCommentListReplyToMe")
    Call<CommonModel<MessagePageInfo<RepliedMessageObject>>> getCommentListReplyToMe(@Header("Authorization") String token, @Body RequestBody requestBody);

    ///user/getCommentListAtMe

    //获取@我的消息
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getCommentListAtMe")
    Call<CommonModel<MessagePageInfo<AtmeMessageObject>>> getCommentListAtMe(@Header("Authorization") String token, @Body RequestBody requestBody);


    ///user/getReceivedLikeDetails
    //获取指定作品点赞我的详情页信息
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getReceivedLikeDetails")
    Call<CommonModel<CommonInfo<LikedMessageDetailPreObject>>> getReceivedLikeDetails(@Header("Authorization") String token, @Body RequestBody requestBody);

    /**
     * This declaration and the illustration variant below decode into exactly the same type as
     * getReceivedLikeDetails, CommonModel<CommonInfo<LikedMessageDetailPreObject>>. All three
     * therefore share one model, and a change to it affects every one of them.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getReceivedArticleLikeDetails")
    Call<CommonModel<CommonInfo<LikedMessageDetailPreObject>>> getReceivedArticleLikeDetails(@Header("Authorization") String token, @Body RequestBody requestBody);

    /**
     * This is the third path with the same response type and the same token-and-body form. Only
     * the path segment decides which of the three like-detail lists is requested.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getReceivedIllustrationLikeDetails")
    Call<CommonModel<CommonInfo<LikedMessageDetailPreObject>>> getReceivedIllustrationLikeDetails(@Header("Authorization") String token, @Body RequestBody requestBody);

    //点赞评论
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("article/likeArticleComment")
    Call<CommonModel<EmptyObject>> likeArticleComment(@Header("Authorization") String token, @Body RequestBody requestBody);

    //取消点赞评论
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("article/cancelLikeArticleComment")
    Call<CommonModel<EmptyObject>> cancelLikeArticleComment(@Header("Authorization") String token, @Body RequestBody requestBody);

    //踩评论
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("article/dislikeArticleComment")
    Call<CommonModel<EmptyObject>> dislikeArticleComment(@Header("Authorization") String token, @Body RequestBody requestBody);

    //取消踩评论
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("article/cancelDislikeArticleComment")
    Call<CommonModel<EmptyObject>> cancelDislikeArticleComment(@Header("Authorization") String token, @Body RequestBody requestBody);


    ///user/deleteReceivedLikeNotify
    //获取指定作品点赞我的详情页删除
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/deleteReceivedLikeNotify")
    Call<CommonModel<EmptyObject>> deleteReceivedLikeNotify(@Header("Authorization") String token, @Body RequestBody requestBody);

    //删除回复我的通知
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/deleteCommentReplyToMeNotify")
    Call<CommonModel<EmptyObject>> deleteCommentReplyToMeNotify(@Header("Authorization") String token, @Body RequestBody requestBody);

    //删除指定作品@我的详情页删除
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/deleteCommentAtMeNotify")
    Call<CommonModel<EmptyObject>> deleteCommentAtMeNotify(@Header("Authorization") String token, @Body RequestBody requestBody);


    ///user/getMyMainPageInfo
    //获取个人主页信息
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getMyMainPageInfo")
    Call<CommonModel<MainPageInfo>> getMyMainPageInfo(@Header("Authorization") String token);

    ///user/getUserBasicInfo
    //主页点私信
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getUserBasicInfo")
    Call<CommonModel<MessageUserInfoObject>> getUserBasicInfo(@Header("Authorization") String token, @Body RequestBody requestBody);

    //我的关注
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getTargetUserFollowed")
    Call<CommonModel<CommonInfo<ProfileFollowed>>> getTargetUserFollowed(@Header("Authorization") String token, @Body RequestBody requestBody);

    //我的粉丝
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getTargetUserFans")
    Call<CommonModel<CommonInfo<ProfileFans>>> getTargetUserFans(@Header("Authorization") String token, @Body RequestBody requestBody);

    //我的黑名单
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getMyBlackList")
    Call<CommonModel<CommonInfo<ProfileBlackList>>> getMyBlackList(@Header("Authorization") String token, @Body RequestBody requestBody);


    /**
     * The token is sent with no body. The payload type is spelled AcountInfoObject, and any
     * reference to it has to use that exact spelling.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getAccountInfo")
    Call<CommonModel<AcountInfoObject>> getAccountInfo(@Header("Authorization") String token);

    ///user/getTargetUserMainPageInfo
    //获取他人的个人信息
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getTargetUserMainPageInfo")
    Call<CommonModel<TargetUserMainPageInfo>> getTargetUserMainPageInfo(@Body RequestBody requestBody);

    ///user/getUserBasicInfoMore
    //更多主页展示接口
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getUserBasicInfoMore")
    Call<CommonModel<ProfileBaseInfo>> getUserBasicInfoMore(@Header("Authorization") String token, @Body RequestBody requestBody);

    ///user/addUserToBlackList
    //拉黑
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/addUserToBlackList")
    Call<CommonModel<EmptyObject>> addUserToBlackList(@Header("Authorization") String token, @Body RequestBody requestBody);

    ///user/removeUserFromBlackList
    //移出黑名单
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/removeUserFromBlackList")
    Call<CommonModel<EmptyObject>> removeUserFromBlackList(@Header("Authorization") String token, @Body RequestBody requestBody);

    ///user/sendVerificationCodeForAccount
    //发送账户验证码
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/sendVerificationCodeForAccount")
    Call<CommonModel<EmptyObject>> sendVerificationCodeForAccount(@Header("Authorization") String token, @Body RequestBody requestBody);


    ///user/getTargetUserWorks
    //他人个人主页视频数据获取
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getTargetUserWorks")
    Call<CommonModel<CommonInfo<ProfileUserWorkObject>>> getTargetUserWorksList(@Header("Authorization") String token, @Body RequestBody requestBody);



    ///user/getTargetUserIllustrations
    //他人个人主页插画数据获取
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getTargetUserIllustrations")
    Call<CommonModel<CommonInfo<ProfileUserDrawObject>>> getTargetUserIllustrationsList(@Header("Authorization") String token, @Body RequestBody requestBody);


    /**
     * This posts to the same path as getTargetUserWorksList but sends no Authorization header. It
     * also decodes the response as ProfileWorkItems instead of CommonInfo<ProfileUserWorkObject>.
     * The same endpoint is therefore read into two different models depending on which method is
     * called.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getTargetUserWorks")
    Call<CommonModel<ProfileWorkItems>> getTargetUserWorks(@Body RequestBody requestBody);

    //删除私聊
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/deletePrivateMessage")
    Call<CommonModel<EmptyObject>> deletePrivateMessage(@Header("Authorization") String token, @Body RequestBody requestBody);

    //关闭私聊对话
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/closePrivateMessageDialogue")
    Call<CommonModel<EmptyObject>> closePrivateMessageDialogue(@Header("Authorization") String token, @Body RequestBody requestBody);

    //获取私信还未阅读的消息列表
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getUnreadPrivateMessageList")
    Call<CommonModel<List<MessageObject>>> getUnreadPrivateMessageList(@Header("Authorization") String token);

    //获取指定私信特殊处理第一条未阅读信息
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getUnreadPrivateMessageContent")
    Call<CommonModel<MessagePageInfo<MessageContentObject>>> getUnreadPrivateMessageContent(@Header("Authorization") String token, @Body RequestBody requestBody);

    //获取指定私信
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getPrivateMessageContent")
    Call<CommonModel<MessagePageInfo<MessageContentObject>>> getPrivateMessageContent(@Header("Authorization") String token, @Body RequestBody requestBody);

    //阅读私信
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/readPrivateMessage")
    Call<CommonModel<EmptyObject>> readPrivateMessage(@Header("Authorization") String token, @Body RequestBody requestBody);

    //撤销私信
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/recallPrivateMessage")
    Call<CommonModel<EmptyObject>> recallPrivateMessage(@Header("Authorization") String token, @Body RequestBody requestBody);


    //获取我的私信
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getMyPrivateMessageList")
    Call<CommonModel<MessagePageInfo<MessageObject>>> getMyPrivateMessageList(@Header("Authorization") String token, @Body RequestBody requestBody);

    //获取与指定用户的最新私信
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getUserLatestPrivateMessage")
    Call<CommonModel<MessageObject>> getUserLatestPrivateMessage(@Header("Authorization") String token, @Body RequestBody requestBody);


    //删除指定文章点赞详情
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/deleteArticleReceivedLikeNotify")
    Call<CommonModel<EmptyObject>> deleteArticleReceivedLikeNotify(@Header("Authorization") String token, @Body RequestBody requestBody);

    //删除指定文章回复详情
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/deleteArticleCommentReplyToMeNotify")
    Call<CommonModel<EmptyObject>> deleteArticleCommentReplyToMeNotify(@Header("Authorization") String token, @Body RequestBody requestBody);

    //删除指定文章-@详情
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/deleteArticleCommentAtMeNotify")
    Call<CommonModel<EmptyObject>> deleteArticleCommentAtMeNotify(@Header("Authorization") String token, @Body RequestBody requestBody);

    //签到获取金币
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/addPointExperienceDailyLogin")
    Call<CommonModel<EmptyObject>> addPointExperienceDailyLogin(@Header("Authorization") String token, @Body RequestBody requestBody);

    //获取个人作品收藏
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getTargetUserCollectionList")
    Call<CommonModel<CommonInfo<ProfileSaveObject>>> getTargetUserCollectionList(@Header("Authorization") String token, @Body RequestBody requestBody);

    //我的个人文章
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getTargetUserArticles")
    Call<CommonModel<CommonInfo<ProfileUserArticleObject>>> getTargetUserArticlesList(@Header("Authorization") String token, @Body RequestBody requestBody);

    //我的个人主页文章收藏
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getTargetUserArticleCollectionList")
    Call<CommonModel<CommonInfo<ProfileSaveObject>>> getTargetUserArticleCollectionList(@Header("Authorization") String token, @Body RequestBody requestBody);


    //我的个人主页插画作品收藏
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getTargetUserIllustrationCollectionList")
    Call<CommonModel<CommonInfo<ProfileSaveObject>>> getTargetUserIllustrationCollectionList(@Header("Authorization") String token, @Body RequestBody requestBody);


    /**
     * This mirrors getTargetUserArticlesList: it uses the same path, sends no token, and decodes
     * into ProfileArticles instead of CommonInfo<ProfileUserArticleObject>. If the response shape
     * changes, both models may need updating.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getTargetUserArticles")
    Call<CommonModel<ProfileArticles>> getTargetUserArticles(@Body RequestBody requestBody);
    //个人主页相关数据获取结束

    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("article/getArticleCategory")
    Call<CommonModelArray<ArticleCategoiesObject>> getArticleCategory(@Header("Authorization") String token);

    /**
     * This takes a token and a body and returns a single HomePageArticleInfo, not a list wrapper.
     * By contrast, getArticleCategory just above sends the token alone and decodes a
     * CommonModelArray.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("article/getArticleCategoryRecommendList")
    Call<CommonModel<HomePageArticleInfo>> getArticleCategoryRecommendList(@Header("Authorization") String token, @Body RequestBody requestBody);

    ///article/getArticleListByCategoryId
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("article/getArticleListByCategoryId")
    Call<CommonModel<SearchPageInfo<ArticleObject>>> getArticleListByCategoryId(@Header("Authorization") String token, @Body RequestBody requestBody);


    /**
     * This takes a token and a body, with the payload decoded as ArticleDetailObject. It is
     * separate from DrawDetailObject and WorkItemDetail, which serve the illustration and work
     * detail calls.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("article/getArticleDetails")
    Call<CommonModel<ArticleDetailObject>> getArticleDetails(@Header("Authorization") String token, @Body RequestBody requestBody);

    /**
     * This shares the response type CommonModel<CommonInfo<CommentObject>> with getWorkComments
     * and getIllustrationComments. The same CommentObject model is therefore used to decode
     * comments from all three content types.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("article/getArticleComments")
    Call<CommonModel<CommonInfo<CommentObject>>> getArticleComments(@Header("Authorization") String token, @Body RequestBody requestBody);


    ///article/postArticleComment
    //文章评论
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("article/postArticleComment")
    Call<CommonModel<CommentObject>> postArticleComment(@Header("Authorization") String token, @Body RequestBody requestBody);

    //文章评论回复
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("article/postArticleComment")
    Call<CommonModel<CommentReplyObject>> postArticleCommentReply(@Header("Authorization") String token, @Body RequestBody requestBody);

    //获取文章评论回复列表
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("article/getArticleCommentReplies")
    Call<CommonModel<CommonInfo<CommentReplyObject>>> getArticleCommentReplies(@Header("Authorization") String token, @Body RequestBody requestBody);


    ///article/likeArticle
    //点赞文章
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("article/likeArticle")
    Call<CommonModel<EmptyObject>> likeArticle(@Header("Authorization") String token, @Body RequestBody requestBody);

    //取消点赞文章
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("article/cancelLikeArticle")
    Call<CommonModel<EmptyObject>> cancelLikeArticle(@Header("Authorization") String token, @Body RequestBody requestBody);


    //文章打赏详情
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("article/getGiveArticlePointSelection")
    Call<CommonModel<PointSelection>> getGiveArticlePointSelection(@Header("Authorization") String token, @Body RequestBody requestBody);

    //文章打赏
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("article/givePointToArticle")
    Call<CommonModel<EmptyObject>> givePointToArticle(@Header("Authorization") String token, @Body RequestBody requestBody);


    ///article/collectArticle
    //文章收藏

    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("article/collectArticle")
    Call<CommonModel<EmptyObject>> collectArticle(@Header("Authorization") String token, @Body RequestBody requestBody);

    //取消文章收藏
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("article/cancelCollectArticle")
    Call<CommonModel<EmptyObject>> cancelCollectArticle(@Header("Authorization") String token, @Body RequestBody requestBody);


    ///article/deleteArticle
    //删除自己的文章

    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("article/deleteArticle")
    Call<CommonModel<EmptyObject>> deleteArticle(@Header("Authorization") String token, @Body RequestBody requestBody);


    ///article/deleteArticleDraft
    //删除文章草稿信息

    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("article/deleteArticleDraft")
    Call<CommonModel<EmptyObject>> deleteArticleDraft(@Header("Authorization") String token, @Body RequestBody requestBody);


    ///article/updateArticleVisitCount
    //更新文章阅读量

    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("article/updateArticleVisitCount")
    Call<CommonModel<EmptyObject>> updateArticleVisitCount(@Header("Authorization") String token, @Body RequestBody requestBody);


    // 我的个人主页文章列表
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("article/getMyArticles")
    Call<CommonModel<ProfileManageInfo<ProfileManageObject>>> getMyArticles(@Header("Authorization") String token, @Body RequestBody requestBody);

    // 我的个人主页视频作品列表
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("work/getMyWorks")
    Call<CommonModel<ProfileManageInfo<ProfileManageObject>>> getMyWorks(@Header("Authorization") String token, @Body RequestBody requestBody);

    // 我的个人主页插画列表
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("illustration/getMyIllustrations")
    Call<CommonModel<ProfileManageInfo<ProfileManageObject>>> getMyIllustrations(@Header("Authorization") String token, @Body RequestBody requestBody);





    /// illustration/getIllustrationCategoies
    //获取插画分类

    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("illustration/getIllustrationCategoies")
    Call<CommonModelArray<IllustrationCategoiesObject>> getIllustrationCategoies(@Header("Authorization") String token);


    ///illustration/getHomePageIllustrationList
    //获取首页插画列表

    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("illustration/getHomePageIllustrationList")
    Call<CommonModelArray<HomePageIllustrationInfo>> getHomePageIllustrationList(@Header("Authorization") String token, @Body RequestBody requestBody);


    ///illustration/getIllustrationContentTypes
    //获取插画内容分类

    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("illustration/getIllustrationContentTypes")
    Call<CommonModelArray<IllustrationContentObject>> getIllustrationContentTypes(@Header("Authorization") String token);


    ///illustration/likeIllustration
    //喜欢插画
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("illustration/likeIllustration")
    Call<CommonModel<EmptyObject>> likeIllustration(@Header("Authorization") String token, @Body RequestBody requestBody);


    ///illustration/cancelLikeIllustration
    //取消喜欢插画

    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("illustration/cancelLikeIllustration")
    Call<CommonModel<EmptyObject>> cancelLikeIllustration(@Header("Authorization") String token, @Body RequestBody requestBody);


    ///illustration/getGiveIllustrationPointSelection
    //插画打赏
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("illustration/getGiveIllustrationPointSelection")
    Call<CommonModel<PointSelection>> getGiveIllustrationPointSelection(@Header("Authorization") String token, @Body RequestBody requestBody);

    //插画作品打赏
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("illustration/givePointToIllustration")
    Call<CommonModel<EmptyObject>> givePointToIllustration(@Header("Authorization") String token, @Body RequestBody requestBody);

    ///illustration/collectIllustration
    //插画收藏
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("illustration/collectIllustration")
    Call<CommonModel<EmptyObject>> collectIllustration(@Header("Authorization") String token, @Body RequestBody requestBody);

    ///illustration/cancelCollectIllustration
    //取消插画收藏
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("illustration/cancelCollectIllustration")
    Call<CommonModel<EmptyObject>> cancelCollectIllustration(@Header("Authorization") String token, @Body RequestBody requestBody);

    ///illustration/getIllustrationDetails
    //获取插画详情
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("illustration/getIllustrationDetails")
    Call<CommonModel<DrawDetailObject>> getIllustrationDetails(@Header("Authorization") String token, @Body RequestBody requestBody);

    /**
     * This is the illustration member of the three comment-list calls that share
     * CommonInfo<CommentObject>. Like the others, it sends a token and a caller-encoded body.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("illustration/getIllustrationComments")
    Call<CommonModel<CommonInfo<CommentObject>>> getIllustrationComments(@Header("Authorization") String token, @Body RequestBody requestBody);


    ///illustration/postIllustrationComment
    //插画评论
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("illustration/postIllustrationComment")
    Call<CommonModel<CommentObject>> postIllustrationComment(@Header("Authorization") String token, @Body RequestBody requestBody);

    ///illustration/postIllustrationComment
    //插画评论回复
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("illustration/postIllustrationComment")
    Call<CommonModel<CommentReplyObject>> postIllustrationCommentReply(@Header("Authorization") String token, @Body RequestBody requestBody);

    /**
     * This shares CommonModel<CommonInfo<CommentReplyObject>> with getWorkCommentReplies and
     * getArticleCommentReplies. CommentReplyObject is also what postIllustrationCommentReply
     * decodes when it posts to the same path as postIllustrationComment.
     */
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("illustration/getIllustrationCommentReplies")
    Call<CommonModel<CommonInfo<CommentReplyObject>>> getIllustrationCommentReplies(@Header("Authorization") String token, @Body RequestBody requestBody);



    ///illustration/likeIllustrationComment
    //喜欢插画评论
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("illustration/likeIllustrationComment")
    Call<CommonModel<EmptyObject>> likeIllustrationComment(@Header("Authorization") String token, @Body RequestBody requestBody);

    ///illustration/cancelLikeIllustrationComment
    //取消喜欢插画评论

    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("illustration/cancelLikeIllustrationComment")
    Call<CommonModel<EmptyObject>> cancelLikeIllustrationComment(@Header("Authorization") String token, @Body RequestBody requestBody);


    ///illustration/dislikeIllustrationComment
    //踩插画评论

    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("illustration/dislikeIllustrationComment")
    Call<CommonModel<EmptyObject>> dislikeIllustrationComment(@Header("Authorization") String token, @Body RequestBody requestBody);


    ///illustration/cancelDislikeIllustrationComment
    //取消踩插画评论

    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("illustration/cancelDislikeIllustrationComment")
    Call<CommonModel<EmptyObject>> cancelDislikeIllustrationComment(@Header("Authorization") String token, @Body RequestBody requestBody);

    ///illustration/deleteIllustration
    //删除插画
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("illustration/deleteIllustration")
    Call<CommonModel<EmptyObject>> deleteIllustration(@Header("Authorization") String token, @Body RequestBody requestBody);
    ///illustration/updateIllustrationVisitCount
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("illustration/updateIllustrationVisitCount")
    Call<CommonModel<EmptyObject>> updateIllustrationVisitCount(@Header("Authorization") String token, @Body RequestBody requestBody);




    //获取他人主页作品列表
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("work/getUserOtherWorks")
    Call<CommonModelArray<OtherObject>> getUserOtherWorks(@Header("Authorization") String token, @Body RequestBody requestBody);

    //获取他人主页插画列表
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("illustration/getUserOtherIllustrations")
    Call<CommonModel<List<DrawDetailItemObject>>> getUserOtherIllustrations(@Header("Authorization") String token, @Body RequestBody requestBody);


    ///user/getMostFrequentlyVisitedUserList
    //最近访问过的用户列表
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getMostFrequentlyVisitedUserList")
    Call<CommonModel<List<DynamicVisitObject>>> getMostVisitUserList(@Header("Authorization") String token);

    ///user/getSocialUpdateList
    //获取社交动态列表
    @Headers({"Accept: application/json", "provider: users", "platform:android"})
    @POST("user/getSocialUpdateList")
    Call<CommonModel<DynamicPageInfo>> getSocialUpdateList(@Header("Authorization") String token, @Body RequestBody requestBody);


}
