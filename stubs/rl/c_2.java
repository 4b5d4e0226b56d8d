package rl;

import java.util.List;

import kotlin.ranges.IntRange;
import kotlin.text.MatchGroupCollection;
import kotlin.text.MatchResult;

/**
 * Stand-in: the obfuscated name rl.c_2 for kotlin.text.MatchResult (a = groupValues). It wraps a
 * real MatchResult (the one kotlin.text.Regex found) and hands on to it; next() wraps again.
 */
public final class c_2 implements MatchResult {
    private final MatchResult match;

    public c_2(MatchResult match) {
        this.match = match;
    }

    /** Wraps a real match; null stays null. */
    public static c_2 of(MatchResult match) {
        if (match == null || match instanceof c_2) {
            return (c_2) match;
        }
        return new c_2(match);
    }

    public List<String> a() {
        return match.getGroupValues();
    }

    @Override
    public IntRange getRange() {
        return match.getRange();
    }

    @Override
    public String getValue() {
        return match.getValue();
    }

    @Override
    public MatchGroupCollection getGroups() {
        return match.getGroups();
    }

    @Override
    public List<String> getGroupValues() {
        return match.getGroupValues();
    }

    @Override
    public MatchResult.Destructured getDestructured() {
        return match.getDestructured();
    }

    @Override
    public c_2 next() {
        return of(match.next());
    }

    @Override
    public String toString() {
        return match.toString();
    }
}
