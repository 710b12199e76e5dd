/*
 * Shows a list of strings as plain TextView rows. The getItems method returns the adapter's own
 * list, so callers change the rows by editing it and must then notify the adapter.
 */
package history;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per history entry.
 */
public final class HistoryAdapter extends RecyclerView.Adapter {
    private final List<String> items = new ArrayList<>();

    public List<String> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row is a bare TextView, which onBindViewHolder relies on when it casts itemView.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position));
    }
}
