// Stand-in for media3's OkHttpDataSource.Factory: an OkHttp client and the headers it sends.
package t1;

import k6.b0_2;

import okhttp3.OkHttpClient;

import r1.u_2;

public final class a_2 implements u_2 {

    public final OkHttpClient client;
    public final b0_2 i = new b0_2();

    public a_2(OkHttpClient client) {
        this.client = client;
    }
}
