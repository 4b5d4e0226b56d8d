package ads;

/** Stand-in: the analytics/ads SDK's flag-value Supplier (one get()), the interface of its per-flag suppliers. */
public interface ServiceValueSupplier {
    Object get();
}
