/*
 * A Runnable whose job is fixed by its constructor. Kind 0 folds a device status into a session
 * and notifies the session listener, kind 1 flushes a debouncer off the main thread, and kind 2
 * validates, trims and stores default event parameters, then submits them to storage. Inputs are
 * held untyped in first and second and cast back in run; the kind 0 and kind 2 constructors put
 * their first parameter into second.
 */
package cast.internal;

import ads.Debouncer;
import ads.EventManager;
import ads.SessionInfo;
import ads.SetDefaultParamsTask;
import ads.Storage;
import ads.TaskHost;
import ads.Utils;

import android.os.Bundle;

import cast.client.ApplicationMetadata;

import java.util.TreeSet;

import util.Platform;

public final class CastTask implements Runnable
{
    /**
     * Set to 0, 1 or 2 by the three constructors; run handles 2 in its default branch.
     */
    public final int kind;
    public final Object first, second;

    public CastTask(final CastSession sess, final DeviceStatus status)
    {
        kind = 0;        
        second = sess;
        first = status;
    }

    public CastTask(final Debouncer deb, final TaskHost host)
    {
        kind = 1;
        first = deb;
        second = host;
    }

    public CastTask(final EventManager mgr, final Bundle b)
    {
        kind = 2;
        second = mgr;
        first = b;
    }
        
