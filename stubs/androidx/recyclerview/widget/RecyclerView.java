// Stand-in for AndroidX RecyclerView: creates and binds a view for each of its adapter's items and lays
// them out in rows, spaced by its item decorations.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private Adapter adapter;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No item animations in this stand-in. */
    public void setItemAnimator(Object animator) {
    }

    /**
     * Ignored here; RecyclerView uses this flag to skip relayouts when adapter contents change.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** addItemDecoration */
    public void i(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter == null) return;
        // Unlike RecyclerView, every item gets its own view at once, always with view type 0 and
        // no recycling, not just the visible ones.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    /** scrollToPosition: scrolls so the item's row is at the top */
    public void i0(int position) {
        View child = getChildAt(position);
        scrollTo(0, child == null ? 0 : child.getTop());
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : MeasureSpec.getSize(widthSpec);
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        Rect extent = flow(width, false);
        setMeasuredDimension(resolveSize(extent.right, widthSpec), resolveSize(extent.bottom, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        flow(right - left, true);
    }

    /** Places the children left to right, wrapping to a new row at the width; returns the extent used. */
    private Rect flow(int width, boolean place) {
        // The wrapping row flow is built in here, where RecyclerView leaves placement to its
        // LayoutManager.
        int x = 0, y = 0, rowHeight = 0, usedWidth = 0;
        Rect offsets = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            offsets.setEmpty();
            for (ItemDecoration decoration : decorations) decoration.getItemOffsets(offsets, child, this);
            int cellWidth = offsets.left + child.getMeasuredWidth() + offsets.right;
            int cellHeight = offsets.top + child.getMeasuredHeight() + offsets.bottom;
            if (x > 0 && x + cellWidth > width) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            if (place) {
                child.layout(x + offsets.left, y + offsets.top, x + offsets.left + child.getMeasuredWidth(), y + offsets.top + child.getMeasuredHeight());
            }
            x += cellWidth;
            usedWidth = Math.max(usedWidth, x);
            rowHeight = Math.max(rowHeight, cellHeight);
        }
        return new Rect(0, 0, usedWidth, y + rowHeight);
    }

    public abstract static class Adapter {
        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        }
    }
}
