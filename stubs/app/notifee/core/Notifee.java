package app.notifee.core;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.content.Context;
import android.os.Bundle;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Data;
import androidx.work.WorkManager;

import ads.AppContext;

import app.notifee.core.database.NotifeeCoreDatabase;
import app.notifee.core.interfaces.MethodCallResult;
import app.notifee.core.model.NotificationAndroidModel;
import app.notifee.core.model.NotificationModel;
import app.notification.callbacks.BundleResultCallback;
import app.notification.callbacks.CancelCallable;
import app.notification.callbacks.CancelNotificationsCallable;
import app.notification.callbacks.ChannelBatchCreator;
import app.notification.callbacks.ChannelGroupBatchCreator;
import app.notification.callbacks.ChannelGroupLister;
import app.notification.callbacks.ChannelLister;
import app.notification.callbacks.ChannelManager;
import app.notification.callbacks.DisplayCompletionCallback;
import app.notification.callbacks.DisplayRefreshListener;
import app.notification.callbacks.Executors2;
import app.notification.callbacks.LargeIconApplier;
import app.notification.callbacks.ListResultCallback;
import app.notification.callbacks.MultiResultCallback;
import app.notification.callbacks.NotificationHelper;
import app.notification.callbacks.PlaybackEngine;
import app.notification.callbacks.ResultForwarder;
import app.notification.callbacks.VoidCompleteCallback;
import app.notification.callbacks.VoidResultCallback;
import app.tasks.DatabaseHolder;
import app.tasks.KeyCallable;
import app.tasks.LoadCallable;
import app.tasks.PlaybackRunnable;
import app.tasks.ReleaseRunnable;
import app.tasks.TaskRunnable;

import java.util.ArrayList;
import java.util.List;

import notifications.ChannelDefinition;
import notifications.ChannelGroupDefinition;
import store.TriggerEntry;
import tasks.DispatchListener;
import tasks.Task;
import tasks.Tasks;
import util.NotificationBundles;

/**
 * Stand-in: the notifications library's entry class. Its entry calls chain the first commit's pieces
 * and answer through a MethodCallResult: display a notification, cancel displayed notifications and
 * triggers (type 0 both, 1 displayed, 2 triggers), create and list channels and groups, look up one
 * channel or group, and create and read timestamp triggers (stored rows, fired by WorkManager).
 */
public final class Notifee {
    private Notifee() {
    }

    public static Context getContext() {
        return AppContext.context;
    }

    /** Shows the notification now: builder, large icon, style, then posted on its channel. */
    public static void displayNotification(Bundle notification, MethodCallResult<Void> result) {
        complete(show(new NotificationModel(notification), null), new VoidResultCallback(result));
    }

    private static Task<Object> show(NotificationModel model, Bundle trigger) {
        NotificationAndroidModel android = model.getAndroid();
        return NotificationHelper.builderTask(model)
                .continueWith(NotificationHelper.executor, new LargeIconApplier(android))
                .continueWith(NotificationHelper.executor, new DisplayRefreshListener(android))
                .continueWith(NotificationHelper.executor, new DispatchListener() {
                    @Override
                    public Object then(Task builder) {
                        NotificationHelper.display(model, trigger, builder);
                        return null;
                    }
                });
    }

    public static void cancelAllNotifications(int type, MethodCallResult<Void> result) {
        complete(Tasks.call(Executors2.executor, () -> {
            new CancelCallable(type).call();
            if (type != 1) {
                new ReleaseRunnable(triggerStore()).run();
            }
            return null;
        }), new PlaybackEngine(result));
    }

    public static void cancelAllNotificationsWithIds(int type, List<String> ids, String tag, MethodCallResult<Void> result) {
        complete(Tasks.call(Executors2.executor, () -> {
            new CancelNotificationsCallable(ids, type, tag).call();
            if (type != 1) {
                new TaskRunnable(triggerStore(), ids, 0).run();
            }
            return null;
        }), new PlaybackEngine(result));
    }

    public static void createChannels(List<Bundle> channels, MethodCallResult<Void> result) {
        List<ChannelDefinition> definitions = new ArrayList<>();
        for (Bundle channel : channels) {
            definitions.add(new ChannelDefinition(channel));
        }
        complete(Tasks.call(Executors2.executor, new ChannelBatchCreator(definitions)), new VoidCompleteCallback(result));
    }

