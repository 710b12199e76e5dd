// Stand-in for Lottie's network fetch callback.
package r9;

public interface b_2 {
}
