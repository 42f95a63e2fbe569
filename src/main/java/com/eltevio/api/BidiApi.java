/*
 * Declares the Retrofit service for the backend. Nearly every method is a POST to the relative
 * path "bidi", where the "action" query parameter picks the server operation and the arguments
 * travel as form fields. The JSON reply is parsed into an entity type and delivered through an
 * RxJava 1 Observable. The interface keeps no state: a Retrofit instance builds it, and it needs
 * an RxJava 1 call adapter plus a converter for these entity types. The exceptions are one call to
 * an absolute URL, the @Url methods that take the target at call time, and two multipart uploads.
 */
package com.eltevio.api;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import com.eltevio.dgc.entity.AddressBookApi;
import com.eltevio.dgc.entity.AuthInfoApi;
import com.eltevio.dgc.entity.AuthenticationApi;
import com.eltevio.dgc.entity.ChatMsg;
import com.eltevio.dgc.entity.CreditScoreApi;
import com.eltevio.dgc.entity.CreditScoreInfoApi;
import com.eltevio.dgc.entity.FriendRequestList;
import com.eltevio.dgc.entity.ImHostInfoApi;
import com.eltevio.dgc.entity.MakeFriendsApi;
import com.eltevio.dgc.entity.ManageApi;
import com.eltevio.dgc.entity.PushCountApi;
import com.eltevio.dgc.entity.SearchFriendApi;
import com.eltevio.dgc.entity.SystemInfoApi;
import com.eltevio.dgc.entity.TrendsInfo;
import com.eltevio.dgc.entity.api.ActsApi;
import com.eltevio.dgc.entity.api.AddFriendApi;
import com.eltevio.dgc.entity.api.AppInfoData;
import com.eltevio.dgc.entity.api.CardApi;
import com.eltevio.dgc.entity.api.ChannelClassListApi;
import com.eltevio.dgc.entity.api.ChatMsgApi;
import com.eltevio.dgc.entity.api.ChatRecord;
import com.eltevio.dgc.entity.api.CloudPinDaoApi;
import com.eltevio.dgc.entity.api.CommUpImgApi;
import com.eltevio.dgc.entity.api.DiscoverApi;
import com.eltevio.dgc.entity.api.DynamicMsgApi;
import com.eltevio.dgc.entity.api.GetActsApi;
import com.eltevio.dgc.entity.api.GetAppSettingsApi;
import com.eltevio.dgc.entity.api.GetCurrencyInfoApi;
import com.eltevio.dgc.entity.api.HomeImgsApi;
import com.eltevio.dgc.entity.api.KindsSearchListApi;
import com.eltevio.dgc.entity.api.LoginAutoApi;
import com.eltevio.dgc.entity.api.MemberSearch;
import com.eltevio.dgc.entity.api.MemberTab;
import com.eltevio.dgc.entity.api.NativePinDaoListApi;
import com.eltevio.dgc.entity.api.NearUsersApi;
import com.eltevio.dgc.entity.api.PersonalMainApi;
import com.eltevio.dgc.entity.api.PinDaoListApi;
import com.eltevio.dgc.entity.api.PmApi;
import com.eltevio.dgc.entity.api.PostsCollectionApi;
import com.eltevio.dgc.entity.api.PostsSearchListApi;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.entity.api.SearchApi;
import com.eltevio.dgc.entity.api.SectionMainApi;
import com.eltevio.dgc.entity.api.SectionMemsApi;
import com.eltevio.dgc.entity.api.SectionNewsApi;
import com.eltevio.dgc.entity.api.SessionIdApi;
import com.eltevio.dgc.entity.api.TipsApi;
import com.eltevio.dgc.entity.api.UDIDInfoApi;
import com.eltevio.dgc.entity.api.UploadChannelResultApi;
import com.eltevio.dgc.entity.api.WithdrawSMSCodeApi;
import com.eltevio.dgc.entity.api.uploadAudioApi;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 接口定义层：这里要定义对应接口的请求和响应
 */
public interface BidiApi {
    /**
     * Retrofit's Observable is cold, so nothing is sent until subscription, and each new
     * subscriber sends a fresh POST. A non-2xx reply reaches onError instead of being parsed into
     * ResultApi. A null String argument is dropped from the form body rather than sent empty, so
     * here a null key yields a request with no fields at all.
     */
    @FormUrlEncoded
    @POST("bidi?action=sms/send_c_sms2")
    Observable<ResultApi> sendSmsCode2(@Field("key") String key);

