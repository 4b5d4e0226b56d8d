package generated;

/**
 * Stand-in: generated.EnumDescriptor, a readable name in another package for
 * kotlinx.serialization.internal.EnumDescriptor (final in the library, so this holds a real one).
 */
public class EnumDescriptor extends fm.DescriptorAdapter {

    public EnumDescriptor(String name, int elementsCount) {
        super(new kotlinx.serialization.internal.EnumDescriptor(name, elementsCount));
    }

    /** addElement(name, isOptional). */
    public final void addElement(String name, boolean isOptional) {
        ((kotlinx.serialization.internal.EnumDescriptor) getDelegate()).addElement(name, isOptional);
    }
}
