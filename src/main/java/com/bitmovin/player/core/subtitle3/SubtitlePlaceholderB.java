/*
 * Empty final class with no members; it holds no state.
 */
package com.bitmovin.player.core.subtitle3;

public final class SubtitlePlaceholderB
{
}
