package com.bitmovin.player.core.drm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.bitmovin.media3.common.DrmInitData;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;
import com.bitmovin.media3.exoplayer.drm.DefaultDrmSessionManager;
import com.bitmovin.media3.exoplayer.drm.DrmSession;
import com.bitmovin.player.core.drm2.ClearKeyMediaDrmCallback;
import com.bitmovin.player.api.drm.ClearKeyConfig;
import com.bitmovin.player.api.drm.ClearKeyConfigEntry;
import com.bitmovin.player.core.drm2.MediaDrmProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Kept-alive DRM sessions: a cached session manager opens its session on the device with the ClearKey licence,
 * reuses it and keeps it open after the player lets go.
 */
@RunWith(RobolectricTestRunner.class)
public class CachedDrmSessionManagerTest {
    @Test
    public void sessionIsReusedAndStaysOpenAfterThePlayerReleasesIt() {
        ClearKeyConfig config = new ClearKeyConfig(new ClearKeyConfigEntry("11111111111111111111111111111100"));
        DefaultDrmSessionManager delegate = new DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(config.uuid, new MediaDrmProvider(null, config))
                .build(new ClearKeyMediaDrmCallback(config));
        CachedDrmSessionManager manager = new CachedDrmSessionManager(delegate);
        manager.prepare();
        manager.setPlayer(Looper.getMainLooper(), PlayerId.UNSET);
        Format format = new Format.Builder()
                .setDrmInitData(new DrmInitData(new DrmInitData.SchemeData(config.uuid, "video/mp4", new byte[16])))
                .build();

        DrmSession first = manager.acquireSession(null, format);
        DrmSession second = manager.acquireSession(null, format);
        first.h(null);
        second.h(null);

        assertSame(first, second);
        // the session was opened on the device with the keys the ClearKey callback answered
        assertEquals(DrmSession.STATE_OPENED_WITH_KEYS, first.getState());
    }
}
