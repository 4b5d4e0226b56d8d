package lifecycle;

/** Stand-in: the image library's DrawableWithCaches-style release hook (drops cached frames). */
public interface Releasable {
    void release();
}
