/*
 * Inflates the home layout into its binding, sets up the navigation menu and the account button,
 * then opens the login screen. The auth state is made afresh on each initView and reads the saved
 * serial and password. The login and account screens get a static link back to this activity.
 */
package com.fongmi.android.tv.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.handler.MessageHandler;

import auth.AuthManager;

import com.cms.ui.activity.AccountActivity;
import com.cms.ui.activity.LoginActivity;

import g9.n_2;

import home.HomeBinding;
import home.HomePages;

import base.BaseActivity;

import tv.kuaidou.iptv.v2.mobile.R;

/** The launcher: opens the login screen; after a login (handler message 0) it starts the app's services. */
public class HomeActivity extends BaseActivity implements n_2 {
    public final MessageHandler handler = new MessageHandler(this, 6);
    public int orientation;
    public HomeBinding J;
    public HomePages I;

    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_home, null, false);
        return J = new HomeBinding((LinearLayout) view, view.findViewById(R.id.pages), view.findViewById(R.id.vodPage),
                view.findViewById(R.id.navigation));
    }

    @Override
    public void initView(Bundle bundle) {
        // Made before the login screen starts, so the auth state exists when that screen opens.
        AuthManager.instance = new AuthManager(this);
        I = J.pages;
        J.n.inflateMenu(R.menu.home);
        // This activity handles item selection through the n_2 interface it implements.
        J.n.setOnItemSelectedListener(this);
        findViewById(R.id.account).setOnClickListener(view -> startActivity(new Intent(this, AccountActivity.class)));
        // These static links let the login and account screens reach this activity.
        LoginActivity.homeActivity = this;
        AccountActivity.homeActivity = this;
        startActivity(new Intent(this, LoginActivity.class));
    }
}
