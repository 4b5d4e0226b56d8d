/** Stand-in: the media engine's BaseUrlExclusionList (exoplayer.dash); only what the project calls. */
package com.bitmovin.media3.exoplayer.dash;

public class BaseUrlExclusionList {
}
