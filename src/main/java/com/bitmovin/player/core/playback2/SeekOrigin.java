/*
 * Records whether a seek came from inside the player or through its public side.
 */
package com.bitmovin.player.core.playback2;

public enum SeekOrigin {
  Internal,

  Public,
}
