package appcore;

import android.content.Context;

/** Stand-in: FirebaseApp (a named app instance; "[DEFAULT]" is the default one). */
public class AppInstance {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    public final String name;
    public final Context context;
    private volatile boolean deleted;

    public AppInstance(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public void ensureActive() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    /**
     * Only sets the flag; FirebaseApp also unregisters the named app.
     */
    public void delete() {
        deleted = true;
    }
}
