/*
 * Declares an empty final class that has no fields or methods of its own.
 */
package com.bitmovin.player.core.engine;

public final class UnusedSourceHolder {
}
