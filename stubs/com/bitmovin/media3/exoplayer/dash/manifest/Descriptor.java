/** Stand-in: the media engine's Descriptor (exoplayer.dash.manifest); only what the project calls. */
package com.bitmovin.media3.exoplayer.dash.manifest;

public class Descriptor {
}
