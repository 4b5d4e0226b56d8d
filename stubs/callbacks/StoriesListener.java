package callbacks;

/** Stand-in: the content SDK's public stories listener interface (no member is called by the app). */
public interface StoriesListener {
}
