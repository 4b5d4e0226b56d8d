/*
 * Lists six playback states; PlayerStates2 counts Play, Playing and Stalled as active.
 */
package com.bitmovin.player.core.playback2;

public enum PlayerState2 {
  Initial,
  Paused,
  Play,
  Stalled,
  Playing,
  Finished,
}
