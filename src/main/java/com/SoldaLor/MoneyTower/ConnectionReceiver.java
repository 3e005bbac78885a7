/*
 * Reacts to system connectivity-change broadcasts by classifying the active network the same way
 * Connection.CheckConnection does. It forwards the result through Connection.SendConnectResult, so
 * Unity hears about changes only after Connection.Init and before Reset.
 */
package com.SoldaLor.MoneyTower;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class ConnectionReceiver extends BroadcastReceiver {
	static final String TAG = "ConnectionReceiver";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
			// A null active network means no connection. Any non-mobile type, including ethernet,
			// is reported as "wifi".
			if (activeNetInfo != null) {
				if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
					Log.d(TAG, "Network connect success");
					Connection.SendConnectResult("mobile");
				} else {
					Log.d(TAG, "Network connect success");
					Connection.SendConnectResult("wifi");
				}
			} else {
				Log.d(TAG, "Network connect fail");
				Connection.SendConnectResult("disconnected");
			}
		}
	}

}
