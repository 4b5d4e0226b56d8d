package messaging;

import android.content.Context;

import tasks.TaskHandler;

/**
 * Stand-in: the messaging library's proxy-notification initializer: records the delegation choice in the
 * library's preferences and completes the handler's task.
 */
public final class ProxyNotificationSetup {
    private ProxyNotificationSetup() {
    }

    public static void configure(Context context, boolean enabled, TaskHandler<Void> handler) {
        context.getSharedPreferences("com.google.firebase.messaging", 0).edit()
                .putBoolean("proxy_notification_initialized", true)
                .putBoolean("proxy_notification_delegation_enabled", enabled)
                .apply();
        handler.trySetResult(null);
    }
}
