/*
 * Tests how MapDelegateHolder and ReactMapView turn user listeners into binder callbacks for a map
 * delegate. The delegate is a dynamic proxy that stores each setter's argument in registered, and
 * hostCalls then transacts on the stored object the way the remote map would. Each test sets a
 * listener, fetches what the delegate got, sends a parcel with a code and arguments, and checks
 * what reached the user listeners, the dispatched camera events or the pushed event strings.
 * Shared fields supply the visible bounds returned by the projection stub and the building
 * returned by getMyLocation.
 */
package app.maps.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import binder.CircleHandleFactory;
import binder.IndoorLevelHandle;
import binder.LocationHandle;
import binder.MarkerHandleFactory;
import binder.ParcelUtils;
import binder.RemoteStub;
import collections.InfoWindowCollection;
import collections.MarkerCollection;
import googlemap.MapDelegateHolder;
import mapview.CameraMoveEvent;
import mapview.MapViewManager;
import mapview.ReactMapView;
import model.CircleHandleWrapper;
import model.GroundOverlayClickEvent;
import model.InfoWindowClickEvent;
import model.VisibleRegion;

@RunWith(RobolectricTestRunner.class)
public class MapDelegateListenersTest {

    /** What the map delegate was given, by setter name; the remote map keeps these to call back. */
    private final Map<String, Object> registered = new HashMap<>();
    /**
     * Null until a test sets it, so by default getMyLocation reports no focused building.
     */
    private LocationHandle focusedBuilding;
    private final LatLngBounds visible = new LatLngBounds(new LatLng(1, 2), new LatLng(3, 4));
    /**
     * getProjection answers with a proxy over an in-process stub, and getMyLocation returns
     * whatever focusedBuilding holds at call time. Every other method is taken as a setter whose
     * first argument, null included, is stored under the method name.
     */
    private final MapDelegateHolder map = new MapDelegateHolder((MapDelegate) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {MapDelegate.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "getProjection":
                        return new ProjectionDelegateProxy(new ProjectionHost());
                    case "getMyLocation":
                        return focusedBuilding;
                    default:
                        registered.put(method.getName(), args[0]);
                        return null;
                }
            }));
    private final List<String> pushed = new ArrayList<>();
    private final List<CameraMoveEvent> dispatched = new ArrayList<>();

    /** The map service's projection: answers the visible region. */
    final class ProjectionHost extends RemoteStub {
        ProjectionHost() {
            super("com.google.android.gms.maps.internal.IProjectionDelegate");
        }

        @Override
        public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
            reply.writeNoException();
            ParcelUtils.writeParcelable(reply, new VisibleRegion(visible));
            // The reply is written for any code, but only code 3 counts as handled.
            return code == 3;
        }
    }

    static final class Level extends Binder implements IndoorLevelHandle {
        private final String name;

        Level(String name) {
            this.name = name;
            // attachInterface makes queryLocalInterface return this object itself, so handles
            // built from it need no marshalling.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getShortName() {
            // The short name is the first letter, for example G for Ground.
            return name.substring(0, 1);
        }
    }

    static final class Building extends Binder implements LocationHandle {
        private final int active;

        Building(int active) {
            this.active = active;
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public int getActiveLevelIndex() {
            return active;
        }

        @Override
        public List<IBinder> getLevels() {
            // Each call returns two new levels; index 0 is Ground and index 1 is First.
            return List.of(new Level("Ground"), new Level("First"));
        }

        @Override
        public boolean isUnderground() {
            return false;
        }
    }

    /** Calls the registered listener as the remote map does; returns whether the code was handled. */
    private static boolean hostCalls(Object listener, int code, Consumer<Parcel> args) throws RemoteException {
        IBinder binder = ((IInterface) listener).asBinder();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The token is taken from the binder's own descriptor, so the receiving stub accepts it.
        data.writeInterfaceToken(binder.getInterfaceDescriptor());
        args.accept(data);
        boolean handled = binder.transact(code, data, reply, 0);
        if (handled) {
            // The reply's exception header is read only when the call was reported as handled.
            reply.readException();
        }
        return handled;
    }

    private ReactMapView readyMapView() {
        ReactMapView view = new ReactMapView(RuntimeEnvironment.getApplication(),
                new MapViewManager((tag, name, event) -> pushed.add(tag + " " + name + " " + event)), map, dispatched::add);
        view.setId(7);
        // onMapReady registers the view's listeners with the delegate, so the tests call it before
        // fetching them from registered.
        view.onMapReady();
        return view;
    }

    @Test
    public void clicksReachTheUsersListenersWithTheClickedItem() throws RemoteException {
        IBinder circle = new Binder();
        IBinder marker = new Binder();
        IBinder overlay = new Binder();
        List<Object> got = new ArrayList<>();
        MarkerCollection circles = new MarkerCollection();
        MarkerCollection.ModelWithTag circleGroup = new MarkerCollection.ModelWithTag();
        circleGroup.clickListener = got::add;
        // The circle group is keyed by the wrapped handle, and a click carrying the same binder is
        // expected to find this group.
        circles.itemCollections.put(new CircleHandleWrapper(CircleHandleFactory.asInterface(circle)), circleGroup);
        InfoWindowCollection markers = new InfoWindowCollection();
        InfoWindowCollection.TaggedModel markerGroup = new InfoWindowCollection.TaggedModel();
        // The long-click listener records whether the marker it receives equals one built from the
        // same binder, which gives long true.
        markerGroup.longClickListener = m -> got.add("long " + m.equals(new InfoWindowClickEvent(MarkerHandleFactory.asInterface(marker))));
        markers.itemCollections.put(new InfoWindowClickEvent(MarkerHandleFactory.asInterface(marker)), markerGroup);
        map.setOnCircleClickListener(circles);
        map.setOnInfoWindowLongClickListener(markers);
        map.setOnInfoWindowClickListener(got::add);
        map.setOnGroundOverlayClickListener(got::add);

        // Each click uses code 1 with the clicked item's binder as its only argument.
        hostCalls(registered.get("setOnCircleClickListener"), 1, p -> p.writeStrongBinder(circle));
        hostCalls(registered.get("setOnInfoWindowLongClickListener"), 1, p -> p.writeStrongBinder(marker));
        hostCalls(registered.get("setOnInfoWindowClickListener"), 1, p -> p.writeStrongBinder(marker));
        hostCalls(registered.get("setOnGroundOverlayClickListener"), 1, p -> p.writeStrongBinder(overlay));

        // The entries in got follow the order of the four calls above.
        assertEquals(List.of(new CircleHandleWrapper(CircleHandleFactory.asInterface(circle)), "long true",
                new InfoWindowClickEvent(MarkerHandleFactory.asInterface(marker)),
                new GroundOverlayClickEvent(binder.GroundOverlayHandleFactory.asInterface(overlay))), got);
    }

    @Test
    public void cameraMoveAfterAGestureStartSendsTheVisibleBoundsAsAGesture() throws RemoteException {
        ReactMapView view = readyMapView();
        // Sets a cached camera state equal to visible, which the move handler is expected to clear
        // once it sends the bounds.
        view.cachedCameraState = visible;

        // Code 1 with reason 1 reports a camera move started by a user gesture.
        hostCalls(registered.get("setOnCameraMoveStartedListener"), 1, p -> p.writeInt(1));
        hostCalls(registered.get("setOnCameraMoveListener"), 1, p -> { });

        CameraMoveEvent event = dispatched.get(0);
        assertEquals(7, event.viewTag);
        // The bounds come from the projection stub's visible region, which equals visible.
        assertEquals(visible, event.bounds);
        assertTrue(event.continuous && event.isGesture);
        assertNull(view.cachedCameraState);
    }

    @Test
    public void indoorStateChangesBecomeBuildingAndLevelEvents() throws RemoteException {
        readyMapView();
        focusedBuilding = new Building(1);
        Object listener = registered.get("setOnIndoorStateChangeListener");

        // Code 1 with no arguments makes the listener read the focused building from
        // getMyLocation, here with active level 1.
        hostCalls(listener, 1, p -> { });
        // Code 2 passes a building whose active index 1 names First, so the level event reports
        // First.
        hostCalls(listener, 2, p -> p.writeStrongBinder(new Building(1)));

        assertEquals(List.of(
                "7 onIndoorBuildingFocused {IndoorBuilding={levels=[{index=0, name=Ground, shortName=G}, "
                        + "{index=1, name=First, shortName=F}], activeLevelIndex=1, underground=false}}",
                "7 onIndoorLevelActivated {IndoorLevel={activeLevelIndex=1, name=First, shortName=F}}"), pushed);
    }

    @Test
    public void noFocusedBuildingSendsAnEmptyBuildingAndAnUnknownLevelNothing() throws RemoteException {
        readyMapView();
        Object listener = registered.get("setOnIndoorStateChangeListener");

        hostCalls(listener, 1, p -> { });
        // With no focused building, code 1 pushes an empty building with index 0, and code 2
        // pushes nothing.
        hostCalls(listener, 2, p -> p.writeStrongBinder(new Building(2)));

        assertEquals(List.of("7 onIndoorBuildingFocused {IndoorBuilding={levels=[], activeLevelIndex=0, underground=false}}"),
                pushed);
    }

    @Test
    public void clicksOnUnknownItemsReachNoListenerAndAreStillAnswered() throws RemoteException {
        List<Object> got = new ArrayList<>();
        MarkerCollection circles = new MarkerCollection();
        MarkerCollection.ModelWithTag group = new MarkerCollection.ModelWithTag();
        group.clickListener = got::add;
        circles.itemCollections.put(new CircleHandleWrapper(CircleHandleFactory.asInterface(new Binder())), group);
        map.setOnCircleClickListener(circles);
        map.setOnInfoWindowLongClickListener(new InfoWindowCollection());

        // A click on a binder found in no collection still reports handled and reaches no user
        // listener.
        assertTrue(hostCalls(registered.get("setOnCircleClickListener"), 1, p -> p.writeStrongBinder(new Binder())));
        assertTrue(hostCalls(registered.get("setOnInfoWindowLongClickListener"), 1, p -> p.writeStrongBinder(new Binder())));
        // Code 2 is not a circle click, so the transaction reports not handled.
        assertFalse(hostCalls(registered.get("setOnCircleClickListener"), 2, p -> { }));
        assertTrue(got.isEmpty());
    }

    @Test
    public void aListenerSetToNullUnregistersItAtTheDelegate() {
        map.setOnCircleClickListener(new MarkerCollection());
        // Setting null still reaches the delegate, so the key is present with a null value.
        map.setOnCircleClickListener(null);

        assertTrue(registered.containsKey("setOnCircleClickListener"));
        assertNull(registered.get("setOnCircleClickListener"));
    }
}
