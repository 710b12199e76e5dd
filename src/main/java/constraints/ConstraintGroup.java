package constraints;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

/**
 * A constraint set: the constraint entries by view id.
 */
public final class ConstraintGroup {
    public final HashMap<Integer, ConstraintEntry> entries = new HashMap<>();

    /** Reads an entry from a Constraint-like tag: its id and its layout attributes. */
    public static ConstraintEntry readEntry(Context context, AttributeSet attrs, boolean override) {
        ConstraintEntry entry = new ConstraintEntry();
        entry.override = override;
        for (int index = 0; index < attrs.getAttributeCount(); index++) {
            if ("id".equals(attrs.getAttributeName(index))) {
                entry.viewId = resolveId(context, attrs.getAttributeValue(index));
            }
        }
        entry.layout.load(context, attrs);
        return entry;
    }

    /** "@+id/name" resolves by resource name; any other value drops its first character, "x5" gives 5. */
    public static int resolveId(Context context, String value) {
        if (value.contains("/")) {
            int id = context.getResources().getIdentifier(value.substring(value.indexOf('/') + 1), "id", context.getPackageName());
            if (id != 0) {
                return id;
            }
        }
        return Integer.parseInt(value.substring(1));
    }
}
