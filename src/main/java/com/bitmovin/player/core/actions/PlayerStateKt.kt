/*
 * Declares a private cast from a readable state to a subscribable one.
 */
package com.bitmovin.player.core.actions

@Suppress("UNCHECKED_CAST")
private fun <T> ReadableState<T>.asMutable(): Subscribable<T> = this as Subscribable<T>
