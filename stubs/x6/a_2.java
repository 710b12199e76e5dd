// Stand-in for a minified ViewBinding: the same role as androidx.viewbinding.ViewBinding.
package x6;

public interface a_2 extends androidx.viewbinding.ViewBinding {
}
