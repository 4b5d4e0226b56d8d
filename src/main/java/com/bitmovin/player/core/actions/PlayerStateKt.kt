@file:JvmName("PlayerStateKt")

package com.bitmovin.player.core.actions

// The update side of a store state, for StateStore and PlaybackEngine (PlayerStateKt.asMutable).
@Suppress("UNCHECKED_CAST")
internal fun <T> asMutable(state: ReadableState<T>): Subscribable<T> = state as Subscribable<T>
