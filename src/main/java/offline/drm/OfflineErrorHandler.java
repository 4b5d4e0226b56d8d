/*
 * Converts an OfflineEvent.Error into the event handed to a listener. The error code's ordinal is
 * looked up in a switch map. Two mapped cases become a SourceEvent.Error with DrmGeneral or
 * DrmUnsupported, and any other code is wrapped in an OfflineErrorEvent that keeps the original
 * code. The fields c and d are copied into whichever event is built.
 */
package offline.drm;

import com.bitmovin.player.api.deficiency.ErrorEvent;
import com.bitmovin.player.api.deficiency.SourceErrorCode;
import com.bitmovin.player.api.event.OfflineEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.offline.OfflineContentManagerListener;
import com.bitmovin.player.api.offline.OfflineErrorEvent;
import com.bitmovin.player.api.source.SourceConfig;

import il.l_2;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards an offline error to the listener, reporting the two DRM cases as source errors.
 */
public final class OfflineErrorHandler extends Lambda implements l_2 {
    public final OfflineContentManagerListener listener;
    public final SourceConfig sourceConfig;

    public OfflineErrorHandler(
            OfflineContentManagerListener listener, SourceConfig sourceConfig) {
        super(1);
        this.listener = listener;
        this.sourceConfig = sourceConfig;
    }

    @Override
    public final Object invoke(Object o) {
        OfflineEvent.Error error = (OfflineEvent.Error) o;
        OfflineContentManagerListener listener = this.listener;
        ErrorEvent event;
        // Codes with no entry in the switch map yield a case value of 0, so they reach the default
        // branch.
        switch (com.bitmovin.player.core.m1.g_2.a_2.$SwitchMap$com$bitmovin$player$api$deficiency$OfflineErrorCode[error.b_4.ordinal()]) {
            case 1:
                event = new SourceEvent.Error(SourceErrorCode.DrmGeneral,
                        error.c, error.d);
                break;
            case 2:
                event = new SourceEvent.Error(SourceErrorCode.DrmUnsupported,
                        error.c, error.d);
                break;
            default:
                event = new OfflineErrorEvent(error.b_4, error.c, error.d);
        }
        // The listener is called synchronously inside invoke, before Unit is returned.
        listener.b(event);
        return Unit.INSTANCE;
    }
}
