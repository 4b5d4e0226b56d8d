package io.invertase.notifee;

/** Stand-in: a helper class of the notifications module whose nested task b_2 is posted as a Runnable (call = its body). */
public final class a_2 {
    private a_2() {
    }

    public interface b_2 {
        void call();
    }
}
