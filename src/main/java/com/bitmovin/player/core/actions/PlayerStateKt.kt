package com.bitmovin.player.core.actions

@Suppress("UNCHECKED_CAST")
private fun <T> ReadableState<T>.asMutable(): MutableStateValue<T> = this as MutableStateValue<T>
