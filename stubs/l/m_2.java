// Stand-in for AppCompat's MenuBuilder: open or closed, and the item whose submenu it opened.
package l;

public class m_2 {
    public boolean open = true;
    public o_2 openedSubmenuOf;

    public void close(boolean closeAllMenus) {
        open = false;
    }

    /** Opens the item's submenu; false when it has none or is disabled. */
    public boolean performItemAction(o_2 item, int flags) {
        if (!item.enabled || item.subMenu == null) return false;
        item.subMenu.open = true;
        openedSubmenuOf = item;
        return true;
    }
}
