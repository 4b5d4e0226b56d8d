package store;

/** Stand-in: a library's singleton store (instance) whose refresh reloads it through its loader. */
public class ItemStore {
    public static ItemStore instance;

    private final Runnable loader;

    public ItemStore(Runnable loader) {
        this.loader = loader;
    }

    public void refresh() {
        loader.run();
    }
}
