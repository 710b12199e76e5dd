// Stand-in for androidx.viewbinding.ViewBinding (AndroidX view binding): the root of an inflated layout.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
