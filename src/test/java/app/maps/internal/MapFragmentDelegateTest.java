/*
 * Checks that a map fragment holder forwards its lifecycle calls to its delegate in the order they
 * are made. The delegate is a dynamic proxy that records each method name and first argument, and
 * it answers getView with a wrapped view. The test can then compare the call sequence, the bundle
 * sent in place of a null saved state, and the view that comes back.
 */
package app.maps.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dynamic.ObjectWrapperUtil;
import googlemap.MapFragmentHolder;

@RunWith(RobolectricTestRunner.class)
public class MapFragmentDelegateTest {

    @Test
    public void lifecycleCallsPassThroughInOrder() {
        List<String> calls = new ArrayList<>();
        List<Object> firstArgs = new ArrayList<>();
        View remoteView = new View(RuntimeEnvironment.getApplication());
        // Proxy args are null for methods with no parameters, so null is recorded as their first
        // argument. Only getView returns a value; every other call returns null.
        MapFragmentDelegate delegate = (MapFragmentDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MapFragmentDelegate.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    firstArgs.add(args == null ? null : args[0]);
                    return method.getName().equals("getView") ? new ObjectWrapperUtil<>(remoteView) : null;
                });
        MapFragmentHolder fragment = new MapFragmentHolder(delegate);

        fragment.onCreate(null);
        View view = fragment.getView();
        fragment.onResume();
        fragment.onPause();
        fragment.onDestroy();

        assertEquals(List.of("onCreate", "getView", "onResume", "onPause", "onDestroy"), calls);
        // onCreate was given null, yet the delegate received a Bundle at index 0, so the holder
        // must pass an empty bundle instead of null.
        assertTrue("no saved state goes as an empty bundle", ((Bundle) firstArgs.get(0)).isEmpty());
        assertSame(remoteView, view);
    }
}
