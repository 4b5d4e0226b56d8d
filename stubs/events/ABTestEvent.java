package events;

/** Stand-in: the content SDK's single A/B-test event; one kind of ABTestEventData. */
public class ABTestEvent extends ABTestEventData {
    public ABTestEvent(String name, String data) {
        super(name, data);
    }
}
