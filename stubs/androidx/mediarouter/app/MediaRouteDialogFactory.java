package androidx.mediarouter.app;

/**
 * Stand-in: androidx.mediarouter's MediaRouteDialogFactory, which the route button asks for its
 * chooser and controller dialogs; the default one.
 */
public class MediaRouteDialogFactory {
    private static final MediaRouteDialogFactory DEFAULT = new MediaRouteDialogFactory();

    public MediaRouteDialogFactory() {
    }

    public static MediaRouteDialogFactory getDefault() {
        return DEFAULT;
    }
}
