/*
 * End-to-end Robolectric tests of the launcher, login, account and home screens. Every scenario
 * starts HomeActivity first, because the login and account screens hold a static reference to it.
 * setUp resets state shared through singletons (AccountState, YDP) and the secure android_id.
 * Network answers arrive asynchronously, so waitFor polls the main looper until a condition holds;
 * local servers supply the answers, either ApiServer on port 13000 or an HttpServer from serve.
 * Keyboard input is simulated by clicking the keypad child whose label matches a key.
 */
package com.cms.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.*;
import android.widget.*;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.ywmedia.YDP;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import account.AccountState;
import auth.AuthManager;
import config.VodConfigs;
import listener.LoginCallback;
import standin.ApiServer;
import tv.kuaidou.iptv.v2.mobile.R;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private HomeActivity home;
    private HttpServer server;

    @Before
    public void setUp() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "A1B2C3");
        // The account singleton survives between tests, so its status and both URLs are reset
        // here.
        var state = AccountState.instance;
        state.status = 0;
        state.configUrl = state.updateUrl = "";
        YDP.instance.started = false;
    }

    private HomeActivity startHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        return home;
    }

    private LoginActivity startLogin() {
        startHome();
        // Login is built after home because it reaches home through a static field.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 25 ms, about 5 seconds, draining the main looper after each sleep;
        // the final assert fails the test if the condition never held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void press(LoginActivity login, String key) {
        ViewGroup keyboard = (ViewGroup) login.binding.channelList;
        for (int i = 0; i < keyboard.getChildCount(); i++) {
            // Every keypad child whose label equals the key is clicked, so a label present twice
            // would be pressed twice.
            if (text(keyboard.getChildAt(i)).equals(key)) keyboard.getChildAt(i).performClick();
        }
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    private String startedClass() {
        // Pops the next started activity, so each call consumes one launch.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherOpensLogin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        startHome();
        assertTrue(LoginActivity.homeActivity == home && AccountActivity.homeActivity == home);
        assertEquals(LoginActivity.class.getName(), startedClass());
    }

    @Test
    public void loginScreenShowsDeviceAndAnnouncement() throws Exception {
        LoginActivity login = startLogin();
        // The network line shows Wifi and Lan values without spaces, separated by four spaces.
        assertTrue(text(login.binding.groupList).matches("Wifi: \\S+ {4}Lan: \\S+"));
        assertEquals("1.0", text(login.binding.frame));
        assertEquals(View.VISIBLE, ((View) login.binding.channelList).getVisibility());
        // No server runs
        waitFor(() -> text(login.binding.seriesWindow).equals("Server unreachable"));

        // A saved serial logs in at once
        RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE).edit()
                .putString("SN", "1234567890123456").putString("PWD", "pw").commit();
        LoginActivity saved = startLogin();
        assertEquals("1234567890123456", text(saved.binding.series));
        assertEquals("pw", text(saved.binding.control));
        assertTrue(AuthManager.instance.authUrl.endsWith("/1234567890123456/auth"));
        // With a saved serial the login starts at once, and the unreachable server adds the code
        // -19998 to the message.
        waitFor(() -> text(saved.binding.overlay).equals("Server unreachable -19998"));
    }

    @Test
    public void keyboardTypesSerialAndLogsIn() {
        LoginActivity login = startLogin();
        // DEL removes the 2, so the serial reads 13.
        for (String key : new String[] {"1", "2", "DEL", "3"}) press(login, key);
        assertEquals("13", text(login.binding.series));
        // Twenty nines are typed but only fourteen fit: the serial stops at 16 digits, 13 followed
        // by fourteen 9s.
        for (int i = 0; i < 20; i++) press(login, "9");
        press(login, "OK");
        // OK swaps the keypad out for the playerView binding.
        assertEquals(View.GONE, ((View) login.binding.channelList).getVisibility());
        assertEquals(View.VISIBLE, ((View) login.binding.playerView).getVisibility());
        assertTrue(AuthManager.instance.authUrl.endsWith("/1399999999999999/auth"));
    }

    @Test
    public void serverRefusalShowsStatusAndSuccessGoesHome() throws Exception {
        LoginActivity login = startLogin();
        ApiServer server = ApiServer.start(13000);
        try {
            ((View) login.binding.seriesList).performClick();
            // Waits for the refusal text while the server is still running.
            waitFor(() -> !text(login.binding.overlay).isEmpty());
        } finally {
            server.stop();
        }
        assertTrue(AuthManager.instance.authUrl.endsWith("/0000000000000000/auth"));
        // The shown message is the localized text for the code followed by the code itself.
        assertEquals(login.getString(R.string.error_4) + " -4", text(login.binding.overlay));
        assertEquals(View.VISIBLE, ((View) login.binding.series).getVisibility());
        assertEquals(View.GONE, ((View) login.binding.playerView).getVisibility());

        AccountState.instance.status = -9998;
        // Any status reaches the overlay through the callback handler once idle() drains it.
        login.callback.sendEmptyMessage(-9998);
        idle();
        assertEquals(login.getString(R.string.error_9998) + " -9998", text(login.binding.overlay));

        // Behind the check: a success keeps the account and starts home
        AccountState.instance.status = 0;
        // Calls the success path directly with a JSON account: the expiry date is stored, login
        // finishes and YDP is started.
        new LoginCallback(login, 1).report(JsonParser.parseString(
                "{\"expireDate\":\"2030-01-01\",\"configUrl\":\"\",\"updateUrl\":\"\"}").getAsJsonObject());
        idle();
        assertEquals("2030-01-01", AuthManager.instance.account.expireDate);
        assertTrue(login.isFinishing());
        assertTrue(YDP.instance.started);
    }

    private AccountActivity startAccount(boolean bound, String packageName) {
        startHome();
        var account = AuthManager.instance.account;
        account.sn = "1234567890123456";
        account.expireDate = "2030-01-01";
        account.bound = bound;
        account.packageName = packageName;
        // Fields are set on the shared account before the activity is built, so the screen sees
        // them when it is created.
        return Robolectric.buildActivity(AccountActivity.class).setup().get();
    }

    @Test
    public void accountScreenShowsAccount() {
        AccountActivity account = startAccount(false, "");
        assertEquals("1234567890123456", text(account.binding.txtSN));
        assertEquals("2030-01-01", text(account.binding.txtExpirationDate));
        // An unbound account hides both the unbind button and the package name.
        assertEquals(View.GONE, account.binding.btnUnBind.getVisibility());
        assertEquals(View.GONE, account.binding.txtPackage.getVisibility());
        account = startAccount(true, "Gold");
        assertEquals(View.VISIBLE, account.binding.btnUnBind.getVisibility());
        assertEquals("Gold", text(account.binding.txtPackage));
    }

    @Test
    public void logoutClearsSavedSerial() {
        AccountActivity account = startAccount(true, "Gold");
        AuthManager.instance.prefs.edit().putString("SN", "1234567890123456").putString("PWD", "pw").commit();
        account.binding.btnLogout.performClick();
        // Logout overwrites the saved serial and password with empty strings rather than removing
        // them.
        assertEquals("", AuthManager.instance.prefs.getString("SN", null));
        assertEquals("", AuthManager.instance.prefs.getString("PWD", null));
        assertTrue(account.isFinishing());
        // -1 ends the process: drop it
        assertTrue(home.handler.hasMessages(-1));
        home.handler.removeMessages(-1);
    }

    @Test
    public void unbindAnswerShowsButtonsAgain() throws Exception {
        AccountActivity account = startAccount(true, "Gold");
        // The info URL uses the same port as the ApiServer started below.
        AuthManager.instance.infoUrl = "http://api.example:13000/api/v1/box/iptv/1234567890123456?srf=1";
        ApiServer server = ApiServer.start(13000);
        try {
            account.binding.btnUnBind.performClick();
            // Logout is hidden while the unbind request is pending and shown again once the answer
            // arrives.
            assertEquals(View.GONE, account.binding.btnLogout.getVisibility());
            waitFor(() -> account.binding.btnLogout.getVisibility() == View.VISIBLE);
        } finally {
            server.stop();
        }
        assertEquals(View.VISIBLE, account.binding.btnUnBind.getVisibility());
    }

    @After
    public void tearDown() {
        // Only tests that called serve have a server to stop.
        if (server != null) server.stop(0);
    }

    private String serve(String path, byte[] body) throws Exception {
        // Each call replaces the field with a new server on a free port that answers the one path
        // with status 200 and the given body.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Test
    public void homeAfterLoginLoadsVodConfig() throws Exception {
        String url = AccountState.instance.configUrl = serve("/vod.json", "{\"sites\":[]}".getBytes());
        // Sends message 0 to home's handler; idle() lets it run before the checks.
        startHome().handler.sendEmptyMessage(0);
        idle();
        assertEquals(17173, YDP.instance.port);
        assertEquals(home.getResources().getConfiguration().orientation, home.orientation);
        // The vod view shows the config URL once loading finishes.
        waitFor(() -> text(home.J.vod).equals(url));
        assertEquals(url, VodConfigs.instance.config.getUrl());
        // With only a config URL set, the test expects no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void upgradeDownloadsAndOpensInstaller() throws Exception {
        byte[] apk = new byte[50000];
        AccountState.instance.updateUrl = serve("/tv.apk", apk);
        startHome();
        // Discards the Login launch that home starts, so the next started activity is the
        // installer.
        shadowOf(home).getNextStartedActivity();
        home.handler.sendEmptyMessage(0);
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The download runs in the background, and the installer intent appears when it is done.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("tv.kuaidou.iptv.v2.mobile.provider", install.getData().getAuthority());
        // The whole 50000-byte body is written to the app's external files directory, and the
        // progress bar ends at 100.
        assertEquals(apk.length, Files.size(new File(home.getExternalFilesDir(null), "tv.apk").toPath()));
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.upgrade_progressBar)).getProgress());
        // The negative button closes the dialog.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bottomNavigationSwitchesPages() {
        startHome();
        shadowOf(home).getNextStartedActivity();
        var tabs = home.J.n;
        tabs.getChildAt(1).performClick();
        assertEquals(R.id.setting, tabs.getSelectedItemId());
        // Selecting tab 1 shows the second page and hides the first.
        assertEquals(View.VISIBLE, home.I.getChildAt(1).getVisibility());
        assertEquals(View.GONE, home.I.getChildAt(0).getVisibility());
        home.findViewById(R.id.account).performClick();
        assertEquals(AccountActivity.class.getName(), startedClass());
        tabs.getChildAt(1).performClick();
        // Clicking the tab that is already selected starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
        tabs.getChildAt(2).performClick();
        assertEquals(LiveActivity.class.getName(), startedClass());
        // Tab 2 launches the live screen instead of switching pages, so the selection stays on
        // setting.
        assertEquals(R.id.setting, tabs.getSelectedItemId());
        tabs.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, home.I.getChildAt(0).getVisibility());
    }
}
