package collections;

import java.util.HashMap;
import java.util.Map;

import googlemap.MapDelegateHolder;
import model.CircleHandleWrapper;

/**
 * Stand-in: android-maps-utils' CircleManager (the name the code gives it): the map's one circle-click
 * listener, which hands each click to the listener of the collection that holds the circle.
 */
public class MarkerCollection implements MapDelegateHolder.CircleClickBinding {
    /** Which collection each circle belongs to. */
    public final Map<CircleHandleWrapper, ModelWithTag> itemCollections = new HashMap<>();

    @Override
    public void onCircleClick(CircleHandleWrapper circle) {
        ModelWithTag entry = itemCollections.get(circle);
        if (entry != null && entry.clickListener != null) {
            entry.clickListener.onCircleClick(circle);
        }
    }

    /** Stand-in: CircleManager.Collection, a group of circles with its own click listener. */
    public static class ModelWithTag {
        public MapDelegateHolder.CircleClickBinding clickListener;
    }
}
