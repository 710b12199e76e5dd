/*
 * Holds the two CustomRecyclerView references taken from an inflated layout, so callers reach both
 * lists without view lookups; getRoot hands back rootList as the view to attach.
 */
package app.ui.binding;

import android.view.View;

import com.fongmi.android.tv.ui.custom.CustomRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class CustomListPairBinding implements ViewBinding {
    // which of the layouts sharing this binding class was inflated
    public final int variant;
    public final CustomRecyclerView rootList;
    public final CustomRecyclerView torrentList;

    public CustomListPairBinding(CustomRecyclerView rootList, CustomRecyclerView torrentList, int variant) {
        this.variant = variant;
        this.rootList = rootList;
        this.torrentList = torrentList;
    }

    @Override
    public final View getRoot() {
        // Every variant, unknown values included, returns rootList, so the variant number records
        // which layout was inflated but never changes the root.
        switch (variant) {
            case 0:
                return rootList;
            case 1:
                return rootList;
            default:
                return rootList;
        }
    }

}
