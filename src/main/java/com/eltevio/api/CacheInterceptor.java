package com.eltevio.api;

import android.text.TextUtils;

import b.ae;
import b.ag;
import b.ao;
import b.au;

import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.entity.Constants;
import com.eltevio.dgc.entity.event.ForbiddenEvent;
import com.eltevio.dgc.util.NetworkUtils;
import com.eltevio.dgc.util.session.SessionInfo;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.waychel.tools.log.LogUtil;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds the session parameters to every request and rewrites the cache headers on every response,
 * online or offline.
 */
public class CacheInterceptor implements ag {
    /**
     * Seconds, sent as max-age, so an online response counts as fresh for 30 seconds.
     */
    int maxTime = 30;
    /**
     * 28 days in seconds: 60*60*24*28 = 2,419,200.
     */
    int maxStale = 60 * 60 * 24 * 28;

    @Override
    public au a(ag.a_2 chain) throws IOException {
        ao request = chain.a();
        // Append the common session parameters to the request URL
        ae formBody = request.a().o()
                .a("secret_key", "SECRET_KEY_PLACEHOLDER")
                .a("s_id", SessionInfo.getInstance().getSessionId())
                .a("s_udid", SessionInfo.getInstance().getUdid())
                .a("s_ibg_kind", SessionInfo.getInstance().getIbgKind())
                .a("s_ibg_ver", "" + SessionInfo.getInstance().getIbgVer())
                .a("s_net_status", SessionInfo.getInstance().getNetStatus())
                .a("s_client", Constants.XQ_INNER_VER)
                .c();
        // Offline, the rebuilt request also gets b.h.b_4. Both branches carry the same session
        // parameters.
        if (!NetworkUtils.isNetworkAvailable()) {
            LogUtil.log("No Network request");
            request = request.e().a(b.h.b_4)
                    .a(formBody)
                    .b();
        } else {
            request = request.e()
                    .a(formBody)
                    .b();
        }
        au response = chain.a(request);
        if(!response.d()) {
            CrashReport.setUserSceneTag(MainApplication.getAppContext(), 11407);
            CrashReport.putUserData(MainApplication.getAppContext(), "url", request.a().a().toString());
            BuglyLog.i("Error_Code", "" + response.c());
            c.e buffer = new c.e();
            // When response.d() is false, the request body is copied into a buffer so that it can
            // be logged.
            request.d().writeTo(buffer);
            BuglyLog.e("Error_Request", buffer.q());
        }else {
            String auth = response.a("auth_action");
            // TextUtils.isEmpty is true for both a missing and an empty auth_action header, so
            // neither one posts a ForbiddenEvent.
            if(!TextUtils.isEmpty(auth)) {
                EventBus.getDefault().post(new ForbiddenEvent(auth));
            }
        }

        // Network state is read again here, so it can differ from the check made before the call.
        if (NetworkUtils.isNetworkAvailable()) {
            response = response.i()
                    .a("Cache-Control", "public, max-age=" + maxTime)
                    .b("Pragma")
                    .a();
        } else {
            // Offline, cached copies up to maxStale old may be used.
            response = response.i()
                    .a("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .b("Pragma")
                    .a();
        }
        return response;
    }
}
