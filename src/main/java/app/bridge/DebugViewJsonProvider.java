/*
 * Stateless singletons forward a cast result to a CastResultObserver and delegate JSON value
 * reading to ConfigService.readValue, using no fields of their own.
 */
package app.bridge;

import android.util.JsonReader;

import com.bitmovin.media3.common.DebugViewProvider;

import java.io.IOException;

import cast.CastResultObserver;
import cast.CastSession;
import cast.EventSource;

import config.ConfigService;

public final class DebugViewJsonProvider implements DebugViewProvider, ConfigService.JsonAdapter, EventSource.CastListener {

    public static final DebugViewJsonProvider INSTANCE = new DebugViewJsonProvider();
    public static final DebugViewJsonProvider SECOND_INSTANCE = new DebugViewJsonProvider();
    public static final DebugViewJsonProvider THIRD_INSTANCE = new DebugViewJsonProvider();

    @Override // cast.EventSource.CastListener
    public final void accept(Object obj, Object obj2) {
        ((CastResultObserver) obj).onResult((CastSession.Result) obj2);
    }

    @Override // config.ConfigService.JsonAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        return ConfigService.readValue(jsonReader);
    }
}
