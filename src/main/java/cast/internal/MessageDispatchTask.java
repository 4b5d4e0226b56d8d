/*
 * Delivers one text message to the callback registered for its namespace in the owning session.
 * The lookup holds the namespaces map's lock, and the callback runs after the lock is released. A
 * message for a namespace with no callback is logged and dropped.
 */
package cast.internal;

import cast.CastApi.ApplicationConnectionCallback;

public final class MessageDispatchTask implements Runnable
{
    public final CastSession owner;
    public final String message, namespace;

    public MessageDispatchTask(final CastSession owner, final String namespace, final String message)
    {
        this.owner = owner;
        this.namespace = namespace;
        this.message = message;
    }

    @Override
    public final void run()
    {
        final ApplicationConnectionCallback cb;
        
        synchronized (this.owner.namespaces)
        {
            cb = (ApplicationConnectionCallback) this.owner.namespaces.get(namespace);
        }

        if (cb != null) {
            cb.onApplicationConnected(this.owner.castDevice, namespace, message);
        } else {
            CastSession.LOGGER.log("Discarded message for unknown namespace '%s'", namespace);
        }
    }
}
