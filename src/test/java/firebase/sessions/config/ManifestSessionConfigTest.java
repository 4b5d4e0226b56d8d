/*
 * Checks that ManifestSessionConfig reads its two session settings from the application's manifest
 * meta-data under Robolectric. It returns the stored values when the keys are present and null for
 * each setting when no meta-data is set.
 */
package firebase.sessions.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManifestSessionConfigTest {

    @Test
    public void readsDeclaredMetaDataAndLeavesTheRestUnset() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        meta.putBoolean("firebase_sessions_enabled", false);
        meta.putDouble("firebase_sessions_sampling_rate", 0.25);
        // Meta-data is installed through Robolectric's shadow package manager before the config is
        // constructed, so anything the constructor reads already sees it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;

        ManifestSessionConfig config = new ManifestSessionConfig(app);

        assertEquals(Boolean.FALSE, config.isSessionsEnabled());
        // A delta of 0.0 makes the double comparison exact: 0.25 must come back unchanged.
        assertEquals(0.25, config.getGetSamplingRate(), 0.0);
    }

    @Test
    public void noMetaDataGivesNullSettings() {
        ManifestSessionConfig config = new ManifestSessionConfig(RuntimeEnvironment.getApplication());

        assertNull(config.isSessionsEnabled());
        assertNull(config.getGetSamplingRate());
    }
}
