// Stand-in for the list's DiffUtil.ItemCallback, which defers to the items' own comparisons.
package m9;

public final class f_2 {
}
