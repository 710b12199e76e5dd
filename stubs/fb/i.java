// Stand-in for Kotlin's Intrinsics: parameter null checks.
package fb;

public final class i {
    private i() {
    }

    public static void f(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
    }
}
