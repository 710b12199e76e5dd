package widgets;

import android.widget.TextView;

/**
 * The text view that shows the cache size once it is worked out.
 */
public final class SizeTarget {
    public final TextView view;

    public SizeTarget(TextView view) {
        this.view = view;
    }

    public void setSize(String size) {
        view.setText(size);
    }
}
