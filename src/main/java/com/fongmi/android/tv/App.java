/*
 * Keeps the running application in a static field set in onCreate, with one shared Gson and a
 * main-thread handler.
 */
package com.fongmi.android.tv;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

public class App extends Application {
    public static App instance;
    public final Gson gson = new Gson();
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Queues the runnable on the main thread; instance is null until onCreate has run.
     */
    public static void post(Runnable runnable) {
        instance.handler.post(runnable);
    }
}