    /**
     * Because ver is a primitive int it cannot be null, so it is sent on every call; for example,
     * 0 goes out as the text "0".
     */
    @FormUrlEncoded
    @POST("bidi?action=pindao/user_pindaolist")
    Observable<CloudPinDaoApi> getUserPindaoList(@Field("uid") String uid, @Field("ver") int ver);

    /**
     * The begin/plen paging pair is passed through unchanged. No range check happens on this side,
     * so negative or oversized values reach the server as typed.
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/around_bbs_post")
    Observable<PostsCollectionApi> getAroundBbsPosts(@Field("id") String id, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * The action sns/search_users is also used by searchUsersMembers further down. That method
     * omits app_kind and parses the same action into SectionMemsApi, so a change to one reply
     * shape can break the other.
     */
    @FormUrlEncoded
    @POST("bidi?action=sns/search_users")
    Observable<SearchFriendApi> searchUsers(@Field("key") String key, @Field("begin") int begin, @Field("len") int len, @Field("app_kind") String appKind);

    /**
     * This method pages with index/size instead of begin/plen, and it sends need_imgs and need_whs
     * as caller-supplied strings, unlike getNewHots, which sends them as booleans.
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/get_acts")
    Observable<GetActsApi> getActs(@Field("ibg_kind") String ibgKind, @Field("index") int index, @Field("size") int size, @Field("need_imgs") String needImgs, @Field("need_whs") String needWhs);

    /**
     * Retrofit turns the boolean need_flag into the text "true" or "false" in the form body; the
     * String flags beside it go out exactly as given.
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/new_bbs_posts")
    Observable<PostsCollectionApi> getNewBbsPosts(@Field("id") String id, @Field("begin") int begin, @Field("plen") int plen, @Field("need_imgs") String needImgs, @Field("need_flag") boolean needFlag, @Field("need_whs") String needWhs);

    /**
     * Both op and index/size are ints, so they are always present in the body, while a null uid or
     * act_kind is left out.
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/bbs_acts")
    Observable<ActsApi> getBbsActs(@Field("uid") String uid, @Field("op") int op, @Field("act_kind") String actKind, @Field("index") int index, @Field("size") int size);

    /**
     * This method takes eight positional arguments, several of them adjacent Strings (flag,
     * need_imgs, need_whs). Swapping two of them still compiles but sends the values under the
     * wrong field names.
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/new_posts_action2")
    Observable<PostsCollectionApi> getNewPostsAction2(@Field("app_kind") String appKind,
                                                      @Field("day") int day,
                                                      @Field("flag") String flag,
                                                      @Field("begin") int begin,
                                                      @Field("plen") int plen,
                                                      @Field("need_imgs") String needImgs,
                                                      @Field("need_flag") boolean needFlag,
                                                      @Field("need_whs") String needWhs);

    /**
     * Coordinates travel as caller-formatted strings, with no numeric conversion here, so the
     * server sees exactly the text passed in. If addr is null, that field is omitted.
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/new_posts_imgs")
    Observable<PostsCollectionApi> getNewPostsImgs(@Field("app_kind") String appKind,
                                                   @Field("day") int day,
                                                   @Field("flag") String flag,
                                                   @Field("gps_lng") String gpsLng,
                                                   @Field("gps_lat") String gpsLat,
                                                   @Field("begin") int begin,
                                                   @Field("plen") int plen,
                                                   @Field("need_imgs") String needImgs,
                                                   @Field("need_flag") boolean needFlag,
                                                   @Field("need_whs") String needWhs,
                                                   @Field("addr") String addr);

    @FormUrlEncoded
    @POST("bidi?action=c/is_registed")
    Observable<ResultApi> checkRegistered(@Field("phone") String phone, @Field("app_kind") String appKind);

    /**
     * This sends a friend request; the reply to one goes through respondFriendRequest, which
     * identifies the request by mf_id and an int check value.
     */
    @FormUrlEncoded
    @POST("bidi?action=sns/make_friend_req")
    Observable<MakeFriendsApi> makeFriendRequest(@Field("uid") String uid, @Field("to_uid") String toUid, @Field("flag") int flag);

