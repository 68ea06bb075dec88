/*
 * Builds one Retrofit client on first use and hands out its Api, so all screens share one
 * converter and one callback thread; the synchronized getter keeps two threads from both building
 * it.
 */
package com.velvotix.dpsapp.Api;

import android.os.Handler;
import android.os.Looper;

import com.velvotix.dpsapp.SpecialClesses.Variables;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkClient {
    private static NetworkClient mInstance;
    private final Api api;

    private NetworkClient() {
        // Gson fills the models by field name, so their private fields must match the JSON keys.
        api = new Retrofit.Builder()
                .baseUrl(Variables.AppUrl)
                .addConverterFactory(GsonConverterFactory.create())
                // answers reach the screen on the main thread, where it shows toasts and sets views
                .callbackExecutor(runnable -> new Handler(Looper.getMainLooper()).post(runnable))
                .build()
                .create(Api.class);
    }

    public static synchronized NetworkClient getmInstance() {
        if (mInstance == null) {
            mInstance = new NetworkClient();
        }
        return mInstance;
    }

    public Api getApi() {
        return api;
    }
}
