package common;

import com.cms.ui.activity.LoginActivity;

/** What the on-screen keyboard's OK key does: log in with the form as typed. */
public final class KeyboardListener {
    private final LoginActivity activity;

    public KeyboardListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void onConfirm() {
        activity.login();
    }
}
