package appset;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import appsetid.AppSetIdInfo;
import tasks.Task;
import tasks.Tasks;

/**
 * Stand-in: play-services-appset's local fallback store. Keeps one app-scoped id (a random UUID)
 * in the app's own preferences and hands it out when the Play services call is unavailable.
 */
public final class AppSetStorage {
    public static AppSetStorage instance;

    static final String PREFS = "app_set_id_storage";
    static final String KEY_ID = "app_set_id";

    private final Context context;

    public AppSetStorage(Context context) {
        this.context = context;
    }

    public synchronized Task<AppSetIdInfo> getAppSetIdInfo() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            if (!prefs.edit().putString(KEY_ID, id).commit()) {
                return Tasks.forException(new AppSetException("Failed to store the app set ID."));
            }
        }
        return Tasks.forResult(new AppSetIdInfo(id, AppSetIdInfo.SCOPE_APP));
    }
}
