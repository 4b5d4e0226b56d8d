package ads;

/** Stand-in: a library's value registry entry; holds one numeric value. */
public class Registry {
    private long value;

    public Registry(long value) {
        this.value = value;
    }

    public long value() {
        return value;
    }
}
