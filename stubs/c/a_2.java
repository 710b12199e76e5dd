// Stand-in for the first part an image component (d6.j_2) is built from.
package c;

public class a_2 {
}
