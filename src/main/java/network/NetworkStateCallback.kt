package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.syladex.isNetworkAvailable
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends reachability into the connectivityFlow's channel. A lost network is not the same as being
 * offline (another one may carry on), so a loss sends what the device has now.
 */
class NetworkStateCallback(
    private val scope: ProducerScope<Boolean>,
    private val context: Context
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        scope.trySend(true)
    }

    override fun onLost(network: Network) {
        scope.trySend(isNetworkAvailable(context))
    }
}
