package reflection;

import java.lang.annotation.Annotation;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.reflect.KCallable;
import kotlin.reflect.KClass;
import kotlin.reflect.KFunction;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeParameter;
import kotlin.reflect.KVisibility;

/**
 * Stand-in: the readable name reflection.ClassReference for kotlin.jvm.internal.ClassReference. The
 * real class is final, so this is a KClass that hands every call on to the real reference from
 * kotlin.jvm.internal.Reflection; equality and hash follow the real one (same Java class = equal),
 * and getJClass() lets kotlin.jvm.JvmClassMappingKt.getJavaClass work on it.
 */
public final class ClassReference<T> implements classes.NamedClass<T>, ClassBasedDeclarationContainer {
    private final Class<?> jClass;
    private final KClass<T> real;

    @SuppressWarnings("unchecked")
    public ClassReference(Class<?> jClass) {
        this.jClass = jClass;
        // The Kotlin ClassReference answers these calls itself; here each goes to whatever
        // Reflection returns for the class, which is a full reflection class when kotlin-reflect
        // is present.
        this.real = (KClass<T>) kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(jClass);
    }

    /** The real kotlin.jvm.internal.ClassReference behind this one. */
    public KClass<T> getReal() {
        return this.real;
    }

    @Override
    public Class<?> getJClass() {
        return this.jClass;
    }

    @Override
    public String getName() {
        return this.real.getSimpleName();
    }

    @Override
    public String getSimpleName() {
        return this.real.getSimpleName();
    }

    @Override
    public String getQualifiedName() {
        return this.real.getQualifiedName();
    }

    @Override
    public Collection<KCallable<?>> getMembers() {
        return this.real.getMembers();
    }

    @Override
    public Collection<KFunction<T>> getConstructors() {
        return this.real.getConstructors();
    }

    @Override
    public Collection<KClass<?>> getNestedClasses() {
        return this.real.getNestedClasses();
    }

    @Override
    public T getObjectInstance() {
        return this.real.getObjectInstance();
    }

    @Override
    public boolean isInstance(Object value) {
        return this.real.isInstance(value);
    }

    @Override
    public List<KTypeParameter> getTypeParameters() {
        return this.real.getTypeParameters();
    }

    @Override
    public List<KType> getSupertypes() {
        return this.real.getSupertypes();
    }

    @Override
    public List<KClass<? extends T>> getSealedSubclasses() {
        return this.real.getSealedSubclasses();
    }

    @Override
    public KVisibility getVisibility() {
        return this.real.getVisibility();
    }

    @Override
    public boolean isFinal() {
        return this.real.isFinal();
    }

    @Override
    public boolean isOpen() {
        return this.real.isOpen();
    }

    @Override
    public boolean isAbstract() {
        return this.real.isAbstract();
    }

    @Override
    public boolean isSealed() {
        return this.real.isSealed();
    }

    @Override
    public boolean isData() {
        return this.real.isData();
    }

    @Override
    public boolean isInner() {
        return this.real.isInner();
    }

    @Override
    public boolean isCompanion() {
        return this.real.isCompanion();
    }

    @Override
    public boolean isFun() {
        return this.real.isFun();
    }

    @Override
    public boolean isValue() {
        return this.real.isValue();
    }

    @Override
    public List<Annotation> getAnnotations() {
        return this.real.getAnnotations();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean equals(Object other) {
        // The Kotlin ClassReference counts only another ClassReference as equal; this stub accepts
        // any KClass with the same Java object type, including the one it wraps.
        return other instanceof KClass
                && JvmClassMappingKt.getJavaObjectType((KClass) other) == JvmClassMappingKt.getJavaObjectType(this.real);
    }

    @Override
    public int hashCode() {
        return this.real.hashCode();
    }

    @Override
    public String toString() {
        return this.real.toString();
    }
}
