// Stand-in for media3's Assertions.
package b5;

public final class a_2 {

    public static void h(String message, boolean expression) {
        if (!expression) throw new IllegalArgumentException(message);
    }

    public static void q(String message, boolean expression) {
        if (!expression) throw new IllegalStateException(message);
    }
}
