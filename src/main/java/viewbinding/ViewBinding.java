package viewbinding;

/** The bindings' own name for {@link androidx.viewbinding.ViewBinding}: one thing under two names. */
public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
