/*
 * Robolectric tests of Connection that read its answers back from the messages the UnityPlayer
 * stub logs under the tag Unity. Each test starts a fresh MainActivity and resets Connection. It
 * then sets the active network on the shadow ConnectivityManager and either calls CheckConnection
 * directly or sends the connectivity broadcast and idles the main looper so the receiver runs.
 */
package com.SoldaLor.MoneyTower;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {
	MainActivity activity;

	static List<String> unityMessages() {
		// Keeps only each entry's text, in logging order, so a test compares the exact sequence of
		// UnitySendMessage calls.
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
			messages.add(item.msg);
		return messages;
	}

	/** Sets the device's active network: a ConnectivityManager.TYPE_*, or -1 for none. */
	static void setNetwork(int type) {
		Context context = RuntimeEnvironment.getApplication();
		// A negative type gives null, meaning no active network; any other type becomes a
		// connected, available network of that type.
		NetworkInfo info = type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
	}

	@Before
	public void startGame() {
		// setup runs onCreate, where the stub base activity stores itself as
		// UnityPlayer.currentActivity.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Connection.Reset();
	}

	@Test
	public void checkConnectionAnswersTheActiveNetworkBetweenInitAndReset() {
		// Before Init, and again after Reset below, a check sends no message: six checks give only
		// four expected entries.
		Connection.CheckConnection();
		Connection.Init("Conn");
		setNetwork(ConnectivityManager.TYPE_WIFI);
		Connection.CheckConnection();
		setNetwork(ConnectivityManager.TYPE_MOBILE);
		Connection.CheckConnection();
		// Ethernet is expected to answer wifi, as the third entry shows.
		setNetwork(ConnectivityManager.TYPE_ETHERNET);
		Connection.CheckConnection();
		setNetwork(-1);
		Connection.CheckConnection();
		Connection.Reset();
		Connection.CheckConnection();

		assertEquals(Arrays.asList("Conn.ConnectionResult(wifi)", "Conn.ConnectionResult(mobile)", "Conn.ConnectionResult(wifi)", "Conn.ConnectionResult(disconnected)"), unityMessages());
	}

	@Test
	public void connectivityChangeReachesTheManifestReceiverOnceInitHasRun() {
		setNetwork(-1);
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		// Neither the broadcast sent before Init nor Init itself sends anything; the first
		// expected entry comes from the next broadcast.
		Connection.Init("Conn");
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		setNetwork(ConnectivityManager.TYPE_ETHERNET);
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(Arrays.asList("Conn.ConnectionResult(disconnected)", "Conn.ConnectionResult(wifi)"), unityMessages());
	}

	@Test
	public void setBrightnessSetsTheGameWindowsBrightness() {
		Connection.Init("Conn");
		Connection.SetBrightness(0.3f);

		assertEquals(0.3f, activity.getWindow().getAttributes().screenBrightness, 0f);
	}
}
