package chip.access;

import android.graphics.drawable.Drawable;

import java.util.Arrays;

/**
 * The chip's drawable state: whether it is checkable and its close icon with the icon's state.
 */
public final class ChipStateDrawable {
    public static final int[] DEFAULT_STATE = {android.R.attr.state_enabled};

    public boolean checkable;
    public boolean closeIconVisible;
    public Drawable closeIcon;
    private int[] closeIconState = new int[0];

    /** Returns true when the close icon's appearance changed. */
    public boolean setCloseIconState(int[] state) {
        if (Arrays.equals(closeIconState, state)) {
            return false;
        }
        closeIconState = state;
        return closeIconVisible && closeIcon != null && closeIcon.setState(state);
    }
}
