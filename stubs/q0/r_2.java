// Stand-in for AndroidX's AccessibilityViewCommand (one view argument).
package q0;

import android.view.View;

public interface r_2 {
    boolean shouldClearAnchorViews(View view);
}
