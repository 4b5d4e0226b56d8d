/*
 * Adapts one captured object to four callback interfaces, and each callback casts it to the type
 * that callback needs. The cast callback registers a captured cast session with the registry
 * tracker and then completes the task it is given. The insets callback sets the top margin of the
 * action bar root from the system-bar inset. The listener-event callback hands a field of a
 * captured player state to a player listener, and the completion callback passes an exception and
 * a result, together with a captured promise, to a static module method.
 */
package app.bridge;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.notifee.core.interfaces.MethodCallResult;

import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.SimpleBasePlayer;
import com.bitmovin.media3.common.util.ListenerSet;
import com.facebook.react.bridge.Promise;
import com.horcrux.svg.R;

import async.TaskCompletion;
import cast.CastSession;
import cast.CastSessionRegistry;
import cast.EventSource;
import io.invertase.notifee.NotifeeApiModule;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

public final class ActionBarInsetsListener implements ListenerSet.Event, EventSource.CastListener, OnApplyWindowInsetsListener, MethodCallResult {

    /**
     * Shared by every callback; its runtime type decides which callback can run without a
     * ClassCastException.
     */
    public final Object captured;

    public ActionBarInsetsListener(Object obj) {
        this.captured = obj;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        CastSession castSession = (CastSession) this.captured;
        TaskCompletion taskCompletion = (TaskCompletion) obj;
        HashMap<Integer, HashSet<Integer>> idGroups = CastSession.idGroups;
        Objects.requireNonNull(castSession);
        // The session is tracked before the task is completed, so code that continues after
        // completion runs after registration.
        CastSessionRegistry.tracker.track(castSession);
        taskCompletion.complete();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Moves the action bar root below the system bars
        int topInset = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).top;
        View findViewById = ((View) this.captured).getRootView().findViewById(R.id_2.action_bar_root);
        // A value of -1 is MATCH_PARENT for both dimensions, so only the top margin shapes the
        // layout; for example, a 63px status bar gives a 63px top margin. These new params replace
        // any earlier ones, so the other margins become 0.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.setMargins(0, topInset, 0, 0);
        findViewById.setLayoutParams(layoutParams);
        // The insets go back unchanged, so they are not consumed here.
        return windowInsetsCompat;
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).N0(((SimpleBasePlayer.State) this.captured).l);
    }

    @Override
    public final void onComplete(Exception exc, Object obj) {
        NotifeeApiModule.C((Promise) this.captured, exc, (Void) obj);
    }
}
