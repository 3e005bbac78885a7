/*
 * Bridges the Vungle ad SDK to a Unity game. Init stores the receiving GameObject name and
 * registers a listener that hands each SDK event to a static handler. Each handler logs the event
 * and relays it to Unity with a string payload. Until Init runs, messages target the default name
 * "Vungle".
 */
package com.SoldaLor.MoneyTower;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

public class Vungle {
    static final String TAG = "Vungle";
    static final VunglePub vunglePub = VunglePub.getInstance();
    /**
     * Name of the Unity GameObject that receives every forwarded message; Init replaces it with
     * its argument.
     */
    static String Vungle_OBJECT = "Vungle";
    private static Activity saveActivity;

    static Activity getUnityActivity() {
        return UnityPlayer.currentActivity;
    }

    public static void Init(String targetGameObjectName) {
        Vungle_OBJECT = targetGameObjectName;
        saveActivity = getUnityActivity();
        // The listener only delegates, so all forwarding logic lives in the static methods below.
        vunglePub.setEventListeners(new EventListener() {
            public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
                Vungle.onVideoView(isCompletedView, watchedMillis, videoDurationMillis);
            }

            public void onAdStart() {
                Vungle.onAdStart();
            }

            public void onAdEnd(boolean wasCallToActionClicked) {
                Vungle.onAdEnd(wasCallToActionClicked);
            }

            public void onAdPlayableChanged(boolean isAdPlayable) {
                Vungle.onAdPlayableChanged(isAdPlayable);
            }

            public void onAdUnavailable(String reason) {
                Vungle.onAdUnavailable(reason);
            }
        });
    }

    public static void Play() {
        // If no ad is ready, Play does nothing and no message reaches Unity.
        if (vunglePub.isAdPlayable()) {
            vunglePub.playAd();
        }
    }

    public static void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
        Log.d(TAG, "onVungleFinishedEvent");
        // UnitySendMessage carries only strings, so booleans become "true" or "false"; the watched
        // and duration times are dropped.
        UnityPlayer.UnitySendMessage(Vungle_OBJECT, "onVungleFinishedEvent", isCompletedView ? "true" : "false");
    }

    public static void onAdStart() {
        Log.d(TAG, "onAdStart");
        // The payload is empty; the method name alone signals the start.
        UnityPlayer.UnitySendMessage(Vungle_OBJECT, "onVungleStartEvent", "");
    }

    public static void onAdEnd(boolean wasCallToActionClicked) {
        Log.d(TAG, "onAdEnd");
        UnityPlayer.UnitySendMessage(Vungle_OBJECT, "onVungleEndEvent", wasCallToActionClicked ? "true" : "false");
    }

    public static void onAdPlayableChanged(boolean isAdPlayable) {
        Log.d(TAG, "onAdPlayableChanged");
        UnityPlayer.UnitySendMessage(Vungle_OBJECT, "onVunglePlayableEvent", isAdPlayable ? "true" : "false");
    }

    public static void onAdUnavailable(String reason) {
        Log.d(TAG, "onAdUnavailable");
        UnityPlayer.UnitySendMessage(Vungle_OBJECT, "onVungleLogEvent", reason);
    }
}
