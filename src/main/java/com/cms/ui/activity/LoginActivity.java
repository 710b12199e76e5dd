/*
 * Collects a serial number and password, packs device details into JSON, encrypts the JSON and
 * hands it to a background AuthRunnable for authentication. createBinding builds the
 * MultiLayoutBinding that initView fills with the saved serial and password, the MAC addresses and
 * the app version before wiring an on-screen keyboard and the login button. initView calls login
 * straight away when a saved serial exists; otherwise the keyboard and serial field are shown.
 * login hides the inputs, shows the progress bar, stores the AES-encrypted payload and three
 * per-serial URLs in AuthManager.instance, then runs the request off the UI thread, reporting
 * through a LoginCallback tagged 1.
 */
package com.cms.ui.activity;

import app.handler.MessageHandler;

import listener.LoginCallback;
import listener.LoginClickListener;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import adapter.KeyboardAdapter;

import auth.AuthManager;
import auth.DeviceInfo;

import com.bumptech.glide.e_2;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.HomeActivity;

import common.KeyboardListener;

import crypto.Md5Util;

import java.security.MessageDigest;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import net.NetUtil;

import request.AuthRunnable;

import strings.StringHelper;

import task.CallbackRunnable;

import tv.kuaidou.iptv.v2.mobile.R;

import base.BaseActivity;

import decoration.SpaceDecoration;

import app.ui.binding.MultiLayoutBinding;

import tracker.Tracker;

