package com.bitmovin.player.core.m1;

import com.bitmovin.player.api.deficiency.OfflineWarningCode;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.OfflineEvent;
import com.bitmovin.player.core.events.OfflineEventEmitter2;
import com.bitmovin.player.core.listener.SourceInfoCallback;
import com.bitmovin.player.core.offline4.DrmLicenseUpdateTask;
import com.bitmovin.player.core.offline4.DrmLog;
import com.bitmovin.player.offline.OfflineContent;
import kotlin.Unit;

/**
 * The offline DRM licence manager of one offline content, with the names its Java helpers read:
 * c = the offline event emitter, a_5 / offlineContent = the content, h / drmRequestId = the DRM
 * request id (user agent), f() = the check that the manager was not released. The handlers turn
 * licence task messages into offline events: sourceWarningHandler reports every source warning as
 * OfflineWarningCode.General, warningHandler emits an OfflineEvent.Warning, licenseUpdateCallback an
 * OfflineEvent.Info. The Kotlin DefaultOfflineDrmLicenseManager is this class under its own name
 * (through the readable-name subclass OfflineDrmLicenseManager); updateDrm / d run its licence update.
 */
public class e_2 {
    public final OfflineEventEmitter2 c;
    public final OfflineContent a_5;
    public final OfflineContent offlineContent;
    public final String h;
    public final String drmRequestId;
    public final il.p_2<OfflineWarningCode, String, Object> warningHandler;
    public final il.p_2<SourceWarningCode, String, Object> sourceWarningHandler;
    public final SourceInfoCallback licenseUpdateCallback;
    private boolean released;

    public e_2(OfflineContent content, OfflineEventEmitter2 eventEmitter, String drmRequestId) {
        this.a_5 = content;
        this.offlineContent = content;
        this.c = eventEmitter;
        this.h = drmRequestId;
        this.drmRequestId = drmRequestId;
        this.warningHandler = (code, message) -> {
            c.W(new OfflineEvent.Warning(code, message));
            return Unit.INSTANCE;
        };
        this.sourceWarningHandler = (code, message) -> warningHandler.invoke(OfflineWarningCode.General, message);
        this.licenseUpdateCallback = info -> c.W(new OfflineEvent.Info(info));
    }

    /**
     * Runs one offline licence update of the content in line (the task keeps, renews, releases and
     * refetches, removes or first fetches the licence) and returns whether the licence changed.
     */
    public final boolean updateDrm(boolean forceUpdate) throws java.io.IOException, InterruptedException {
        return new DrmLicenseUpdateTask(offlineContent, drmRequestId, forceUpdate, null,
                new DrmLog.SourceWarningCallbackAdapter(sourceWarningHandler), licenseUpdateCallback,
                new DrmLog.OfflineWarningCallbackAdapter(warningHandler)).updateDrmLicense();
    }

    /**
     * The suspending updateDrm(forceUpdate) as its continuation calls it: the update blocks and
     * returns its Boolean result without suspending.
     */
    public static Object d(e_2 manager, boolean forceUpdate, bl.d_2<?> continuation) {
        try {
            return manager.updateDrm(forceUpdate);
        } catch (java.io.IOException | InterruptedException e) {
            throw e_2.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Throws once the manager was released. */
    public final synchronized void f() {
        if (released) {
            throw new IllegalStateException("You must not use the OfflineContentManager after it has been released.");
        }
    }

    /** A second release throws, like every other use after release. */
    public synchronized void release() {
        f();
        released = true;
    }
}