    /**
     * The action lbbs/new_class_api is shared with getChannelClassList. That method sends op and
     * app_kind instead of class_id and paging, and expects ChannelClassListApi, so the op sent
     * must match the response type the caller parses.
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/new_class_api")
    Observable<PinDaoListApi> getNewClassList(@Field("op") String op, @Field("class_id") String classId, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * The tag is an int and the need_flag is a boolean. The kind_id is a String, so a null kind_id
     * simply disappears from the request.
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/bbs_tag_post2")
    Observable<PostsCollectionApi> getBbsByTag(@Field("app_kind") String appKind, @Field("kind_id") String kindId, @Field("tag") int tag, @Field("begin") int begin, @Field("plen") int plen, @Field("need_flag") boolean needFlag);

    @FormUrlEncoded
    @POST("bidi?action=app/get_app_settings")
    Observable<GetAppSettingsApi> getAppSettings(@Field("app_kind") String appKind, @Field("is_app") String isApp, @Field("imei") String imei);

    /**
     * Returns AuthInfoApi, the same type as getBbsAuthNoticePosts, but this action also requires a
     * uid field.
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/bbs_auth_posts")
    Observable<AuthInfoApi> getBbsAuthPosts(@Field("uid") String uid, @Field("app_kind") String appKind, @Field("id") String id, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * The action sms/send_c_sms is also posted by sendSmsFrom. That method adds a "from" field and
     * parses the reply as WithdrawSMSCodeApi instead of ResultApi.
     */
    @FormUrlEncoded
    @POST("bidi?action=sms/send_c_sms")
    Observable<ResultApi> sendSms(@Field("phone") String phone, @Field("ibg_kind") String ibgKind, @Field("type") String type, @Field("s_secret_key") String secretKey);

    /**
     * This method has the same six-field shape (id, coordinates, addr, begin, plen) and result
     * type as getBbsIndexVisitors; only the action differs.
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/bbs_index_mems2")
    Observable<SectionMemsApi> getBbsIndexMembers(@Field("id") String id, @Field("gps_lng") String gpsLng, @Field("gps_lat") String gpsLat, @Field("addr") String addr, @Field("begin") int begin, @Field("plen") int plen);

    @FormUrlEncoded
    @POST("bidi?action=lbbs/user_posts")
    Observable<PostsCollectionApi> getUserPosts(@Field("uid") String uid, @Field("gps_lng") String gpsLng, @Field("gps_lat") String gpsLat, @Field("addr") String addr, @Field("begin") int begin, @Field("plen") int plen, @Field("need_imgs") String needImgs);

    /**
     * The long disable_time is written in decimal; for example, 3600L goes out as "3600". Use
     * cancelAppShutUp to reverse the action.
     */
    @FormUrlEncoded
    @POST("bidi?action=app/app_user_shutup")
    Observable<ResultApi> shutUpAppUser(@Field("app_kind") String appKind, @Field("app_uid") String appUid, @Field("uid") String uid, @Field("user_name") String userName, @Field("disable_time") long disableTime, @Field("msg") String msg);

    /**
     * The message text is form-encoded by Retrofit, so non-ASCII content is percent-encoded as
     * UTF-8. The long xlen is sent in decimal, and a null xid or xkind is dropped from the body.
     */
    @FormUrlEncoded
    @POST("bidi?action=sns/send_msg")
    Observable<ChatMsg> sendChatMsg(@Field("uid") String uid, @Field("to_uid") String toUid, @Field("msg") String msg,
                                    @Field("xid") String xid, @Field("xlen") long xlen, @Field("xkind") String xkind,
                                    @Field("gps_lng") String gpsLng, @Field("gps_lat") String gpsLat, @Field("addr") String addr);

    /**
     * The new password and the SMS code are sent together in a single form body; no hashing
     * happens on this side.
     */
    @FormUrlEncoded
    @POST("bidi?action=c/reback_user_pwd")
    Observable<ResultApi> resetUserPassword(@Field("phone") String phone, @Field("is_self") String isSelf, @Field("new_pwd") String newPwd, @Field("app_kind") String appKind, @Field("sms_code") String smsCode);

    /**
     * Five String fields follow the post id, so argument order is the only thing tying each value
     * to its field name.
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/new_reply_plus")
    Observable<ResultApi> replyToPost(@Field("post_id") String postId, @Field("content") String content, @Field("uid") String uid, @Field("gps_lng") String gpsLng, @Field("gps_lat") String gpsLat, @Field("addr") String addr);

    /**
     * Several wire names differ from the Java parameter names: manufacturer goes out as "m",
     * version as "sdk_ver", and moudle is spelled as the server expects. The int ibg_ver is always
     * sent, while any null identifier is omitted.
     */
    @FormUrlEncoded
    @POST("bidi?action=comm/get_udid_info")
    Observable<UDIDInfoApi> getUdidInfo(@Field("ibg_kind") String ibgKind, @Field("imei") String imei,
                                        @Field("imsi") String imsi, @Field("serial_num") String serialNum,
                                        @Field("android_id") String androidId, @Field("mac") String mac,
                                        @Field("ibg_ver") int ibgVer, @Field("m") String manufacturer,
                                        @Field("model") String model, @Field("sdk_ver") String version,
                                        @Field("moudle") String moudle);

