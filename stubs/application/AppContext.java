package application;

import android.content.Context;

/**
 * Stand-in: a library's application-context holder under the name application.AppContext (getInstance().context).
 * The same holder as ads.AppContext: it reads the context the host stored there.
 */
public final class AppContext {
    public final Context context;

    private AppContext(Context context) {
        this.context = context;
    }

    public static AppContext getInstance() {
        return new AppContext(ads.AppContext.context);
    }
}
