package fm;

/** Stand-in: fm.SerialDescriptor, a readable name for kotlinx.serialization.descriptors.SerialDescriptor. */
public interface SerialDescriptor extends kotlinx.serialization.descriptors.SerialDescriptor {
}
