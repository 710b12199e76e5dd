package task;

import com.fongmi.android.tv.App;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import listener.LoginCallback;

import tv.kuaidou.iptv.v2.mobile.R;

/** Type 27, at the login screen's start: tries the auth server and reports whether it can be reached. */
public final class CallbackRunnable implements Runnable {
    private final LoginCallback callback;

    public CallbackRunnable(LoginCallback callback, int type) {
        this.callback = callback;
    }

    @Override
    public void run() {
        String report = "";
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("api.example", 13000), 5000);
        } catch (IOException e) {
            report = App.instance.getString(R.string.error_19998);
        }
        callback.report(report);
    }
}
