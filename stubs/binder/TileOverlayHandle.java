package binder;

import android.os.IInterface;

/** Stand-in: Play services Maps' remote handle of a tile overlay (ITileOverlayDelegate); no member is called on it here. */
public interface TileOverlayHandle extends IInterface {
}
