/*
 * Looks up hidden ActivityThread and Activity members by reflection once, when the class loads,
 * and uses them to stop an activity from the main thread. Each lookup helper turns any failure
 * into null, so callers must test a member before using it. queueStop reads the activity's
 * main-thread and token fields, checks the token, then posts the stop call to the front of the
 * main looper's queue; RecreationCallbacks calls it from onActivityPaused.
 */
package recreation;

import android.app.Activity;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Hidden ActivityThread pieces used to recreate an activity below API 28; each is null where missing. */
public final class ActivityRecreator {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Declared before the method lookups, which depend on it; if the class is missing this is
     * null, so each getDeclaredMethod call throws and method() returns null.
     */
    private static final Class<?> threadClass = type("android.app.ActivityThread");
    public static final Field mainThreadField = field("mMainThread");
    public static final Field tokenField = field("mToken");
    /**
     * queueStop tries this three-argument form first and falls back to the two-argument form only
     * when this one is null.
     */
    public static final Method stopMethod = method("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method stopMethodCompat = method("performStopActivity", IBinder.class, boolean.class);
    public static final Method relaunchMethod = method("requestRelaunchActivity", IBinder.class, java.util.List.class, java.util.List.class,
            int.class, boolean.class, android.content.res.Configuration.class, android.content.res.Configuration.class, boolean.class, boolean.class);

    private ActivityRecreator() {
    }

    /** Stops the activity behind the token on its main thread; false when that cannot be done. */
    static boolean queueStop(Object token, Activity activity) {
        try {
            Object thread = mainThreadField.get(activity);
            // Nothing is stopped unless the activity still carries this exact token, so a token
            // that no longer belongs to it has no effect.
            if (token == null || thread == null || tokenField.get(activity) != token) return false;
            // Posting to the front makes the stop run before messages already waiting on the main
            // thread; failures inside the posted call are swallowed, so true only means the stop
            // was posted.
            mainHandler.postAtFrontOfQueue(() -> {
                try {
                    if (stopMethod != null) stopMethod.invoke(thread, token, false, "AppCompat recreation");
                    else stopMethodCompat.invoke(thread, token, false);
                } catch (Exception ignored) {
                }
            });
            return true;
        } catch (Throwable e) {
            // Reflection failures end here as false, including a null field left by a failed
            // lookup.
            return false;
        }
    }

    private static Class<?> type(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }

    private static Field field(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable e) {
            return null;
        }
    }

    private static Method method(String name, Class<?>... parameters) {
        try {
            Method method = threadClass.getDeclaredMethod(name, parameters);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }
}
