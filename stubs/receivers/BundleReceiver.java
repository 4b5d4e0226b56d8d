package receivers;

import android.os.Bundle;

/** Stand-in: a library callback that takes one Bundle. */
public interface BundleReceiver {
    void onBundle(Bundle bundle);
}
