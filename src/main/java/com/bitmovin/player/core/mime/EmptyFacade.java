/*
 * Final class with no fields, methods or behavior.
 */
package com.bitmovin.player.core.mime;

public final class EmptyFacade {
}
