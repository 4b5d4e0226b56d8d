package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import api.internal.ConnectionCallbacks;
import api.internal.OnConnectionFailedListener;
import api.internal.TaskApiCall;
import common.internal.ClientSettings;
import tasks.Task;
import tasks.TaskHandler;

/**
 * Stand-in: play-services GoogleApi. Builds its client once through the Api's builder and runs each
 * TaskApiCall on it when connected; e(kind, call) and d(call) (write) return the call's task, which
 * fails with an ApiException when the client cannot connect or the call throws.
 */
public class GoogleApi<O extends Api.ApiOptions> {
    private final Context context;
    private final Api<O> api;
    private final O options;
    private Api.Client client;

    /**
     * Keeps the context as given and ignores settings; Play services' GoogleApi stores
     * context.getApplicationContext() and uses its settings.
     */
    public GoogleApi(Context context, Api<O> api, O options, Settings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
    }

    public Context getApplicationContext() {
        return context;
    }

    public <A, R> Task<R> e(int kind, TaskApiCall<A, R> call) {
        return run(call);
    }

    public <A, R> Task<R> d(TaskApiCall<A, R> call) {
        return run(call);
    }

    private synchronized Api.Client client() {
        if (client == null) {
            ConnectionCallbacks callbacks = new ConnectionCallbacks() {
                @Override
                public void onConnected(Bundle connectionHint) {
                }

                @Override
                public void onConnectionSuspended(int cause) {
                }
            };
            OnConnectionFailedListener failed = result -> { };
            Looper looper = Looper.getMainLooper();
            client = api.getClientBuilder().buildClient(context, looper, new ClientSettings(null), options, callbacks, failed);
        }
        return client;
    }

    private <A, R> Task<R> run(TaskApiCall<A, R> call) {
        TaskHandler<R> handler = new TaskHandler<>();
        client().connectThen(() -> {
            try {
                call.execute.execute(client, handler);
            } catch (Exception e) {
                handler.trySetException(e instanceof ApiException ? e : new ApiException(new Status(8, String.valueOf(e))));
            }
        }, status -> handler.trySetException(new ApiException(status)));
        return handler.getTask();
    }

    public static final class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();

        private Settings() {
        }
    }
}
