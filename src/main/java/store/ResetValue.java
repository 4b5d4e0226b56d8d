package store;

import kotlin.jvm.internal.Lambda;

/**
 * Update function of PlayerAction.ResetAction: the state becomes false (StateStore applies it to
 * PlaybackState.isLive).
 */
public final class ResetValue extends Lambda<Boolean> implements il.l_2<Boolean, Boolean> {
    public static final ResetValue INSTANCE = new ResetValue();

    private ResetValue() {
        super(1);
    }

    @Override
    public Boolean invoke(Boolean current) {
        return Boolean.FALSE;
    }
}
