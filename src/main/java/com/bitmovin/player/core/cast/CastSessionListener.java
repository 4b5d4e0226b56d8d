package com.bitmovin.player.core.cast;

/**
 * d, h and j are final and do nothing beyond the argument check.
 */
public abstract class CastSessionListener implements gb.k_2 {
    @Override
    public final void d(gb.i_2 specifics, String sessionId) {
        z.c_2.g((gb.e_2) specifics, "castSession");
        z.c_2.g(sessionId, "sessionId");
    }

    @Override
    public final void h(gb.i_2 specifics, int error) {
        z.c_2.g((gb.e_2) specifics, "castSession");
    }

    @Override
    public final void j(gb.i_2 specifics, boolean wasSuspended) {
        z.c_2.g((gb.e_2) specifics, "castSession");
    }

    public void m(gb.e_2 castSession) {
        z.c_2.g(castSession, "castSession");
    }

    public void o(gb.e_2 castSession, int i4) {
        z.c_2.g(castSession, "castSession");
    }

    public void k(gb.e_2 castSession) {
        z.c_2.g(castSession, "castSession");
    }

    /**
     * Each gb.i_2 overload casts to gb.e_2 and forwards, so a session of another type throws
     * ClassCastException. Subclasses override the gb.e_2 overloads.
     */
    @Override
    public void e(gb.i_2 session, int i4) {
        e((gb.e_2) session, i4);
    }

    @Override
    public void f(gb.i_2 session, int i4) {
        f((gb.e_2) session, i4);
    }

    public void f(gb.e_2 castSession, int i4) {
        z.c_2.g(castSession, "castSession");
    }

    @Override
    public void k(gb.i_2 session) {
        k((gb.e_2) session);
    }

    public void e(gb.e_2 castSession, int i4) {
        z.c_2.g(castSession, "castSession");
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
