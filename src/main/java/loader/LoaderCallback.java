package loader;

/** The emoji load callback EventTask 2 reports to; the same role as {@link callbacks.LoadCallback}. */
public interface LoaderCallback extends callbacks.LoadCallback {
}
