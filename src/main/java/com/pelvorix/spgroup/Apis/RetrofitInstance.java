/*
 * Holds one Retrofit, shared by all callers of the ApiCalls interface, which is built on first use
 * and built again whenever the configured base URL changes.
 */
package com.pelvorix.spgroup.Apis;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitInstance {
    private static Retrofit retrofit;
    /**
     * Base URL the cached instance was built with. A different property value forces a rebuild, as
     * happens when each test points the app at a new port.
     */
    private static String builtFor;

    /**
     * The one Retrofit of the app. The API's base URL comes from the system property
     * api.base.url (default http://127.0.0.1:8080/, it must end with '/'); the instance is
     * rebuilt when that property changes. Callbacks run on the main thread.
     */
    public static synchronized Retrofit getRetrofitInstance() {
        String baseUrl = System.getProperty("api.base.url", "http://127.0.0.1:8080/");
        if (retrofit == null || !baseUrl.equals(builtFor)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(task -> new Handler(Looper.getMainLooper()).post(task))
                    .build();
            builtFor = baseUrl;
        }
        return retrofit;
    }
}
