// Stand-in for kotlinx.coroutines' NULL symbol: a state flow's stored null.
package rb;

public final class a_2 {
    public static final Object a = new Object();

    private a_2() {
    }
}