    @Override
    public final void run()
    {
        switch (kind) {
        case 0:
        {
            final var sess = (CastSession)second;
            final var status = (DeviceStatus)first;
            
            boolean hasVolumeChanged = false;
            
            final ApplicationMetadata meta = status.metadata;
            // A metadata change notifies the listener at once, whatever the state of the
            // first-update flag.
            if (!ConfigService.areEqual(meta, sess.metadata)) {
                sess.metadata = meta;
                sess.listener.onApplicationMetadataChanged(meta);
            }
                
            final double volume = status.volume;
            // A NaN volume leaves the stored value alone, and differences up to 1e-07 are ignored;
            // for example, 0.5 against 0.50000005 differs by 5e-08, so nothing changes.
            if (!Double.isNaN(volume) && Math.abs(volume - sess.volume) > 1e-07) {
                hasVolumeChanged = true;
                sess.volume = volume;
            }
            
            final boolean muted = status.muted;
            if (muted != sess.muted) {
                // A mute change also counts as a volume change, so onVolumeChanged covers both.
                hasVolumeChanged = true;
                sess.muted = muted;
            }
            
            Double.isNaN(status.level);
            
            CastSession.LOGGER.log("hasVolumeChanged=%b, mFirstDeviceStatusUpdate=%b", hasVolumeChanged, sess.firstDeviceStatusUpdate);
            // On the first update the listener fires even when nothing changed.
            if (sess.listener != null && (hasVolumeChanged || sess.firstDeviceStatusUpdate)) {
                sess.listener.onVolumeChanged();
            }
            
            boolean hasActiveInputChanged = false;
            final int activeInput = status.activeInput;
            if (activeInput != sess.activeInput) {
                sess.activeInput = activeInput;
                hasActiveInputChanged = true;
            }
            
            CastSession.LOGGER.log("hasActiveInputChanged=%b, mFirstDeviceStatusUpdate=%b", hasActiveInputChanged, sess.firstDeviceStatusUpdate);
            if (sess.listener != null && (hasActiveInputChanged || sess.firstDeviceStatusUpdate)) {                
                // The stored value is passed, and it already equals the new input after the update
                // above.
                sess.listener.onActiveInputStateChanged(sess.activeInput);
            }

            boolean hasStandbyStateChanged = false;
            final int standbyState = status.standbyState;
            if (standbyState != sess.standbyState) {
                hasStandbyStateChanged = true;
                sess.standbyState = standbyState;
            }
            
            CastSession.LOGGER.log("hasStandbyStateChanged=%b, mFirstDeviceStatusUpdate=%b", hasStandbyStateChanged, sess.firstDeviceStatusUpdate);
            if (sess.listener != null && (hasStandbyStateChanged || sess.firstDeviceStatusUpdate)) {
                sess.listener.onStandbyStateChanged(sess.standbyState);
            }
            
            // extra is replaced without any listener call.
            if (!ConfigService.areEqual(sess.extra, status.extra)) {
                sess.extra = status.extra;
            }
            
            // The flag is cleared only after all three checks, so a first update fires each of the
            // three notifications once.
            sess.firstDeviceStatusUpdate = false;
            
            return;
        }
        case 1:
        {
            final var deb = (Debouncer)first;
            final var host = (TaskHost)second;
            
            // flushPending runs on every pass, before the thread check.
            host.flushPending();
            if (Platform.isMainThread()) {
                // On the main thread this same task is reposted to the host's handler; the pending
                // counter is read and reset only when the task runs off the main thread.
                host.handler().post(CastTask.this);
            }
            else {
                // The counter is zeroed before the flush, so a batch of pending items leads to a
                // single flush; for example, a count of 3 becomes 0 and flush runs once.
                final boolean needFlush = deb.pendingCount != 0;
                deb.pendingCount = 0;
                
                if (needFlush) {
                    deb.flush();
                }
            }
            
            return;
        }
        default:
        {
            final var b = (Bundle)first;
            final var mgr = (EventManager)second;
            // A null bundle clears every default by storing an empty bundle and returns before the
            // storage submission.
            if (b == null) {
                mgr.service.prefs().defaultEventParams.set(new Bundle());
                return;
            }
            
            // Starts from the currently stored parameters, so incoming keys are merged over them.
            final Bundle impliedParamsOnly = mgr.service.prefs().defaultEventParams.get();
            
            for (final String k : b.keySet())
            {
                final Object v = b.get(k);
                
                // Only null, String, Long and Double values are accepted; a null value removes its
                // key.
                if (v == null || v instanceof String || v instanceof Long || v instanceof Double) {
                    if (Utils.isInvalidName(k)) {
                        mgr.service.logger().warning.log("Invalid default event parameter name. Name", k);
                        continue;
                    }
                    
                    if (v == null) {
                        impliedParamsOnly.remove(k);
                    } else {
                        final var cast = mgr.service.utils();
                        
                        // A value that fails this check is dropped without a warning.
                        if (cast.isValidParam("param", k, 100, v))
                        {
                            mgr.service.utils().putParam(impliedParamsOnly, k, v);
                        }
                    }
                }
                else {
                    if (mgr.service.utils().isRestricted(v)) {
                        // Restricted values also produce an extra event with code 27, besides the
                        // warning below.
                        mgr.service.utils().logEvent(mgr.origin, null, 27, null, null, 0);
                    }
                    
                    mgr.service.logger().warning.log("Invalid default event parameter type. Name, value", k, v);
                }
            }
            
            mgr.service.utils();
            final int maxSize = mgr.service.config.maxEventParams();

            // Drop the keys beyond the limit, in sorted key order
            if (impliedParamsOnly.size() > maxSize) {
                int i = 0;
                // The keys are iterated in a sorted copy, so removing them from the bundle does
                // not disturb the loop; for example, with a limit of 2 and keys c, a, b, the
                // bundle keeps a and b and removes c.
                for (final String k : new TreeSet<>(impliedParamsOnly.keySet())) {
                    if (++i > maxSize) {
                        impliedParamsOnly.remove(k);
                    }
                }
                mgr.service.utils().logEvent(mgr.origin, null, 26, null, null, 0);
                mgr.service.logger().warning.log("Too many default event parameters set. Discarding beyond event parameter limit");
            }
            
            // Stored only after trimming, so the preferences never hold more than the limit from
            // this path.
            mgr.service.prefs().defaultEventParams.set(impliedParamsOnly);
            
            final Storage storage = mgr.service.storage();
            storage.begin();
            storage.end();
            final SessionInfo sess = storage.session(false);
            // The merged and trimmed parameters go to storage together with the current session.
            storage.submit(new SetDefaultParamsTask(storage, sess, impliedParamsOnly));
            
            return;
        }
        }
    }    
}
