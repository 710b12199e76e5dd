package strings;

public final class StringHelper {
    /** Appends both parts to the builder and returns its text. */
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** The prefix followed by the number, e.g. "android:switcher:" and 2 give "android:switcher:2". */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
