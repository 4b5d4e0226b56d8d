package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import java.util.function.Consumer;

import api.internal.ConnectionCallbacks;
import api.internal.OnConnectionFailedListener;
import common.internal.ClientSettings;

/** Stand-in: play-services Api (a named API with the builder of its client and a client key). */
public final class Api<O extends Api.ApiOptions> {
    private final String name;
    private final AbstractClientBuilder<O> clientBuilder;
    private final ClientKey<?> clientKey;

    public Api(String name, AbstractClientBuilder<O> clientBuilder, ClientKey<?> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    public String getName() {
        return name;
    }

    public AbstractClientBuilder<O> getClientBuilder() {
        return clientBuilder;
    }

    public ClientKey<?> getClientKey() {
        return clientKey;
    }

    public interface ApiOptions {
        NoOptions NO_OPTIONS = new NoOptions();

        final class NoOptions implements ApiOptions {
            private NoOptions() {
            }
        }
    }

    public static final class ClientKey<C extends Client> {
    }

    /** A connection to a service; calls run once it is connected (at once for a local client). */
    public interface Client {
        default void connectThen(Runnable onConnected, Consumer<Status> onFailed) {
            onConnected.run();
        }

        default void disconnect() {
        }
    }

    public abstract static class AbstractClientBuilder<O> {
        public abstract Client buildClient(Context context, Looper looper, ClientSettings settings, O options,
                ConnectionCallbacks callbacks, OnConnectionFailedListener listener);
    }
}
