// Stand-in for AndroidX's SavedStateRegistryController: keeps the state it was restored from.
package androidx.fragment.app;

import android.os.Bundle;

public final class SavedStateController {
    public Bundle restored;

    public void i(Bundle savedState) {
        restored = savedState;
    }
}
