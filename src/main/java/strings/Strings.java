package strings;

import java.util.Locale;

public final class Strings {
    /** Upper case without regard to the default locale; null stays null. */
    public static String normalize(String text) {
        return text == null ? null : text.toUpperCase(Locale.US);
    }
}
