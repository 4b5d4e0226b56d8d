/*
 * Inflates the expanded controller menu and wires its media route item to a
 * MediaRouteActionProvider. It applies a route selector when one is available and, when gb.a_2.a
 * is true, forces visibility and installs a shared b_2 dialog factory. It also keeps a weak
 * reference to the item and then reports through v7_2.b which dialog kind was chosen.
 */
package com.bitmovin.player.casting;

import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.media.MediaRouteSelector;

import com.cellit.cellitnews.wbma.R;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Objects;

import kb.a_2;

import kb.b_2;
import app.cast.s2_2;
import app.cast.v7_2;

import sb.r_2;

public class ExpandedControllerActivity extends a_2 {
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.expanded_controller, menu);

        // Sets up the media route button of the menu
        r_2.e("Must be called from the main thread.");
        // Runs after the main-thread check above, and a null menu throws NullPointerException with
        // this message.
        Objects.requireNonNull(menu, "null reference");
        Integer itemId = R.id.media_route_menu_item;
        MenuItem item = menu.findItem(R.id.media_route_menu_item);
        // The inflated menu must define media_route_menu_item, or IllegalArgumentException names
        // the id.
        if (item == null) {
            throw new IllegalArgumentException(String.format(Locale.ROOT,
                    "menu doesn't contain a menu item whose ID is %d.", itemId));
        }
        // Computed once and reused to choose both the dialog factory and the reported dialog kind.
        boolean useDeviceDialog = gb.a_2.a(this);
        try {
            MediaRouteActionProvider actionProvider = (MediaRouteActionProvider) MenuItemCompat.getActionProvider(item);
            // A missing provider is tolerated here, and the second lookup below turns it into an
            // exception.
            if (actionProvider != null && gb.a_2.a(this)) {
                actionProvider.setAlwaysVisible(true);
            }
            b_2 dialogFactory;
            if (useDeviceDialog) {
                // Creates the shared factory on first use only, and later menus reuse the static
                // instance.
                if (b_2.a == null) {
                    b_2.a = new b_2();
                }
                dialogFactory = b_2.a;
            } else {
                dialogFactory = null;
            }
            r_2.e("Must be called from the main thread.");
            MediaRouteActionProvider provider = (MediaRouteActionProvider) MenuItemCompat.getActionProvider(item);
            if (provider == null) {
                throw new IllegalArgumentException("cannot refreshButtonSelector with null mediaRouteActionProvider");
            }
            gb.b_2 selectorSource = gb.b_2.i(this);
            // If either the selector source or its selector is null, the provider keeps its
            // current selector.
            if (selectorSource != null) {
                MediaRouteSelector selector = selectorSource.c();
                if (selector != null) {
                    provider.setRouteSelector(selector);
                }
            }
            if (dialogFactory != null) {
                provider.setDialogFactory(dialogFactory);
            }
            // Held weakly in gb.a_2.a so that this list does not keep the menu item alive.
            gb.a_2.a.add(new WeakReference(item));
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException(String.format(Locale.ROOT,
                    "menu item with ID %d doesn't have a MediaRouteActionProvider.", itemId), e);
        }

        // Reached only after setup succeeds, so a thrown exception skips the report.
        v7_2.b(useDeviceDialog ? s2_2.CAST_SDK_DEFAULT_DEVICE_DIALOG : s2_2.CAST_DEFAULT_MEDIA_ROUTER_DIALOG);
        return true;
    }
}
