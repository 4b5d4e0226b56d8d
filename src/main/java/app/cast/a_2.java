/*
 * Supplies three fixed dispatchers through DispatcherProvider. Each accessor returns a differently
 * named field: a() returns b, b() returns c, and c() returns a.
 */
package app.cast;

import com.bitmovin.player.base.internal.util.DispatcherProvider;

import am.b_2;
import am.c_2;

import tl.k1_2;
import tl.p0_2;
import tl.y_2;

import yl.m_2;

public final class a_2 implements DispatcherProvider {
    public final k1_2 b = m_2.a;
    public final b_2 c = p0_2.c;
    public final c_2 a = p0_2.b;

    @Override
    public y_2 a() {
        return this.b;
    }

    @Override
    public y_2 b() {
        return this.c;
    }

    @Override
    public y_2 c() {
        return this.a;
    }
}