    /**
     * All eight fields are Strings. An unset contact detail passed as null is omitted, whereas an
     * empty string is sent as an empty value.
     */
    @FormUrlEncoded
    @POST("bidi?action=circle/save_card")
    Observable<ResultApi> saveCard(@Field("uid") String uid, @Field("name") String name, @Field("qq") String qq, @Field("weixin") String weixin, @Field("phone") String phone, @Field("email") String email, @Field("home_addr") String homeAddr, @Field("desc") String desc);

    /**
     * Unlike the other post listings, need_img, need_imgs and need_whs are booleans here, so they
     * go out as "true"/"false" rather than caller-chosen text. Paging uses index/size.
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/get_new_hots2")
    Observable<PostsCollectionApi> getNewHots(@Field("ibg_kind") String ibgKind, @Field("need_img") boolean needImg,
                                              @Field("need_imgs") boolean needImgs, @Field("need_whs") boolean needWhs,
                                              @Field("index") int index, @Field("size") int size);

    /**
     * This method and registerAuto both send a single "key" field and parse the reply as
     * LoginAutoApi, so code that handles one login reply can serve both.
     */
    @FormUrlEncoded
    @POST("bidi?action=c/login_app_comm2")
    Observable<LoginAutoApi> loginApp(@Field("key") String key);

