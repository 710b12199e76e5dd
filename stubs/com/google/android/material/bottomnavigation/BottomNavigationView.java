// Stand-in for Material's BottomNavigationView: a row of its menu's items; a tap asks the menu callback and
// marks the item selected unless the callback handled it (returned true).
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.dispatch.DelegatingCallback;

import g9.n_2;

public class BottomNavigationView extends LinearLayout {
    /** The item-selected listener. */
    public n_2 o;
    private final DelegatingCallback menuCallback = new DelegatingCallback(this, 11);
    private final Menu menu;
    private int selectedItemId;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new PopupMenu(context, this).getMenu();
    }

    public void inflateMenu(int menuRes) {
        new MenuInflater(getContext()).inflate(menuRes, menu);
        removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView tab = new TextView(getContext());
            tab.setText(item.getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> select(item));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        if (menu.size() > 0) selectedItemId = menu.getItem(0).getItemId();
    }

    private void select(MenuItem item) {
        // The framework menu stands in for the menu builder the callback names; it does not read it.
        if (!menuCallback.onMenuItemSelected(null, item)) selectedItemId = item.getItemId();
    }

    public int getSelectedItemId() {
        return selectedItemId;
    }

    public void setOnItemSelectedListener(n_2 listener) {
        o = listener;
    }
}
