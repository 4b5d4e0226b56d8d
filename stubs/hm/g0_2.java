package hm;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;

/**
 * Stand-in: the obfuscated name hm.g0_2 for kotlinx.serialization.internal.InlineClassDescriptor
 * (final in the library, so this holds a real one; j = addElement).
 */
public class g0_2 extends fm.DescriptorAdapter {

    public g0_2(String name, GeneratedSerializer<?> generatedSerializer) {
        super(new InlineClassDescriptor(name, generatedSerializer));
    }

    /** addElement(name, isOptional). */
    public final void j(String name, boolean isOptional) {
        ((InlineClassDescriptor) getDelegate()).addElement(name, isOptional);
    }
}
