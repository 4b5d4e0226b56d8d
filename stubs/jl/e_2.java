package jl;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.ClassReference;
import kotlin.reflect.KCallable;
import kotlin.reflect.KClass;
import kotlin.reflect.KFunction;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeParameter;
import kotlin.reflect.KVisibility;

/**
 * Stand-in: the obfuscated name jl.e_2 for kotlin.jvm.internal.ClassReference (f = qualified
 * name). The real class is final, so this one wraps a real ClassReference and hands every call on
 * to it. It is a pl.c_2 (so a KClass) and a ClassBasedDeclarationContainer, so
 * JvmClassMappingKt.getJavaClass works on it; equals and hashCode match the real ClassReference of
 * the same class (a real ClassReference does not count an e_2 as equal, though).
 */
public class e_2<T> implements pl.c_2<T>, ClassBasedDeclarationContainer {
    private final ClassReference reference;

    public e_2(Class<?> jClass) {
        this.reference = new ClassReference(jClass);
    }

    /** getQualifiedName */
    public String f() {
        return reference.getQualifiedName();
    }

    @Override
    public Class<?> getJClass() {
        return reference.getJClass();
    }

    @Override
    public String getSimpleName() {
        return reference.getSimpleName();
    }

    @Override
    public String getQualifiedName() {
        return reference.getQualifiedName();
    }

    @Override
    public Collection<KCallable<?>> getMembers() {
        return reference.getMembers();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Collection<KFunction<T>> getConstructors() {
        return (Collection) reference.getConstructors();
    }

    @Override
    public Collection<KClass<?>> getNestedClasses() {
        return reference.getNestedClasses();
    }

    @Override
    public List<java.lang.annotation.Annotation> getAnnotations() {
        return reference.getAnnotations();
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getObjectInstance() {
        return (T) reference.getObjectInstance();
    }

    @Override
    public boolean isInstance(Object value) {
        return reference.isInstance(value);
    }

    @Override
    public List<KTypeParameter> getTypeParameters() {
        return reference.getTypeParameters();
    }

    @Override
    public List<KType> getSupertypes() {
        return reference.getSupertypes();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public List<KClass<? extends T>> getSealedSubclasses() {
        return (List) reference.getSealedSubclasses();
    }

    @Override
    public KVisibility getVisibility() {
        return reference.getVisibility();
    }

    @Override
    public boolean isFinal() {
        return reference.isFinal();
    }

    @Override
    public boolean isOpen() {
        return reference.isOpen();
    }

    @Override
    public boolean isAbstract() {
        return reference.isAbstract();
    }

    @Override
    public boolean isSealed() {
        return reference.isSealed();
    }

    @Override
    public boolean isData() {
        return reference.isData();
    }

    @Override
    public boolean isInner() {
        return reference.isInner();
    }

    @Override
    public boolean isCompanion() {
        return reference.isCompanion();
    }

    @Override
    public boolean isFun() {
        return reference.isFun();
    }

    @Override
    public boolean isValue() {
        return reference.isValue();
    }

    /** Equal to any ClassReference-based KClass of the same (boxed) class, as ClassReference is. */
    @Override
    public boolean equals(Object other) {
        if (other instanceof e_2) {
            return reference.equals(((e_2<?>) other).reference);
        }
        if (other instanceof ClassReference) {
            return reference.equals(other);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return reference.hashCode();
    }

    @Override
    public String toString() {
        return reference.toString();
    }
}
