package events;

/** Stand-in: the content SDK's A/B-test event payload handed to its web unit (a name and optional JSON data). */
public class ABTestEventData {
    public final String name;
    public final String data;

    public ABTestEventData(String name, String data) {
        this.name = name;
        this.data = data;
    }
}
