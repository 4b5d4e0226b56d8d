package collections;

import java.util.HashMap;
import java.util.Map;

import googlemap.MapDelegateHolder;
import model.InfoWindowClickEvent;

/**
 * Stand-in: android-maps-utils' MarkerManager (the name the code gives it), as the map's info-window
 * long-click listener: each long click goes to the listener of the collection that holds the marker.
 */
public class InfoWindowCollection implements MapDelegateHolder.InfoWindowLongClickCallback {
    /** Which collection each marker belongs to. */
    public final Map<InfoWindowClickEvent, TaggedModel> itemCollections = new HashMap<>();

    @Override
    public void onInfoWindowLongClick(InfoWindowClickEvent marker) {
        TaggedModel entry = itemCollections.get(marker);
        if (entry != null && entry.longClickListener != null) {
            entry.longClickListener.onInfoWindowLongClick(marker);
        }
    }

    /** Stand-in: MarkerManager.Collection, a group of markers with its own info-window long-click listener. */
    public static class TaggedModel {
        public MapDelegateHolder.InfoWindowLongClickCallback longClickListener;
    }
}
