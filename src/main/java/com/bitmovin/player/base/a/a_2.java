/*
 * Stores a two-element list, in order, of f() applied to this class's type and to the given type.
 */
package com.bitmovin.player.base.a;

import java.util.List;

import jl.c0_2;
import jl.e_2;

import pl.c_2;

public final class a_2<T> {
    public final List<String> a_5;

    public a_2(c_2<T> type) {
        this.a_5 = a.b_2.o(new String[]{((e_2) c0_2.a(a_2.class)).f(), ((e_2) type).f()});
    }
}
