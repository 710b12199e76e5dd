package home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Home's pages (0 vod, 1 setting): one shows at a time. */
public final class HomePages extends FrameLayout {
    public HomePages(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the page at index. */
    public void a(int index) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
    }
}
