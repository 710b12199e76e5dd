package surface;

import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;
import android.view.SurfaceView;
import android.window.SurfaceSyncGroup;

/** Holds the window's next frame back until a surface view's surface is ready (API 34+). */
public final class SurfaceBinder {
    public SurfaceSyncGroup syncGroup;

    /** Joins the view's window to a new sync group, redraws through invalidate and applies on the next draw. */
    public static void bind(SurfaceBinder binder, SurfaceView view, Runnable invalidate) {
        AttachedSurfaceControl root = view.getRootSurfaceControl();
        // A view not attached to a window has nothing to hold back.
        if (root == null) return;
        binder.syncGroup = new SurfaceSyncGroup("surface-sync");
        binder.syncGroup.add(root, () -> {
        });
        invalidate.run();
        root.applyTransactionOnDraw(new SurfaceControl.Transaction());
    }
}
