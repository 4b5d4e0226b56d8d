/*
 * Ad view that rejects a null context; Java runs super(context) first, so BaseAdView receives the
 * context before the check.
 */
package app.ads;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import checks.Preconditions;

public final class PublisherAdView extends BaseAdView {

    public PublisherAdView(@RecentlyNonNull Context context) {
        super(context);
        Preconditions.checkNotNull(context, "Context cannot be null");
    }
}
