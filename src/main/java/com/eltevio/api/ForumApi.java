/*
 * Declares the forum and channel operations as a Retrofit service. Every method posts to the same
 * relative path "bidi" and selects the server operation through the action query value fixed in
 * its annotation. That path is resolved against the client's base URL, and any query parameters an
 * interceptor adds later are appended next to the action value. Arguments become form fields,
 * except in uploadFiles, which sends a multipart body. Each call returns an RxJava Observable of
 * the parsed result entity, or of the raw body for getAudio. Several operations come in pairs,
 * such as add and delete, set and clear, or create and edit, and each pair uses shared field names
 * to address the same server record.
 */
package com.eltevio.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.eltevio.dgc.entity.ReplyList;
import com.eltevio.dgc.entity.api.LevelPointsResultApi;
import com.eltevio.dgc.entity.api.MoveChannelApi;
import com.eltevio.dgc.entity.api.PostsCollectionApi;
import com.eltevio.dgc.entity.api.PostsDetailsApi;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.entity.api.SharePostApi;
import com.eltevio.dgc.entity.content.CommonResult;
import com.eltevio.dgc.entity.content.CreateChannelResult;
import com.eltevio.dgc.entity.content.CreateLimitResult;
import com.eltevio.dgc.entity.content.DownloadFileInfoResult;
import com.eltevio.dgc.entity.content.EditChannelInfoResult;
import com.eltevio.dgc.entity.content.PayHistory;
import com.eltevio.dgc.entity.content.PublicPostResult;
import com.eltevio.dgc.entity.content.ReplyCommentResult;
import com.eltevio.dgc.entity.content.ReplyPostResult;
import com.eltevio.dgc.entity.content.TemplateContentResult;
import com.eltevio.dgc.entity.content.UploadFileResult;
import com.eltevio.dgc.entity.content.UserActResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;

import rx.Observable;

public interface ForumApi {

    /**
     * 获取频道拆分信息
     * @param k_status
     * @return
     */
    @FormUrlEncoded
    @POST("bidi?action=pindao/get_pindao_split")
    Observable<CreateLimitResult> getChannelSplit(@Field("k_status") int k_status);

    /**
     * 按状态获取频道列表
     * @param k_status
     * @param app_kind
     * @param kind_id
     * @return
     */
    @FormUrlEncoded
    @POST("bidi?action=pindao/get_kind_by_kstatus")
    Observable<MoveChannelApi> getKindsByStatus(@Field("k_status") int k_status, @Field("app_kind") String app_kind, @Field("kind_id") String kind_id);

    /**
     * 上传文件
     * @return
     */
    @Multipart
    @POST("bidi?action=upload/files")
    Observable<UploadFileResult> uploadFiles(@Part MultipartBody.Part file, @Part("app_kind") RequestBody app_kind, @Part("uid") RequestBody uid, @Part("file_name") RequestBody file_name, @Part("file_md5") RequestBody file_md5);

    /**
     * 获取上传文件的签名
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("bidi?action=upload/get_signa")
    Observable<DownloadFileInfoResult> getUploadSignature(@Field("data") String data);

    /**
     * 获取创建频道的限制
     * @param app_kind
     * @param k_status
     * @return
     */
    @FormUrlEncoded
    @POST("bidi?action=pindao/get_create_kind_limit")
    Observable<CreateLimitResult> getCreateKindLimit(@Field("app_kind") String app_kind, @Field("k_status") int k_status);

