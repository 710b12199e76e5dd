/*
 * Turns the attributes of one CustomAttribute tag into a single name-to-value entry in the
 * caller's map. The parse method scans every attribute of the parser's current tag. It keeps
 * attributeName as the key and converts the typed value attribute it finds into an Integer, Float,
 * Boolean, color int or String.
 */
package constraints;

import android.content.Context;
import android.graphics.Color;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

/**
 * Reads a CustomAttribute tag: attributeName and one typed value, stored under the name.
 */
public final class CustomAttributeParser {
    public static void parse(Context context, XmlPullParser parser, HashMap<String, Object> attributes) {
        String name = null;
        Object value = null;
        // If a tag carries several typed values, the last one scanned wins. Attribute names not
        // listed are ignored.
        for (int index = 0; index < parser.getAttributeCount(); index++) {
            String attribute = parser.getAttributeName(index);
            String text = parser.getAttributeValue(index);
            switch (attribute) {
                case "attributeName":
                    name = text;
                    break;
                case "customIntegerValue":
                    value = Integer.parseInt(text);
                    break;
                case "customFloatValue":
                    value = Float.parseFloat(text);
                    break;
                case "customBoolean":
                    value = Boolean.parseBoolean(text);
                    break;
                // Both color kinds store the same parsed int, for example "#FF0000" gives
                // 0xFFFF0000. Malformed text makes the parse call throw before the map is touched.
                case "customColorValue":
                case "customColorDrawableValue":
                    value = Color.parseColor(text);
                    break;
                case "customStringValue":
                    value = text;
                    break;
            }
        }
        // A tag that lacks a name or any recognised value adds nothing, so an earlier entry under
        // that name stays as it was.
        if (name != null && value != null) {
            attributes.put(name, value);
        }
    }
}
