/*
 * Serves as either of two callbacks. As a view-hierarchy listener it passes a promise, a player
 * module and a string to PlayerModule.p. As a task continuation it receives a freshly obtained
 * token and saves it, with the app version and current time, to shared preferences under a key
 * built from the store key and scope. When the token differs from the previously stored one, it
 * announces the token through a NEW_TOKEN intent, for the default app only. It returns a task
 * already completed with the token.
 */
package reactnative.bridge;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import appcore.AppInstance;

import broadcast.IntentProcessor;

import com.bitmovin.player.reactnative.PlayerModule;
import com.facebook.react.bridge.Promise;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.a_2;

import strings.StringBuilderFactory;

import tasks.Task;
import tasks.TaskResults;
import tasks.TaskSource;

import viewhierarchy.ViewHierarchyListener;
import viewhierarchy.ViewHierarchyManager;

public final class FcmTokenTask implements ViewHierarchyListener, TaskSource {
    public final Object promise;
    public final Object cache;
    public final String scope;

    public FcmTokenTask(Promise promise, PlayerModule playerModule, String str) {
        this.promise = promise;
        this.cache = playerModule;
        this.scope = str;
    }

    public FcmTokenTask(FirebaseMessaging firebaseMessaging, String str, a_2.a_3 storedToken) {
        this.promise = firebaseMessaging;
        this.scope = str;
        this.cache = storedToken;
    }

    @Override
    public final Task then(Object obj) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.promise;
        String tokenScope = this.scope;
        a_2.a_3 previousToken = (a_2.a_3) this.cache;
        String token = (String) obj;
        a_2 tokenStore = FirebaseMessaging.d(messaging.d);
        String storeKey = messaging.e();
        String appVersion = messaging.l.a();
        // The edit is made under the store's lock, so it does not interleave with other code
        // locking the same store, and commit() writes synchronously. If serialization yields null
        // nothing is saved, but the token is still returned.
        synchronized (tokenStore) {
            String serialized = a_2.a_3.a(token, appVersion, System.currentTimeMillis());
            if (serialized != null) {
                SharedPreferences.Editor editor = tokenStore.a.edit();
                editor.putString(tokenStore.a(storeKey, tokenScope), serialized);
                editor.commit();
            }
        }
        // A missing stored token, or a stored one with a different value, counts as new; an
        // identical token skips the announcement.
        if (previousToken == null || !token.equals(previousToken.a)) {
            AppInstance app = messaging.a;
            app.ensureActive();
            // Only the app named [DEFAULT] sends the intent; any other app saves the token without
            // announcing it.
            if ("[DEFAULT]".equals(app.name)) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    StringBuilder builder = StringBuilderFactory.create("Invoking onNewToken for app: ");
                    AppInstance currentApp = messaging.a;
                    currentApp.ensureActive();
                    Log.d("FirebaseMessaging", builder.append(currentApp.name).toString());
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new IntentProcessor(messaging.d).process(intent);
            }
        }
        return TaskResults.forValue(token);
    }

    @Override
    public final void run(ViewHierarchyManager viewHierarchyManager) {
        PlayerModule.p((Promise) this.promise, (PlayerModule) this.cache, this.scope, viewHierarchyManager);
    }
}
