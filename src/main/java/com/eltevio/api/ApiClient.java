/*
 * Builds the one network stack that all API calls go through. An OkHttp client runs the
 * interceptor on every call, and a Retrofit instance on that client decodes JSON with Gson and
 * returns RxJava Observables. The two service proxies are created from it once and handed out by
 * the getters.
 */
package com.eltevio.api;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Joins the parts: one OkHttp client with CacheInterceptor, and one Retrofit on it that creates
 * BidiApi and ForumApi.
 */
public class ApiClient {
    private final BidiApi bidiApi;
    private final ForumApi forumApi;

    /**
     * @param baseUrl the server's base URL, ending in "/"
     */
    public ApiClient(String baseUrl) {
        // An application interceptor, so that it also sees the answers served offline.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new CacheInterceptor())
                .build();
        // Retrofit rejects a base URL that does not end in "/". Relative endpoints such as bidi
        // resolve against it, but methods given an absolute URL go to that URL instead.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // Both proxies share one client and interceptor, so session parameters and cache headers
        // apply the same way to either; no request leaves until an Observable is subscribed.
        bidiApi = retrofit.create(BidiApi.class);
        forumApi = retrofit.create(ForumApi.class);
    }

    public BidiApi getBidiApi() {
        return bidiApi;
    }

    public ForumApi getForumApi() {
        return forumApi;
    }
}
