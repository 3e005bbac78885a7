/*
 * Stand-in for the ad service's event listener (the ad service is not rebuilt here):
 * the callbacks VunglePub gives its listeners.
 */
package com.vungle.publisher;

public interface EventListener {
	void onAdStart();

	void onAdEnd(boolean wasCallToActionClicked);

	void onAdPlayableChanged(boolean isAdPlayable);

	void onAdUnavailable(String reason);

	void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis);
}
