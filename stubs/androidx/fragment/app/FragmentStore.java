// Stand-in for AndroidX's FragmentStore: finds a manager's fragment by its unique id.
package androidx.fragment.app;

public final class FragmentStore {
    private final q0_2 manager;

    FragmentStore(q0_2 manager) {
        this.manager = manager;
    }

    public y_2 n(String who) {
        for (y_2 fragment : manager.added) {
            if (fragment.who.equals(who)) return fragment;
        }
        return null;
    }
}
