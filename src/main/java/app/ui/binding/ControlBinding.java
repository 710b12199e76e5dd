package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the player controls nested in MultiLayoutBinding variant 0.
 */
public final class ControlBinding implements ViewBinding {
    public final View rootLayout;

    public ControlBinding(View rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
