package views;

/** Stand-in: a React Native view manager's host of one native view (its tag). */
public class NativeViewHost {
    public static int FLAGS;
    public final int viewTag;

    public NativeViewHost(int viewTag) {
        this.viewTag = viewTag;
    }
}
