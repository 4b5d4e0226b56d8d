package stories.events;

import events.AnalyticsEventData;

/** A story-step (analytics) event sent to the web unit, e.g. "carouselClick" with {"id": ...}. */
public class StoryStepEvent extends AnalyticsEventData {
    public StoryStepEvent(String name, String data) {
        super(name, data);
    }
}
