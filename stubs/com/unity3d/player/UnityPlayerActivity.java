/*
 * Stand-in for the Unity engine's UnityPlayerActivity: the host program is not rebuilt here.
 * It only makes itself the engine's current activity, as the engine's does when it starts.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UnityPlayer.currentActivity = this;
	}
}
