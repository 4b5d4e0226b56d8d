package i3;

import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * Stand-in: i3.a_2, an R8 outline (no library counterpart): new PluginGeneratedSerialDescriptor(
 * name, generatedSerializer, elementsCount) followed by addElement(firstName, firstOptional).
 */
public class a_2 {
    protected a_2() {
    }

    public static hm.c1_2 a(String serialName, GeneratedSerializer<?> generatedSerializer, int elementsCount,
            String firstElementName, boolean firstElementOptional) {
        hm.c1_2 descriptor = new hm.c1_2(serialName, generatedSerializer, elementsCount);
        descriptor.addElement(firstElementName, firstElementOptional);
        return descriptor;
    }
}
