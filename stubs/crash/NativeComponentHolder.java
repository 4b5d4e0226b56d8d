package crash;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in: the crash reporter's deferred native-component holder (componentRef is set once the component arrives). */
public class NativeComponentHolder {
    public final AtomicReference<NativeComponent> componentRef = new AtomicReference<>();
}
