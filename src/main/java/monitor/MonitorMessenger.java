package monitor;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/** Sends messages (a code and a bundle) to the monitor app through its Messenger. */
public final class MonitorMessenger {
    private static final String TAG = "MonitorMessenger";
    private final Messenger target;

    public MonitorMessenger(Messenger target) {
        this.target = target;
    }

    /** Returns false when the monitor cannot be reached. */
    public boolean sendMessage(int what, Bundle data, Messenger replyTo) {
        Message message = Message.obtain(null, what);
        message.setData(data);
        message.replyTo = replyTo;
        try {
            target.send(message);
            return true;
        } catch (RemoteException e) {
            // Logged to logcat only: Logger2 would forward this failure to the monitor again.
            android.util.Log.e(TAG, "Monitor unreachable: " + e.getMessage());
            return false;
        }
    }
}
