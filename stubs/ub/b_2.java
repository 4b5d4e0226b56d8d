package ub;

import kotlinx.coroutines.internal.Symbol;

/**
 * Stand-in: the obfuscated name ub.b_2 for kotlinx.coroutines.internal.Symbol (a final class): a named marker
 * that holds a real Symbol of the same name. The code builds it with a second int argument (always 2), kept as b.
 */
public final class b_2 {
    public final Symbol a;
    public final int b;

    public b_2(String symbol, int kind) {
        this.a = new Symbol(symbol);
        this.b = kind;
    }

    @Override
    public String toString() {
        return '<' + a.symbol + '>';
    }
}
