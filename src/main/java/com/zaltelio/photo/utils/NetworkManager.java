package com.zaltelio.photo.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.text.TextUtils;

public class NetworkManager extends BroadcastReceiver {

  // -1 means no network has been reported yet or the connection was lost
  private static int lastNetworkType = -1;

  private Context context;
  private NetworkChangeListener listener;
  private boolean registered;

  public NetworkManager(Context context, NetworkChangeListener listener) {
    this.context = context;
    this.listener = listener;
    register();
  }

  public void register() {
    if (!registered) {
      try {
        context.registerReceiver(this, new IntentFilter(Constants.BROADCAST_ACTION));
        registered = true;
      } catch (Exception e) {
        registered = false;
      }
    }
  }

  @Override public void onReceive(Context context, Intent intent) {
    if (TextUtils.equals(intent.getAction(), Constants.BROADCAST_ACTION)) {

      NetworkInfo networkInfo = NetworkUtils.getNetworkInfo(this.context);

      if (networkInfo != null && networkInfo.isConnected()) {
        int type = networkInfo.getType();
        if (type != lastNetworkType && listener != null) {

          listener.onNetworkChanged(context);

          if (NetworkUtils.getNetworkType(this.context).equals(
              NetworkUtils.NetworkType.NETWORK_4G)
              || NetworkUtils.getNetworkType(this.context).equals(
              NetworkUtils.NetworkType.NETWORK_3G)
              || (NetworkUtils.getNetworkType(this.context).equals(
              NetworkUtils.NetworkType.NETWORK_2G)
              && NetworkUtils.isMobileDataEnabled(this.context))) {
            lastNetworkType = type;
            listener.onCellularConnected(this.context);
          }

          if (NetworkUtils.getNetworkType(this.context).equals(
              NetworkUtils.NetworkType.NETWORK_WIFI)
              && NetworkUtils.isWifiAvailable(this.context)) {
            lastNetworkType = type;
            listener.onWifiConnected(this.context);
          }
        }
      } else {
        if (lastNetworkType != -1 && listener != null) {
          lastNetworkType = -1;
          listener.onNetworkLost(context);
        }
      }
    }
  }

  public interface NetworkChangeListener {

    void onNetworkChanged(Context context);

    void onNetworkLost(Context context);

    void onWifiConnected(Context context);

    void onCellularConnected(Context context);
  }
}
