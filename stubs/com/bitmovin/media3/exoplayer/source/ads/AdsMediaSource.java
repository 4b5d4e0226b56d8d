/** Stand-in: the media engine's AdsMediaSource (exoplayer.source.ads); only what the project calls. */
package com.bitmovin.media3.exoplayer.source.ads;

public class AdsMediaSource {
}
