/*
 * Shows the history entries joined with " · " on one line.
 */
package history;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.List;

/**
 * Line above the history list naming its entries.
 */
public final class HistoryHeader extends TextView {
    public HistoryHeader(Context context) {
        super(context);
    }

    public void setItems(List<String> items, boolean hideWhenEmpty) {
        setText(TextUtils.join(" · ", items));
        // With hideWhenEmpty set, an empty list hides the header. Otherwise it stays visible even
        // when its text is empty.
        setVisibility(hideWhenEmpty && items.isEmpty() ? GONE : VISIBLE);
    }
}
