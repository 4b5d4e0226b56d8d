/** Stand-in: the media engine's DashManifest (exoplayer.dash.manifest); only what the project calls. */
package com.bitmovin.media3.exoplayer.dash.manifest;

public class DashManifest {
}
