/** Stand-in: the media engine's SsManifest (exoplayer.smoothstreaming.manifest); only what the project calls. */
package com.bitmovin.media3.exoplayer.smoothstreaming.manifest;

public class SsManifest {
    public static class StreamElement {
    }
}
