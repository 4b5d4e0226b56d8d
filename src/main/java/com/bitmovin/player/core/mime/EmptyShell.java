/*
 * Final class with an empty body and no members.
 */
package com.bitmovin.player.core.mime;

public final class EmptyShell {
}
