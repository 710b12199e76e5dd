// Stand-in for AppCompat's CascadingMenuPopup: its submenu handler and the open menus, outermost first.
package l;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class g_2 {
    public final Handler p = new Handler(Looper.getMainLooper());
    public final ArrayList<f_2> r = new ArrayList<>();
}
