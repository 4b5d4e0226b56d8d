package fm;

import java.util.List;

import kotlinx.serialization.descriptors.SerialKind;

/**
 * Stand-in helper (no library counterpart): a real kotlinx SerialDescriptor seen as its readable
 * twins; every call goes to the real descriptor, which is what the library gets back
 * (see unwrap).
 */
public class DescriptorAdapter implements descriptors.SerialDescriptor {

    private final kotlinx.serialization.descriptors.SerialDescriptor delegate;

    public DescriptorAdapter(kotlinx.serialization.descriptors.SerialDescriptor delegate) {
        if (delegate == null) {
            throw new NullPointerException("delegate");
        }
        this.delegate = unwrap(delegate);
    }

    /** The argument as fm descriptor: itself when it already is one, else wrapped; null stays null. */
    public static descriptors.SerialDescriptor of(kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        if (descriptor == null || descriptor instanceof descriptors.SerialDescriptor) {
            return (descriptors.SerialDescriptor) descriptor;
        }
        return new DescriptorAdapter(descriptor);
    }

    /** The real descriptor behind an adapter, or the argument itself. */
    public static kotlinx.serialization.descriptors.SerialDescriptor unwrap(
            kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        if (descriptor instanceof DescriptorAdapter) {
            return ((DescriptorAdapter) descriptor).delegate;
        }
        return descriptor;
    }

    /** The real descriptor behind this one. */
    public final kotlinx.serialization.descriptors.SerialDescriptor getDelegate() {
        return delegate;
    }

    @Override
    public String getSerialName() {
        return delegate.getSerialName();
    }

    @Override
    public SerialKind getKind() {
        return delegate.getKind();
    }

    @Override
    public boolean isNullable() {
        return delegate.isNullable();
    }

    @Override
    public boolean isInline() {
        return delegate.isInline();
    }

    @Override
    public int getElementsCount() {
        return delegate.getElementsCount();
    }

    @Override
    public List<java.lang.annotation.Annotation> getAnnotations() {
        return delegate.getAnnotations();
    }

    @Override
    public String getElementName(int index) {
        return delegate.getElementName(index);
    }

    @Override
    public int getElementIndex(String name) {
        return delegate.getElementIndex(name);
    }

    @Override
    public List<java.lang.annotation.Annotation> getElementAnnotations(int index) {
        return delegate.getElementAnnotations(index);
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getElementDescriptor(int index) {
        return delegate.getElementDescriptor(index);
    }

    @Override
    public boolean isElementOptional(int index) {
        return delegate.isElementOptional(index);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof kotlinx.serialization.descriptors.SerialDescriptor) {
            return delegate.equals(unwrap((kotlinx.serialization.descriptors.SerialDescriptor) other));
        }
        return false;
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
