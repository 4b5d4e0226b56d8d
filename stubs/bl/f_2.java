package bl;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in: the obfuscated name bl.f_2 for kotlin.coroutines.CoroutineContext (h = plus); a
 * sub-interface of it. f_2.a_2 is CoroutineContext.Element, and f_2.a_2.a_3.c its DefaultImpls.plus.
 * Wrapper makes a real context a bl.f_2 and hands every call on to it.
 */
public interface f_2 extends CoroutineContext {
    /** plus; the result is a bl.f_2. */
    default f_2 h(CoroutineContext context) {
        return of(plus(context));
    }

    static f_2 of(CoroutineContext context) {
        if (context == null || context instanceof f_2) {
            return (f_2) context;
        }
        return new Wrapper(context);
    }

    /** Stand-in for kotlin.coroutines.CoroutineContext.Element. */
    interface a_2 extends f_2, CoroutineContext.Element {
        /** Stand-in for CoroutineContext.Element.DefaultImpls. */
        final class a_3 {
            private a_3() {
            }

            /** plus(element, context) */
            public static f_2 c(CoroutineContext.Element element, CoroutineContext context) {
                return of(CoroutineContext.Element.DefaultImpls.plus(element, context));
            }
        }
    }

    final class Wrapper implements f_2 {
        private final CoroutineContext delegate;

        public Wrapper(CoroutineContext delegate) {
            this.delegate = delegate;
        }

        @Override
        public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
            return delegate.get(key);
        }

        @Override
        public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            return delegate.fold(initial, operation);
        }

        @Override
        public CoroutineContext plus(CoroutineContext context) {
            return delegate.plus(context);
        }

        @Override
        public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
            return delegate.minusKey(key);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Wrapper ? delegate.equals(((Wrapper) other).delegate) : delegate.equals(other);
        }

        @Override
        public int hashCode() {
            return delegate.hashCode();
        }

        @Override
        public String toString() {
            return delegate.toString();
        }
    }
}
