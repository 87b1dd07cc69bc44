/*
 * Routes Android network availability callbacks by type: type 0 posts a FlagTask carrying true or
 * false to the main handler, while any other type passes the network and the flag directly to the
 * NetworkStatusTracker held as target.
 */
package app.connectivity;

import android.net.ConnectivityManager;
import android.net.Network;

import app.cache.NetworkStatusTracker;

import support.MainThreadUtils;

import transport.FlagTask;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
  public final int type;
  public final Object target;
  public NetworkStateCallback(int type, Object target) {
    super();
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onAvailable(Network network) {
    switch (this.type) {
      case 0:
        FlagTask task = new FlagTask(2, this, true);
        // Posting moves the work onto the main thread instead of running it on the callback's
        // thread.
        MainThreadUtils.getMainHandler().post(task);
        break;
      default:
        // Non-zero types need target to be a NetworkStatusTracker, or the cast throws.
        NetworkStatusTracker.onNetworkChanged((NetworkStatusTracker) this.target, network, true);
    }
  }

  @Override
  public final void onLost(Network network) {
    switch (this.type) {
      case 0:
        FlagTask task = new FlagTask(2, this, false);
        MainThreadUtils.getMainHandler().post(task);
        break;
      default:
        NetworkStatusTracker.onNetworkChanged((NetworkStatusTracker) this.target, network, false);
    }
  }
}
