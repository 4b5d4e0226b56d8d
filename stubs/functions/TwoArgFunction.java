package functions;

/**
 * Stand-in: the readable name functions.TwoArgFunction for kotlin.jvm.functions.Function2. A sub-interface of
 * the real function type, so objects pass between files that use either name. It is only used raw,
 * on suspend-lambda classes whose base already is a kotlin.Function<Object>, so it fixes the type
 * arguments to Object (a raw Function2 would clash with that base).
 */
public interface TwoArgFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
