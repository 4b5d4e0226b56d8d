/*
 * Sends stories events through a nullable web unit and a nullable web view manager, both assigned
 * from outside. sendStoryEvent wraps an event name in A/B test and analytics data and hands both
 * to sendStoryEvents. sendStoriesVisibleEvent emits a small JSON payload through the view manager.
 */
package app.stories;

import androidx.annotation.Nullable;

import app.util.Logger2;

import com.taboola.android.tblweb.TBLWebUnit;
import com.taboola.android.tblweb.TBLWebViewManager;

import events.ABTestEvent;
import events.ABTestEventData;
import events.AnalyticsEventData;

import org.json.JSONObject;

public final class StoriesEventSender {
    @Nullable
    public TBLWebUnit webUnit;
    @Nullable
    public TBLWebViewManager webViewManager;

    public final void sendStoryEvent(String str) {
        try {
            sendStoryEvents(new ABTestEvent(str, null), new AnalyticsEventData(str, null));
            // This success line is logged even when sendStoryEvents found no web unit and dropped
            // both events.
            Logger2.debug("b", String.format("%s event was sent (Story steps and A/B tests)", str));
        } catch (Throwable th) {
            Logger2.error("b", String.format("sendStoryEvent, Failed to create event data or sending data, message - %s", th.getLocalizedMessage()));
        }
    }

    public final void sendStoryEvents(ABTestEventData aBTestEventData, AnalyticsEventData analyticsEventData) {
        TBLWebUnit tBLWebUnit = this.webUnit;
        // Both events go out only when the web unit is set; otherwise they are dropped after a
        // debug log.
        if (tBLWebUnit != null) {
            tBLWebUnit.sendABTestEvents(aBTestEventData);
            this.webUnit.sendStoryStepEvents(analyticsEventData);
            return;
        }
        Logger2.debug("b", "Unable to send ABTestEvents and StoryStepEvents, because tblWebUnit is null");
    }

    public final void sendStoriesVisibleEvent(int i) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("event", "visible");
            jSONObject.put("index", String.valueOf(i));
            TBLWebViewManager tBLWebViewManager = this.webViewManager;
            if (tBLWebViewManager != null) {
                tBLWebViewManager.emitTaboolaBridgeEvent("storiesEvent", jSONObject.toString());
                Logger2.debug("b", String.format("storiesVisibleEvent was sent with index %s", Integer.valueOf(i)));
            }
        } catch (Throwable th) {
            Logger2.error("b", String.format("storiesVisibleEvent : %s", th.getLocalizedMessage()));
        }
    }
}
