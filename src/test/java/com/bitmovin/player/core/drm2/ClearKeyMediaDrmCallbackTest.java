package com.bitmovin.player.core.drm2;

import static org.junit.Assert.assertEquals;

import com.bitmovin.media3.exoplayer.drm.ExoMediaDrm;
import com.bitmovin.player.api.drm.ClearKeyConfig;
import com.bitmovin.player.api.drm.ClearKeyConfigEntry;

import mediadrm.DeviceMediaDrm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ClearKey licences for streaming: the JSON key request of a session is answered locally from the configured keys. */
@RunWith(RobolectricTestRunner.class)
public class ClearKeyMediaDrmCallbackTest {
    private static final byte[] KID = new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};
    private static final String KID_B64 = "AQIDBAUGBwgJCgsMDQ4PEA";

    @Test
    public void sessionGetsTheConfiguredKeyForTheRequestedKeyId() throws Exception {
        DeviceMediaDrm device = DeviceMediaDrm.newInstance(ClearKeyConfig.UUID);
        byte[] session = device.openSession();
        ExoMediaDrm.KeyRequest request = device.getKeyRequest(session, KID, DeviceMediaDrm.KEY_TYPE_STREAMING, null);
        // The entry has no key id, so the answer takes the request's.
        ClearKeyMediaDrmCallback callback = new ClearKeyMediaDrmCallback(
                new ClearKeyConfig(new ClearKeyConfigEntry("11111111111111111111111111111100")));

        device.provideKeyResponse(session, callback.executeKeyRequest(ClearKeyConfig.UUID, request));

        assertEquals("ERERERERERERERERERERAA", device.getKey(session, KID_B64));
    }
}
