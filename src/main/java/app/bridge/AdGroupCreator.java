/*
 * Stateless singletons adapt one class to four unrelated callback interfaces. They join every blob
 * in a cursor's first column into one byte array, rebuild an ad group from a Bundle, supply a
 * single MP3 extractor, and pass JSON list reading to ConfigService. The class has no instance
 * fields, so the three static instances behave identically.
 */
package app.bridge;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.bitmovin.media3.common.AdPlaybackState;
import com.bitmovin.media3.common.Bundleable;
import com.bitmovin.media3.extractor.Extractor;
import com.bitmovin.media3.extractor.ExtractorsFactory;
import com.bitmovin.media3.extractor.mp3.Mp3Extractor;

import config.ConfigService;

import extractors.ExtractorDefaults;

import format.PayloadFormat;

import storage.DatabaseHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public final class AdGroupCreator implements Bundleable.Creator, ExtractorsFactory, DatabaseHelper.CursorMapper, ConfigService.JsonAdapter {

    public static final AdGroupCreator INSTANCE = new AdGroupCreator();
    public static final AdGroupCreator SECOND_INSTANCE = new AdGroupCreator();
    public static final AdGroupCreator THIRD_INSTANCE = new AdGroupCreator();

    /**
     * Reads the cursor from its current position to the end in two passes. The first pass collects
     * each column-0 blob and sums their lengths; the second copies them back to back into one
     * array of exactly that total. For blobs of 3 and 5 bytes the result has 8 bytes, with the
     * second blob starting at offset 3. An exhausted cursor yields a zero-length array.
     */
    @Override // storage.DatabaseHelper.CursorMapper
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        PayloadFormat format = DatabaseHelper.DEFAULT_FORMAT;
        ArrayList arrayList = new ArrayList();
        int i = 0;
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            arrayList.add(blob);
            i += blob.length;
        }
        byte[] bArr = new byte[i];
        int i2 = 0;
        for (int i3 = 0; i3 < arrayList.size(); i3++) {
            byte[] bArr2 = (byte[]) arrayList.get(i3);
            System.arraycopy(bArr2, 0, bArr, i2, bArr2.length);
            // i2 is the write offset; advancing it by each blob's length keeps the blobs in cursor
            // order with no gaps or overlap.
            i2 += bArr2.length;
        }
        return bArr;
    }

    /**
     * Rebuilds an ad group from the keys named by AdPlaybackState.AdGroup's constants. A missing
     * int array, URI list or long array becomes an empty array rather than null, so the
     * constructor always gets non-null arrays. Absent long, int and boolean keys fall back to
     * Bundle's defaults of 0 and false.
     */
    @Override // com.bitmovin.media3.common.Bundleable.Creator
    public final Bundleable e(Bundle bundle) {
        long[] jArr;
        Uri[] uriArr;
        long j = bundle.getLong(AdPlaybackState.AdGroup.R);
        int i = bundle.getInt(AdPlaybackState.AdGroup.S);
        int i2 = bundle.getInt(AdPlaybackState.AdGroup.Y);
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(AdPlaybackState.AdGroup.T);
        int[] intArray = bundle.getIntArray(AdPlaybackState.AdGroup.U);
        long[] longArray = bundle.getLongArray(AdPlaybackState.AdGroup.V);
        long j2 = bundle.getLong(AdPlaybackState.AdGroup.W);
        boolean z = bundle.getBoolean(AdPlaybackState.AdGroup.X);
        if (intArray == null) {
            intArray = new int[0];
        }
        if (parcelableArrayList == null) {
            uriArr = new Uri[0];
        } else {
            // Passing a zero-length Uri array lets toArray allocate a Uri[] of the list's own
            // size.
            uriArr = (Uri[]) parcelableArrayList.toArray(new Uri[0]);
        }
        if (longArray == null) {
            jArr = new long[0];
        } else {
            jArr = longArray;
        }
        return new AdPlaybackState.AdGroup(j, i, i2, intArray, uriArr, jArr, j2, z);
    }

    /**
     * The URI and header map are not consulted; each call returns a new one-element array holding
     * a new MP3 extractor.
     */
    @Override // com.bitmovin.media3.extractor.ExtractorsFactory
    public final Extractor[] b(Uri uri, Map map) {
        int flags = ExtractorDefaults.FLAGS;
        return createMp3Extractors();
    }

    public final Extractor[] createMp3Extractors() {
        return new Extractor[]{new Mp3Extractor()};
    }

    /**
     * Reading is delegated entirely to ConfigService.readList with the same reader.
     */
    @Override // config.ConfigService.JsonAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        return ConfigService.readList(jsonReader);
    }
}
