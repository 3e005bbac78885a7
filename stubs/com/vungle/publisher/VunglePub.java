/*
 * Stand-in for the ad service's VunglePub (the ad service is not rebuilt here).
 * A blank placeholder ad is always playable; playing it tells the listeners that it started,
 * was viewed to its end and ended without a click.
 */
package com.vungle.publisher;

public class VunglePub {
	private static final VunglePub instance = new VunglePub();

	private EventListener[] listeners = new EventListener[0];

	public static VunglePub getInstance() {
		return instance;
	}

	public void setEventListeners(EventListener... eventListeners) {
		listeners = eventListeners;
	}

	public boolean isAdPlayable() {
		return true;
	}

	/**
	 * Calls back before returning; the ad service shows an ad activity and reports later.
	 */
	public void playAd() {
		for (EventListener listener : listeners) {
			listener.onAdStart();
		}
		for (EventListener listener : listeners) {
			listener.onVideoView(true, 0, 0);
		}
		for (EventListener listener : listeners) {
			listener.onAdEnd(false);
		}
	}
}
