/*
 * Delivers one result to an EventDispatcher's handler under callbackKey. A null payload is
 * dispatched as null; otherwise the payload, source name and timestamp are first wrapped in a
 * ResultPayload. All fields are set in the constructor, so the task can be queued and run later.
 */
package ads;

public final class ResultDispatchTask implements Runnable {

    public final EventDispatcher target;
    public final String payload;
    public final String callbackKey;
    public final String sourceName;
    public final long timestamp;

    @Override
    public final void run() {
        final String stringValue = payload;
        if (stringValue == null) {
            target.handler.dispatch(callbackKey, null);
            return;
        }

        final ResultPayload resultPayload = new ResultPayload(sourceName, stringValue, timestamp);

        target.handler.dispatch(callbackKey, resultPayload);
    }

    public ResultDispatchTask(EventDispatcher target, String payload, String callbackKey, String sourceName, long timestamp) {
        this.target = target;

        this.payload = payload;
        this.callbackKey = callbackKey;
        this.sourceName = sourceName;

        this.timestamp = timestamp;
    }
}
