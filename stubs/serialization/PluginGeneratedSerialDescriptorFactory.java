package serialization;

import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * Stand-in: serialization.PluginGeneratedSerialDescriptorFactory, a readable name of the R8 outline i3.a_2
 * (new PluginGeneratedSerialDescriptor + first addElement).
 */
public class PluginGeneratedSerialDescriptorFactory extends i3.a_2 {
    protected PluginGeneratedSerialDescriptorFactory() {
    }

    public static hm.c1_2 create(String serialName, GeneratedSerializer<?> generatedSerializer, int elementsCount,
            String firstElementName, boolean firstElementOptional) {
        return a(serialName, generatedSerializer, elementsCount, firstElementName, firstElementOptional);
    }
}
