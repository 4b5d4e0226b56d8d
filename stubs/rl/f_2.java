package rl;

import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchResult;

/**
 * Stand-in: the obfuscated name rl.f_2 for the next-match function of Regex.findAll
 * (MatchResult::next); field J is the single instance.
 */
public final class f_2 extends Lambda<c_2> implements il.l_2<MatchResult, c_2> {
    public static final f_2 J = new f_2();

    private f_2() {
        super(1);
    }

    @Override
    public c_2 invoke(MatchResult match) {
        return c_2.of(match.next());
    }
}
