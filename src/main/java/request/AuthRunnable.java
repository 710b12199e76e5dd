/*
 * Posts the auth manager's payload to its URL on the calling thread, stores the answer's status in
 * the shared AccountState, then passes the whole answer to the login callback. post does not throw
 * on network or parse errors; it returns a JSON object that holds only a status.
 */
package request;

import account.AccountState;

import auth.AuthManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;

import listener.LoginCallback;

/** Sends the auth request (type 15); its status goes to AccountState and the answer to the callback. */
public final class AuthRunnable implements Runnable {
    private final AuthManager manager;
    private final LoginCallback callback;

    public AuthRunnable(AuthManager manager, LoginCallback callback, int type) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        JsonObject answer = post(manager.authUrl, manager.payload);
        // The status is stored before the callback runs, so the callback already sees AccountState
        // updated.
        AccountState.instance.status = answer.get("status").getAsInt();
        callback.report(answer);
    }

    /** POSTs the payload as text and returns the server's JSON answer; -19998 when the server can't be reached, -19997 on another failure. */
    public static JsonObject post(String url, String payload) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Connect and read each get 10 seconds, and a timeout counts as unreachable in the
            // catch below.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/plain");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(payload.getBytes(StandardCharsets.UTF_8));
            }
            // An HTTP error response makes getInputStream throw, and a body that is not a JSON
            // object makes parsing throw; both end with the other-failure status.
            try (InputStream in = connection.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            boolean unreachable = e instanceof ConnectException || e instanceof UnknownHostException || e instanceof SocketTimeoutException;
            JsonObject failed = new JsonObject();
            failed.addProperty("status", unreachable ? -19998 : -19997);
            return failed;
        }
    }
}
