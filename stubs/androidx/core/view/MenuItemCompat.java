package androidx.core.view;

import android.view.MenuItem;

/**
 * Stand-in: androidx.core's MenuItemCompat; getActionProvider hands on to the menu item's own
 * (framework) action provider.
 */
public final class MenuItemCompat {
    private MenuItemCompat() {
    }

    public static android.view.ActionProvider getActionProvider(MenuItem item) {
        return item == null ? null : item.getActionProvider();
    }
}
