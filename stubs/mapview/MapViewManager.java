package mapview;

import android.content.Context;
import android.view.View;

import com.facebook.react.bridge.WritableMap;

/**
 * Stand-in: react-native-maps' map view manager, reduced to pushEvent, which hands a named event for a view
 * to React Native's JS event emitter (given here as an interface).
 */
public class MapViewManager {

    /** Stand-in: React Native's RCTEventEmitter. */
    public interface EventEmitter {
        void receiveEvent(int targetTag, String eventName, WritableMap event);
    }

    private final EventEmitter emitter;

    public MapViewManager(EventEmitter emitter) {
        this.emitter = emitter;
    }

    public void pushEvent(Context context, View view, String name, WritableMap data) {
        emitter.receiveEvent(view.getId(), name, data);
    }
}
