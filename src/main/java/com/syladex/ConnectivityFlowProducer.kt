/*
 * Exposes network connectivity as a Flow of Booleans built with callbackFlow. Each collector first
 * receives the value from isNetworkAvailable, then whatever NetworkStateCallback sends through
 * this producer scope. That callback is registered for networks with the internet capability and
 * unregistered when collection stops.
 */
package com.syladex

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import network.NetworkStateCallback

fun connectivityFlow(context: Context): Flow<Boolean> = callbackFlow {
    val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!
    // The current state is sent before the callback is registered, so a collector gets a value
    // even if no network event ever fires.
    val initialState = isNetworkAvailable(context)
    trySend(initialState)
    val callback = NetworkStateCallback(this, context)

    connectivityManager.registerNetworkCallback(
        NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build(),
        callback
    )
    // awaitClose keeps the producer open until the collector cancels; callbackFlow requires it,
    // and the unregister step inside it stops the callback from outliving the flow.
    awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
}
