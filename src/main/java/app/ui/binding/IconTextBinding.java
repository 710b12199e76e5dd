/*
 * Holds the root layout, icon and two text views of an icon-with-title row. Two constructors fill
 * the same fields: one takes the variant explicitly, the other fixes it at 1 and accepts the views
 * in another order. getRoot gives the root layout whichever constructor was used.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class IconTextBinding implements ViewBinding {
    // which of the layouts sharing this binding class was inflated
    public final int variant;
    public final LinearLayoutCompat rootLayout;
    public final AppCompatImageView icon;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;

    /**
     * Stores the variant as given, with no range check, so any int is accepted and getRoot still
     * falls to its default branch.
     */
    public IconTextBinding(LinearLayoutCompat rootLayout, AppCompatImageView icon, MaterialTextView titleText, MaterialTextView subtitleText, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View getRoot() {
        // All three branches return rootLayout, so the root is the same for variant 0, 1 or any
        // other value.
        switch (variant) {
            case 0:
                return rootLayout;
            case 1:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    /**
     * Fixes variant at 1 and takes titleText and subtitleText before icon; both texts are
     * MaterialTextView, so swapping them at a call site compiles but labels the row wrongly.
     */
    public IconTextBinding(LinearLayoutCompat rootLayout, MaterialTextView titleText, MaterialTextView subtitleText, AppCompatImageView icon) {
        this.variant = 1;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.icon = icon;
    }

}
