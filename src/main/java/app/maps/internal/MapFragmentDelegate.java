/*
 * Declares the remote map fragment: lifecycle calls, the wrapped view, and asynchronous delivery
 * of the map to an OnMapReadyCallback.
 */
package app.maps.internal;

import android.os.Bundle;
import android.os.IInterface;

import androidx.annotation.NonNull;

import dynamic.ObjectWrapper;

public interface MapFragmentDelegate extends IInterface {

    void getMapAsync(OnMapReadyCallback callback);

	void onCreate(@NonNull Bundle state);

	@NonNull
	ObjectWrapper getView();

	void onResume();

	void onPause();

	void onDestroy();
}
