/*
 * Builds media sources that fetch over a shared OkHttp client and read through one disk cache
 * under the app cache directory, with a configured extractors factory, all wrapped in a v_2
 * delegate. d either passes an item straight to the delegate, or turns each valid part of a joined
 * uri into a delegate source and puts those in an l2.r_2. Before any source is built, the item's
 * extras replace the request headers on the shared HTTP factory. Headers from the most recent item
 * therefore stay in effect until the next call.
 */
package app.playback;

import android.net.Uri;
import android.os.BaseBundle;

import com.fongmi.android.tv.App;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import k6.b0_2;

import l2.c1_2;
import l2.g0_2;
import l2.v_2;

import net.HttpClientHolder;
import net.HttpClients;

import o1.r_2;

import okhttp3.OkHttpClient;

import r1.q_2;
import r1.u_2;

import s1.p_2;
import s1.s_2;

import storage.StoragePaths;

import t2.m_2;

import com.google.common.collect.ImmutableList;

/**
 * A {@link g0_2} that reads through one shared disk cache and plays
 * "***"-joined uris as a single concatenated source.
 */
public final class CachedMediaSourceFactory implements g0_2 {

    public final v_2 delegate;
    public m_2 extractorsFactory;
    public r_2 sourceFactory;
    public t1.a_2 httpFactory;

    /**
     * Builds the data-source factory on the shared disk cache, then the extractors factory, and
     * wraps both in the delegate.
     */
    public CachedMediaSourceFactory() {
        if (sourceFactory == null) {
            // getOkHttpFactory creates the HTTP factory on its first call, and applyRequestHeaders
            // later writes headers into that same instance.
            b0_2 upstreamFactory = new b0_2(App.instance, getOkHttpFactory());
            r_2 cacheFactory = new r_2();
            cacheFactory.n = new q_2();
            // One cache is shared by every factory and created on first use
            var cacheHolder = SubtitleStyles.cacheHolder;
            if (cacheHolder.target == null) {
                // The cache lives in an "exo" subfolder of the app cache directory, and that
                // folder is created before the cache is opened on it.
                File cacheDir = new File(StoragePaths.cacheDir() + File.separator + "exo");
                StoragePaths.ensureDir(cacheDir);
                p_2 evictor = new p_2();
                q1.a_2 database = new q1.a_2(App.instance.getApplicationContext(), "exoplayer_internal.db", null, 1);
                cacheHolder.target = new s_2(cacheDir, evictor, database);
            }
            s_2 sharedCache = (s_2) cacheHolder.target;
            cacheFactory.m = sharedCache;
            cacheFactory.o = upstreamFactory;
            cacheFactory.i = true;
            cacheFactory.l = 2;
            this.sourceFactory = cacheFactory;
        }
        if (extractorsFactory == null) {
            m_2 extractors = new m_2();
            synchronized (extractors) {
                extractors.i = 64;
            }
            synchronized (extractors) {
                extractors.m = 1128000;
            }
            this.extractorsFactory = extractors;
        }
        delegate = new v_2(this.sourceFactory, this.extractorsFactory);
    }

    /**
     * Creates the t1.a_2 once. Under the HttpClients lock it reuses the process-wide OkHttpClient
     * or builds and stores one, so concurrent callers end up sharing one client.
     */
    public final u_2 getOkHttpFactory() {
        if (httpFactory == null) {
            OkHttpClient client;
            synchronized (HttpClients.class) {
                if (HttpClientHolder.instance.client != null) {
                    client = HttpClientHolder.instance.client;
                } else {
                    client = HttpClientHolder.instance.client = HttpClients.newClientBuilder().build();
                }
            }
            httpFactory = new t1.a_2(client);
        }
        return httpFactory;
    }

    /**
     * A uri made of several "url|||durationMs" parts joined by "***" is played
     * as one concatenated source.
     */
    @Override
    public final l2.a_2 d(l1.g0_2 mediaItem) {
        String uri = mediaItem.a;
        // Both separators must be present; a uri that has only one of them takes the plain path at
        // the end.
        if (uri.contains("***") && uri.contains("|||")) {
            applyRequestHeaders(mediaItem);
            ImmutableList.Builder playlist = ImmutableList.builder();
            String[] blocks = uri.split("\\*\\*\\*");
            int idx = 0;
            for (String block : blocks) {
                // Parts with fewer than two fields are skipped and use no index, so idx counts
                // only accepted parts; for example, "a|||5000***b" yields one child with index 0.
                List<String> props = Arrays.asList(block.split("\\|\\|\\|"));
                if (props.size() >= 2) {
                    // Each child is built from the original item's l1.u_2, with only its b field
                    // replaced by the part's url.
                    l1.u_2 item = mediaItem.a();
                    item.b = Uri.parse(props.get(0));
                    l2.a_2 mediaSource = delegate.d(item.a());
                    // A duration that is not numeric throws NumberFormatException, which aborts
                    // the whole build.
                    long durationMs = Long.parseLong(props.get(1));
                    // -9223372036854775807L marks an unset duration
                    b5.a_2.q(
                            "Progressive media source must define an initial placeholder duration.",
                            durationMs != -9223372036854775807L || !(mediaSource instanceof c1_2));
                    playlist.add(new l2.q_2(mediaSource, idx++, o1.g0_2.S(durationMs)));
                }
            }
            // If no part had two fields, idx is still 0 and this check rejects the concatenation.
            b5.a_2.h("Must add at least one source to the concatenation.", idx > 0);
            // The wrapper carries an empty uri, because the playable uris exist only in the
            // children.
            l1.g0_2 empty = l1.g0_2.b(Uri.EMPTY);
            return new l2.r_2(empty, playlist.build());
        }
        applyRequestHeaders(mediaItem);
        return delegate.d(mediaItem);
    }

    /**
     * Copies every extras entry as a string header, then clears and refills the shared request
     * properties while holding their lock. Headers from an earlier item therefore do not carry
     * over into the next one.
     */
    public final void applyRequestHeaders(l1.g0_2 mediaItem) {
        HashMap<String, String> headers = new HashMap<>();
        BaseBundle extras = mediaItem.f.b;
        if (extras != null) {
            for (String key : extras.keySet())
                headers.put(key, extras.get(key).toString());
        }
        t1.a_2 okHttpFactory = (t1.a_2) getOkHttpFactory();
        b0_2 requestProperties = okHttpFactory.i;
        synchronized (requestProperties) {
            requestProperties.m = null;
            requestProperties.l.clear();
            requestProperties.l.putAll(headers);
        }
    }
}
