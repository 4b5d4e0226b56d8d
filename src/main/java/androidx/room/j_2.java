/*
 * Runnable whose kind picks a query-interceptor step, a b() call on an offline service helper, or
 * Firebase Messaging's proxy notification setup. The last branch consults a shared-preferences
 * flag and manifest metadata before configuring notification delegation.
 */
package androidx.room;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import com.bitmovin.player.offline.service.b_2;

import com.google.firebase.messaging.FirebaseMessaging;

import messaging.ProxyNotificationSetup;

import tasks.TaskHandler;
import tasks.TaskResults;

public final class j_2 implements Runnable {
    // selects the task performed by run()
    public final int J;
    public final Object K;

    public j_2(Object target, int kind) {
        this.J = kind;
        this.K = target;
    }

    @Override
    public final void run() {
        switch (this.J) {
            case 0:
                QueryInterceptorDatabase.u((QueryInterceptorDatabase) this.K);
                return;
            case 1:
                ((b_2.a_2) this.K).b();
                return;
            default:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.K;
                Context context = firebaseMessaging.d;
                // Falls back to the stored context when getApplicationContext returns null, so the
                // preferences lookup still has a context to use.
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null) {
                    context = applicationContext;
                }
                // Setup runs only while proxy_notification_initialized is false or absent in the
                // com.google.firebase.messaging preferences.
                if (!context.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("proxy_notification_initialized", false)) {
                    // Delegation defaults to on; it changes only when the manifest metadata
                    // contains the delegation key, and a missing package also leaves it on.
                    boolean delegationEnabled = true;
                    try {
                        Context appContext = firebaseMessaging.d.getApplicationContext();
                        PackageManager packageManager = appContext.getPackageManager();
                        ApplicationInfo applicationInfo;
                        if (packageManager == null) {
                            applicationInfo = null;
                        } else {
                            // Flag 128 is PackageManager.GET_META_DATA, which is needed for
                            // metaData to be filled in.
                            applicationInfo = packageManager.getApplicationInfo(appContext.getPackageName(), 128);
                        }
                        if (applicationInfo != null) {
                            BaseBundle bundle = applicationInfo.metaData;
                            if (bundle != null && bundle.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                            }
                        }
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                    // Below API 29 no configuration happens; a completed task with a null result
                    // is produced and discarded.
                    if (Build.VERSION.SDK_INT < 29) {
                        TaskResults.forValue(null);
                    } else {
                        ProxyNotificationSetup.configure(firebaseMessaging.d, delegationEnabled, new TaskHandler<>());
                    }
                }
                return;
        }
    }
}
