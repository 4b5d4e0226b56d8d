/*
 * Adapts one captured object to three callbacks. It relays a bundle to a holder's delegate
 * receiver, and it handles a search view closing by asking the holder's own close listener and
 * unregistering a back callback. It also delivers captured tracks to a player listener.
 */
package app.bridge;

import android.os.Bundle;

import androidx.appcompat.widget.SearchView;

import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.Tracks;
import com.bitmovin.media3.common.util.ListenerSet;

import app.bridge2.InteropUtils;
import receivers.BundleReceiver;
import relay.BundleHolder;
import search.SearchViewCloseHandle;
import search.SearchViewHolder;

public final class SearchCloseListener implements ListenerSet.Event, BundleReceiver, SearchView.OnCloseListener {

    public final Object captured;

    public SearchCloseListener(Object obj) {
        this.captured = obj;
    }

    @Override
    public final void onBundle(Bundle bundle) {
        ((BundleHolder) this.captured).delegate.onBundle(bundle);
    }

    @Override
    public final boolean onClose() {
        // The result is the holder's close listener's answer when one is set. With none set,
        // instanceof is false for null and the method returns false.
        SearchViewHolder searchViewHolder = (SearchViewHolder) this.captured;
        int mode = SearchViewHolder.MODE;
        InteropUtils.checkParameterNotNull(searchViewHolder, "this$0");
        boolean handled = false;
        SearchView.OnCloseListener closeListener = searchViewHolder.closeListener;
        if (closeListener instanceof SearchView.OnCloseListener) {
            // OR-ing with false leaves the listener's answer as it is.
            handled = false | closeListener.onClose();
        }
        // Unregisters the pending back callback once the search view closes
        SearchViewCloseHandle searchViewCloseHandle = searchViewHolder.closeHandle;
        // The flag is cleared after removal, so closing again does not remove the callback a
        // second time until it is registered again.
        if (searchViewCloseHandle.registered) {
            searchViewCloseHandle.backCallback.remove();
            searchViewCloseHandle.registered = false;
        }
        return handled;
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onTracksChanged((Tracks) this.captured);
    }
}
