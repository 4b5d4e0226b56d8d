/*
 * Caches a single long preference under a fixed key. The first getCachedValue reads
 * SharedPreferences, falling back to defaultValue, and sets loaded so later reads use the cache.
 * setCachedValue writes through with apply and updates the cache but leaves loaded unchanged, so
 * the next get still reads the preferences once.
 */
package ads;

import android.content.SharedPreferences;

import androidx.annotation.WorkerThread;

import common.Checks;

public final class SharedLongPreference {

    public final PreferenceProvider preferenceSource;
    public final String key;
    public final long defaultValue;

    public boolean loaded;

    public long cachedValue;

    @WorkerThread
    public final void setCachedValue(long value) {
        final SharedPreferences.Editor editor = preferenceSource.getPreferences().edit();
        editor.putLong(key, value);
        editor.apply();

        this.cachedValue = value;
    }

    public SharedLongPreference(PreferenceProvider preferenceSource, String key, long defaultValue) {
        this.preferenceSource = preferenceSource;

        Checks.requireNonNull(key);

        this.key = key;
        this.defaultValue = defaultValue;
    }

    @WorkerThread
    public final long getCachedValue() {
        if (!loaded) {
            loaded = true;
            cachedValue = preferenceSource.getPreferences().getLong(key, defaultValue);
        }
        return cachedValue;
    }
}
