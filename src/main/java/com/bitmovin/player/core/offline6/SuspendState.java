/*
 * Download suspension states, stored by name in DownloadStateStore files.
 */
package com.bitmovin.player.core.offline6;

public enum SuspendState {
    Suspended,
    Resumable;
}
