package selection;

import android.util.SparseBooleanArray;

/**
 * Which items are selected, by id.
 */
public final class SelectionState {
    public final SparseBooleanArray selectedItems = new SparseBooleanArray();
}
