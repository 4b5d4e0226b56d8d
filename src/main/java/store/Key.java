package store;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import java.util.Objects;

/**
 * Key of a state in the store: the state's class and its id (null for player-wide states). Two
 * keys are equal when they name the same Java class and the same id, whichever KClass object
 * stands for the class.
 */
public final class Key {
    public final KClass<?> type;
    public final String id;

    public Key(KClass<?> type, String id) {
        this.type = type;
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Key)) {
            return false;
        }
        Key key = (Key) other;
        return JvmClassMappingKt.getJavaClass(type) == JvmClassMappingKt.getJavaClass(key.type) && Objects.equals(id, key.id);
    }

    @Override
    public int hashCode() {
        return JvmClassMappingKt.getJavaClass(type).hashCode() * 31 + Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return "Key(type=" + type + ", id=" + id + ')';
    }
}