public class LoginActivity extends BaseActivity {
    public final MessageHandler callback = new MessageHandler(this, 3);
    public MultiLayoutBinding binding;
    public static HomeActivity homeActivity;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        // id always holds the view being looked up, so the exception below names the first view
        // whose lookup returned null.
        int id = R.id.appVersion;
        TextView appVersion = (TextView) e_2.s(view, R.id.appVersion);
        if (appVersion != null) {
            id = R.id.deviceMAC;
            TextView deviceMac = (TextView) e_2.s(view, R.id.deviceMAC);
            if (deviceMac != null) {
                id = R.id.keyboard;
                RecyclerView keyboard = (RecyclerView) e_2.s(view, R.id.keyboard);
                if (keyboard != null) {
                    id = R.id.login;
                    Button login = (Button) e_2.s(view, R.id.login);
                    if (login != null) {
                        id = R.id.mainLayout;
                        // mainLayout here and topLayout below are only checked for presence and
                        // are not kept in the binding.
                        if ((LinearLayout) e_2.s(view, R.id.mainLayout) != null) {
                            id = R.id.password;
                            EditText password = (EditText) e_2.s(view, R.id.password);
                            if (password != null) {
                                id = R.id.progressBar;
                                ProgressBar progressBar = (ProgressBar) e_2.s(view, R.id.progressBar);
                                if (progressBar != null) {
                                    id = R.id.sn;
                                    EditText sn = (EditText) e_2.s(view, R.id.sn);
                                    if (sn != null) {
                                        id = R.id.topLayout;
                                        if ((LinearLayout) e_2.s(view, R.id.topLayout) != null) {
                                            id = R.id.txtAnnouncement;
                                            TextView txtAnnouncement = (TextView) e_2.s(view, R.id.txtAnnouncement);
                                            if (txtAnnouncement != null) {
                                                id = R.id.txtError;
                                                TextView txtError = (TextView) e_2.s(view, R.id.txtError);
                                                if (txtError != null) {
                                                    // The binding's field names differ from the view
                                                    // IDs; the casts in initView and login show which
                                                    // field holds which view, such as channelList for
                                                    // the keyboard RecyclerView and playerView for the
                                                    // ProgressBar.
                                                    return binding = new MultiLayoutBinding((ConstraintLayout) view,
                                                            appVersion, deviceMac, keyboard, login, password,
                                                            progressBar, sn, txtAnnouncement, txtError);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView(Bundle bundle) {
        final AuthManager manager = AuthManager.instance;
        LoginCallback loginCallback = new LoginCallback(this,0);
        // A LoginCallback tagged 0 is run through CallbackRunnable on its own single-thread
        // executor, so this work stays off the UI thread.
        Executors.newSingleThreadExecutor().execute(new CallbackRunnable(loginCallback, 27));

        ((TextView)binding.groupList).setText("Wifi: " + NetUtil.getWifiMac() + "    Lan: " + NetUtil.getLanMac());
        ((EditText)binding.series).setText((String)manager.account.sn);
        ((EditText)binding.control).setText((String)manager.account.password);

        // If the package info cannot be read, the error is only printed and the version text keeps
        // whatever the layout set.
        try {
            Context context = App.instance.getApplicationContext();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            ((TextView)binding.frame).setText(packageInfo.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The on-screen keyboard is a RecyclerView fed by a KeyboardAdapter over this Tracker,
        // with item animations switched off.
        Tracker tracker = new Tracker(new KeyboardListener(this), binding, 16, false);
        ((RecyclerView)binding.channelList).setItemAnimator(null);
        ((RecyclerView)binding.channelList).setHasFixedSize(false);

        ((RecyclerView)binding.channelList).i(new SpaceDecoration(7, 8));
        ((RecyclerView)binding.channelList).setAdapter(new KeyboardAdapter(tracker));

        ((Button)binding.seriesList).setOnClickListener(new LoginClickListener(this,0));
        // A saved serial number logs in right away
        if(!((String)AuthManager.instance.account.sn).isEmpty())
            login();
        else
        {
            ((RecyclerView)binding.channelList).setVisibility(View.VISIBLE);
        ((EditText)binding.series).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requires createBinding to have run. The serial and password are read after their fields are
     * hidden, since GONE leaves the text intact, so values put there by initView are the ones
     * sent.
     */
    public final void login() {
        ((RecyclerView)binding.channelList).setVisibility(View.GONE);
        ((EditText)binding.series).setVisibility(View.GONE);
        ((EditText)binding.control).setVisibility(View.GONE);
        ((Button)binding.seriesList).setVisibility(View.GONE);
        ((ProgressBar)binding.playerView).setVisibility(View.VISIBLE);

        final AuthManager manager = AuthManager.instance;
        String string = ((EditText)binding.series).getText().toString();
        String string2 = ((EditText)binding.control).getText().toString();
        LoginCallback loginCallback = new LoginCallback(this,1);
        DeviceInfo info = new DeviceInfo();
        // An empty serial becomes sixteen zeros in the payload and the URLs, while manager.sn
        // below keeps the raw input.
        if(string != null && !string.isEmpty())
            info.sn = string;
        else
            info.sn = "0000000000000000";
        manager.sn = string == null ? "" : string;
        manager.password = string2 == null ? "" : string2;
        // Both MAC addresses and the Android ID are lowercased before they go into the payload.
        info.lanMac = NetUtil.getLanMac().toLowerCase();
        info.wifiMac = NetUtil.getWifiMac().toLowerCase();
        info.androidId = Settings.Secure.getString(App.instance.getApplicationContext().getContentResolver(), "android_id").toLowerCase();
        info.device = Build.BRAND + " - " + Build.ID;
        info.appId = "tv.example.iptv.v2.mobile";
        info.sdkInt = Build.VERSION.SDK_INT;
        // If the package info cannot be read, versionName, versionCode and packageName keep the
        // defaults DeviceInfo gives them.
        try {
            Context context = App.instance.getApplicationContext();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.versionName = packageInfo.versionName;
            info.versionCode = packageInfo.versionCode;
            info.packageName = packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This JSON of the whole DeviceInfo is the plaintext that gets encrypted.
        String json = App.instance.gson.toJson(info);

        IvParameterSpec ivParameterSpec;
        SecretKeySpec secretKeySpec;
        String encrypted = null;
        String sn = info.sn;
        MessageDigest digest = Md5Util.digest;
        String md5;
        if (digest == null) {
            Log.e("MD5", "MD5\u4fe1\u606f\u6458\u8981\u521d\u59cb\u5316\u5931\u8d25");
            md5 = null;
        } else if (!TextUtils.isEmpty(sn)) {
            // Each char is narrowed to its low 8 bits, so for ASCII serials the digest input
            // equals their ASCII bytes.
            char[] chars = sn.toCharArray();
            byte[] bytes = new byte[chars.length];
            for (int i = 0; i < chars.length; i++) {
                bytes[i] = (byte) chars[i];
            }
            byte[] hash = digest.digest(bytes);
            StringBuilder builder = new StringBuilder();
            for (byte b : hash) {
                // b & 0xff maps the signed byte to 0..255; values under 16 get a leading zero so
                // every byte yields two hex digits, e.g. 0x0a gives "0a", and the 16-byte MD5
                // digest yields 32 characters.
                int i = b & 0xff;
                if (i < 16) {
                    builder.append("0");
                }
                builder.append(Integer.toHexString(i));
            }
            md5 = builder.toString();
        } else {
            Log.e("MD5", "\u53c2\u6570strSource\u4e0d\u80fd\u4e3a\u7a7a");
            md5 = null;
        }
        // Key and IV are the two halves of the serial number's MD5 hex digest
        String key = md5.substring(0, 16);
        // Each half is 16 hex characters, so getBytes gives a 16-byte AES-128 key and the 16-byte
        // IV that CBC requires.
        String iv = md5.substring(16, 32);

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            ivParameterSpec = new IvParameterSpec(iv.getBytes());
            secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, secretKeySpec, ivParameterSpec);
            // Base64 flag 0 is DEFAULT, which inserts line breaks into long output; these are
            // stripped before the payload is stored.
            encrypted = Base64.encodeToString(cipher.doFinal(json.getBytes()), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // AuthRunnable receives manager and so sees this single-line payload along with the URLs
        // set below.
        manager.payload = encrypted.replace("\n", "");
        // All three endpoints embed info.sn, so an empty entry yields paths containing sixteen
        // zeros; authUrl ends in /auth, infoUrl adds the query srf=1, and liveUrl ends in /live.
        manager.authUrl = StringHelper.concat(new StringBuilder("http://api.example:13000/api/v1/box/iptv/"), info.sn, "/auth");
        manager.infoUrl = StringHelper.concat(new StringBuilder("http://api.example:13000/api/v1/box/iptv/"), info.sn, "?srf=1");
        manager.liveUrl = StringHelper.concat(new StringBuilder("http://api.example:13000/api/v1/box/iptv/"), info.sn, "/live");
        // The request runs on a fresh single-thread executor, and results come back through the
        // LoginCallback tagged 1.
        Executors.newSingleThreadExecutor().execute(new AuthRunnable(manager, loginCallback, 15));
    }

    @Override
    public final void onBack() {
        // Back closes the login screen and posts -1 to the static homeActivity's handler, as
        // AccountActivity.logout does, so homeActivity must be assigned first.
        finish();
        homeActivity.handler.sendEmptyMessage(-1);
    }
}
