/*
 * Opens ExpandedControllerActivity with and without a connected cast session and checks its title,
 * play/pause button and media route menu item. While connected, a one-item queue is loaded and a
 * fresh activity is built. Its route button provider is compared with castContext.c() and the
 * expected dialog factory. After disconnecting, a new activity shows the not-casting text and a
 * disabled button.
 */
package com.bitmovin.player.casting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.mediarouter.app.MediaRouteActionProvider;

import com.cellit.cellitnews.wbma.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The expanded controller screen as the cast framework opens it while a device is connected. */
@RunWith(RobolectricTestRunner.class)
public class ExpandedControllerActivityTest {
    @Test
    public void theScreenShowsItsControlsAndSetsUpTheCastRouteButton() {
        ExpandedControllerActivity activity = Robolectric.buildActivity(ExpandedControllerActivity.class).setup().get();
        gb.b_2 castContext = gb.b_2.i(activity);
        // connect is paired with disconnect in finally, so a failing assertion still leaves the
        // context disconnected for the last activity.
        castContext.connect();
        try {
            hb.h_2 client = castContext.d().c().n();
            client.queueLoad(List.of(1), 0, 0L, false, 1.0d);
            // A new activity is built after connecting and loading, since the first one was set up
            // before any session existed.
            activity = Robolectric.buildActivity(ExpandedControllerActivity.class).setup().get();
            assertEquals(gb.b_2.DEVICE_NAME, activity.titleView.getText().toString());
            // One click makes the client play and switches the button's description to Pause.
            activity.playPauseButton.performClick();
            assertTrue(client.isPlaying());
            assertEquals("Pause", activity.playPauseButton.getContentDescription().toString());

            // onCreateOptionsMenu needs a Menu to fill; a PopupMenu over the title view supplies
            // one.
            Menu menu = new PopupMenu(activity, activity.titleView).getMenu();
            assertTrue(activity.onCreateOptionsMenu(menu));
            MenuItem item = menu.findItem(R.id.media_route_menu_item);
            MediaRouteActionProvider provider = (MediaRouteActionProvider) item.getActionProvider();
            assertTrue(provider.isAlwaysVisible());
            assertEquals(castContext.c(), provider.getRouteSelector());
            assertSame(kb.b_2.a, provider.getDialogFactory());
            // Checks that the recorded dialog type is the cast SDK's default device dialog.
            assertEquals(app.cast.s2_2.CAST_SDK_DEFAULT_DEVICE_DIALOG, app.cast.v7_2.getLastDialogType());
        } finally {
            castContext.disconnect();
        }
        // Built after disconnect, so it shows the state with no session.
        ExpandedControllerActivity notCasting = Robolectric.buildActivity(ExpandedControllerActivity.class).setup().get();
        assertEquals(kb.a_2.NOT_CASTING, notCasting.titleView.getText().toString());
        assertFalse(notCasting.playPauseButton.isEnabled());
    }
}