    /**
     * 获取主题下的评论列表
     * @param post_id
     * @param begin
     * @param len
     * @return
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/post_replys")
    Observable<CommonResult<List<ReplyList>>> listReplies(@Field("post_id") String post_id, @Field("begin") int begin, @Field("len") int len);

    /**
     * 删除话题
     * @param post_id
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/del_post")
    Observable<ResultApi> deletePost(@Field("post_id") String post_id, @Field("uid") String uid);

    /**
     * 获取点赞，评论，关注，分享列表
     * @param post_id
     * @param uid
     * @param act_kind
     * @return
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/get_user_acts")
    Observable<UserActResult> getUserActs(@Field("post_id") String post_id, @Field("uid") String uid, @Field("act_kind") int act_kind);

    /**
     * 删除点赞，评论，关注，分享
     * @param post_id
     * @param uid
     * @param op
     * @param act_kind
     * @return
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/bbs_act_del")
    Observable<ResultApi> deleteBbsAct(@Field("post_id") String post_id, @Field("uid") String uid, @Field("op") int op, @Field("act_kind") int act_kind);

    /**
     * Shares the post_id, uid and type fields with sortTopPost and cancelTopPost, and shares
     * sort_num and top_flag with sortTopPost. begin_time and end_time are plain strings sent
     * exactly as given, so their format is decided by the caller. Passing null for tips, url or
     * img_id drops that field from the form instead of sending an empty value. All eleven
     * arguments are bound by position, and most of them are Strings, so swapping two of them still
     * compiles but sends each value under the wrong name.
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/top_post_recommend_and_set")
    Observable<ResultApi> setTopPostRecommend(@Field("post_id") String post_id, @Field("uid") String uid, @Field("type") int type,
                                       @Field("top_flag") int top_flag, @Field("sort_num") int sort_num, @Field("subject") String subject,
                                       @Field("begin_time") String begin_time, @Field("end_time") String end_time,
                                       @Field("tips") String tips, @Field("url") String url, @Field("img_id") String img_id);

    /**
     * op is a String here, while addBbsAct and deleteBbsAct declare op as an int. Either way the
     * value is written into the form as given, so callers must pass whatever this action expects.
     * sort_num and top_flag are primitives and are therefore always present, with zero sent as 0.
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/top_post_sort")
    Observable<ResultApi> sortTopPost(@Field("post_id") String post_id, @Field("uid") String uid, @Field("type") int type, @Field("op") String op, @Field("sort_num") int sort_num, @Field("top_flag") int top_flag);

    /**
     * Reverse of addPraise: it uses the same four identifying fields (support_id, be_praised_uid,
     * praise_uid and praise_kind) but sends no address or GPS fields. To remove a praise, the
     * caller passes the same values that were used to add it, including the same praise_kind
     * number.
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/bbs_praise_del")
    Observable<ResultApi> deletePraise(@Field("support_id") String support_id, @Field("be_praised_uid") String be_praised_uid, @Field("praise_uid") String praise_uid, @Field("praise_kind") int praise_kind);

    /**
     * Counterpart of deleteBbsAct, which takes the same post_id, uid, op and act_kind. This method
     * additionally sends owner_uid and reason. A null reason is omitted from the body, while op
     * and act_kind, being ints, are always sent.
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/bbs_act_add")
    Observable<ResultApi> addBbsAct(@Field("post_id") String post_id, @Field("uid") String uid, @Field("owner_uid") String owner_uid, @Field("op") int op, @Field("reason") String reason, @Field("act_kind") int act_kind);

    /**
     * 点赞主题
     * @param support_id
     * @param be_praised_uid
     * @param praise_uid
     * @param praise_kind
     * @param addr
     * @param gps_lng
     * @param gps_lat
     * @return
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/bbs_praise_add")
    Observable<ResultApi> addPraise(@Field("support_id") String support_id, @Field("be_praised_uid") String be_praised_uid, @Field("praise_uid") String praise_uid, @Field("praise_kind") int praise_kind, @Field("addr") String addr, @Field("gps_lng") String gps_lng, @Field("gps_lat") String gps_lat);

    /**
     * Pairs by action name with getKindPostTemplate, which sends only kind_id. This method also
     * sends app_kind, uid and the post_id to associate with that kind_id. It returns only a
     * ResultApi, so a caller that needs the stored content must read it back through
     * getKindPostTemplate.
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/bbs_kind_post_set_temp")
    Observable<ResultApi> setKindPostTemp(@Field("app_kind") String app_kind, @Field("uid") String uid, @Field("kind_id") String kind_id, @Field("post_id") String post_id);

    /**
     * 删除评论的评论
     * @param sub_id
     * @param reply_id
     * @param uid
     * @param s_id
     * @param s_udid
     * @return
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/del_sub_reply")
    Observable<ResultApi> deleteSubReply(@Field("sub_id") String sub_id, @Field("reply_id") String reply_id, @Field("uid") String uid, @Field("s_id") String s_id, @Field("s_udid") String s_udid);

    /**
     * 分享接口
     * @param uid
     * @param app_kind
     * @param kind_id
     * @param post_id
     * @param post_uid
     * @param flag
     * @return
     */
    @FormUrlEncoded
    @POST("bidi?action=c/share_post")
    Observable<LevelPointsResultApi> sharePost(@Field("uid") String uid, @Field("app_kind") String app_kind, @Field("kind_id") String kind_id, @Field("post_id") String post_id, @Field("post_uid") String post_uid, @Field("flag") int flag);

