package gb;

/**
 * Stand-in: the obfuscated name gb.k_2 for Cast's SessionManagerListener: k starting, g started,
 * e start failed, m ending, o ended, d resuming, j resumed, f resume failed, h suspended.
 */
public interface k_2 {
    void k(i_2 session);

    void g(e_2 session, String sessionId);

    void e(i_2 session, int error);

    void m(i_2 session);

    void o(i_2 session, int error);

    void d(i_2 session, String sessionId);

    void j(i_2 session, boolean wasSuspended);

    void f(i_2 session, int error);

    void h(i_2 session, int reason);
}
