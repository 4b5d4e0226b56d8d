package hm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Stand-in: the obfuscated name hm.c1_2 for kotlinx.serialization.internal
 * .PluginGeneratedSerialDescriptor (j = addElement); a subclass of the real one that is also a
 * descriptors.SerialDescriptor. The hand-written serializers build it without a generated serializer (null); the
 * library then knows no element descriptors and fails as soon as a format asks for one (Json
 * hashes every descriptor it caches), so such a descriptor answers with a contextual placeholder
 * per element instead.
 */
public class c1_2 extends PluginGeneratedSerialDescriptor implements descriptors.SerialDescriptor, l_2 {

    private final boolean withoutSerializer;

    public c1_2(String serialName, GeneratedSerializer<?> generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
        this.withoutSerializer = generatedSerializer == null;
    }

    /** addElement(name, isOptional). */
    public final void j(String name, boolean isOptional) {
        addElement(name, isOptional);
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        if (!withoutSerializer) {
            return super.getElementDescriptor(index);
        }
        String elementName = getElementName(index);
        return SerialDescriptorsKt.buildSerialDescriptor(getSerialName() + "." + elementName,
                SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0],
                new Function1<ClassSerialDescriptorBuilder, Unit>() {
                    @Override
                    public Unit invoke(ClassSerialDescriptorBuilder builder) {
                        return Unit.INSTANCE;
                    }
                });
    }
}
