package descriptors;

/**
 * Stand-in: descriptors.SerialDescriptor, a readable name in another package for
 * kotlinx.serialization.descriptors.SerialDescriptor (the same as fm.SerialDescriptor).
 */
public interface SerialDescriptor extends fm.SerialDescriptor {
}
