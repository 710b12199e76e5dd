// Stand-in for AndroidX's ViewPager2: a current page among itemCount pages.
package androidx.viewpager2.widget;

import android.content.Context;
import android.view.ViewGroup;

public final class ViewPager2 extends ViewGroup {
    /** User input enabled. */
    public boolean B = true;
    public int itemCount;
    private int currentItem;

    public ViewPager2(Context context) {
        super(context);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to the page, clamped to the pages there are. */
    public void b(int item) {
        if (itemCount > 0) currentItem = Math.max(0, Math.min(item, itemCount - 1));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
