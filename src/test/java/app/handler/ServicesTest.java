/*
 * Robolectric tests that drive config loading, cache-size display, several screen-update actions
 * and outgoing requests through DispatchTask, ActionRunnable and EventTask. A local HTTP server is
 * started before each test and stopped after it; it answers every path and logs each request's
 * query and Accept header into requests. Config outcomes reach results through the shared
 * callback. Work posted to the main looper only runs when a test calls idle(), so tests drain it
 * before checking results.
 */
package app.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerView;

import api.ApiClient;
import callback.ConfigCallback;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.ui.activity.HistoryActivity;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.sun.net.httpserver.HttpServer;
import config.VodConfig;
import controls.Controller;
import history.HistoryCallback;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import model.Message;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import storage.FileUtil;
import tracking.Tracker;
import tv.kuaidou.iptv.v2.mobile.R;
import utils.RefreshTask;
import utils.Ticker;
import widgets.SizeTarget;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private HttpServer server;
    private String base;
    /**
     * Synchronized because the server's handler thread appends to it while the test thread reads
     * it.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * Mixed list: an Integer from onResult or the Throwable from onError, in arrival order, so
     * tests can check both kinds by position.
     */
    private final List<Object> results = new ArrayList<>();

    private final ConfigCallback callback = new ConfigCallback() {
        @Override
        public void onResult(int result) {
            results.add(result);
        }

        @Override
        public void onError(Throwable error) {
            results.add(error);
        }
    };

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and base is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestURI().getQuery() + " " + exchange.getRequestHeaders().getFirst("Accept"));
            // Only /vod.json returns the notice JSON and every other path answers the plain text
            // "answer"; /bad also gets status 500 so the error path can be tested.
            byte[] body = (path.equals("/vod.json") ? "{\"notice\":\"Welcome\"}" : "answer").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(path.equals("/bad") ? 500 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Builds a fresh VodConfig whose config is created for the given URL, so each test starts from
     * its own loader.
     */
    private VodConfig loader(String url) {
        VodConfig loader = new VodConfig();
        loader.setConfig(Config.create(0, url, ""));
        return loader;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void configLoadFetchesCachesParsesShowsNoticeAndCallsBack() throws Exception {
        VodConfig loader = loader(base + "/vod.json");
        loader.load(callback);
        // Loading finishes off the test thread, so this polls every 10 ms, draining the main
        // looper each time, until a result arrives or 10 seconds pass.
        for (long end = System.currentTimeMillis() + 10000; results.isEmpty() && System.currentTimeMillis() < end; Thread.sleep(10)) idle();
        // Result 0 is the success code here; the assertions after it check the cache file, parsed
        // notice, toast and loaded flag that a success leaves behind.
        assertEquals(Arrays.asList(0), results);
        assertEquals("{\"notice\":\"Welcome\"}", FileUtil.read(FileUtil.getCacheFile()));
        assertEquals("Welcome", loader.config.getNotice());
        assertEquals("Welcome", ShadowToast.getTextOfLatestToast());
        assertTrue(loader.loaded);
        // update() saved it: the next create finds the loaded config
        assertEquals("Welcome", Config.create(0, base + "/vod.json", "").getNotice());
    }

    @Test
    public void configLoadReportsMissingUrlAndErrorsButNotStaleRequests() {
        VodConfig noUrl = loader("");
        // Using incrementAndGet as the task id makes this task the loader's current one, so its
        // outcome is reported; a missing URL yields result 1.
        new DispatchTask(noUrl, noUrl.taskId.incrementAndGet(), callback, 2).run();
        VodConfig failing = loader(base + "/bad");
        new DispatchTask(failing, failing.taskId.incrementAndGet(), callback, 2).run();
        idle();
        assertEquals(1, results.get(0));
        // The second result is the error from /bad, whose message carries the 500 status.
        assertTrue(((Throwable) results.get(1)).getMessage().contains("500"));
        assertTrue(noUrl.loaded && failing.loaded);

        results.clear();
        VodConfig stale = loader(base + "/vod.json");
        // The loader's counter is at 2 while the task carries 1, so the task counts as stale: no
        // callback fires and loaded stays false.
        stale.taskId.set(2);
        new DispatchTask(stale, 1, callback, 2).run();
        idle();
        assertTrue(results.isEmpty());
        assertFalse(stale.loaded);
    }

    @Test
    public void cacheSizeShowsNoneOrKilobytes() throws Exception {
        SizeTarget target = new SizeTarget(new TextView(App.instance));
        // Emptying the cache directory first makes the size exactly zero, which is shown as the
        // "none" string.
        for (File file : App.instance.getCacheDir().listFiles()) file.delete();
        new ActionRunnable(target, 11).run();
        idle();
        assertEquals(App.instance.getString(R.string.none), target.view.getText().toString());

        File folder = new File(App.instance.getCacheDir(), "images");
        folder.mkdirs();
        Files.write(new File(folder, "a").toPath(), new byte[1000]);
        // 1000 bytes in a subfolder plus 536 at the top level make 1536 bytes, and 1536 / 1024 =
        // 1.5, so nested files are counted and the size is shown in kilobytes with one decimal.
        Files.write(new File(App.instance.getCacheDir(), "b").toPath(), new byte[536]);
        new ActionRunnable(target, 11).run();
        idle();
        assertEquals("1.5 KB", target.view.getText().toString());
    }

    @Test
    public void playerScreenUpdatesReachTheirViews() {
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class).setup().get();
        String before = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        new ActionRunnable(new Ticker(new Tracker(video)), 10).run();
        String shown = video.time.getText().toString();
        // The clock is read both before and after the action, so the test still passes if the
        // minute rolls over in between.
        assertTrue(shown, shown.equals(before) || shown.equals(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date())));

        View view = new View(App.instance);
        new ActionRunnable(new RefreshTask(view, 1000), 12).run();
        assertTrue(shadowOf(view).wasInvalidated());

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        history.adapter.getItems().addAll(Arrays.asList("Movie", "Show"));
        // Scrolled away from the top so that the reset to 0 checked below can be observed.
        history.binding.recycler.scrollTo(0, 300);
        new ActionRunnable(new HistoryCallback(history), 13).run();
        // The header joins the adapter's items with a middle dot.
        assertEquals("Movie · Show", history.binding.header.getText().toString());
        assertEquals(0, history.binding.recycler.getScrollY());

        DefaultTimeBar timeBar = new DefaultTimeBar(App.instance);
        timeBar.scrubbing = true;
        // A mid-scrub state: the action ends scrubbing and commits the scrub position 42000 as the
        // position.
        timeBar.scrubPosition = 42000;
        new ActionRunnable(timeBar, 14).run();
        assertFalse(timeBar.scrubbing);
        assertEquals(42000, timeBar.position);

        View button = new View(App.instance);
        Controller controller = new Controller(button);
        // A locked controller hides its button.
        controller.locked = true;
        new ActionRunnable(controller, 15).run();
        assertEquals(View.GONE, button.getVisibility());

        PlayerView playerView = new PlayerView(App.instance);
        new ActionRunnable(playerView, 16).run();
        assertTrue(shadowOf(playerView).wasInvalidated());
    }

    @Test
    public void requestsReachTheApiAndTheRequestHandler() {
        ApiClient site = new ApiClient();
        site.key = "site";
        site.name = "Site";
        site.ext = base + "/api";
        site.type = 1;
        // The request goes to ext with ac=list plus the filter map as its query, asks for JSON,
        // and the body is stored under the site's key.
        new EventTask(11, site, Collections.singletonMap("t", "2"), "list").run();
        assertEquals(Arrays.asList("ac=list&t=2 application/json"), requests);
        assertEquals("answer", ApiClient.get(App.instance).results.get("site"));

        List<Object> handled = new ArrayList<>();
        Message message = new Message("push", "http://127.0.0.1/video.mp4");
        // Type -1 hands the path and message straight to the given RequestHandler, which records
        // them here in order.
        new EventTask(-1, (server.RequestHandler) (path, got) -> handled.addAll(Arrays.asList(path, got)), "/action", message).run();
        assertEquals(Arrays.asList("/action", message), handled);
    }
}
