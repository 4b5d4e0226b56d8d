package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/** Various platform-level static utilities. */
public final class AppUtils {

  public static final int UNSET = 0;
  private static final String MONITOR_PACKAGE_NAME = "com.taboola.taboolasdkmonitor";
  private static final String TAG = "b";

  /**
   * Checks if the monitor is installed
   *
   * @param context - your activity context
   * @return - true if the monitor is installed, false otherwise.
   */
  public static boolean isMonitorInstalled(Context context) {
    // A null context logs an error and reports not installed instead of throwing.
    if (context == null) {
      Logger2.error(TAG, "Monitor cannot work with null context");
      return false;
    }

    PackageManager pkgManager = context.getPackageManager();
    // Any lookup failure, including the package not being found, counts as not installed.
    try {
      pkgManager.getPackageInfo(MONITOR_PACKAGE_NAME, PackageManager.GET_META_DATA);
    } catch (Exception e) {
      return false;
    }

    return true;
  }

  /**
   * Parse between Flexible sizes (wrap_content, match_parent and integer)
   *
   * @param size Flexible sizes
   * @return parse between Flexible sizes (wrap_content, match_parent and integer)
   */
  public static int parseSize(@NonNull String size) {
    int result = 0;
    // Empty input yields 0, the same value as UNSET.
    if (!TextUtils.isEmpty(size)) {
      String lowercaseSize = size.toLowerCase();
      if (TextUtils.equals("wrap_content", lowercaseSize)) {
        result = ViewGroup.LayoutParams.WRAP_CONTENT;
      } else if (TextUtils.equals("match_parent", lowercaseSize)) {
        result = ViewGroup.LayoutParams.MATCH_PARENT;
      } else {
        // Non-numeric text throws NumberFormatException; the original string is parsed, not the
        // lowercased one.
        result = Integer.valueOf(size);
      }
    }
    return result;
  }
}
