package panels;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** A side panel and its options; ActionRunnable 27 expands it (state 3) unless disabled. */
public final class PanelHandle {
    public final Options options = new Options();
    public final Panel panel;

    public PanelHandle(SideSheetBehavior view) {
        this.panel = new Panel(view);
    }

    public static final class Options {
        public boolean enabled = true;
    }

    public static final class Panel {
        public final SideSheetBehavior view;

        Panel(SideSheetBehavior view) {
            this.view = view;
        }
    }
}
