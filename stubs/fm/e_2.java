package fm;

/**
 * Stand-in: the obfuscated name fm.e_2 for kotlinx.serialization.descriptors.SerialDescriptor
 * (d = getElementsCount, e = getElementName); a sub-interface of the real one.
 */
public interface e_2 extends kotlinx.serialization.descriptors.SerialDescriptor {

    default int d() {
        return getElementsCount();
    }

    default String e(int index) {
        return getElementName(index);
    }
}
