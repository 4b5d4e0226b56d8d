package serializing;

import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * Stand-in: serializing.DescriptorFactory, a readable name of the R8 outline i3.a_2
 * (new PluginGeneratedSerialDescriptor + first addElement).
 */
public class DescriptorFactory extends i3.a_2 {
    protected DescriptorFactory() {
    }

    public static hm.c1_2 create(String serialName, GeneratedSerializer<?> generatedSerializer, int elementsCount,
            String firstElementName, boolean firstElementOptional) {
        return a(serialName, generatedSerializer, elementsCount, firstElementName, firstElementOptional);
    }
}
