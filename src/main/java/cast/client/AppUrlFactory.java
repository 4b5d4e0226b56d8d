/*
 * Builds an app URL from an application ID: null is rejected with IllegalArgumentException, then
 * the ID and a fresh AppIdBuilder's extras go to AppUrlBuilder.build.
 */
package cast.client;

import androidx.annotation.NonNull;

public final class AppUrlFactory {

    @NonNull
    public static String buildAppUrl(@NonNull final String applicationId) {
        if (applicationId == null) {
            throw new IllegalArgumentException("applicationId cannot be null");
        }
        AppIdBuilder builder = new AppIdBuilder();
        builder.applicationId = applicationId;
        return AppUrlBuilder.build(new AppUrlBuilder(applicationId, builder.extras));
    }

}