    /**
     * Sends nineteen positional fields, and most of them are Strings, so an argument order mistake
     * still compiles and silently puts values under the wrong names. The location text is sent as
     * loc_addr here, while editChannel sends it as addr. The int fields k_status, kind_auth,
     * refund_time, remittance_time and permit are always present, so a zero is transmitted as 0
     * rather than omitted.
     */
    @FormUrlEncoded
    @POST("bidi?action=pindao/new_create_huashuo_pd")
    Observable<CreateChannelResult> createChannel(@Field("app_kind") String app_kind, @Field("uid") String uid, @Field("name") String name,
                                           @Field("desc") String desc, @Field("img_id") String img_id, @Field("k_status") int k_status,
                                           @Field("rates") String rates, @Field("gps_lng") String gps_lng, @Field("gps_lat") String gps_lat,
                                           @Field("loc_addr") String loc_addr, @Field("label_name") String label_name, @Field("label_color") String label_color,
                                           @Field("kind_auth") int kind_auth, @Field("refund_time") int refund_time, @Field("remittance_time") int remittance_time,
                                           @Field("approves") String approves, @Field("groups") String groups, @Field("credit_level") String credit_level,
                                           @Field("permit") int permit);

    /**
     * 回复评论
     * @param post_id
     * @param content
     * @param uid
     * @param xid
     * @param xkind
     * @param xlen
     * @return
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/new_reply_plus")
    Observable<ReplyPostResult> replyPost(@Field("post_id") String post_id, @Field("content") String content, @Field("uid") String uid, @Field("xid") String xid, @Field("xkind") String xkind, @Field("xlen") long xlen, @Field("gps_lng") String gps_lng, @Field("gps_lat") String gps_lat, @Field("addr") String addr);

    /**
     * 回复二级评论
     * @param reply_id
     * @param content
     * @param uid
     * @param gps_lng
     * @param gps_lat
     * @param addr
     * @return
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/post_sub_reply")
    Observable<ReplyCommentResult> postSubReply(@Field("reply_id") String reply_id, @Field("content") String content, @Field("uid") String uid, @Field("gps_lng") String gps_lng, @Field("gps_lat") String gps_lat, @Field("addr") String addr);

    /**
     * 编辑发布
     * @param user_id
     * @param uid
     * @param subject
     * @param content
     * @param post_id
     * @param xid
     * @param xkind
     * @param xlen
     * @param simple
     * @param pay_value
     * @return
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/edit_post_plus")
    Observable<PublicPostResult> editPost(@Field("user_id") String user_id, @Field("uid") String uid, @Field("subject") String subject, @Field("content") String content, @Field("post_id") String post_id, @Field("xid") String xid, @Field("xkind") String xkind, @Field("xlen") long xlen, @Field("simple") String simple, @Field("pay_value") String pay_value, @Field("preImgs") String preImgs, @Field("post_num") int post_num);

    /**
     * 发布接口
     * @param uid
     * @param subject
     * @param content
     * @param kind_id
     * @param xid
     * @param xkind
     * @param xlen
     * @param simple
     * @param pay_value
     * @return
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/new_post_plus")
    Observable<PublicPostResult> publishPost(@Field("uid") String uid, @Field("subject") String subject, @Field("content") String content, @Field("kind_id") String kind_id, @Field("gps_lng") String gps_lng, @Field("gps_lat") String gps_lat, @Field("addr") String addr, @Field("img_id") String img_id, @Field("xid") String xid, @Field("xkind") String xkind, @Field("xlen") long xlen, @Field("nm_post") String nm_post, @Field("simple")String simple, @Field("pay_value") String pay_value, @Field("img_ids") String img_ids, @Field("post_num") int post_num);

    /**
     * Takes the channel's id plus the same settings as createChannel, twenty fields in all. It
     * uses addr instead of loc_addr, and it adds gps_edit, which is sent as true or false.
     * gps_lng, gps_lat and addr are still sent whatever gps_edit is, unless they are null.
     */
    @FormUrlEncoded
    @POST("bidi?action=pindao/edit_huashuo_pd")
    Observable<ResultApi> editChannel(@Field("id") String id, @Field("uid") String uid, @Field("name") String name,
                               @Field("desc") String desc, @Field("img_id") String img_id, @Field("gps_edit") boolean gps_edit,
                               @Field("gps_lng") String gps_lng, @Field("gps_lat") String gps_lat,
                               @Field("addr") String addr, @Field("k_status") int k_status, @Field("rates") String rates,
                               @Field("label_name") String label_name, @Field("label_color") String label_color,
                               @Field("kind_auth") int kind_auth, @Field("refund_time") int refund_time,
                               @Field("remittance_time") int remittance_time, @Field("approves") String approves,
                               @Field("groups") String groups, @Field("credit_level") String credit_level,
                               @Field("permit") int permit);

