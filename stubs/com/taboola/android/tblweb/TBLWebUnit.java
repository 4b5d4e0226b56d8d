package com.taboola.android.tblweb;

import java.util.ArrayList;
import java.util.List;

import events.ABTestEventData;
import events.AnalyticsEventData;

/**
 * Stand-in: the content SDK's web unit (com.taboola.android.tblweb.TBLWebUnit). It hands out its web
 * view manager and takes A/B-test and story-step events; without the SDK's web view the events are
 * kept in order in the two lists.
 */
public class TBLWebUnit {
    public final List<ABTestEventData> abTestEvents = new ArrayList<>();
    public final List<AnalyticsEventData> storyStepEvents = new ArrayList<>();
    private final TBLWebViewManager webViewManager;

    public TBLWebUnit(TBLWebViewManager webViewManager) {
        this.webViewManager = webViewManager;
    }

    public TBLWebViewManager getWebViewManager() {
        return webViewManager;
    }

    public void sendABTestEvents(ABTestEventData data) {
        abTestEvents.add(data);
    }

    public void sendStoryStepEvents(AnalyticsEventData data) {
        storyStepEvents.add(data);
    }
}
