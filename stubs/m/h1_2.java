// Stand-in for AppCompat's MenuItemHoverListener.
package m;

import android.view.MenuItem;

import l.m_2;
import l.o_2;

public interface h1_2 {
    void hasNext(m_2 menu, o_2 item);

    void cancelPending(m_2 menu, MenuItem item);
}
