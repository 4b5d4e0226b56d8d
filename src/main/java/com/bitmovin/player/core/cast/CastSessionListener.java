/*
 * Gives a base listener whose session callbacks arrive typed as gb.i_2, are cast to gb.e_2 and, by
 * default, are only null-checked. Callbacks d, h and j are final and do nothing more, so
 * subclasses cannot react to them. Each of e, f, k, m and o forwards to an overload taking gb.e_2,
 * and that overload is the one subclasses override. A session that is not a gb.e_2 throws
 * ClassCastException at the cast.
 */
package com.bitmovin.player.core.cast;

import kotlin.jvm.internal.Intrinsics;

public abstract class CastSessionListener implements gb.k_2 {
    @Override
    public final void d(gb.i_2 specifics, String sessionId) {
        // The sessionId is checked too, but neither value is used.
        Intrinsics.checkNotNullParameter((gb.e_2) specifics, "castSession");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
    }

    @Override
    public final void h(gb.i_2 specifics, int error) {
        Intrinsics.checkNotNullParameter((gb.e_2) specifics, "castSession");
    }

    @Override
    public final void j(gb.i_2 specifics, boolean wasSuspended) {
        Intrinsics.checkNotNullParameter((gb.e_2) specifics, "castSession");
    }

    public void m(gb.e_2 castSession) {
        Intrinsics.checkNotNullParameter(castSession, "castSession");
    }

    public void o(gb.e_2 castSession, int i4) {
        Intrinsics.checkNotNullParameter(castSession, "castSession");
    }

    public void k(gb.e_2 castSession) {
        Intrinsics.checkNotNullParameter(castSession, "castSession");
    }

    @Override
    public void e(gb.i_2 session, int i4) {
        e((gb.e_2) session, i4);
    }

    @Override
    public void f(gb.i_2 session, int i4) {
        f((gb.e_2) session, i4);
    }

    public void f(gb.e_2 castSession, int i4) {
        Intrinsics.checkNotNullParameter(castSession, "castSession");
    }

    @Override
    public void k(gb.i_2 session) {
        k((gb.e_2) session);
    }

    public void e(gb.e_2 castSession, int i4) {
        Intrinsics.checkNotNullParameter(castSession, "castSession");
    }

    @Override
    public void m(gb.i_2 session) {
        m((gb.e_2) session);
    }

    @Override
    public void o(gb.i_2 session, int i4) {
        o((gb.e_2) session, i4);
    }
}
