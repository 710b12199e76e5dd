package config;

import android.text.TextUtils;

import app.handler.DispatchTask;

import callback.ConfigCallback;

import com.fongmi.android.tv.bean.Config;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import storage.FileUtil;

/**
 * Loads one kind of config: fetch its URL, keep the text in the cache file, parse it into the
 * config (DispatchTask case 2 does the steps). Each load gets a new taskId; an older one still
 * running is stale and reports nothing.
 */
public class ConfigLoader {
    private static final OkHttpClient client = new OkHttpClient();
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public Config config;
    public final AtomicInteger taskId = new AtomicInteger();
    public volatile boolean loaded;
    private volatile Call call;

    public void setConfig(Config config) {
        this.config = config;
    }

    public void load(ConfigCallback callback) {
        Call running = call;
        if (running != null) running.cancel();
        executor.execute(new DispatchTask(this, taskId.incrementAndGet(), callback, 2));
    }

    public String fetch() throws IOException {
        String url = config.getUrl();
        if (TextUtils.isEmpty(url)) throw new IOException("No config URL");
        Call current = call = client.newCall(new Request.Builder().url(url).build());
        try (Response response = current.execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + url);
            return response.body().string();
        }
    }

    // reads the cache file the fetch wrote
    public void parse(Config config) throws IOException {
        String json = FileUtil.read(FileUtil.getCacheFile());
        config.setJson(json);
        JsonElement root = JsonParser.parseString(json);
        JsonElement notice = root.isJsonObject() ? ((JsonObject) root).get("notice") : null;
        config.setNotice(notice == null || notice.isJsonNull() ? "" : notice.getAsString());
    }

    public void finish() {
        call = null;
        loaded = true;
    }
}
