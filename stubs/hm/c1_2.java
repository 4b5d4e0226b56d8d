package hm;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Stand-in: the obfuscated name hm.c1_2 for kotlinx.serialization.internal
 * .PluginGeneratedSerialDescriptor (j = addElement); a subclass of the real one that is also an
 * fm.e_2.
 */
public class c1_2 extends PluginGeneratedSerialDescriptor implements descriptors.SerialDescriptor, l_2 {

    public c1_2(String serialName, GeneratedSerializer<?> generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }

    /** addElement(name, isOptional). */
    public final void j(String name, boolean isOptional) {
        addElement(name, isOptional);
    }
}
