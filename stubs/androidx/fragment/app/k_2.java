// Stand-in for AndroidX's SpecialEffectsController: runs fragment animations in a container.
package androidx.fragment.app;

import android.view.ViewGroup;

public final class k_2 {
    public final ViewGroup a;

    public k_2(ViewGroup container) {
        this.a = container;
    }
}
