// Stand-in for AppCompat's MenuItemImpl: enabled, with an optional submenu.
package l;

public class o_2 {
    public boolean enabled = true;
    public m_2 subMenu;
}
