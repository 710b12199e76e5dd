/*
 * Every entry is stored as one JSON array in shared preferences, read and written with the app's
 * Gson under a shared lock. create and the live and wall lookups reuse a stored entry with the
 * same type and URL, or build a new one that is not saved. update stamps the time and swaps that
 * entry in.
 */
package com.fongmi.android.tv.bean;

import android.content.SharedPreferences;
import android.content.Context;

import com.fongmi.android.tv.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sync.ConfigLock;

/**
 * A config address (type 0 vod, 1 live, 2 wall) with what its last load gave. Loaded configs are
 * kept in the prefs, newest last.
 */
public class Config {
    private int type;
    private String url;
    private String name;
    private String notice;
    private long time;
    // the fetched text, not saved
    private transient String json;

    /**
     * The match is on type and URL, not name, so a stored entry keeps its old name.
     */
    public static Config create(int type, String url, String name) {
        for (Config item : all()) if (item.type == type && item.url.equals(url)) return item;
        Config config = new Config();
        config.type = type;
        config.url = url;
        config.name = name;
        return config;
    }

    public static Config live() {
        return latest(1);
    }

    public static Config wall() {
        return latest(2);
    }

    private static Config latest(int type) {
        Config found = null;
        // The >= lets a later entry with an equal time win; update appends, so of two entries both
        // at time 100 the one saved last is chosen.
        for (Config item : all()) if (item.type == type && (found == null || item.time >= found.time)) found = item;
        // With nothing stored for the type, an empty-URL config comes back unsaved.
        return found != null ? found : create(type, "", "");
    }

    private static SharedPreferences prefs() {
        return App.instance.getSharedPreferences("configs", Context.MODE_PRIVATE);
    }

    private static List<Config> all() {
        synchronized (ConfigLock.lock) {
            // Gson skips the transient json field, so stored entries come back without fetched
            // text.
            Config[] items = App.instance.gson.fromJson(prefs().getString("configs", "[]"), Config[].class);
            return new ArrayList<>(Arrays.asList(items));
        }
    }

    // marks this config as just loaded and saves it in place of its older entry
    public void update() {
        time = System.currentTimeMillis();
        synchronized (ConfigLock.lock) {
            // all() takes the same lock again; Java monitors are reentrant, so the read, replace
            // and write run as one step.
            List<Config> items = all();
            items.removeIf(item -> item.type == type && item.url.equals(url));
            items.add(this);
            // commit writes synchronously, before the lock is let go.
            prefs().edit().putString("configs", App.instance.gson.toJson(items)).commit();
        }
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
