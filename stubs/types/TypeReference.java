package types;

/** Stand-in: the readable name types.TypeReference for kotlin.reflect.KClass; same type as reflection.TypeReference. */
public interface TypeReference<T> extends reflection.TypeReference<T> {
}