    public static void createChannelGroups(List<Bundle> groups, MethodCallResult<Void> result) {
        List<ChannelGroupDefinition> definitions = new ArrayList<>();
        for (Bundle group : groups) {
            definitions.add(new ChannelGroupDefinition(group));
        }
        complete(Tasks.call(Executors2.executor, new ChannelGroupBatchCreator(definitions)), new VoidCompleteCallback(result));
    }

    public static void getChannels(MethodCallResult<List<Bundle>> result) {
        complete(Tasks.call(ChannelManager.executor, ChannelLister.instance), new ListResultCallback(result, 0));
    }

    public static void getChannelGroups(MethodCallResult<List<Bundle>> result) {
        complete(Tasks.call(ChannelManager.executor, ChannelGroupLister.instance), new ListResultCallback(result, 0));
    }

    /** The channel's bundle; an unknown id fails. */
    public static void getChannel(String id, MethodCallResult<Bundle> result) {
        complete(Tasks.call(ChannelManager.executor, () -> {
            NotificationChannel channel = NotificationManagerCompat.from(getContext()).getNotificationChannel(id);
            if (channel == null) {
                // An unknown channel id fails here; the library answers with a null bundle
                // instead.
                throw new IllegalArgumentException("Notification channel does not exist: " + id);
            }
            return ChannelManager.convertChannel(channel);
        }), new BundleResultCallback(result));
    }

    /** The channel group's bundle; an unknown id fails. */
    public static void getChannelGroup(String id, MethodCallResult<Bundle> result) {
        complete(Tasks.call(ChannelManager.executor, () -> {
            for (NotificationChannelGroup group : NotificationManagerCompat.from(getContext()).getNotificationChannelGroups()) {
                if (group.getId().equals(id)) {
                    return ChannelManager.convertChannelGroup(group);
                }
            }
            // An unknown group id fails here; the library answers with a null bundle instead.
            throw new IllegalArgumentException("Notification channel group does not exist: " + id);
        }), new BundleResultCallback(result));
    }

    /**
     * Stores the notification with its trigger (ms since the epoch under "timestamp") and schedules
     * one-time work "trigger:id" that shows it then.
     */
    public static void createTriggerNotification(Bundle notification, Bundle trigger, MethodCallResult<Void> result) {
        String id = new NotificationModel(notification).getId();
        complete(Tasks.call(NotifeeCoreDatabase.b, () -> {
            DatabaseHolder store = triggerStore();
            new PlaybackRunnable(store, new TriggerEntry(id, NotificationBundles.toBytes(notification),
                    NotificationBundles.toBytes(trigger), false), 0).run();
            // The work is always one-time and keyed to "timestamp", and the row's
            // with_alarm_manager is always false; the library also schedules repeating and
            // interval triggers and can schedule with AlarmManager.
            Data data = new Data.Builder().putString("workRequestType", "OneTime").build();
            WorkManager.getInstance(getContext()).enqueueUniqueWork("trigger:" + id, "app.notifee.core.NotificationManager.TRIGGER",
                    trigger.getLong("timestamp") - System.currentTimeMillis(), () -> fire(store, id, data));
            return null;
        }), new VoidCompleteCallback(result));
    }

    /** The work of a trigger: its stored notification is read and shown, then the work completes. */
    private static void fire(DatabaseHolder store, String id, Data data) {
        Task<Object> shown = Tasks.call(NotificationHelper.executor, () -> {
            TriggerEntry row = (TriggerEntry) Tasks.await(Tasks.call(NotifeeCoreDatabase.b, new KeyCallable(store, id)));
            return Tasks.await(show(new NotificationModel(NotificationBundles.toBundle(row.notification)),
                    NotificationBundles.toBundle(row.trigger)));
        });
        CallbackToFutureAdapter.getFuture(completer -> {
            complete(shown, new DisplayCompletionCallback(completer, data, id));
            return "trigger:" + id;
        });
    }

    /** Each stored trigger as a bundle of its "notification" and "trigger". */
    public static void getTriggerNotifications(MethodCallResult<List<Bundle>> result) {
        complete(Tasks.call(NotifeeCoreDatabase.b, new LoadCallable(triggerStore())), new MultiResultCallback(result, 0));
    }

    public static void getTriggerNotificationIds(MethodCallResult<List<String>> result) {
        Tasks.call(NotifeeCoreDatabase.b, new LoadCallable(triggerStore())).addOnCompleteListener(new ResultForwarder(result, 0));
    }

    private static DatabaseHolder triggerStore() {
        return DatabaseHolder.getInstance(getContext());
    }

    private static void complete(Task<?> task, async.TaskSink sink) {
        task.whenComplete(() -> sink.onResult((async.Task) task));
    }
}
