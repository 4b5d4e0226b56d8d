/*
 * Builds a CastPlayerController on a cast context without connecting it, puts a
 * CastTimeShiftController on top, and feeds live receiver states through the CafStateConverter.
 * After each idle, the controller's time shift and max time shift mirror the latest state. Each
 * CastTimeUpdated event is recorded together with the time shift read when it is delivered. A
 * repeated current time adds no event, and after dispose new states produce no events.
 */
package com.bitmovin.player.core.cast2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.casting.PlayerState;
import com.bitmovin.player.core.cast.CafStateConverter;
import com.bitmovin.player.core.cast.CastPlayerController;
import com.bitmovin.player.core.cast.CastSourcesMapper;
import com.bitmovin.player.core.events.DefaultEventEmitter;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.events.PrivateCastEventEmitter;
import com.bitmovin.player.core.playback.PlayerSetupImpl;
import com.bitmovin.player.core.playback.PlayerSource;
import com.bitmovin.player.core.playback.SourceRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Live time shift while casting: the receiver's reported state as the player's time shift. */
@RunWith(RobolectricTestRunner.class)
public class CastTimeShiftControllerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final EventEmitter2 emitter = new DefaultEventEmitter(mainHandler);
    /**
     * Every lookup is empty or null, so no local source is involved.
     */
    private final SourceRepository noSources = new SourceRepository() {
        @Override
        public List<PlayerSource> getAll() {
            return Collections.emptyList();
        }

        @Override
        public PlayerSource getByName(String name) {
            return null;
        }

        @Override
        public PlayerSource getByUrl(String url) {
            return null;
        }

        @Override
        public PlayerSource getCurrent() {
            return null;
        }

        @Override
        public PlayerSource getCurrentOrNull() {
            return null;
        }
    };

    /** A live receiver state at currentTime with the given time shift and a max time shift of -60 s. */
    private static PlayerState live(double currentTime, double timeShift) {
        // Only currentTime and timeShift vary; the -60.0 max time shift and the other fields stay
        // fixed.
        return new PlayerState(true, true, false, false, true, false, false, false, 0, currentTime, null, null, 0,
                timeShift, -60.0d, 0.0d, null, null, null, null, null, null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theReceiversTimeShiftIsThePlayersWithTimeUpdatedEvents() {
        gb.b_2 castContext = gb.b_2.g(context);
        CafStateConverter converter = new CafStateConverter(new PrivateCastEventEmitter(mainHandler));
        CastPlayerController castPlayer = new CastPlayerController(castContext, mainHandler, emitter, noSources,
                converter, new CastSourcesMapper(castContext, emitter, noSources));
        CastTimeShiftController controller = new CastTimeShiftController(castPlayer, emitter,
                new PlayerSetupImpl(context, new PlayerConfig()));
        List<Double> updates = new ArrayList<>();
        // Reads the controller when the event is delivered, so each entry is the time shift the
        // controller held at that moment.
        emitter.on(JvmClassMappingKt.getKotlinClass(PlayerEvent.CastTimeUpdated.class), event -> {
            updates.add(controller.getTimeShift());
            return Unit.INSTANCE;
        });
        // Before any receiver state arrives the time shift is 0.
        assertEquals(0.0d, controller.getTimeShift(), 0.0d);

        converter.onReceiverState(live(30.0d, -20.0d));
        // Idling delivers the converter's state to the controller before it is read.
        idle();
        assertEquals(-20.0d, controller.getTimeShift(), 1e-9);
        assertEquals(-60.0d, controller.getMaxTimeShift(), 1e-9);

        // The same time again gives no update; a new time does.
        converter.onReceiverState(live(30.0d, -20.0d));
        converter.onReceiverState(live(31.0d, -19.0d));
        idle();
        // -20 comes from the first state at 30 s and -19 from the state at 31 s; the repeat at 30
        // s adds nothing.
        assertEquals(List.of(-20.0d, -19.0d), updates);

        controller.dispose();
        converter.onReceiverState(live(40.0d, -10.0d));
        idle();
        // The state at 40 s, sent after dispose, adds no third entry.
        assertEquals(2, updates.size());
    }
}
