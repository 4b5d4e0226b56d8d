package com.bitmovin.player.core.m1;

import com.bitmovin.player.api.deficiency.OfflineErrorCode;

/** Holds the switch table of the offline error handler (a_2). */
public final class g_2 {
    private g_2() {
    }

    /** Switch table over OfflineErrorCode: DrmGeneral = 1, DrmUnsupported = 2, every other code 0. */
    public static final class a_2 {
        public static final int[] $SwitchMap$com$bitmovin$player$api$deficiency$OfflineErrorCode =
                new int[OfflineErrorCode.values().length];

        static {
            $SwitchMap$com$bitmovin$player$api$deficiency$OfflineErrorCode[OfflineErrorCode.DrmGeneral.ordinal()] = 1;
            $SwitchMap$com$bitmovin$player$api$deficiency$OfflineErrorCode[OfflineErrorCode.DrmUnsupported.ordinal()] = 2;
        }

        private a_2() {
        }
    }
}
