package json;

/** Stand-in: the data-transport backend's parsed log response (value = next request wait in milliseconds). */
public final class JsonResult {
    public final long value;

    public JsonResult(long value) {
        this.value = value;
    }
}
