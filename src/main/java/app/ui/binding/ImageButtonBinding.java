/*
 * Stores the root layout, two image views and a toggle button of a layout shared by several
 * variants, so callers reach them directly. getRoot returns the root layout for every variant.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ImageButtonBinding implements ViewBinding {
    // which of the layouts sharing this binding class was inflated
    public final int variant;
    public final LinearLayoutCompat rootLayout;
    public final AppCompatImageView highlightIcon;
    public final AppCompatImageView upIcon;
    public final MaterialButton toggleButton;

    /**
     * highlightIcon and upIcon are both AppCompatImageView and sit side by side, so their
     * call-site order must match the parameter list or the two views are swapped without a compile
     * error.
     */
    public ImageButtonBinding(LinearLayoutCompat rootLayout, AppCompatImageView highlightIcon, AppCompatImageView upIcon, MaterialButton toggleButton, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.highlightIcon = highlightIcon;
        this.upIcon = upIcon;
        this.toggleButton = toggleButton;
    }

    @Override
    public final View getRoot() {
        // Variant 0 and every other value give rootLayout alike.
        switch (variant) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

}
