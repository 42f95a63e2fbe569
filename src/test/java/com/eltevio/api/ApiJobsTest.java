/*
 * Checks every API group end to end. Each test queues a MockResponse, makes the call through
 * BidiApi or ForumApi and blocks for its one reply, then takes the recorded request to check the
 * action, the session parameters and the exact form body. setUp builds a new server and client for
 * every test and gives SessionInfo known values for take to compare; tearDown shuts the server
 * down. The later tests pin the shared rules: which fields are left out, absolute URLs, multipart
 * query values, a new request per subscription, forced cache headers online and offline, and the
 * auth_action signal.
 */
package com.eltevio.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.eltevio.dgc.entity.ReplyList;
import com.eltevio.dgc.entity.api.AppInfoData;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.entity.api.SessionIdApi;
import com.eltevio.dgc.entity.api.UDIDInfoApi;
import com.eltevio.dgc.entity.content.CommonResult;
import com.eltevio.dgc.entity.event.ForbiddenEvent;
import com.eltevio.dgc.util.session.SessionInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;
import rx.Observable;
import rx.exceptions.Exceptions;

/**
 * One test for each group of API calls, then the rules they rest on, each through ApiClient against
 * MockWebServer.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiJobsTest {
    /**
     * A new server for each test, so queued replies and recorded requests never carry over between
     * tests.
     */
    private MockWebServer server;
    private BidiApi bidi;
    private ForumApi forum;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        ApiClient client = new ApiClient(server.url("/").toString());
        bidi = client.getBidiApi();
        forum = client.getForumApi();
        // SessionInfo is a process-wide singleton, so every field is overwritten here. take
        // compares against whatever it holds at the time, so tests that change it still pass.
        SessionInfo session = SessionInfo.getInstance();
        session.setSessionId("S1");
        session.setUdid("UD1");
        session.setIbgKind("ibuger_bidi");
        session.setIbgVer(7);
        session.setNetStatus("wifi");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Builds the smallest success envelope; for example, ok("sent") gives
     * {"ret":true,"msg":"sent"}. msg is inserted as it is, so it must hold no quote or backslash.
     */
    static String ok(String msg) {
        return "{\"ret\":true,\"msg\":\"" + msg + "\"}";
    }

    /**
     * Queues one 200 reply; MockWebServer hands queued replies out in order, one per request, and
     * with none queued a request gets no scripted answer.
     */
    void answer(String body) {
        server.enqueue(new MockResponse().setBody(body));
    }

    /** Takes the next request, checks its action and session parameters, and returns its body. */
    String take(String action) throws Exception {
        // takeRequest waits with no timeout, so calling take for a call that never went out hangs
        // the test. Requests are taken in the order they were sent.
        RecordedRequest request = server.takeRequest();
        HttpUrl url = request.getRequestUrl();
        // Every action goes as a POST to /bidi with the action name in the query. The session
        // fields are checked against SessionInfo rather than the call's arguments, because the
        // call never passes them.
        assertEquals("POST", request.getMethod());
        assertEquals("/bidi", url.encodedPath());
        assertEquals(action, url.queryParameter("action"));
        assertEquals("SECRET_KEY_PLACEHOLDER", url.queryParameter("secret_key"));
        assertEquals(SessionInfo.getInstance().getSessionId(), url.queryParameter("s_id"));
        assertEquals(SessionInfo.getInstance().getUdid(), url.queryParameter("s_udid"));
        assertEquals("ibuger_bidi", url.queryParameter("s_ibg_kind"));
        // ibgVer is 7 from setUp and appears as its decimal text.
        assertEquals("7", url.queryParameter("s_ibg_ver"));
        assertEquals("wifi", url.queryParameter("s_net_status"));
        assertEquals("1.0", url.queryParameter("s_client"));
        // Returns the form body so each test can compare the exact field names, order and
        // encoding.
        return request.getBody().readUtf8();
    }

    @Test
    public void deviceAndSession() throws Exception {
        answer("{\"ret\":true,\"msg\":\"ok\",\"udid\":\"U9\"}");
        // Every string argument is non-null here, so all eleven fields appear in the body, in the
        // order of the parameters.
        UDIDInfoApi info = bidi.getUdidInfo("ibuger_bidi", "im1", "is1", "sn1", "a1", "m1", 7, "maker",
                "model", "35", "md").toBlocking().single();
        assertEquals("ibg_kind=ibuger_bidi&imei=im1&imsi=is1&serial_num=sn1&android_id=a1&mac=m1&ibg_ver=7"
                + "&m=maker&model=model&sdk_ver=35&moudle=md", take("comm/get_udid_info"));
        // Stored before getUdidSession because take checks the next request's s_udid against
        // SessionInfo, which must now read U9.
        SessionInfo.getInstance().setUdid(info.getUdid());

        answer("{\"ret\":true,\"msg\":\"ok\",\"s_id\":\"S9\"}");
        SessionIdApi session = bidi.getUdidSession("U9", "md5").toBlocking().single();
        assertEquals("udid=U9&safe_md5=md5", take("comm/get_udid_session"));
        assertEquals("S9", session.getSessionId());
        // From here on requests carry S9 as s_id, and take reads SessionInfo again, so it expects
        // the new value.
        SessionInfo.getInstance().setSessionId(session.getSessionId());

        answer(ok("host"));
        assertEquals("host", bidi.getImHost("k", "app", "u1").toBlocking().single().getMsg());
        assertEquals("key=k&app_kind=app&uid=u1", take("app/get_im_host"));
    }

    @Test
    public void account() throws Exception {
        answer(ok("logged in"));
        ResultApi reply = bidi.loginWebsite("13800", "pw", "app", "im1", "m1").toBlocking().single();
        // The form fields follow the order of loginWebsite's parameters: user, pwd, app_kind, imei
        // and then mac.
        assertEquals("user=13800&pwd=pw&app_kind=app&imei=im1&mac=m1", take("c/login_website"));
        assertTrue(reply.getRet());
        assertEquals("logged in", reply.getMsg());
    }

    @Test
    public void browsingPosts() throws Exception {
        // The data array decodes into List<ReplyList> because the call's declared type is
        // CommonResult<List<ReplyList>>, and Gson uses that full generic type.
        answer("{\"ret\":true,\"msg\":\"ok\",\"data\":[{\"post_id\":\"p1\",\"uid\":\"u1\",\"content\":\"hi\"}]}");
        CommonResult<List<ReplyList>> replies = forum.listReplies("p1", 0, 20).toBlocking().single();
        assertEquals("post_id=p1&begin=0&len=20", take("lbbs/post_replys"));
        assertTrue(replies.getRet());
        ReplyList reply = replies.getData().get(0);
        assertEquals("p1", reply.getPostId());
        assertEquals("u1", reply.getUid());
        assertEquals("hi", reply.getContent());
    }

    @Test
    public void writingPosts() throws Exception {
        answer(ok("replied"));
        // xlen is an int and the GPS values are strings, so 3 is sent as "3" and "1.5" goes
        // unchanged.
        assertEquals("replied", forum.replyPost("p1", "hi", "u1", "x1", "img", 3, "1.5", "2.5", "addr")
                .toBlocking().single().getMsg());
        assertEquals("post_id=p1&content=hi&uid=u1&xid=x1&xkind=img&xlen=3&gps_lng=1.5&gps_lat=2.5&addr=addr",
                take("lbbs/new_reply_plus"));
    }

    @Test
    public void channels() throws Exception {
        answer(ok("channel"));
        // getBbsInfo's first argument goes out under the form name id, not under the Java
        // parameter's role.
        assertEquals("channel", bidi.getBbsInfo("k1", "u1", "1.5", "2.5").toBlocking().single().getMsg());
        assertEquals("id=k1&uid=u1&gps_lng=1.5&gps_lat=2.5", take("lbbs/bbs_info"));
    }

    @Test
    public void friendsAndPeople() throws Exception {
        answer(ok("asked"));
        assertEquals("asked", bidi.makeFriendRequest("u1", "u2", 1).toBlocking().single().getMsg());
        assertEquals("uid=u1&to_uid=u2&flag=1", take("sns/make_friend_req"));
    }

    @Test
    public void chat() throws Exception {
        answer(ok("sent"));
        assertEquals("sent", bidi.sendChatMsg("u1", "u2", "hello", "x1", 4, "audio", "1.5", "2.5", "addr")
                .toBlocking().single().getMsg());
        assertEquals("uid=u1&to_uid=u2&msg=hello&xid=x1&xlen=4&xkind=audio&gps_lng=1.5&gps_lat=2.5&addr=addr",
                take("sns/send_msg"));
    }

    @Test
    public void feedsAndNotices() throws Exception {
        answer(ok("feeds"));
        assertEquals("feeds", bidi.getUserFeedsSec("u1", 0, 10).toBlocking().single().getMsg());
        // This call names the page size plen, while listReplies uses len for the same role, so
        // each form name must be checked per call.
        assertEquals("uid=u1&begin=0&plen=10", take("c/user_feeds_sec"));
    }

    @Test
    public void communityAdmin() throws Exception {
        answer(ok("shut up"));
        // disable_time is a long and is sent in full as 3600000, with no unit conversion.
        assertEquals("shut up", bidi.shutUpAppUser("app", "au1", "u1", "name", 3600000L, "spam")
                .toBlocking().single().getMsg());
        assertEquals("app_kind=app&app_uid=au1&uid=u1&user_name=name&disable_time=3600000&msg=spam",
                take("app/app_user_shutup"));
    }

    @Test
    public void files() throws Exception {
        answer(ok("uploaded"));
        MediaType text = MediaType.parse("text/plain");
        // createFormData gives the part a Content-Disposition with both name and filename, which
        // the loop below looks for in the raw body.
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "a.txt", RequestBody.create(text, "abc"));
        assertEquals("uploaded", forum.uploadFiles(file, RequestBody.create(text, "app"), RequestBody.create(text, "u1"),
                RequestBody.create(text, "a.txt"), RequestBody.create(text, "md5")).toBlocking().single().getMsg());
        // The multipart body is checked by substrings because OkHttp picks a random boundary for
        // each body, so an exact match is impossible.
        String body = take("upload/files");
        for (String name : new String[] {"name=\"file\"; filename=\"a.txt\"", "name=\"app_kind\"", "name=\"uid\"",
                "name=\"file_name\"", "name=\"file_md5\""}) {
            assertTrue(name, body.contains(name));
        }

        // A body that is not JSON is fine here: getAudio returns the ResponseBody without decoding
        // it.
        answer("audio bytes");
        // The streamed body is read while the subscription is open: it closes when that ends.
        assertEquals("audio bytes", forum.getAudio("a1").map(audio -> {
            try {
                return audio.string();
            } catch (IOException e) {
                throw Exceptions.propagate(e);
            }
        }).toBlocking().single());
        // take comes after the read, but the request was recorded when it was sent, so the order
        // of the two checks does not matter.
        assertEquals("id=a1", take("sns/get_audio"));
    }

    @Test
    public void sessionParametersAndOnlineCacheHeaders() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setHeader("Pragma", "no-cache")
                .setHeader("Cache-Control", "no-store"));
        try {
            // A 500 status makes the RxJava adapter emit an HttpException instead of a decoded
            // AppInfoData.
            bidi.getAppInfo("app").toBlocking().single();
            fail("a 500 answer is an error");
        } catch (HttpException e) {
            assertEquals(500, e.code());
            assertEquals("public, max-age=30", e.response().headers().get("Cache-Control"));
            assertNull(e.response().headers().get("Pragma"));
        }
        // Taken after the failure, so this path also checks the session parameters and the form
        // body.
        assertEquals("app_kind=app", take("app/app_info"));
    }

    /**
     * Collects each auth_action in the order it is posted, so the test can compare the whole
     * history as one string.
     */
    public static class ForbiddenSubscriber {
        final List<String> actions = new ArrayList<>();

        @Subscribe
        public void onForbidden(ForbiddenEvent event) {
            actions.add(event.getAuthAction());
        }
    }

    @Test
    public void serverSignals() throws Exception {
        ForbiddenSubscriber subscriber = new ForbiddenSubscriber();
        EventBus.getDefault().register(subscriber);
        try {
            // A non-empty auth_action posts one event, and the reply body is still decoded and
            // returned as usual.
            server.enqueue(new MockResponse().setBody(ok("no")).setHeader("auth_action", "login"));
            assertEquals("no", bidi.getUserPm("u1").toBlocking().single().getMsg());
            assertEquals("[login]", subscriber.actions.toString());

            // Worked case: an empty header value posts nothing, so the list stays [login] after a
            // second call.
            server.enqueue(new MockResponse().setBody(ok("yes")).setHeader("auth_action", ""));
            assertEquals("yes", bidi.getUserPm("u1").toBlocking().single().getMsg());
            assertEquals("[login]", subscriber.actions.toString());

            // A GET has no body to report, and its failed answer is still handed back.
            server.enqueue(new MockResponse().setResponseCode(404));
            // Built without Retrofit so the interceptor sees a request that is not a form POST to
            // /bidi. Plain OkHttp returns error statuses from execute instead of throwing.
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new CacheInterceptor()).build();
            assertEquals(404, client.newCall(new Request.Builder().url(server.url("/file")).build()).execute().code());
        } finally {
            // EventBus.getDefault is shared by every test in the process, so unregistering in
            // finally keeps a failed test from leaving this subscriber collecting later events.
            EventBus.getDefault().unregister(subscriber);
        }
    }

    // The rules that the jobs rest on.

    @Test
    public void nullStringFieldsAreLeftOutWhilePrimitivesAreAlwaysSent() throws Exception {
        answer(ok("sent"));
        // Worked case: xid, xkind, gps_lng, gps_lat and addr are null and vanish from the form,
        // but the int xlen still goes as xlen=0.
        bidi.sendChatMsg("u1", "u2", "hi", null, 0, null, null, null, null).toBlocking().single();
        assertEquals("uid=u1&to_uid=u2&msg=hi&xlen=0", take("sns/send_msg"));

        answer(ok("hots"));
        // The null first argument is left out, but booleans and ints are sent even when false or
        // 0.
        bidi.getNewHots(null, false, true, false, 0, 0).toBlocking().single();
        assertEquals("need_img=false&need_imgs=true&need_whs=false&index=0&size=0", take("lbbs/get_new_hots2"));
    }

    @Test
    public void currencyInfoGoesToItsOwnHost() throws Exception {
        // The absolute URL's host is reached through a proxy on this machine: the MockWebServer.
        System.setProperty("http.proxyHost", server.getHostName());
        // Java's default ProxySelector reads these properties, so OkHttp sends the absolute-URL
        // request to the MockWebServer.
        System.setProperty("http.proxyPort", "" + server.getPort());
        try {
            answer(ok("rates"));
            assertEquals("rates", bidi.getCurrencyInfo("app", "cny").toBlocking().single().getMsg());
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        // Taken after the proxy properties are cleared; the request was already recorded, so the
        // order is fine.
        RecordedRequest request = server.takeRequest();
        // Through a proxy the request line holds the absolute URL, so its host, path and query can
        // be checked. The session query is added even outside the base URL.
        assertTrue(request.getRequestLine(), request.getRequestLine().startsWith(
                "POST http://cf.appserver.example/currency/currency_info?secret_key=SECRET_KEY_PLACEHOLDER&s_id=S1"));
        // The form body carries only the call's own fields, while the session values stay in the
        // query.
        assertEquals("app_kind=app&currency_type=cny", request.getBody().readUtf8());
    }

    @Test
    public void urlMethodsGoWhereTheCallerSays() throws Exception {
        answer(ok("tips"));
        // The caller passes a full URL, so the base path /bidi is not used, yet s_id is still
        // added to the query.
        assertEquals("tips", bidi.getTipsByUrl(server.url("/tips/list").toString(), "3").toBlocking().single().getMsg());
        RecordedRequest request = server.takeRequest();
        assertEquals("/tips/list", request.getRequestUrl().encodedPath());
        assertEquals("S1", request.getRequestUrl().queryParameter("s_id"));
        // Only the call's own field is in the body; ver=3 is the string passed in.
        assertEquals("ver=3", request.getBody().readUtf8());
    }

    @Test
    public void multipartUploadKeepsAppKindInTheQuery() throws Exception {
        answer(ok("img"));
        MultipartBody.Part file = MultipartBody.Part.createFormData("img", "a.png",
                RequestBody.create(MediaType.parse("image/png"), "png"));
        // Only the file is passed, yet the query still gets app_kind and action while the body
        // holds just the part.
        assertEquals("img", bidi.uploadCommImg(file).toBlocking().single().getMsg());
        RecordedRequest request = server.takeRequest();
        assertEquals("ibuger_bidi", request.getRequestUrl().queryParameter("app_kind"));
        assertEquals("comm/comm_up_img", request.getRequestUrl().queryParameter("action"));
        assertTrue(request.getBody().readUtf8().contains("name=\"img\"; filename=\"a.png\""));
    }

    @Test
    public void eachSubscriptionSendsTheRequestAgain() throws Exception {
        answer(ok("first"));
        answer(ok("second"));
        // Creating the Observable sends nothing; the count stays 0 until the first subscription.
        Observable<AppInfoData> info = bidi.getAppInfo("app");
        assertEquals(0, server.getRequestCount());
        assertEquals("first", info.toBlocking().single().getMsg());
        // A second subscription to the same Observable sends a new request and gets the next
        // queued reply, so replies are never shared between subscribers.
        assertEquals("second", info.toBlocking().single().getMsg());
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void offlineTheRequestIsOnlyIfCachedAndTheAnswerStale() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes NetworkUtils report offline, which switches the
        // request to cache-only. Robolectric resets the shadow after the test.
        shadowOf(manager).setActiveNetworkInfo(null);
        try {
            bidi.getAppInfo("app").toBlocking().single();
            fail("nothing is cached");
        } catch (HttpException e) {
            // 504 is OkHttp's own answer when an only-if-cached request finds nothing in a cache,
            // made without touching the network.
            assertEquals(504, e.code());
            // raw().request() is the request as it left the interceptors, so it shows the forced
            // cache control and the session id that was added.
            Request sent = e.response().raw().request();
            assertTrue(sent.cacheControl().onlyIfCached());
            assertEquals("S1", sent.url().queryParameter("s_id"));
            // Worked number: max-stale counts seconds, and 2419200 = 28 × 86400, so a cached
            // answer up to 28 days old would be accepted offline.
            assertEquals("public, only-if-cached, max-stale=2419200", e.response().headers().get("Cache-Control"));
        }
        // Offline, not one request reaches the server.
        assertEquals(0, server.getRequestCount());
    }
}
