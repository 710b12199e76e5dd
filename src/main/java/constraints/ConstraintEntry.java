package constraints;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

/**
 * The constraints of one view in a constraint set, kept as the attribute values of each part.
 */
public final class ConstraintEntry {
    public int viewId = -1;
    // a ConstraintOverride entry: only the attributes it names change the view
    public boolean override;
    public final Layout layout = new Layout();
    public final Part transform = new Part();
    public final Part propertySet = new Part();
    public final Part motion = new Part();
    public final HashMap<String, Object> customAttributes = new HashMap<>();

    /** A group of attributes, by name. */
    public static class Part {
        public final HashMap<String, String> values = new HashMap<>();

        public void load(Context context, AttributeSet attrs) {
            for (int index = 0; index < attrs.getAttributeCount(); index++) {
                values.put(attrs.getAttributeName(index), attrs.getAttributeValue(index));
            }
        }
    }

    public static final class Layout extends Part {
        // 1 for a barrier
        public int helperType = -1;
        public boolean isGuideline;
    }
}
