package rl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stand-in: the obfuscated name rl.e_2 for the first-match function of Regex.findAll
 * ({ find(input, startIndex) }), a Function0 giving an rl.c_2 or null.
 */
@SuppressWarnings("rawtypes")
public final class e_2 extends Lambda<c_2> implements Function0<c_2> {
    private final g_2 regex;
    private final CharSequence input;
    private final int startIndex;

    public e_2(g_2 regex, CharSequence input, int startIndex) {
        super(0);
        this.regex = regex;
        this.input = input;
        this.startIndex = startIndex;
    }

    @Override
    public c_2 invoke() {
        return regex.find(input, startIndex);
    }
}
