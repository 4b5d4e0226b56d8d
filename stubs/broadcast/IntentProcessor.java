package broadcast;

import android.content.Context;
import android.content.Intent;

/** Stand-in: Firebase messaging's broadcast processor; hands the intent to the app's own receivers. */
public class IntentProcessor {
    private final Context context;

    public IntentProcessor(Context context) {
        this.context = context;
    }

    public void process(Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
