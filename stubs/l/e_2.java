// Stand-in for AppCompat's CascadingMenuPopup submenu runnable: closes the next open menu, opens the hovered item's submenu.
package l;

import app.dispatch.DelegatingCallback;

public final class e_2 implements Runnable {
    private final DelegatingCallback callback;
    private final f_2 nextInfo;
    private final o_2 item;
    private final m_2 menu;

    public e_2(DelegatingCallback callback, f_2 nextInfo, o_2 item, m_2 menu) {
        this.callback = callback;
        this.nextInfo = nextInfo;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (nextInfo != null) {
            nextInfo.b.close(false);
        }
        // 4 keeps the menu open while its submenu opens.
        if (item.enabled && item.subMenu != null) {
            menu.performItemAction(item, 4);
        }
    }
}
