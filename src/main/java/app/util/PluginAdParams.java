/*
 * Stores one ad request's options and builds a JSON object of its plugin parameters. The
 * constructor copies every map entry whose key starts with the prefix, with the prefix removed,
 * into pluginAdParams. Other keys and null keys are dropped. A null map gives an empty object.
 */
package app.util;

import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import org.json.JSONObject;

public final class PluginAdParams {

    public final Boolean consent;
    @Nullable
    public final String category;
    public final String label;
    public final LocationManager locationManager;
    public final boolean enabled;
    private static final String TAG = "c";
    private static final String PLUGIN_AD_PARAMS_PREFIX = "tbl_plugin_ad_";
    public final JSONObject pluginAdParams;

    public PluginAdParams(@Nullable String category, String label, @NonNull LocationManager locationManager, boolean enabled, Boolean consent, Map<String, String> pluginAdParamsMap) {
        this.category = category;
        this.label = label;
        this.locationManager = locationManager;
        this.enabled = enabled;
        this.consent = consent;

        JSONObject pluginAdParamsTemp = new JSONObject();

        //prepare plugin_ad params, keyed by their names without the prefix
        if (pluginAdParamsMap != null) {
            for (String pluginAdFullParamName : pluginAdParamsMap.keySet()) {
                // A key without the prefix is skipped entirely, not copied under its full name.
                if (pluginAdFullParamName != null && pluginAdFullParamName.startsWith(PLUGIN_AD_PARAMS_PREFIX)) {
                    // 14 is the length of the prefix, so "tbl_plugin_ad_size" becomes "size".
                    String pluginAdName = pluginAdFullParamName.substring(14);
                    try {
                        // A failing put is logged and only that key is lost; the loop goes on with
                        // the rest.
                        pluginAdParamsTemp.put(pluginAdName, pluginAdParamsMap.get(pluginAdFullParamName));
                    } catch (Exception e) {
                        Logger2.errorWithCause(TAG, e.getMessage(), e);
                    }
                }

            }
        }

        // The object is assigned only after the loop, so the final field receives the fully built
        // result.
        pluginAdParams = pluginAdParamsTemp;
    }
}
