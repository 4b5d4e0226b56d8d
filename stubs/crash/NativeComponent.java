package crash;

/** Stand-in: the crash reporter's native component (the NDK crash handler); only its identity is used. */
public interface NativeComponent {
}
