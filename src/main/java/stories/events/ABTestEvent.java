package stories.events;

/** The A/B-test event under the name the carousel uses; see events.ABTestEvent. */
public class ABTestEvent extends events.ABTestEvent {
    public ABTestEvent(String name, String data) {
        super(name, data);
    }
}
