/*
 * Checks that UnitTransformation's shared instance hands back the very Resource it is given,
 * whatever size is requested, using a minimal in-memory Resource.
 */
package app.image;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import resource.Resource;

@RunWith(RobolectricTestRunner.class)
public class UnitTransformationTest {

    @Test
    public void transformHandsBackTheSameResource() {
        Resource<String> resource = new Resource<String>() {
            @Override public Class<String> getResourceClass() { return String.class; }
            @Override public String get() { return "bitmap"; }
            @Override public int getSize() { return 6; }
            @Override public void recycle() { }
        };

        // The shared instance is cast to the type parameter the test needs; 100 by 50 is the
        // requested size, which must have no effect on the result.
        Resource<String> out = ((UnitTransformation<String>) UnitTransformation.INSTANCE)
                .transform(RuntimeEnvironment.getApplication(), resource, 100, 50);

        assertSame(resource, out);
    }
}
