/*
 * Shows the signed-in account held by AuthManager.instance and lets the user log out or unbind the
 * device. createBinding inflates the layout and builds the AccountBinding that initView then fills
 * from AuthManager.instance.account, so createBinding must run first. The two buttons get
 * AccountClickListener instances told apart by 0 and 1. logout clears the saved SN and PWD
 * preferences, closes this screen and posts message -1 to the static homeActivity's handler, which
 * must be assigned before then.
 */
package com.cms.ui.activity;

import app.handler.MessageHandler;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import auth.AuthManager;

import com.bumptech.glide.e_2;
import com.fongmi.android.tv.ui.activity.HomeActivity;

import common.AccountInfo;

import listener.AccountClickListener;

import ui.AccountBinding;

import tv.kuaidou.iptv.v2.mobile.R;

import base.BaseActivity;

public class AccountActivity extends BaseActivity {

    public final MessageHandler callback = new MessageHandler(this, 2);
    public AccountBinding binding;
    public static HomeActivity homeActivity;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_account, null, false);
        // id always holds the view currently being looked up, so when a lookup returns null the
        // exception names that view; for example, a missing txtError leaves id at R.id.txtError
        // when the throw is reached.
        int id = R.id.btnLogout;
        Button btnLogout = (Button) e_2.s(view, R.id.btnLogout);
        if (btnLogout != null) {
            id = R.id.btnUnBind;
            Button btnUnBind = (Button) e_2.s(view, R.id.btnUnBind);
            if (btnUnBind != null) {
                id = R.id.infoLayout;
                // infoLayout and mainLayout are only checked for presence; the binding does not
                // keep either of them.
                if ((LinearLayout) e_2.s(view, R.id.infoLayout) != null) {
                    id = R.id.mainLayout;
                    if ((LinearLayout) e_2.s(view, R.id.mainLayout) != null) {
                        // The inflated root is itself the LinearLayout that becomes the binding's
                        // root.
                        LinearLayout root = (LinearLayout) view;
                        id = R.id.txtError;
                        TextView txtError = (TextView) e_2.s(view, R.id.txtError);
                        if (txtError != null) {
                            id = R.id.txtExpirationDate;
                            TextView txtExpirationDate = (TextView) e_2.s(view, R.id.txtExpirationDate);
                            if (txtExpirationDate != null) {
                                id = R.id.txtPackage;
                                TextView txtPackage = (TextView) e_2.s(view, R.id.txtPackage);
                                if (txtPackage != null) {
                                    id = R.id.txtSN;
                                    TextView txtSN = (TextView) e_2.s(view, R.id.txtSN);
                                    if (txtSN != null) {
                                        return binding = new AccountBinding(root, btnLogout, btnUnBind, txtError,
                                                txtExpirationDate, txtPackage, txtSN);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views was null; the resource name of the last id
        // tried goes into the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView(Bundle bundle) {
        final AuthManager manager = AuthManager.instance;
        AccountInfo info = manager.account;

        // The unbind button is offered only when the account is bound.
        if(!info.bound)
            ((Button) binding.btnUnBind).setVisibility(View.GONE);

        ((TextView) binding.txtSN).setText((String) info.sn);
        ((TextView) binding.txtExpirationDate).setText((String) info.expireDate);
        ((TextView) binding.txtError).setText("");
        String packageName = (String) info.packageName;
        // An empty package name hides its row instead of showing blank text; packageName must be
        // non-null for this check.
        if(!packageName.isEmpty())
            ((TextView) binding.txtPackage).setText(packageName);
        else
            ((TextView) binding.txtPackage).setVisibility(View.GONE);

        ((Button) binding.btnLogout).setOnClickListener(new AccountClickListener(this, 0));

        ((Button) binding.btnUnBind).setOnClickListener(new AccountClickListener(this, 1));
    }

    public final void logout() {
        SharedPreferences.Editor edit = AuthManager.instance.prefs.edit();
        // Empty strings overwrite the stored serial and password rather than removing the keys.
        edit.putString("SN", "");
        edit.putString("PWD", "");
        // commit writes synchronously, so the cleared values are stored before this screen closes
        // and the home screen is signalled.
        edit.commit();
        finish();
        homeActivity.handler.sendEmptyMessage(-1);
    }
}
