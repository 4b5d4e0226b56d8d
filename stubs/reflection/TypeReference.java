package reflection;

/**
 * Stand-in: the readable name reflection.TypeReference for kotlin.reflect.KClass (a class reference
 * as handed out by the ClassReferences helpers); a sub-interface of the real KClass.
 */
public interface TypeReference<T> extends kotlin.reflect.KClass<T> {
}
