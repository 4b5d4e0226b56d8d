/** Stand-in: the media engine's SubtitleDecoderFactory (exoplayer.text); only what the project calls. */
package com.bitmovin.media3.exoplayer.text;

public interface SubtitleDecoderFactory {
}
