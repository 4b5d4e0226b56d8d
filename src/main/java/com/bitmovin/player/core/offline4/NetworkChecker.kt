/*
 * Reports whether the device has a usable network, choosing the connectivity API by Android
 * version.
 */
package com.bitmovin.player.core.offline4

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

/**
 * Utility class to check if there is a network connection.
 */
internal class NetworkChecker(context: Context) {

    private val connectivityManager: ConnectivityManager = context
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun isNetworkAvailable(): Boolean {
        // From API 23 the active network must report the internet capability; no active network or
        // no capabilities gives false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        } else {
            // Below API 23 the deprecated connected flag is used, and no active network gives
            // false.
            @Suppress("DEPRECATION")
            connectivityManager.activeNetworkInfo?.isConnected ?: false
        }
    }
}
