/*
 * Holds already-built home screen views so callers reach them by field. These are the page
 * container, the vod text view that HomeCallback writes the config address or error into, and the
 * bottom navigation bar. The getRoot method returns the outer layout.
 */
package home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

/** The views of activity_home. */
public final class HomeBinding implements ViewBinding {
    public final LinearLayout root;
    public final HomePages pages;
    public final TextView vod;
    public final BottomNavigationView n;

    public HomeBinding(LinearLayout root, HomePages pages, TextView vod, BottomNavigationView n) {
        this.root = root;
        this.pages = pages;
        this.vod = vod;
        this.n = n;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
