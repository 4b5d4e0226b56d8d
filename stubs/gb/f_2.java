package gb;

/** Stand-in: the obfuscated name gb.f_2 for Cast's CastStateListener; b = onCastStateChanged(castState). */
public interface f_2 {
    void b(int castState);
}
