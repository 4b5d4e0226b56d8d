/*
 * Empty final class with no members and no behaviour.
 */
package com.bitmovin.player.core.subtitle3;

public final class SubtitlePlaceholderC
{
}
