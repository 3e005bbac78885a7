/*
 * Stand-in for the Unity engine's UnityPlayer: the host program is not rebuilt here.
 * It holds the game's activity and, in place of the engine's message queue to the C# scripts,
 * logs each message as "gameObject.methodName(message)" with the tag "Unity".
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
	public static Activity currentActivity;

	public static void UnitySendMessage(String gameObject, String methodName, String message) {
		Log.i("Unity", gameObject + "." + methodName + "(" + message + ")");
	}
}