    @FormUrlEncoded
    @POST("bidi?action=c/user_feeds_sec")
    Observable<TrendsInfo> getUserFeedsSec(@Field("uid") String uid, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * This signature is identical to getNewBbsPosts, getHotBbsPosts2, getHotAndGoodBbsPosts,
     * getNewBbsPostsImg and getHotBbsPostsImg. These methods differ only in the action string, so
     * calling the wrong one compiles and still parses into PostsCollectionApi.
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/new_bbs_posts2")
    Observable<PostsCollectionApi> getNewBbsPosts2(@Field("id") String id, @Field("begin") int begin, @Field("plen") int plen, @Field("need_imgs") String needImgs, @Field("need_flag") boolean needFlag, @Field("need_whs") String needWhs);

    @FormUrlEncoded
    @POST("bidi?action=lbbs/hot_posts2")
    Observable<PostsCollectionApi> getHotPosts2(@Field("app_kind") String app_kind,
                                                @Field("day") int day,
                                                @Field("flag") String flag,
                                                @Field("begin") int begin,
                                                @Field("plen") int plen,
                                                @Field("need_imgs") String needImgs,
                                                @Field("need_flag") boolean needFlag,
                                                @Field("need_whs") String needWhs);

    /**
     * This method exchanges the udid and safe_md5 values for a SessionIdApi reply; it builds
     * neither value itself.
     */
    @FormUrlEncoded
    @POST("bidi?action=comm/get_udid_session")
    Observable<SessionIdApi> getUdidSession(@Field("udid") String udid, @Field("safe_md5") String safeMd5);

    /**
     * The int check is sent as its decimal text. The mf_id identifies the request to answer and
     * must come from an earlier friend-request listing.
     */
    @FormUrlEncoded
    @POST("bidi?action=sns/rsp_mkf_req")
    Observable<AddFriendApi> respondFriendRequest(@Field("uid") String uid, @Field("mf_id") String mfId, @Field("check") int check);

    /**
     * This pages a conversation between uid and to_uid with begin/plen.
     */
    @FormUrlEncoded
    @POST("bidi?action=sns/get_msgs")
    Observable<ChatRecord> getMessages(@Field("uid") String uid, @Field("to_uid") String toUid, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * The is_app_req flag is a String, so the caller chooses its exact text.
     */
    @FormUrlEncoded
    @POST("bidi?action=cbm/get_app_cb_info")
    Observable<ResultApi> getAppCallbackInfo(@Field("phone_uid") String phoneUid, @Field("app_kind") String appKind, @Field("is_app_req") String isAppReq);

    @FormUrlEncoded
    @POST("bidi?action=lbbs/bbs_info")
    Observable<SectionMainApi> getBbsInfo(@Field("id") String id, @Field("uid") String uid,
                                          @Field("gps_lng") String gpsLng, @Field("gps_lat") String gpsLat);

    /**
     * This method mirrors getBbsIndexMembers field for field, and parses into the same
     * SectionMemsApi.
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/bbs_index_visitors")
    Observable<SectionMemsApi> getBbsIndexVisitors(@Field("id") String id, @Field("gps_lng") String gpsLng,
                                                   @Field("gps_lat") String gpsLat, @Field("addr") String addr,
                                                   @Field("begin") int begin, @Field("plen") int plen);

    /**
     * The password goes in the POST body, not the URL. The reply shares the LoginAutoApi type with
     * loginApp, registerAuto and getUserInfo.
     */
    @FormUrlEncoded
    @POST("bidi?action=c/login_website")
    Observable<LoginAutoApi> loginWebsite(@Field("user") String user, @Field("pwd") String pwd, @Field("app_kind") String appKind, @Field("imei") String imei, @Field("mac") String mac);

    /**
     * This posts a push notification tied to a post from uid to to_uid; subject and content are
     * form-encoded like any other field.
     */
    @FormUrlEncoded
    @POST("bidi?action=im_push/post_im_push")
    Observable<ResultApi> postImPush(@Field("post_id") String postId, @Field("subject") String subject, @Field("content") String content, @Field("app_kind") String appKind, @Field("uid") String uid, @Field("to_uid") String toUid);

    @FormUrlEncoded
    @POST("bidi?action=c/regist_auto_new")
    Observable<LoginAutoApi> registerAuto(@Field("key") String autoKey);

    @FormUrlEncoded
    @POST("bidi?action=c/user_feeds_me")
    Observable<TrendsInfo> getUserFeedsMe(@Field("uid") String uid, @Field("begin") int begin, @Field("plen") int plen);

    @FormUrlEncoded
    @POST("bidi?action=lbbs/hot_bbs_posts2")
    Observable<PostsCollectionApi> getHotBbsPosts2(@Field("id") String id, @Field("begin") int begin, @Field("plen") int plen, @Field("need_imgs") String needImgs, @Field("need_flag") boolean needFlag, @Field("need_whs") String needWhs);

    /**
     * Because this path is an absolute URL, Retrofit ignores the configured base URL for this call
     * only. It is the one method here that is fixed to a different host.
     */
    @FormUrlEncoded
    @POST("http://cf.appserver.example/currency/currency_info")
    Observable<GetCurrencyInfoApi> getCurrencyInfo(@Field("app_kind") String appKind, @Field("currency_type") String currencyType);

    @FormUrlEncoded
    @POST("bidi?action=sys_info/user_sys_info_list")
    Observable<SystemInfoApi> getUserSysInfoList(@Field("uid") String uid, @Field("app_kind") String appKind, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * This method has the same three fields as setPindaoManager; the two differ only in action.
     */
    @FormUrlEncoded
    @POST("bidi?action=pindao/pd_manager_del")
    Observable<ResultApi> deletePindaoManager(@Field("phone_uid") String phoneUid, @Field("uid") String uid, @Field("kind_id") String kindId);

    @FormUrlEncoded
    @POST("bidi?action=lbbs/post_visitors")
    Observable<SectionMemsApi> getPostVisitors(@Field("post_id") String post_id, @Field("gps_lng") String gpsLng, @Field("gps_lat") String gpsLat, @Field("addr") String addr, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * Here to_uid is the profile being viewed and uid is the caller. Both go in the body together
     * with the caller's coordinates.
     */
    @FormUrlEncoded
    @POST("bidi?action=sns/get_user_info_xq")
    Observable<PersonalMainApi> getUserInfoDetail(@Field("uid") String uid, @Field("to_uid") String to_uid, @Field("gps_lng") String gpsLng, @Field("gps_lat") String gpsLat, @Field("addr") String addr);

    @FormUrlEncoded
    @POST("bidi?action=app/app_main_img_post")
    Observable<HomeImgsApi> getAppMainImages(@Field("s_ibg_kind") String s_ibg_kind);

    @FormUrlEncoded
    @POST("bidi?action=c/user_friend_feeds_sec")
    Observable<TrendsInfo> getUserFriendFeeds(@Field("uid") String uid, @Field("begin") int begin, @Field("plen") int plen);

    @FormUrlEncoded
    @POST("bidi?action=lbbs/hot_and_good_bbs_posts")
    Observable<PostsCollectionApi> getHotAndGoodBbsPosts(@Field("id") String id, @Field("begin") int begin, @Field("plen") int plen, @Field("need_imgs") String needImgs, @Field("need_flag") boolean needFlag, @Field("need_whs") String needWhs);

    /**
     * Returns LoginAutoApi, the same type as the login calls; all_info is a String flag passed as
     * given.
     */
    @FormUrlEncoded
    @POST("bidi?action=c/get_user_info")
    Observable<LoginAutoApi> getUserInfo(@Field("phone_uid") String phone_uid, @Field("all_info") String all_info);

    @FormUrlEncoded
    @POST("bidi?action=c/nearby_users")
    Observable<NearUsersApi> getNearbyUsers(@Field("uid") String uid, @Field("app_kind") String app_kind, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * The old and new passwords are both sent as plain form values in one request body.
     */
    @FormUrlEncoded
    @POST("bidi?action=c/mod_user_pwd")
    Observable<ResultApi> modifyUserPwd(@Field("pwd") String pwd, @Field("new_pwd") String newPwd, @Field("phone_uid") String phoneUid);

    @FormUrlEncoded
    @POST("bidi?action=sns/get_visitors")
    Observable<SectionMemsApi> getVisitors(@Field("to_uid") String to_uid, @Field("gps_lng") String gpsLng, @Field("gps_lat") String gpsLat, @Field("addr") String addr, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * The fields are posted in the order phone, name, phone_uid, code, app_kind. A null name or
     * phone is omitted instead of being cleared.
     */
    @FormUrlEncoded
    @POST("bidi?action=c/mod_user_info")
    Observable<ResultApi> modifyUserInfo(@Field("phone") String phone,@Field("name") String name,@Field("phone_uid") String phone_uid,@Field("code") String code,@Field("app_kind") String app_kind);

    @FormUrlEncoded
    @POST("bidi?action=app/app_link_list")
    Observable<DiscoverApi> getAppLinkList(@Field("app_kind") String app_kind);

    @FormUrlEncoded
    @POST("bidi?action=sns/user_msgs")
    Observable<ChatMsgApi> getUserMsgs(@Field("uid") String uid, @Field("begin") int begin, @Field("plen") int plen);

    @FormUrlEncoded
    @POST("bidi?action=lbbs/new_bbs_posts2_img")
    Observable<PostsCollectionApi> getNewBbsPostsImg(@Field("id") String id, @Field("begin") int begin, @Field("plen") int plen, @Field("need_imgs") String needImgs, @Field("need_flag") boolean needFlag, @Field("need_whs") String needWhs);

    /**
     * This shares lbbs/new_class_api with getNewClassList but sends a different field set, so the
     * reply must fit ChannelClassListApi.
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/new_class_api")
    Observable<ChannelClassListApi> getChannelClassList(@Field("op") String op, @Field("app_kind") String appKind);

    @FormUrlEncoded
    @POST("bidi?action=lbbs/bbs_kinds_query2")
    Observable<PinDaoListApi> queryBbsKinds(@Field("key") String key, @Field("app_kind") String appKind, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * The setter paired with deletePindaoManager; both identify the channel by kind_id.
     */
    @FormUrlEncoded
    @POST("bidi?action=pindao/pd_manager_set")
    Observable<ResultApi> setPindaoManager(@Field("phone_uid") String phone_uid, @Field("uid") String uid, @Field("kind_id") String kind_id);

    @FormUrlEncoded
    @POST("bidi?action=lbbs/auth_post")
    Observable<ResultApi> authPost(@Field("post_id") String post_id, @Field("app_kind") String app_kind, @Field("uid") String uid, @Field("reason") String reason, @Field("auth_status") String auth_status);

    /**
     * Takes only uid; no paging fields are sent, so the server decides how many kinds come back.
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/follow_kind_list")
    Observable<SectionNewsApi> getFollowKindList(@Field("uid") String uid);

    @FormUrlEncoded
    @POST("bidi?action=c/user_reply_aware")
    Observable<TrendsInfo> getUserReplyAware(@Field("uid") String uid, @Field("begin") int begin, @Field("plen") int plen);

    @FormUrlEncoded
    @POST("bidi?action=lbbs/hot_bbs_posts2_img")
    Observable<PostsCollectionApi> getHotBbsPostsImg(@Field("id") String id, @Field("begin") int begin, @Field("plen") int plen, @Field("need_imgs") String needImgs, @Field("need_flag") boolean needFlag, @Field("need_whs") String needWhs);

    /**
     * The whole list travels as one String field, so the caller must serialize it before the call;
     * Retrofit only percent-encodes it.
     */
    @FormUrlEncoded
    @POST("bidi?action=pindao/save_user_pindaolist")
    Observable<UploadChannelResultApi> saveUserPindaoList(@Field("uid") String uid, @Field("list") String list);

    @FormUrlEncoded
    @POST("bidi?action=lbbs/bbs_auth_notice_post")
    Observable<AuthInfoApi> getBbsAuthNoticePosts(@Field("id") String id, @Field("app_kind") String appKind, @Field("begin") int begin, @Field("plen") int plen);

    @FormUrlEncoded
    @POST("bidi?action=app/app_shutup_cancel")
    Observable<ResultApi> cancelAppShutUp(@Field("app_kind") String app_kind, @Field("app_uid") String app_uid, @Field("uid") String uid);

    /**
     * This shares sms/send_c_sms with sendSms but adds "from" and parses into WithdrawSMSCodeApi.
     */
    @FormUrlEncoded
    @POST("bidi?action=sms/send_c_sms")
    Observable<WithdrawSMSCodeApi> sendSmsFrom(@Field("phone") String phone, @Field("ibg_kind") String ibgKind, @Field("type") String type, @Field("s_secret_key") String secretKey, @Field("from") String from);

    @FormUrlEncoded
    @POST("bidi?action=pindao/get_tj_huashuo_pd")
    Observable<NativePinDaoListApi> getTjHuashuoPindao(@Field("s_ibg_kind") String sIbgKind);

    @FormUrlEncoded
    @POST("bidi?action=c/user_praise_aware")
    Observable<TrendsInfo> getUserPraiseAware(@Field("uid") String uid, @Field("begin") int begin, @Field("plen") int plen);

    @FormUrlEncoded
    @POST
    Observable<TipsApi> getTipsByUrl(@Url String url, @Field("ver") String ver);

    /**
     * The act_kind field is an int here but a String in getBbsActs; on the wire both become plain
     * text.
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/bbs_act_del")
    Observable<ResultApi> deleteBbsAct(@Field("post_id") String postId, @Field("uid") String uid, @Field("op") int op, @Field("act_kind") int actKind);

    /**
     * The contact list is sent as a single pre-serialized String field.
     */
    @FormUrlEncoded
    @POST("bidi?action=c/telephony_import")
    Observable<ResultApi> importTelephony(@Field("uid") String uid, @Field("app_kind") String appKind, @Field("list") String list);

    @FormUrlEncoded
    @POST("bidi?action=app/app_info")
    Observable<AppInfoData> getAppInfo(@Field("app_kind") String appKind);

    @FormUrlEncoded
    @POST("bidi?action=c/user_feeds_src")
    Observable<TrendsInfo> getUserFeedsSrc(@Field("uid") String uid, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * The app_kind value is fixed inside the path's query string, not sent as a form field. The
     * part has no annotation name, so the MultipartBody.Part must carry its own form-data name and
     * file name.
     */
    @Multipart
    @POST("bidi?action=comm/comm_up_img&app_kind=ibuger_bidi")
    Observable<CommUpImgApi> uploadCommImg(@Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("bidi?action=sns/save_tx_imgid")
    Observable<ResultApi> saveTxImgId(@Field("uid") String uid, @Field("img_id") String imgId);

    @FormUrlEncoded
    @POST("bidi?action=lbbs/kind_search")
    Observable<KindsSearchListApi> searchKinds(@Field("title") String title, @Field("app_kind") String appKind, @Field("begin") int begin, @Field("plen") int plen);

    @FormUrlEncoded
    @POST("bidi?action=app/get_im_host")
    Observable<ImHostInfoApi> getImHost(@Field("key") String key, @Field("app_kind") String appKind, @Field("uid") String uid);

    @FormUrlEncoded
    @POST("bidi?action=pindao/user_pindaolist2")
    Observable<SectionNewsApi> getUserPindaoList2(@Field("uid") String uid);

    @FormUrlEncoded
    @POST("bidi?action=pindao/get_auth_pindao")
    Observable<AuthenticationApi> getAuthPindao(@Field("uid") String uid, @Field("begin") int begin, @Field("plen") int plen);

    @FormUrlEncoded
    @POST("bidi?action=comm/user_status_all")
    Observable<DynamicMsgApi> getUserStatusAll(@Field("app") String app, @Field("uid") String uid);

    @FormUrlEncoded
    @POST("bidi?action=lbbs/post_search2")
    Observable<PostsSearchListApi> searchPosts(@Field("title") String title, @Field("app_kind") String appKind, @Field("begin") int begin, @Field("plen") int plen);

    @FormUrlEncoded
    @POST("bidi?action=app/app_set_manager")
    Observable<ResultApi> setAppManager(@Field("app_kind") String appKind, @Field("uid") String uid, @Field("m_uid") String muid);

    @FormUrlEncoded
    @POST("bidi?action=pindao/get_interest_kind")
    Observable<SectionNewsApi> getInterestKinds(@Field("app_kind") String appKind);

    @POST
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * Pages with begin/len, like getNetFriends and getUnknownFriends, rather than begin/plen.
     */
    @FormUrlEncoded
    @POST("bidi?action=sns/good_friends")
    Observable<AddressBookApi> getGoodFriends(@Field("uid") String uid, @Field("begin") int begin, @Field("len") int len);

    /**
     * Unlike uploadCommImg, the path carries no app_kind, and the reply parses into
     * uploadAudioApi.
     */
    @Multipart
    @POST("bidi?action=comm/up_audio")
    Observable<uploadAudioApi> uploadAudio(@Part MultipartBody.Part file);

    /**
     * The str field is passed unchanged; this method does not format it.
     */
    @FormUrlEncoded
    @POST("bidi?action=app/update_app_count")
    Observable<ResultApi> updateAppCount(@Field("app_kind") String appKind, @Field("str") String str);

    /**
     * The search text and paging are sent together; the reply type is MemberSearch, while
     * getAppCommunityList returns MemberTab.
     */
    @FormUrlEncoded
    @POST("bidi?action=app/app_shequn_search")
    Observable<MemberSearch> searchAppCommunity(@Field("app_kind") String appKind, @Field("search") String search, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * Takes the same three fields as setAppManager; only the action differs.
     */
    @FormUrlEncoded
    @POST("bidi?action=app/app_del_manager")
    Observable<ResultApi> deleteAppManager(@Field("app_kind") String appKind, @Field("uid") String uid, @Field("m_uid") String m_uid);

    @FormUrlEncoded
    @POST("bidi?action=circle/query_card")
    Observable<CardApi> queryCard(@Field("uid") String uid);

    @FormUrlEncoded
    @POST("bidi?action=sns/net_friends")
    Observable<AddressBookApi> getNetFriends(@Field("uid") String uid, @Field("begin") int begin, @Field("len") int len);

    @FormUrlEncoded
    @POST
    Observable<WithdrawSMSCodeApi> postDataToUrl(@Url String url, @Field("data") String data);

    /**
     * The password is sent in the form body; the reply is the generic ResultApi.
     */
    @FormUrlEncoded
    @POST("bidi?action=c/verification_pwd")
    Observable<ResultApi> verifyPwd(@Field("app_kind") String appKind, @Field("user") String user, @Field("pwd") String pwd);

    @FormUrlEncoded
    @POST("bidi?action=c/user_pm")
    Observable<PmApi> getUserPm(@Field("uid") String uid);

    @FormUrlEncoded
    @POST("bidi?action=sns/unkown_friends")
    Observable<AddressBookApi> getUnknownFriends(@Field("uid") String uid, @Field("begin") int begin, @Field("len") int len);

    @FormUrlEncoded
    @POST("bidi?action=app/app_search")
    Observable<SearchApi> searchApps(@Field("ibg_kind") String ibgKind, @Field("title") String title);

    /**
     * Changes the phone from a single key value together with uid and app_kind.
     */
    @FormUrlEncoded
    @POST("bidi?action=c/user_phone_mod")
    Observable<ResultApi> modifyUserPhone(@Field("key") String key, @Field("uid") String uid, @Field("app_kind") String appKind);

    @FormUrlEncoded
    @POST("bidi?action=c/app_user_manage")
    Observable<ManageApi> getAppUserManage(@Field("app_kind") String appKind);

    /**
     * Pages with begin/len. The mf_id values in this reply are what respondFriendRequest needs.
     */
    @FormUrlEncoded
    @POST("bidi?action=sns/get_mkf_reqs")
    Observable<FriendRequestList> getFriendRequests(@Field("uid") String uid, @Field("begin") int begin, @Field("len") int len);

    @FormUrlEncoded
    @POST("bidi?action=sns/del_friend")
    Observable<ResultApi> deleteFriend(@Field("uid") String uid, @Field("to_uid") String toUid);

    @FormUrlEncoded
    @POST("bidi?action=sns/get_user_credit")
    Observable<CreditScoreInfoApi> getUserCredit(@Field("uid") String uid);

    /**
     * This posts to the same action as searchUsers without app_kind and parses into SectionMemsApi
     * instead of SearchFriendApi.
     */
    @FormUrlEncoded
    @POST("bidi?action=sns/search_users")
    Observable<SectionMemsApi> searchUsersMembers(@Field("key") String key, @Field("begin") int begin, @Field("len") int len);

    /**
     * Takes only uid; this method and getUserCredit both query one user's data and return
     * different entity types.
     */
    @FormUrlEncoded
    @POST("bidi?action=sns/get_user_mission")
    Observable<CreditScoreApi> getUserMission(@Field("uid") String uid);

    @FormUrlEncoded
    @POST("bidi?action=app/app_shequn_list")
    Observable<MemberTab> getAppCommunityList(@Field("app_kind") String appKind, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * Sends app_kind alone; a null value leaves the form body empty.
     */
    @FormUrlEncoded
    @POST("bidi?action=im_push/app_push_count")
    Observable<PushCountApi> getAppPushCount(@Field("app_kind") String appKind);
}
