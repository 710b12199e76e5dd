// Stand-in for AppCompat's ToolbarActionBar: hands toolbar menu clicks to the window callback.
package g;

import android.view.Window;

public final class k0_2 {
    public final Window.Callback c;

    public k0_2(Window.Callback windowCallback) {
        this.c = windowCallback;
    }
}
