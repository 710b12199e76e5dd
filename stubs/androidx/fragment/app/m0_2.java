// Stand-in for AndroidX's FragmentManager.LaunchedFragmentInfo: which fragment asked, with which request code.
package androidx.fragment.app;

public final class m0_2 {
    public final String i;
    public final int j;

    public m0_2(String who, int requestCode) {
        this.i = who;
        this.j = requestCode;
    }
}
