package enums;

import kotlinx.serialization.json.internal.WriteMode;

/**
 * Stand-in: the entries of kotlinx.serialization.json's WriteMode enum (OBJ, LIST, MAP, POLY_OBJ), asked for by
 * a table size (the caller passes 4, the number of modes). Hands on to the real enum.
 */
public final class OrdinalTable {
    private OrdinalTable() {
    }

    public static WriteMode[] values(int size) {
        return WriteMode.values();
    }
}
