/**
 * Stand-in: the media engine's DashUtil: b(period, type) = the first representation of that type; e(...) would read
 * a format with DRM data from the media, which this stand-in does not parse (it returns null, as upstream does when
 * the media holds none; callers then use the manifest's format).
 */
package com.bitmovin.media3.exoplayer.dash;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.exoplayer.dash.manifest.AdaptationSet;
import com.bitmovin.media3.exoplayer.dash.manifest.Period;
import com.bitmovin.media3.exoplayer.dash.manifest.Representation;

public final class DashUtil {
    private DashUtil() {
    }

    public static Representation b(Period period, int type) {
        int index = period.getAdaptationSetIndex(type);
        if (index == -1) {
            return null;
        }
        AdaptationSet set = period.c.get(index);
        return set.c.isEmpty() ? null : set.c.get(0);
    }

    public static Format e(DataSource dataSource, int trackType, Representation representation) {
        return null;
    }
}
