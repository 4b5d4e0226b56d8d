/*
 * Holds the options for a launch: a relaunch flag, a language tag, a compatibility flag and
 * optional session info. It writes them as a safe-parcelable object. The no-argument constructor
 * takes the language from the default locale, and LaunchOptionsBuilder simply wraps one such
 * default instance.
 */
package cast.client;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cast.internal.StringUtils;
import parcel.SafeParcelWriter;
import parcel.SafeParcelable;

import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Pattern;

public final class LaunchOptions extends SafeParcelable {

    @NonNull
    public static final Parcelable.Creator<LaunchOptions> CREATOR = new LaunchOptionsCreator();

    public boolean relaunchIfRunning;
    public String language;
    public boolean androidReceiverCompatible;
    @Nullable
    public SessionInfo sessionInfo;

    public LaunchOptions() {
        Locale locale = Locale.getDefault();
        Pattern pattern = StringUtils.PATTERN;
        // Language tag built as language[-country][-variant].
        StringBuilder builder = new StringBuilder(20);
        // Example: a locale of English, US and no variant gives "en-US". A locale with only the
        // language "fr" gives "fr", because an empty country or variant adds no hyphen.
        builder.append(locale.getLanguage());
        String country = locale.getCountry();
        if (!TextUtils.isEmpty(country)) {
            builder.append('-');
            builder.append(country);
        }
        String variant = locale.getVariant();
        if (!TextUtils.isEmpty(variant)) {
            builder.append('-');
            builder.append(variant);
        }
        String tag = builder.toString();
        // Apart from the language, the defaults are both flags false and no session info.
        this.relaunchIfRunning = false;
        this.language = tag;
        this.androidReceiverCompatible = false;
        this.sessionInfo = null;
    }

    public LaunchOptions(final boolean relaunchIfRunning, final String language, final boolean androidReceiverCompatible, @Nullable final SessionInfo sessionInfo) {
        this.relaunchIfRunning = relaunchIfRunning;
        this.language = language;
        this.androidReceiverCompatible = androidReceiverCompatible;
        this.sessionInfo = sessionInfo;
    }

    /**
     * Starts from the locale-derived defaults. Callers change options through the public options
     * field.
     */
    public static final class LaunchOptionsBuilder {

        public final LaunchOptions options;

        public LaunchOptionsBuilder() {
            this.options = new LaunchOptions();
        }

    }

    @Override
    public final boolean equals(@Nullable final Object thatObj) {
        if (thatObj == this) {
            return true;
        }
        if (!(thatObj instanceof LaunchOptions)) {
            return false;
        }
        LaunchOptions that = (LaunchOptions)thatObj;
        // All four fields take part in equality, and hashCode hashes the same four, so equal
        // options hash alike.
        return this.relaunchIfRunning == that.relaunchIfRunning && StringUtils.equal(this.language, that.language) && this.androidReceiverCompatible == that.androidReceiverCompatible && StringUtils.equal(this.sessionInfo, that.sessionInfo);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {this.relaunchIfRunning, this.language, this.androidReceiverCompatible, this.sessionInfo});
    }

    @Override
    @NonNull
    public final String toString() {
        // Session info is left out of the text form even though it counts for equality.
        return String.format("LaunchOptions(relaunchIfRunning=%b, language=%s, androidReceiverCompatible: %b)", this.relaunchIfRunning, this.language, this.androidReceiverCompatible);
    }

    @Override
    public final void writeToParcel(@NonNull final Parcel parcel, int flags) {
        // start marks the header so that endObjectHeader can close the object around the fields
        // written in between.
        int start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // Field IDs run from 2 to 5 in this order, and any reader must expect the same IDs.
        SafeParcelWriter.writeBoolean(parcel, 2, this.relaunchIfRunning);
        SafeParcelWriter.writeString(parcel, 3, this.language);
        SafeParcelWriter.writeBoolean(parcel, 4, this.androidReceiverCompatible);
        SafeParcelWriter.writeParcelable(parcel, 5, this.sessionInfo, flags);
        SafeParcelWriter.endObjectHeader(parcel, start);
    }

}
