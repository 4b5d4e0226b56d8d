package messaging;

import android.content.Intent;

/** Stand-in: the messaging library's intent-processing service step (handles one delivered Intent). */
public interface IntentHandler {
    void handle(Intent intent);
}
