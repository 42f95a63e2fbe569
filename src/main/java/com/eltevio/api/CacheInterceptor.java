/*
 * Adds the app's session query parameters to every request that passes through this OkHttp
 * interceptor, and forces cache-only lookups while the device is offline. Failed responses are
 * reported to the crash reporter with the request URL and body. A successful response that carries
 * an auth_action header causes a ForbiddenEvent to be posted. Before returning, the interceptor
 * rewrites the response's caching headers: a max-age of maxTime seconds when online, or
 * only-if-cached with a max-stale of maxStale seconds when offline.
 */
package com.eltevio.api;

import android.text.TextUtils;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.entity.Constants;
import com.eltevio.dgc.entity.event.ForbiddenEvent;
import com.eltevio.dgc.util.NetworkUtils;
import com.eltevio.dgc.util.session.SessionInfo;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.waychel.tools.log.LogUtil;

import java.io.IOException;

import okio.Buffer;

import org.greenrobot.eventbus.EventBus;

public class CacheInterceptor implements Interceptor {
    /**
     * Seconds used as max-age in the rewritten Cache-Control header while a network is available.
     */
    int maxTime = 30;
    /**
     * Seconds allowed for max-stale when offline: 60 * 60 * 24 * 28 = 2,419,200 seconds, which is
     * 28 days.
     */
    int maxStale = 60 * 60 * 24 * 28;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Append the common session parameters to the request URL
        HttpUrl url = request.url().newBuilder()
                .addQueryParameter("secret_key", "SECRET_KEY_PLACEHOLDER")
                .addQueryParameter("s_id", SessionInfo.getInstance().getSessionId())
                .addQueryParameter("s_udid", SessionInfo.getInstance().getUdid())
                .addQueryParameter("s_ibg_kind", SessionInfo.getInstance().getIbgKind())
                .addQueryParameter("s_ibg_ver", "" + SessionInfo.getInstance().getIbgVer())
                .addQueryParameter("s_net_status", SessionInfo.getInstance().getNetStatus())
                .addQueryParameter("s_client", Constants.XQ_INNER_VER)
                .build();
        // Offline, the rebuilt request also gets CacheControl.FORCE_CACHE. Both branches carry the same session
        // parameters.
        if (!NetworkUtils.isNetworkAvailable()) {
            LogUtil.log("No Network request");
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE)
                    .url(url)
                    .build();
        } else {
            request = request.newBuilder()
                    .url(url)
                    .build();
        }
        // The rebuilt request is passed on rather than chain.request(), so later interceptors and
        // the server see the appended parameters.
        Response response = chain.proceed(request);
        if(!response.isSuccessful()) {
            // The scene tag and URL are attached to the crash reporter before the log lines below.
            // The URL is read from the rebuilt request, so it includes the session parameters.
            CrashReport.setUserSceneTag(MainApplication.getAppContext(), 11407);
            CrashReport.putUserData(MainApplication.getAppContext(), "url", request.url().url().toString());
            BuglyLog.i("Error_Code", "" + response.code());
            Buffer buffer = new Buffer();
            // When response.isSuccessful() is false, the request body, if there is one (a GET has none), is
            // copied into a buffer so that it can be logged.
            if (request.body() != null) {
                request.body().writeTo(buffer);
            }
            // readUtf8 drains the buffer; when there is no body, an empty entry is logged.
            BuglyLog.e("Error_Request", buffer.readUtf8());
        }else {
            // TextUtils.isEmpty is true both for a missing header (null) and for an empty value,
            // so the event is posted only when auth_action has text.
            String auth = response.header("auth_action");
            if(!TextUtils.isEmpty(auth)) {
                EventBus.getDefault().post(new ForbiddenEvent(auth));
            }
        }

        if (NetworkUtils.isNetworkAvailable()) {
            response = response.newBuilder()
                    .header("Cache-Control", "public, max-age=" + maxTime)
                    .removeHeader("Pragma")
                    .build();
        } else {
            response = response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .removeHeader("Pragma")
                    .build();
        }
        return response;
    }
}
