// Stand-in for an AppCompat widget listener interface DelegatingCallback is declared with; no member is called.
package m;

public interface e2_2 {
}
