// Stand-in for the list item interface: same item (identity) and same content.
package o7;

public interface c_2 {
    boolean isSameItem(c_2 other);

    boolean isSameContent(c_2 other);
}
