package app.maps.adapter;

import org.json.JSONObject;

/**
 * Stand-in: the obfuscated name app.maps.adapter.q_2 for the RemoteMediaClient's queue-jump request:
 * play the queue item with itemId from positionMs.
 */
public class q_2 extends hb.v_2 {
    public final int itemId;
    public final long positionMs;
    public final JSONObject customData;

    public q_2(hb.h_2 client, int itemId, long positionMs, JSONObject customData) {
        super(client);
        this.itemId = itemId;
        this.positionMs = positionMs;
        this.customData = customData;
    }

    @Override
    public void run(hb.h_2 client) {
        client.queueJumpToItem(itemId, positionMs);
    }
}
