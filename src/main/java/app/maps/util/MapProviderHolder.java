/*
 * Holds one MapProvider reference, set in the constructor and never reassigned.
 */
package app.maps.util;

import core.MapProvider;

public final class MapProviderHolder {

    public final MapProvider provider;

    public MapProviderHolder(MapProvider provider) {
        this.provider = provider;
    }
}
