package net;

import okhttp3.OkHttpClient;

/** Builds the app's OkHttp clients. */
public final class HttpClients {

    public static OkHttpClient.Builder newClientBuilder() {
        return new OkHttpClient.Builder();
    }
}
