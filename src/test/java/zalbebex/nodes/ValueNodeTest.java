/*
 * Tests ValueNode. A node starts from its config's "value" entry and replaces it on setValue,
 * after which its id 7 appears in updatedNodes of the c_2 it was given. A boolean config value
 * makes construction throw IllegalStateException.
 */
package zalbebex.nodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.WritableNativeMap;
import com.swmansion.zalbebex.c_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValueNodeTest {
    @Test
    public void aValueNodeHoldsItsConfiguredValueUntilSet() {
        c_2 nodes = new c_2();
        WritableNativeMap config = new WritableNativeMap();
        config.putInt("value", 3);
        ValueNode node = new ValueNode(7, config, nodes);
        // The int 3 comes back as the double 3.0.
        assertEquals(3.0, node.value());

        node.setValue("moved");
        assertEquals("moved", node.value());
        assertTrue(nodes.updatedNodes.contains(7));
    }

    @Test
    public void aBooleanValueIsRejected() {
        WritableNativeMap config = new WritableNativeMap();
        config.putBoolean("value", true);
        assertThrows(IllegalStateException.class, () -> new ValueNode(1, config, new c_2()));
    }
}
