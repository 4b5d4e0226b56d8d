package kb;

import androidx.mediarouter.app.MediaRouteDialogFactory;

/**
 * Stand-in: the Cast framework's device-dialog factory (a MediaRouteDialogFactory that opens the Cast
 * device chooser), which ExpandedControllerActivity names b_2 and keeps once in the static field a.
 * It is not the player's coroutine scope provider app.cast.b_2.
 */
public class b_2 extends MediaRouteDialogFactory {
    public static b_2 a;

    public b_2() {
    }
}
