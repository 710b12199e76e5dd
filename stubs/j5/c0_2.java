// Stand-in for Lottie's LottieResult: the parsed value or the failure.
package j5;

public final class c0_2 {
    public final Object a;
    public final Throwable b;

    public c0_2(Object value) {
        this.a = value;
        this.b = null;
    }

    public c0_2(Throwable exception) {
        this.a = null;
        this.b = exception;
    }
}
