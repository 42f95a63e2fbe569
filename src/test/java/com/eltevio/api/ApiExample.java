/*
 * Runs one call per API group against BidiServerStub under Robolectric and prints each reply, so
 * the output traces the whole flow. It first registers the device and stores the udid and session
 * id in SessionInfo, because every later request carries them. It then walks the groups and cuts
 * the network to print the offline answer. Last, it sends an unknown session id with an EventBus
 * printer registered. The proxy properties are cleared and the server stopped in finally, even
 * when a call throws.
 */
package com.eltevio.api;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.entity.event.ForbiddenEvent;
import com.eltevio.dgc.util.session.SessionInfo;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;
import rx.Observable;
import rx.exceptions.Exceptions;

/**
 * The example: one call for each group of API calls against the stand-in server, then one
 * offline and one with a session the server never issued. Run it with
 * `mvn -B test -Dtest=ApiExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiExample {

    /**
     * Blocks for the Observable's one reply. single throws if the call fails, emits nothing or
     * emits more than once, which ends the run at that call.
     */
    static void show(String method, Observable<? extends ResultApi> call) {
        ResultApi reply = call.toBlocking().single();
        System.out.println("  " + method + ": ret=" + reply.getRet() + " msg=" + reply.getMsg());
    }

    /**
     * Counts the body bytes inside map, while the subscription still holds the response open;
     * bytes reads the whole body into memory. map's function cannot throw checked exceptions, so
     * the IOException is rethrown unchecked through Exceptions.propagate.
     */
    static long size(Observable<ResponseBody> call) {
        return call.map(body -> {
            try {
                return (long) body.bytes().length;
            } catch (IOException e) {
                throw Exceptions.propagate(e);
            }
        }).toBlocking().single();
    }

    public static class ForbiddenPrinter {
        @Subscribe
        public void onForbidden(ForbiddenEvent event) {
            System.out.println("  ForbiddenEvent: auth_action=" + event.getAuthAction());
        }
    }

    @Test
    public void run() throws Exception {
        BidiServerStub server = new BidiServerStub();
        // Sends plain HTTP traffic through the server as a proxy, so calls with absolute URLs on
        // other hosts, such as getCurrencyInfo, also reach it.
        System.setProperty("http.proxyHost", HttpUrl.get(server.getUrl()).host());
        System.setProperty("http.proxyPort", "" + server.getPort());
        try {
            ApiClient client = new ApiClient(server.getUrl());
            BidiApi bidi = client.getBidiApi();
            ForumApi forum = client.getForumApi();
            // SessionInfo is a singleton read on every request, so these values must be set before
            // the first call.
            SessionInfo session = SessionInfo.getInstance();
            session.setIbgKind("ibuger_bidi");
            session.setIbgVer(1);
            session.setNetStatus("wifi");

            System.out.println("Device and session");
            // Registration must come first: getUdidSession needs the udid, and every later request
            // carries the udid and session id as s_udid and s_id. Null string arguments are left
            // out of the form.
            session.setUdid(bidi.getUdidInfo("ibuger_bidi", "860001", null, null, "a1b2", null, 1, "maker",
                    "model", "35", null).toBlocking().single().getUdid());
            session.setSessionId(bidi.getUdidSession(session.getUdid(), "md5").toBlocking().single().getSessionId());
            System.out.println("  udid=" + session.getUdid() + " s_id=" + session.getSessionId());
            show("getCurrencyInfo", bidi.getCurrencyInfo("ibuger_bidi", "cny"));
            System.out.println("Account");
            show("loginApp", bidi.loginApp("key"));
            System.out.println("Writing posts");
            show("replyPost", forum.replyPost("p1", "first!", "u1", null, null, 0, null, null, null));
            System.out.println("Browsing posts");
            // getData is a List of ReplyList; get(0) throws if the reply holds no entries.
            System.out.println("  listReplies: " + forum.listReplies("p1", 0, 20).toBlocking().single().getData()
                    .get(0).getContent());
            System.out.println("Channels");
            show("getChannelClassList", bidi.getChannelClassList("class", "ibuger_bidi"));
            System.out.println("Friends and people");
            show("makeFriendRequest", bidi.makeFriendRequest("u1", "u2", 1));
            System.out.println("Chat");
            show("sendChatMsg", bidi.sendChatMsg("u1", "u2", "hello", null, 0, null, null, null, null));
            System.out.println("Feeds and notices");
            show("getUserFeedsSec", bidi.getUserFeedsSec("u1", 0, 10));
            System.out.println("Community admin");
            show("shutUpAppUser", bidi.shutUpAppUser("ibuger_bidi", "au1", "u1", "name", 3600, "spam"));
            System.out.println("Files");
            show("uploadCommImg", bidi.uploadCommImg(MultipartBody.Part.createFormData("img", "a.png",
                    RequestBody.create(MediaType.parse("image/png"), new byte[128]))));
            // getAudio returns the raw ResponseBody rather than a ResultApi, so size reads it
            // instead of show.
            System.out.println("  getAudio: body of " + size(forum.getAudio("a1")) + " bytes");

            System.out.println("Offline");
            // Robolectric's shadow of ConnectivityManager lets the run remove the active network
            // so NetworkUtils reports offline. The old value is kept so the network can be
            // restored afterwards.
            ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo online = manager.getActiveNetworkInfo();
            shadowOf(manager).setActiveNetworkInfo(null);
            try {
                // Offline, the request goes out as only-if-cached. With nothing cached, OkHttp
                // answers 504 without reaching the server, and Retrofit turns that answer into an
                // HttpException.
                bidi.getAppInfo("ibuger_bidi").toBlocking().single();
            } catch (HttpException e) {
                System.out.println("  getAppInfo: code=" + e.code() + " Cache-Control="
                        + e.response().headers().get("Cache-Control"));
            }
            // Restoring the network before the next step lets getUserPm reach the server again.
            shadowOf(manager).setActiveNetworkInfo(online);

            System.out.println("A session the server never issued");
            // Overwriting the singleton makes the next request carry this id. If the reply has an
            // auth_action header, a ForbiddenEvent is posted and the printer shows it.
            session.setSessionId("never-issued");
            ForbiddenPrinter printer = new ForbiddenPrinter();
            EventBus.getDefault().register(printer);
            show("getUserPm", bidi.getUserPm("u1"));
            // Unregistering leaves the default EventBus without this printer for any later code in
            // the same process.
            EventBus.getDefault().unregister(printer);
        } finally {
            // Cleared in finally so that the proxy settings do not redirect other tests running in
            // the same JVM.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
    }
}
