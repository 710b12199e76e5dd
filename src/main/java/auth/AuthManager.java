package auth;

import android.content.Context;
import android.content.SharedPreferences;

import common.AccountInfo;

/** The login state: saved serial and password (prefs "SN", "PWD"), the request being sent and the account. */
public final class AuthManager {
    public static AuthManager instance;
    public final SharedPreferences prefs;
    public AccountInfo account = new AccountInfo();
    public String sn = "";
    public String password = "";
    public String payload = "";
    public String authUrl = "";
    public String infoUrl = "";
    public String liveUrl = "";

    public AuthManager(Context context) {
        prefs = context.getSharedPreferences("auth", Context.MODE_PRIVATE);
        account.sn = prefs.getString("SN", "");
        account.password = prefs.getString("PWD", "");
    }
}
