/*
 * isConnected compares with Connected directly, while isConnectedOrConnecting leaves the decision
 * to ConnectionStateKt.
 */
package com.bitmovin.player.core.connection

// Kotlin-callable forms of ConnectionStateKt.

fun ConnectionState.isConnected(): Boolean = this == ConnectionState.Connected

fun ConnectionState.isConnectedOrConnecting(): Boolean = ConnectionStateKt.isConnectedOrConnecting(this)
