package callbacks;

import androidx.biometric.u_2;

/** Told once when the emoji metadata is loaded (typeface and metadata) or failed. */
public interface LoadCallback {
    void onLoaded(u_2 repo);

    void onFailed(Throwable error);
}
