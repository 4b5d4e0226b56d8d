package app.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * The purpose of this class is to provide Image url utils
 * */
public final class ImageUrlUtils {

    private static final String TAG = "e";

    /**
     * Inject the height and the width of the image
     * @param originalUrl The image original url
     * @param newUrlHeight The image new height
     * @param newUrlWidth The image new width
     * @return The image new url with the new size
     */
    @Nullable
    public static String resizeImageUrl(final String originalUrl, final int newUrlHeight, final int newUrlWidth) {
        // Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(originalUrl)) {
            return originalUrl;
        }

        // Only the last path segment counts as the filename; size tokens are searched only before
        // it.
        final int lastIndex = originalUrl.lastIndexOf("/");
        String imageUrlBeforeFilename;
        String imageUrlAfterFilename;
        String finalUrl;

        // Example: .../fit%2Cw_100%2Ch_50/img.jpg with height 200 and width 300 becomes
        // .../fit%2Cw_300%2Ch_200/img.jpg.
        if (lastIndex != -1) {
            // split the original String to 2 parts, one before the filename and one after it
            imageUrlBeforeFilename = originalUrl.substring(0, lastIndex);
            imageUrlAfterFilename = originalUrl.substring(lastIndex + 1);

            boolean isHeightUpdated = false;
            boolean isWidthUpdated = false;

            // Checks if the height param exists in the url. if not - appends it to the prefix of the filename
            if (!imageUrlBeforeFilename.contains("%2Ch_")) {
                // Tokens are a URL-encoded comma (%2C) followed by h_ or w_ and the number.
                imageUrlBeforeFilename = imageUrlBeforeFilename + "%2Ch_" + newUrlHeight;
                isHeightUpdated = true;
            }

            // Checks if the width param exists in the url. if not - appends it to the prefix of the filename
            if (!imageUrlBeforeFilename.contains("%2Cw_")) {
                imageUrlBeforeFilename = imageUrlBeforeFilename + "%2Cw_" + newUrlWidth;
                isWidthUpdated = true;
            }

            // If the width param exist replace it with the new one
            if (!isWidthUpdated) {
                // \d* also matches no digits, so a bare %2Cw_ still receives the width; only the
                // first occurrence is replaced.
                imageUrlBeforeFilename = imageUrlBeforeFilename.replaceFirst("%2Cw_\\d*", "%2Cw_" + newUrlWidth);
            }

            // If the height param exist replace it with the new one
            if (!isHeightUpdated) {
                imageUrlBeforeFilename = imageUrlBeforeFilename.replaceFirst("%2Ch_\\d*", "%2Ch_" + newUrlHeight);
            }

            // Kept as the fallback in case formatting throws.
            finalUrl = originalUrl;

            try {
                finalUrl = String.format("%s/%s", imageUrlBeforeFilename, imageUrlAfterFilename);
            } catch (Exception ex) {
                Logger2.error(TAG, "replaceImageSizeInUrl() : Unable to format final Url. Returning original image url: " + finalUrl);
            }

            return finalUrl;
        }
        // A URL with no slash is returned unchanged.
        return originalUrl;
    }
}
