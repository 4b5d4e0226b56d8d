/*
 * Adapts one stored object to two callbacks. As a listener event, it calls Z on each analytics
 * listener without using the stored object. As a method-call result, it hands the stored React
 * promise, the error and the result to NotifeeApiModule.E.
 */
package app.bridge;

import app.notifee.core.interfaces.MethodCallResult;

import com.bitmovin.media3.common.util.ListenerSet;
import com.bitmovin.media3.exoplayer.analytics.AnalyticsListener;
import com.facebook.react.bridge.Promise;

import io.invertase.notifee.NotifeeApiModule;

public final class AnalyticsEventCallback implements ListenerSet.Event, MethodCallResult {
    public final Object promise;

    public AnalyticsEventCallback(Object obj, int i) {
        this.promise = obj;
    }

    @Override // com.bitmovin.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).Z();
    }

    @Override // app.notifee.core.interfaces.MethodCallResult
    public final void onComplete(Exception exc, Object obj) {
        NotifeeApiModule.E((Promise) this.promise, exc, (Void) obj);
    }
}
