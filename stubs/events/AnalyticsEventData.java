package events;

/** Stand-in: the content SDK's analytics (story-step) event payload handed to its web unit. */
public class AnalyticsEventData {
    public final String name;
    public final String data;

    public AnalyticsEventData(String name, String data) {
        this.name = name;
        this.data = data;
    }
}
