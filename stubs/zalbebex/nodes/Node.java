package zalbebex.nodes;

import com.facebook.react.bridge.ReadableMap;

/**
 * Stand-in: react-native-reanimated's Node (package renamed to zalbebex): a node of the animated
 * graph that memoizes the value its evaluate() gives.
 */
public abstract class Node {
    protected final int mNodeID;
    protected final com.swmansion.zalbebex.c_2 mNodesManager;
    private boolean memoized;
    private Object memoizedValue;

    public Node(int nodeID, ReadableMap config, com.swmansion.zalbebex.c_2 nodesManager) {
        this.mNodeID = nodeID;
        this.mNodesManager = nodesManager;
    }

    protected abstract Object evaluate();

    public final Object value() {
        if (!memoized) {
            memoizedValue = evaluate();
            memoized = true;
        }
        return memoizedValue;
    }

    protected final void forceUpdateMemoizedValue(Object value) {
        memoizedValue = value;
        memoized = true;
        if (mNodesManager != null) {
            mNodesManager.onNodeValueUpdated(mNodeID);
        }
    }
}
