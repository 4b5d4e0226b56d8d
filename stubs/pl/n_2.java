package pl;

import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

/**
 * Stand-in: the obfuscated name pl.n_2 for kotlin.reflect.KTypeProjection; field c is its
 * Companion (a = invariant). The real class is final, so this holder hands on to it and gives real
 * KTypeProjection values.
 */
public final class n_2 {
    public static final Companion c = new Companion();

    private n_2() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** invariant */
        public KTypeProjection a(KType type) {
            return KTypeProjection.Companion.invariant(type);
        }
    }
}
