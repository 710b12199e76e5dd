/*
 * Holds a Slider and its LinearLayoutCompat root for a layout shared by several variants; getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.slider.Slider;

import androidx.viewbinding.ViewBinding;

public final class SliderBinding implements ViewBinding {
    // which of the layouts sharing this binding class was inflated
    public final int variant;
    public final LinearLayoutCompat rootLayout;
    public final Slider slider;

    public SliderBinding(LinearLayoutCompat rootLayout, Slider slider, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.slider = slider;
    }

    @Override
    public final View getRoot() {
        // Variant 0 and every other value give the same rootLayout.
        switch (variant) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

}
