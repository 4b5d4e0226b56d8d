package pb;

/** Stand-in: the obfuscated name pb.c_2 for Play services' Result; getStatusCode = the status (0 = success). */
public interface c_2 {
    int getStatusCode();
}
