package blocks;

import com.bitmovin.player.api.live.LowLatencyConfig;
import com.bitmovin.player.api.live.LowLatencySynchronizationConfig;
import com.bitmovin.player.core.cast2.LiveTimeShiftController;
import com.bitmovin.player.core.playback.PlaybackController2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * Body of LiveTimeShiftController's sync job, which runs while a live source plays: once a second
 * it compares the latency to the target (the one a time shift set, else the low-latency config's)
 * and lets the controller seek or change the speed, with the catch-up settings when behind and the
 * fall-back settings when ahead. When the latency is back within the thresholds after a change,
 * the speed goes back to 1. Without a low-latency config it does nothing.
 */
public final class LiveSyncBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public static final long SYNC_INTERVAL_MS = 1000L;

    public final LiveTimeShiftController controller;

    public int label;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public LiveSyncBlock(LiveTimeShiftController controller, Continuation<? super LiveSyncBlock> completion) {
        super(2, (Continuation) completion);
        this.controller = controller;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new LiveSyncBlock(this.controller, (Continuation) completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((LiveSyncBlock) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                synchronizeOnce();
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (true) {
            this.label = 1;
            if (DelayKt.delay(SYNC_INTERVAL_MS, this) == suspended) {
                return suspended;
            }
            synchronizeOnce();
        }
    }

    private void synchronizeOnce() {
        LiveTimeShiftController c = this.controller;
        LowLatencyConfig config = c.lowLatencyConfig;
        if (config == null || c.isDisposed) {
            return;
        }
        // -1 means no time shift set a target latency.
        double target = c.targetLatency != -1.0d ? c.targetLatency : config.getTargetLatency();
        LowLatencyConfig targetConfig = target == config.getTargetLatency() ? config
                : new LowLatencyConfig(target, config.getCatchupConfig(), config.getFallbackConfig());
        double deviation = c.liveEdgeProvider.getLiveLatency() - target;
        LowLatencySynchronizationConfig syncConfig = deviation > 0.0d ? config.getCatchupConfig() : config.getFallbackConfig();
        if (syncConfig != null && c.synchronize(deviation, syncConfig, targetConfig)) {
            c.lastSynchronizationTime = c.timeProvider.getCurrentTime();
        } else if (c.lastSynchronizationTime != -1L) {
            PlaybackController2 service = c.playbackService;
            if (service == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playbackService");
                throw null;
            }
            service.setPlaybackSpeed(1.0f);
            c.lastSynchronizationTime = -1L;
        }
    }
}
