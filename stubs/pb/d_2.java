package pb;

/** Stand-in: the obfuscated name pb.d_2 for Play services' ResultCallback; a = onResult. */
public interface d_2 {
    void a(c_2 result);
}
