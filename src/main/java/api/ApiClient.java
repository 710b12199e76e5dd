package api;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A site's API (key, name, address in ext, type 1 JSON or else XML). The app-wide client from get
 * makes the calls and keeps each site's last answer in results.
 */
public final class ApiClient {
    private static ApiClient instance;

    public String key;
    public String name;
    public String ext;
    public int type;
    public final Map<String, String> results = new ConcurrentHashMap<>();
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized ApiClient get(Context context) {
        if (instance == null) instance = new ApiClient();
        return instance;
    }

    // GETs ext?ac=action&params...; a quick call gives up sooner
    public String call(String key, String name, Map<String, String> params, String action, String ext, int type, boolean quick) {
        HttpUrl.Builder url = HttpUrl.get(ext).newBuilder().addQueryParameter("ac", action);
        params.forEach(url::addQueryParameter);
        Request request = new Request.Builder().url(url.build()).header("Accept", type == 1 ? "application/json" : "application/xml").build();
        OkHttpClient http = client.newBuilder().callTimeout(quick ? 3 : 15, TimeUnit.SECONDS).build();
        try (Response response = http.newCall(request).execute()) {
            String body = response.body().string();
            results.put(key, body);
            return body;
        } catch (IOException e) {
            Log.e("ApiClient", name + ": " + e);
            results.remove(key);
            return "";
        }
    }
}
