package listener;

public final class Defaults {
    public static final String TAG = "DrmSessionManager";
}
