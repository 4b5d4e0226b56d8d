/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.bitmovin.player.core.offline3;

public final class OfflineContentHolder {
}
