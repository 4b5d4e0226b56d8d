/*
 * Empty final class that declares no members and does nothing.
 */
package com.bitmovin.player.core.mime;

public final class EmptyHolder {
}
