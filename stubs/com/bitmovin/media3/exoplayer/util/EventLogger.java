/** Stand-in: the media engine's EventLogger: logs analytics events under a tag. */
package com.bitmovin.media3.exoplayer.util;

import android.util.Log;

import com.bitmovin.media3.common.PlaybackException;
import com.bitmovin.media3.common.PlaybackParameters;
import com.bitmovin.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Only three callbacks log here, in a simpler format; media3's EventLogger logs most analytics
 * events.
 */
public class EventLogger implements AnalyticsListener {
    public final String tag;

    public EventLogger() {
        this("EventLogger");
    }

    public EventLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public void X(EventTime eventTime, PlaybackException error) {
        Log.e(tag, "playerFailed [" + eventTime.a + "]", error);
    }

    @Override
    public void K(EventTime eventTime, PlaybackParameters parameters) {
        Log.d(tag, "playbackParameters [" + eventTime.a + ", speed=" + parameters.speed + ", pitch=" + parameters.pitch + "]");
    }

    @Override
    public void n0(EventTime eventTime, float volume) {
        Log.d(tag, "volume [" + eventTime.a + ", " + volume + "]");
    }
}
