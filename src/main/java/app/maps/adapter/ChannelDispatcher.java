/*
 * Forwards channel events to the listener lists held by its MediaChannel. A status update reaches
 * every status listener and then every queue listener, while new queue item ids reach only the
 * queue listeners.
 */
package app.maps.adapter;

import cast.internal.ChannelListener;

public final class ChannelDispatcher implements ChannelListener {
    public final MediaChannel channel;

    public ChannelDispatcher(MediaChannel channel) {
        this.channel = channel;
    }

    @Override
    public final void onStatusUpdated() {
        // Status listeners are told before queue listeners on each update.
        for (MediaChannel.StatusListener listener : channel.statusCallbacks) {
            listener.onStatusChanged();
        }
        for (MediaChannel.QueueListener listener : channel.queueCallbacks) {
            listener.onQueueStatusChanged();
        }
    }

    @Override
    public final void onQueueIdsUpdated(int[] itemIds) {
        for (MediaChannel.QueueListener listener : channel.queueCallbacks) {
            listener.onQueueIdsChanged(itemIds);
        }
    }

}
