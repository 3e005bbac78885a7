/*
 * Bridges Unity and Android for network status and screen brightness. Init records the Unity
 * activity and the name of the Unity object that receives messages. CheckConnection and
 * ConnectionReceiver both report through SendConnectResult. SendConnectResult delivers only while
 * that activity is saved and not finishing, so Reset silences every later report.
 */
package com.SoldaLor.MoneyTower;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayer;

public class Connection {
	static final String TAG = "ConnectionCheck";

	/**
	 * Name of the Unity object that UnitySendMessage targets; Init replaces it.
	 */
	static String Connection_OBJECT = "Connection";
	private static Activity saveActivity = null;

	static Activity getUnityActivity() {
		return UnityPlayer.currentActivity;
	}

	public static void Init(String targetGameObjectName) {

		Connection_OBJECT = targetGameObjectName;
		saveActivity = getUnityActivity();
	}

	public static void Reset() {

		saveActivity = null;
	}

	/**
	 * Does nothing before Init. Any active network other than mobile is reported as "wifi", so an
	 * ethernet link also yields "wifi".
	 */
	public static void CheckConnection() {
		if (saveActivity != null) {
			ConnectivityManager connectivityManager = (ConnectivityManager) saveActivity.getSystemService(Activity.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
			if (activeNetInfo != null) {
				if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
					Log.d(TAG, "Network connect success");
					SendConnectResult("mobile");
				} else {
					Log.d(TAG, "Network connect success");
					SendConnectResult("wifi");
				}
			} else {
				Log.d(TAG, "Network connect fail");
				SendConnectResult("disconnected");
			}
		}
	}

	public static void SendConnectResult(String result) {

		if (saveActivity != null && !saveActivity.isFinishing())
			UnityPlayer.UnitySendMessage(Connection_OBJECT, "ConnectionResult", result);
	}

	/**
	 * Init must have run first, because saveActivity is used directly. Window attributes are
	 * changed on the UI thread, which is why the update goes through runOnUiThread.
	 */
	public static void SetBrightness(final float fBrightness) {

		saveActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WindowManager.LayoutParams myLayoutParameters = saveActivity.getWindow().getAttributes();

				myLayoutParameters.screenBrightness = fBrightness;
				saveActivity.getWindow().setAttributes(myLayoutParameters);
				Log.d(TAG, "SetBrightness");
			}
		});
	}

}
