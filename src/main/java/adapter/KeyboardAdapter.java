/*
 * Shows each key string from the tracker's key list as a button in a recycler, and a tap passes
 * that key to the tracker's press.
 */
package adapter;

import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import tracker.Tracker;

/** One button per keyboard key; a click presses the key. */
public final class KeyboardAdapter extends RecyclerView.Adapter {
    private final Tracker tracker;

    public KeyboardAdapter(Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public int getItemCount() {
        // The list is read live, so the count follows the tracker's keys whenever the adapter
        // refreshes.
        return tracker.keys.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new Button(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String key = tracker.keys.get(position);
        Button button = (Button) holder.itemView;
        button.setText(key);
        // Each bind replaces the listener, so a recycled button presses its new key and not its
        // old one.
        button.setOnClickListener(view -> tracker.press(key));
    }
}
