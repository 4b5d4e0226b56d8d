/*
 * Coroutine body that runs one DrmLicenseUpdateTask for the OfflineDrmLicenseManager it holds and
 * returns the task's boolean. It builds the task from the manager's content, drmRequestId as the
 * user agent, the force flag, the licence update callback and its two warning handlers wrapped in
 * DrmLog adapters. Stream keys are null, so the task finds formats from the manifest alone. invoke
 * calls create, which copies the manager and flag into a fresh instance, and then runs that
 * instance's invokeSuspend.
 */
package com.bitmovin.player.core.offline4;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

@dl.e_2(c = "com.bitmovin.player.offline.service.DefaultOfflineDrmLicenseManager$updateDrm$drmUpdated$1", f = "OfflineDrmLicenseManager.kt", l = {}, m = "invokeSuspend")
public final class UpdateDrmContinuation extends dl.i_2 implements il.p_2 {

    public final OfflineDrmLicenseManager state;

    public final boolean forceUpdate;

    public UpdateDrmContinuation(OfflineDrmLicenseManager state, boolean forceUpdate, bl.d_2<? super UpdateDrmContinuation> continuation) {
        super(2, (bl.d_2) continuation);
        this.state = state;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateDrmContinuation) (Object) create((CoroutineScope) obj, (bl.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final bl.d_2<Unit> create(Object obj, bl.d_2<?> continuation) {
        return (bl.d_2<Unit>) (bl.d_2) new UpdateDrmContinuation(this.state, this.forceUpdate, (bl.d_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a.b_2.x(obj);
        try {
            // The call blocks the running coroutine's thread for the whole manifest load and
            // licence request.
            return new DrmLicenseUpdateTask(this.state.offlineContent, this.state.drmRequestId, this.forceUpdate, null, new DrmLog.SourceWarningCallbackAdapter(this.state.sourceWarningHandler), this.state.licenseUpdateCallback, new DrmLog.OfflineWarningCallbackAdapter(this.state.warningHandler)).updateDrmLicense();
        } catch (java.io.IOException | InterruptedException e) {
            // Passed on unwrapped, as the suspending caller catches these types.
            throw rethrow(e);
        }
    }

    // The cast to the type parameter is erased, so the checked exception is thrown as it is; the
    // RuntimeException return type only lets callers write throw.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
