package tracing;

import android.os.Trace;

import java.lang.reflect.Method;

/** Trace.isTagEnabled looked up once; null where the platform hides it. */
public final class TraceSupport {
    public static final Method traceMethod = find();

    private TraceSupport() {
    }

    private static Method find() {
        try {
            return Trace.class.getMethod("isTagEnabled", long.class);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
