// Stand-in for AndroidX's FragmentTransaction.Op: a command (1 add, 4 hide, 5 show, 8 set primary) on a fragment.
package androidx.fragment.app;

public final class y0_2 {

    public final int a;
    public final y_2 b;

    public y0_2(int command, y_2 fragment) {
        this.a = command;
        this.b = fragment;
    }
}
