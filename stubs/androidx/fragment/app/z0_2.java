// Stand-in for AndroidX's FragmentViewLifecycleOwner: restores the view's saved state.
package androidx.fragment.app;

public final class z0_2 {
    public final SavedStateController p = new SavedStateController();
}
