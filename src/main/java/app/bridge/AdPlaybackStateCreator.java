/*
 * Rebuilds an AdPlaybackState from a Bundle by turning each nested bundle into an ad group through
 * AdGroup's own creator. Separately, it maps a cursor to whether it could advance another row.
 * Neither instance holds state.
 */
package app.bridge;

import android.database.Cursor;
import android.os.Bundle;

import com.bitmovin.media3.common.AdPlaybackState;
import com.bitmovin.media3.common.Bundleable;

import storage.DatabaseHelper;

import java.util.ArrayList;

public final class AdPlaybackStateCreator implements Bundleable.Creator, DatabaseHelper.CursorMapper {

    public static final AdPlaybackStateCreator INSTANCE = new AdPlaybackStateCreator();
    public static final AdPlaybackStateCreator SECOND_INSTANCE = new AdPlaybackStateCreator();

    @Override // com.bitmovin.media3.common.Bundleable.Creator
    public final Bundleable e(Bundle bundle) {
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(AdPlaybackState.R);
        // A missing list gives zero ad groups; otherwise the array matches the list size and is
        // filled in list order.
        AdPlaybackState.AdGroup[] adGroupArr = parcelableArrayList == null ? new AdPlaybackState.AdGroup[0] : new AdPlaybackState.AdGroup[parcelableArrayList.size()];
        if (parcelableArrayList != null) {
            for (int i = 0; i < parcelableArrayList.size(); i++) {
                adGroupArr[i] = (AdPlaybackState.AdGroup) AdPlaybackState.AdGroup.Z.e((Bundle) parcelableArrayList.get(i));
            }
        }
        long j = bundle.getLong(AdPlaybackState.S, 0L);
        // Missing keys fall back to 0 for the first long, -9223372036854775807 for the second long
        // and 0 for the int; the ads id passed to the constructor is always null.
        long j2 = bundle.getLong(AdPlaybackState.T, -9223372036854775807L);
        int i2 = bundle.getInt(AdPlaybackState.U, 0);
        return new AdPlaybackState(null, adGroupArr, j, j2, i2);
    }

    /**
     * Returns the boxed result of moveToNext, which also advances the cursor, so repeated calls
     * step through the rows.
     */
    @Override // storage.DatabaseHelper.CursorMapper
    public final Object apply(Object obj) {
        return ((Cursor) obj).moveToNext();
    }
}
