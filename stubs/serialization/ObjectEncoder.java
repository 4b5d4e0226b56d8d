package serialization;

/** Stand-in: the Firebase encoders' DataEncoder (a value written as text). */
public interface ObjectEncoder {
    String encode(Object value);
}
