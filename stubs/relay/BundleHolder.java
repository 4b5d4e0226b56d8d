package relay;

import receivers.BundleReceiver;

/** Stand-in: a library relay that passes each Bundle on to its delegate. */
public class BundleHolder {
    public final BundleReceiver delegate;

    public BundleHolder(BundleReceiver delegate) {
        this.delegate = delegate;
    }
}
