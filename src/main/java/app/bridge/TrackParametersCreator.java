/*
 * A single shared instance rebuilds TrackSelectionParameters from a bundle and maps database
 * cursor rows into a list of send contexts.
 */
package app.bridge;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;

import com.bitmovin.media3.common.Bundleable;
import com.bitmovin.media3.common.TrackSelectionParameters;

import delivery.SendContext;
import delivery.SimpleSendContext;
import mapping.PriorityMapping;
import persistence.DatabaseHelper;
import transport.PayloadEncoding;

import java.util.ArrayList;

public final class TrackParametersCreator implements Bundleable.Creator, DatabaseHelper.CursorMapper {

    public static final TrackParametersCreator INSTANCE = new TrackParametersCreator();

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        TrackSelectionParameters defaultParameters = TrackSelectionParameters.j0;
        return new TrackSelectionParameters(new TrackSelectionParameters.Builder(bundle));
    }

    /**
     * Each row becomes one context: column 1 is the name, the int in column 2 goes through
     * PriorityMapping.fromInt, and column 3 holds optional Base64 extras decoded with default
     * flags. Column 0 is not read. Row order is kept, and an empty cursor gives an empty list.
     */
    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        PayloadEncoding encoding = DatabaseHelper.DEFAULT_ENCODING;
        ArrayList arrayList = new ArrayList();
        while (cursor.moveToNext()) {
            SendContext.Builder contextBuilder = SendContext.builder();
            contextBuilder.setName(cursor.getString(1));
            // The cast requires builder() to return the simple builder type; if it does not, a
            // ClassCastException is thrown.
            SimpleSendContext.Builder builder = (SimpleSendContext.Builder) contextBuilder;
            builder.priority = PriorityMapping.fromInt(cursor.getInt(2));
            String string = cursor.getString(3);
            // A null column gives null extras instead of passing null to Base64.decode.
            builder.extras = string == null ? null : Base64.decode(string, 0);
            arrayList.add(builder.build());
        }
        return arrayList;
    }
}
