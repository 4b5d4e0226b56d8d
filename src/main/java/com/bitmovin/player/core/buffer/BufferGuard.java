package com.bitmovin.player.core.buffer;

/**
 * What the live time-shift controller is given to guard the buffer while it shifts: the
 * controller keeps it (LiveTimeShiftController.bufferGuard) but asks it nothing in this build, so
 * the type carries no members; the graph binds the instance it has for it.
 */
public interface BufferGuard {
}
