package com.swmansion.zalbebex;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in: react-native-reanimated's NodesManager (obfuscated c_2): it collects the ids of nodes
 * whose value was set, for the next frame's update.
 */
public class c_2 {
    public final Set<Integer> updatedNodes = new LinkedHashSet<>();

    public void onNodeValueUpdated(int nodeID) {
        updatedNodes.add(nodeID);
    }
}
