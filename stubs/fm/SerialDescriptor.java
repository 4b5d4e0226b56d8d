package fm;

/** Stand-in: fm.SerialDescriptor, the readable name of fm.e_2 (kotlinx SerialDescriptor). */
public interface SerialDescriptor extends e_2 {
}
