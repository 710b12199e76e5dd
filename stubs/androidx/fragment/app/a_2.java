// Stand-in for AndroidX's BackStackRecord: the operations of one fragment transaction.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

    public final q0_2 q;
    public final List<y0_2> ops = new ArrayList<>();
    /** Transition. */
    public int f;
    /** Added to the back stack. */
    public boolean g;
    /** May be added to the back stack. */
    public boolean h = true;
    /** Reordering allowed. */
    public boolean p;

    public a_2(q0_2 manager) {
        this.q = manager;
    }

    public void b(y0_2 op) {
        ops.add(op);
    }

    /** Adds the fragment into the container under the tag. */
    public void f(int containerViewId, y_2 fragment, String tag, int command) {
        fragment.tag = tag;
        fragment.containerId = containerViewId;
        b(new y0_2(command, fragment));
    }

    public void h(y_2 fragment) {
        if (fragment.C != null && fragment.C != q) {
            throw new IllegalStateException("Cannot hide Fragment attached to a different FragmentManager. Fragment " + fragment + " is already attached to a FragmentManager.");
        }
        b(new y0_2(4, fragment));
    }
}
