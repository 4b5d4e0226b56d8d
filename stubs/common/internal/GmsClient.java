package common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import api.internal.ConnectionCallbacks;
import api.internal.OnConnectionFailedListener;
import common.Feature;

/**
 * Stand-in: play-services GmsClient. Binds to the Play services service started by
 * getStartServiceAction, turns its binder into the service interface and runs the queued calls;
 * a refused bind or a null binder fails them with status 17 (API not connected).
 */
public abstract class GmsClient implements Api.Client {
    private final Context context;
    private final int serviceId;
    private final ConnectionCallbacks callbacks;
    private final OnConnectionFailedListener failedListener;
    private final List<Runnable> pending = new ArrayList<>();
    private final List<Consumer<Status>> pendingFailures = new ArrayList<>();
    private IInterface service;
    private boolean binding;
    private ServiceConnection connection;

    /**
     * The looper and settings are ignored here. The library posts connection callbacks to that
     * looper, while this stub runs them on whichever thread binds or calls.
     */
    protected GmsClient(Context context, Looper looper, int serviceId, ClientSettings settings,
            ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        this.context = context;
        this.serviceId = serviceId;
        this.callbacks = callbacks;
        this.failedListener = failedListener;
    }

    public Feature[] getApiFeatures() {
        return new Feature[0];
    }

    public boolean usesClientTelemetry() {
        return false;
    }

    /**
     * This stub fixes the minimum at 0, where the library's default is its own Play services
     * version code, so no version floor applies.
     */
    public int getMinApkVersion() {
        return 0;
    }

    public boolean getUseDynamicLookup() {
        return false;
    }

    public abstract IInterface createServiceInterface(IBinder binder);

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public final Context getContext() {
        return context;
    }

    public final int getServiceId() {
        return serviceId;
    }

    public final synchronized boolean isConnected() {
        return service != null;
    }

    /** The connected service interface. */
    public final synchronized IInterface getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }

    @Override
    public void connectThen(Runnable onConnected, Consumer<Status> onFailed) {
        boolean connected;
        synchronized (this) {
            connected = service != null;
            if (!connected) {
                pending.add(onConnected);
                pendingFailures.add(onFailed);
                if (binding) {
                    return;
                }
                binding = true;
            }
        }
        if (connected) {
            onConnected.run();
            return;
        }
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                IInterface created = binder == null ? null : createServiceInterface(binder);
                if (created == null) {
                    fail(new Status(17, "Null service binder for " + getStartServiceAction()));
                    return;
                }
                List<Runnable> toRun;
                synchronized (GmsClient.this) {
                    service = created;
                    binding = false;
                    toRun = new ArrayList<>(pending);
                    pending.clear();
                    pendingFailures.clear();
                }
                callbacks.onConnected(null);
                for (Runnable r : toRun) {
                    r.run();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                synchronized (GmsClient.this) {
                    service = null;
                }
                callbacks.onConnectionSuspended(1);
            }
        };
        Intent intent = new Intent(getStartServiceAction()).setPackage(common.ApiAvailability.GMS_PACKAGE);
        boolean bound;
        try {
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            bound = false;
        }
        if (!bound) {
            fail(new Status(17, "Unable to bind to " + getStartServiceAction()));
        }
    }

    private void fail(Status status) {
        List<Consumer<Status>> toFail;
        synchronized (this) {
            binding = false;
            toFail = new ArrayList<>(pendingFailures);
            pending.clear();
            pendingFailures.clear();
        }
        failedListener.onConnectionFailed(status);
        for (Consumer<Status> f : toFail) {
            f.accept(status);
        }
    }

    @Override
    public void disconnect() {
        ServiceConnection c;
        synchronized (this) {
            c = connection;
            connection = null;
            service = null;
        }
        if (c != null) {
            context.unbindService(c);
        }
    }
}
