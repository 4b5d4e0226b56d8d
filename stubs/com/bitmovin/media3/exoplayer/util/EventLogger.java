/** Stand-in: the media engine's EventLogger (exoplayer.util); only what the project calls. */
package com.bitmovin.media3.exoplayer.util;


import com.bitmovin.media3.exoplayer.analytics.AnalyticsListener;

public class EventLogger implements AnalyticsListener {
}
