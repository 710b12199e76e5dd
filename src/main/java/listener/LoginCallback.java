package listener;

import android.widget.TextView;

import account.AccountState;

import auth.AuthManager;

import com.cms.ui.activity.LoginActivity;
import com.fongmi.android.tv.App;
import com.google.gson.JsonObject;

import common.AccountInfo;

/** Brings a background result to the login screen: type 0 the announcement, type 1 the auth answer. */
public final class LoginCallback {
    private final LoginActivity activity;
    private final int type;

    public LoginCallback(LoginActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public void report(Object result) {
        App.post(() -> deliver(result));
    }

    private void deliver(Object result) {
        if (type == 0) {
            ((TextView) activity.binding.seriesWindow).setText((String) result);
            return;
        }
        AccountState state = AccountState.instance;
        if (state.status >= 0) {
            // Logged in: keep the account and the typed serial and password, then home goes on
            JsonObject answer = (JsonObject) result;
            AuthManager manager = AuthManager.instance;
            manager.account = App.instance.gson.fromJson(answer, AccountInfo.class);
            state.configUrl = answer.get("configUrl").getAsString();
            state.updateUrl = answer.get("updateUrl").getAsString();
            manager.prefs.edit().putString("SN", manager.sn).putString("PWD", manager.password).commit();
            activity.finish();
            LoginActivity.homeActivity.handler.sendEmptyMessage(0);
        }
        activity.callback.sendEmptyMessage(state.status);
    }
}
