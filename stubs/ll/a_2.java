package ll;

import kotlin.reflect.KProperty;

/**
 * Stand-in: the obfuscated name ll.a_2 for kotlin.properties.ObservableProperty; a subclass of it.
 * a = afterChange (called with the property as a KProperty), b = setValue without the unused thisRef.
 */
public abstract class a_2 extends kotlin.properties.ObservableProperty<Object> {
    public a_2(Object initialValue) {
        super(initialValue);
    }

    /** afterChange; does nothing unless overridden. */
    public void a(KProperty property, Object oldValue, Object newValue) {
    }

    @Override
    protected void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
        a((KProperty) property, oldValue, newValue);
    }

    /** setValue(thisRef, property, value) with no thisRef (ObservableProperty does not use it). */
    public final void b(KProperty<?> property, Object value) {
        setValue(null, property, value);
    }
}
