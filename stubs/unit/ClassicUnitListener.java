package unit;

/** Stand-in: the content SDK's classic-unit holder interface; clear() drops the unit's content. */
public interface ClassicUnitListener {
    void clear();
}
