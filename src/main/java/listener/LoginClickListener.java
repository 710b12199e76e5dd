/*
 * Forwards a click on the login button to the activity's login method. The type argument is
 * accepted but not kept.
 */
package listener;

import android.view.View;

import com.cms.ui.activity.LoginActivity;

/** The login button (type 0). */
public final class LoginClickListener implements View.OnClickListener {
    private final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int type) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.login();
    }
}
