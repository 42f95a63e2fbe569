/*
 * Holds the mutable session values in one eagerly built singleton. Each request reads the values
 * at the time it is sent, so a setter changes every later request, as the tests show with
 * never-issued.
 */
package com.eltevio.dgc.util.session;

/**
 * The session that CacheInterceptor puts on every request; the app stores here what the server
 * hands it (the udid from getUdidInfo, the session id from getUdidSession).
 */
public class SessionInfo {
    /**
     * Created at class load and never replaced, so every caller shares one set of values. Nothing
     * resets it, so each test overwrites every field in its setup.
     */
    private static final SessionInfo INSTANCE = new SessionInfo();

    private String sessionId;
    private String udid;
    private String ibgKind;
    /**
     * Stays 0 until it is set; requests carry it as decimal text, so 7 is sent as s_ibg_ver=7.
     */
    private int ibgVer;
    /**
     * The tests set "wifi" and expect it back as s_net_status; it is null until set.
     */
    private String netStatus;

    public static SessionInfo getInstance() {
        return INSTANCE;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUdid() {
        return udid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public String getIbgKind() {
        return ibgKind;
    }

    public void setIbgKind(String ibgKind) {
        this.ibgKind = ibgKind;
    }

    public int getIbgVer() {
        return ibgVer;
    }

    public void setIbgVer(int ibgVer) {
        this.ibgVer = ibgVer;
    }

    public String getNetStatus() {
        return netStatus;
    }

    public void setNetStatus(String netStatus) {
        this.netStatus = netStatus;
    }
}
