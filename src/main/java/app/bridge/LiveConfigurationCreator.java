/*
 * Stateless singletons rebuild a live configuration from a Bundle and, as a task source, answer
 * each input with an already completed task holding null.
 */
package app.bridge;

import android.os.Bundle;

import com.bitmovin.media3.common.Bundleable;
import com.bitmovin.media3.common.MediaItem;

import tasks.Task;
import tasks.TaskFactory;
import tasks.TaskSource;

public final class LiveConfigurationCreator implements Bundleable.Creator, TaskSource {

    public static final LiveConfigurationCreator INSTANCE = new LiveConfigurationCreator();
    public static final LiveConfigurationCreator SECOND_INSTANCE = new LiveConfigurationCreator();

    @Override // tasks.TaskSource
    public final Task createTask(Object obj) {
        com.google.firebase.remoteconfig.internal.c_2.a_2 result = (com.google.firebase.remoteconfig.internal.c_2.a_2) obj;
        return TaskFactory.completed(null);
    }

    @Override // com.bitmovin.media3.common.Bundleable.Creator
    public final Bundleable e(Bundle bundle) {
        MediaItem.LiveConfiguration liveConfiguration = MediaItem.LiveConfiguration.O;
        return new MediaItem.LiveConfiguration(bundle.getLong(MediaItem.LiveConfiguration.P, liveConfiguration.J), bundle.getLong(MediaItem.LiveConfiguration.Q, liveConfiguration.K), bundle.getLong(MediaItem.LiveConfiguration.R, liveConfiguration.L), bundle.getFloat(MediaItem.LiveConfiguration.S, liveConfiguration.M), bundle.getFloat(MediaItem.LiveConfiguration.T, liveConfiguration.N));
    }
}