    /**
     * 获取文章详情
     * @param post_id
     * @param uid
     * @param need_pm
     * @param begin
     * @param len
     * @param need_flag
     * @param need_imgs
     * @param need_whs
     * @param need_file
     * @param post_view
     * @return
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/post_info2")
    Observable<PostsDetailsApi> getPostDetails(@Field("post_id") String post_id, @Field("uid") String uid, @Field("need_pm") boolean need_pm, @Field("begin") int begin, @Field("len") int len, @Field("need_flag") boolean need_flag, @Field("need_imgs") String need_imgs, @Field("need_whs") String need_whs, @Field("need_file") String need_file, @Field("post_view") String post_view);

    /**
     * Reads by kind_id alone the data written by setKindPostTemplate's counterpart
     * setKindPostTemp. It returns a TemplateContentResult instead of the ResultApi used by the
     * write.
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/bbs_kind_post_temp")
    Observable<TemplateContentResult> getKindPostTemplate(@Field("kind_id") String kind_id);

    /**
     * 获取最新评论的列表
     * @param post_id
     * @param begin
     * @param len
     * @return
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/post_last_replys")
    Observable<CommonResult<List<ReplyList>>> listLastReplies(@Field("post_id") String post_id, @Field("begin") int begin, @Field("len") int len);

    /**
     * 删除评论
     * @param reply_id
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/del_reply")
    Observable<ResultApi> deleteReply(@Field("reply_id") String reply_id, @Field("uid") String uid);

    /**
     * 取消我的热门
     * @param hot_id
     * @param uid
     * @param hot_kind
     * @return
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/hot_cancel")
    Observable<ResultApi> cancelHot(@Field("hot_id") String hot_id, @Field("uid") String uid, @Field("hot_kind") int hot_kind);

    /**
     * 获取购物频道下的文章列表
     * @param app_kind
     * @param id
     * @param begin
     * @param plen
     * @return
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/shopping_bbs_post")
    Observable<PostsCollectionApi> listShoppingPosts(@Field("app_kind") String app_kind, @Field("id") String id, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * Both old_kind_id and new_kind_id are sent, so the caller must know the post's current kind
     * as well as its target. Unlike most write operations here, there is no uid field.
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/post_move")
    Observable<ResultApi> movePost(@Field("post_id") String post_id, @Field("old_kind_id") String old_kind_id, @Field("app_kind") String app_kind, @Field("new_kind_id") String new_kind_id);

    /**
     * 通过id获取音频
     * @param id
     * @return
     */
    @FormUrlEncoded
    @Streaming
    @POST("bidi?action=sns/get_audio")
    Observable<ResponseBody> getAudio(@Field("id") String id);

    /**
     * Pages with begin and plen, the same field names as listShoppingPosts. listReplies and
     * listLastReplies use len instead, so the paging size field name depends on the endpoint and
     * cannot be shared between calls.
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/post_pay_list")
    Observable<PayHistory> listPayHistory(@Field("post_id") String post_id, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * 获取分享文章signture
     */
    @FormUrlEncoded
    @POST("bidi?action=post_wap/share_post")
    Observable<SharePostApi> shareWapPost(@Field("app_kind") String app_kind, @Field("post_id") String post_id);

    /**
     * 取消置顶
     * @param post_id
     * @param uid
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/top_post_cancel")
    Observable<ResultApi> cancelTopPost(@Field("post_id") String post_id, @Field("uid") String uid, @Field("type") int type);

    /**
     * id is the only field. If it is null, the form body is sent with no fields at all. The result
     * type is EditChannelInfoResult, and editChannel addresses the same channel through a field
     * also named id.
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/get_bbs_info")
    Observable<EditChannelInfoResult> getChannelInfo(@Field("id")String id);

    /**
     * 设置主题标记
     * @param uid
     * @param post_id
     * @param flag
     * @return
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/bbs_post_set_flag")
    Observable<ResultApi> setPostFlag(@Field("uid") String uid, @Field("post_id") String post_id, @Field("flag") int flag);

    /**
     * 清除主题标记
     * @param uid
     * @param post_id
     * @param flag
     * @return
     */
    @FormUrlEncoded
    @POST("bidi?action=lbbs/bbs_post_clear_flag")
    Observable<ResultApi> clearPostFlag(@Field("uid") String uid, @Field("post_id") String post_id, @Field("flag") int flag);
}
