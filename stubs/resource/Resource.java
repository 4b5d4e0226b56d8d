package resource;

/** Stand-in: Glide's engine Resource<Z> (a pooled, recyclable value with a class and a byte size). */
public interface Resource<Z> {
    Class<Z> getResourceClass();

    Z get();

    int getSize();

    void recycle();
}
