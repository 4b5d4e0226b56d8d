/** Stand-in: the media engine's MediaSourceList (exoplayer); only what the project calls. */
package com.bitmovin.media3.exoplayer;

public class MediaSourceList {
}
