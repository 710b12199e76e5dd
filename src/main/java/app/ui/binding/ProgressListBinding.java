/*
 * Holds a toolbar, a progress layout and a recycler view under a LinearLayoutCompat root, for a
 * layout shared by more than one variant; getRoot returns that root for every variant.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fongmi.android.tv.ui.custom.ProgressLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class ProgressListBinding implements ViewBinding {
    // which of the layouts sharing this binding class was inflated
    public final int variant;
    public final LinearLayoutCompat rootLayout;
    public final ProgressLayout progressLayout;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    /**
     * Stores the views and the variant as given; the variant is not range-checked.
     */
    public ProgressListBinding(LinearLayoutCompat rootLayout, ProgressLayout progressLayout, RecyclerView recyclerView, MaterialToolbar toolbar, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        // Variant 0 and all other values return the same rootLayout.
        switch (variant) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }
}
