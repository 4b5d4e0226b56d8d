/*
 * Checks a cache of file-system stats. It is initialised once, and refreshStats builds a StatFs
 * for its data directory and keeps that same object on later refreshes. A missing or null
 * directory yields no StatFs.
 */
package app.storage;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.StatFs;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StorageStatsCacheTest {

    @Test
    public void initialisesOnceAndReusesItsStatFsOnRefresh() throws Exception {
        StorageStatsCache cache = new StorageStatsCache();
        cache.ensureInitialized();
        assertTrue(cache.initialized);
        assertNotNull(cache.dataDirectory);

        // Replaces the directory with a real temporary one so that a StatFs can be built under
        // Robolectric.
        cache.dataDirectory = java.nio.file.Files.createTempDirectory("data").toFile();
        cache.refreshStats();
        StatFs data = cache.dataStatFs;
        cache.refreshStats();

        assertNotNull(data);
        // The second refresh must keep the first StatFs, not build a new one.
        assertSame(data, cache.dataStatFs);
    }

    @Test
    public void missingDirectoryGivesNoStats() {
        StorageStatsCache cache = new StorageStatsCache();
        // Neither a path that does not exist nor a null file throws; both return null.
        assertNull(cache.createStatFs(null, new File("/no/such/dir")));
        assertNull(cache.createStatFs(null, null));
    }
}
