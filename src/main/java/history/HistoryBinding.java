/*
 * Builds the history screen in code. The given root is made vertical and gets a HistoryHeader
 * followed by a RecyclerView, in that order, so the header sits above the list. The getRoot method
 * returns that root.
 */
package history;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * The history screen: a header over the list.
 */
public final class HistoryBinding implements ViewBinding {
    public final LinearLayout root;
    public final HistoryHeader header;
    public final RecyclerView recycler;

    public HistoryBinding(LinearLayout root) {
        this.root = root;
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(header = new HistoryHeader(root.getContext()));
        root.addView(recycler = new RecyclerView(root.getContext()));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
