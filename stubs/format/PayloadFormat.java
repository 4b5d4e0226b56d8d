package format;

/** Stand-in: the data-transport library's Encoding under a third invented name (the name of a payload's encoding). */
public final class PayloadFormat {
    public final String name;

    public PayloadFormat(String name) {
        this.name = name;
    }
}
