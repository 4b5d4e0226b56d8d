/*
 * An empty final class that holds no state or code.
 */
package com.bitmovin.player.core.mime;

public final class EmptyStub {
}
