/*
 * Holds the state of a suspended updateDrm call. The annotation records the source function and
 * resume point. result and labelState keep the resumed value and the state between resumptions.
 */
package offline.drm;

// Continuation of the suspending updateDrm call of com.bitmovin.player.core.m1.e_2.
@dl.e_2(
        c = "com.bitmovin.player.offline.service.DefaultOfflineDrmLicenseManager",
        f = "OfflineDrmLicenseManager.kt", l = {229},
        m = "updateDrm"
)
public final class UpdateDrmContinuation extends dl.c_2 {
    public com.bitmovin.player.core.m1.e_2 spilledManager;

    public final com.bitmovin.player.core.m1.e_2 manager;
    public Object result;
    public int labelState;

    public UpdateDrmContinuation(com.bitmovin.player.core.m1.e_2 manager, bl.d_2<? super UpdateDrmContinuation> completion) {
        super((bl.d_2) completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on labelState before re-entering d with this object.
        this.labelState |= Integer.MIN_VALUE;
        // Resumes through the static d with false and this continuation.
        return com.bitmovin.player.core.m1.e_2.d(this.manager, false, this);
    }
}
