/*
 * Unlike Play services, this checks no package signature, so it never returns 9 (service invalid).
 */
package common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in: play-services GoogleApiAvailabilityLight.isGooglePlayServicesAvailable. Reads the
 * installed Play services package: 0 success, 1 missing, 2 update required, 3 disabled.
 */
public class ApiAvailability {
    public static final String GMS_PACKAGE = "com.google.android.gms";
    public static final ApiAvailability INSTANCE = new ApiAvailability();

    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(GMS_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        if (info.getLongVersionCode() < minApkVersion) {
            return 2;
        }
        if (info.applicationInfo != null && !info.applicationInfo.enabled) {
            return 3;
        }
        return 0;
    }
}
