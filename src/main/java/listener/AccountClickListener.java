/*
 * Handles the account screen's buttons. Type 0 logs out at once. Any other type hides both buttons
 * and runs the auth info request on a new single-thread executor. The answer goes to the
 * activity's callback handler as message 0.
 */
package listener;

import android.view.View;

import auth.AuthManager;

import com.cms.ui.activity.AccountActivity;

import java.util.concurrent.Executors;

import request.AuthRunnable;

/** The account screen's buttons: type 0 logout, type 1 unbind. */
public final class AccountClickListener implements View.OnClickListener {
    private final AccountActivity activity;
    private final int type;

    public AccountClickListener(AccountActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 0) {
            activity.logout();
            return;
        }
        // Both buttons wait for the answer; MessageHandler case 2 shows them again
        activity.binding.btnLogout.setVisibility(View.GONE);
        activity.binding.btnUnBind.setVisibility(View.GONE);
        AuthManager manager = AuthManager.instance;
        // The post runs off the calling thread. Its result becomes the message's obj, built from
        // the manager's infoUrl and payload.
        Executors.newSingleThreadExecutor().execute(() ->
                activity.callback.obtainMessage(0, AuthRunnable.post(manager.infoUrl, manager.payload)).sendToTarget());
    }
}
