/*
 * Holds two RecyclerView references from an inflated layout, with rootList doubling as the root
 * view that getRoot returns.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerPairBinding implements ViewBinding {
    // which of the layouts sharing this binding class was inflated
    public final int variant;
    public final RecyclerView rootList;
    public final RecyclerView filterList;

    public RecyclerPairBinding(RecyclerView rootList, RecyclerView filterList, int variant) {
        this.variant = variant;
        this.rootList = rootList;
        this.filterList = filterList;
    }

    @Override
    public final View getRoot() {
        // Variants 0, 1 and any other value all return rootList.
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
