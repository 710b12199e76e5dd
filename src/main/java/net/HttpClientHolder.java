package net;

import okhttp3.OkHttpClient;

/** The process-wide OkHttp client, made on first use under the {@link HttpClients} lock. */
public final class HttpClientHolder {

    public static final HttpClientHolder instance = new HttpClientHolder();

    public OkHttpClient client;
}
