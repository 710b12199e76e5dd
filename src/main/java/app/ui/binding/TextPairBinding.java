/*
 * Holds two MaterialTextView references, the first doubling as the root, for a text pair inflated
 * from many layouts; getRoot returns rootText whatever the variant.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    // which of the layouts sharing this binding class was inflated
    public final int variant;
    public final MaterialTextView rootText;
    public final MaterialTextView subtitleText;

    /**
     * Both views share a type, so passing them in the wrong order compiles and makes the subtitle
     * the root; the variant is stored without a range check.
     */
    public TextPairBinding(MaterialTextView rootText, MaterialTextView subtitleText, int variant) {
        this.variant = variant;
        this.rootText = rootText;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View getRoot() {
        // Cases 0 to 12 and the default all return rootText, so a variant of 13, -1 or any other
        // int gives the same view.
        switch (variant) {
            case 0:
                return rootText;
            case 1:
                return rootText;
            case 2:
                return rootText;
            case 3:
                return rootText;
            case 4:
                return rootText;
            case 5:
                return rootText;
            case 6:
                return rootText;
            case 7:
                return rootText;
            case 8:
                return rootText;
            case 9:
                return rootText;
            case 10:
                return rootText;
            case 11:
                return rootText;
            case 12:
                return rootText;
            default:
                return rootText;
        }
    }

}
