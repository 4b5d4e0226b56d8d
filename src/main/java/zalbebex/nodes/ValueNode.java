/*
 * Holds a constant taken from the config's "value" key, which must be a string, a number or null.
 * A missing key or a null config leaves the value null.
 */
package zalbebex.nodes;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;

public class ValueNode extends Node {

    public Object value;

    public ValueNode(int nodeID, ReadableMap config, com.swmansion.zalbebex.c_2 nativeContext) {
        super(nodeID, config, nativeContext);
        if (config != null && config.hasKey("value")) {
            ReadableType readableType = config.getType("value");
            if (readableType == ReadableType.String) {
                value = config.getString("value");
            } else if (readableType == ReadableType.Number) {
                // Numbers are read as double, so a config value of 3 is stored as 3.0.
                value = config.getDouble("value");
            } else if (readableType == ReadableType.Null) {
                value = null;
            } else {
                // Any type other than string, number or null, such as a map or array, fails
                // construction here.
                throw new IllegalStateException("Not supported value type. Must be boolean, number or string");
            }
        } else {
            value = null;
        }
    }

    public void setValue(Object value) {
        this.value = value;
        // The new value is passed to forceUpdateMemoizedValue as well as stored in the field that
        // evaluate() returns.
        forceUpdateMemoizedValue(value);
    }

    @Override
    public Object evaluate() {
        return value;
    }
}
