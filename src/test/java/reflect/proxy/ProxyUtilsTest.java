/*
 * Tests ProxyUtils. A dynamic proxy of ProxyOverride built over a reflection handler forwards each
 * call to a target object and rethrows the target's own exception unwrapped. A null handler gives
 * no proxy. A target that cannot answer the call makes the proxy fail with a RuntimeException
 * naming the method.
 */
package reflect.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProxyUtilsTest {

    public interface ProxyOverride {
        String apply(String proxyHost, int port);
    }

    /**
     * Throws for a negative port, so the exception path can be driven through the proxy.
     */
    public static final class Target implements ProxyOverride {
        @Override
        public String apply(String proxyHost, int port) {
            if (port < 0) {
                throw new IllegalArgumentException("bad port");
            }
            return proxyHost + ":" + port;
        }
    }

    @Test
    public void proxyCallsReachTheTargetThroughReflection() {
        ProxyOverride proxy = ProxyUtils.newProxy(ProxyOverride.class, ProxyUtils.createHandler(new Target()));

        assertEquals("127.0.0.1:8080", proxy.apply("127.0.0.1", 8080));
    }

    @Test
    public void targetExceptionIsRethrownUnwrappedAndNoHandlerGivesNoProxy() {
        ProxyOverride proxy = ProxyUtils.newProxy(ProxyOverride.class, ProxyUtils.createHandler(new Target()));
        IllegalArgumentException thrown = null;
        try {
            proxy.apply("localhost", -1);
            fail();
        } catch (IllegalArgumentException e) {
            thrown = e;
        }
        // Checking the message shows the caught exception is the target's own, not a wrapper
        // around it.
        assertEquals("bad port", thrown.getMessage());
        assertNull(ProxyUtils.newProxy(ProxyOverride.class, null));
    }

    @Test
    public void interfaceUnknownToTheTargetsLoaderFailsWithTheMethodNamed() {
        // A plain Object target has no apply method; the call is expected to fail with a
        // RuntimeException whose cause is ClassNotFoundException.
        ProxyOverride proxy = ProxyUtils.newProxy(ProxyOverride.class, ProxyUtils.createHandler(new Object()));
        try {
            proxy.apply("localhost", 1);
            fail();
        } catch (RuntimeException e) {
            assertSame(ClassNotFoundException.class, e.getCause().getClass());
            assertEquals(true, e.getMessage().startsWith("Reflection failed for method "));
        }
    }
}
