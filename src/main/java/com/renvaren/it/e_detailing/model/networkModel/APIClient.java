/*
 * Builds one shared Retrofit instance on first use, with Gson conversion and RxJava 2 call
 * adaptation against BASE_URL.
 */
package com.renvaren.it.e_detailing.model.networkModel;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    /* The backend that APIServices talks to */
    public static final String BASE_URL = "http://127.0.0.1:8089/api/";

    private static Retrofit retrofit;

    /**
     * synchronized so that two first callers cannot each build an instance; later calls return the
     * cached one.
     */
    public static synchronized Retrofit getInstance() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            // Posts the callbacks of enqueued Call objects to the main thread.
                            // Observables from the RxJava 2 adapter do not use this executor and
                            // take their threads from their own schedulers.
                            new Handler(Looper.getMainLooper()).post(command);
                        }
                    })
                    .build();
        }
        return retrofit;
    }
}
