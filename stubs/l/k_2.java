// Stand-in for AppCompat's MenuBuilder.Callback.
package l;

import android.view.MenuItem;

public interface k_2 {
    boolean onMenuItemSelected(m_2 menu, MenuItem item);

    void onPrepared(m_2 menu);
}
