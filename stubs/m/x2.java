// Stand-in for AppCompat's Toolbar.OnMenuItemClickListener.
package m;

import android.view.MenuItem;

public interface x2 {
    boolean onMenuItemClick(MenuItem item);
}
