/*
 * Tests that Vungle turns the VunglePub stub's callbacks into messages to the game object given to
 * Init, read from the Unity log. The stub plays at once, so Play's three messages arrive before it
 * returns; the stub's onVideoView(true, 0, 0) is expected as onVungleFinishedEvent(true).
 */
package com.SoldaLor.MoneyTower;

import static com.SoldaLor.MoneyTower.ConnectionTest.unityMessages;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VungleTest {

	@Before
	public void startGame() {
		Robolectric.buildActivity(MainActivity.class).setup();
		Vungle.Init("Ads");
	}

	@Test
	public void playingAnAdSendsStartFinishedAndEnd() {
		Vungle.Play();

		assertEquals(Arrays.asList("Ads.onVungleStartEvent()", "Ads.onVungleFinishedEvent(true)", "Ads.onVungleEndEvent(false)"), unityMessages());
	}

	@Test
	public void playableAndUnavailableEventsKeepTheirForms() {
		Vungle.onAdPlayableChanged(false);
		Vungle.onAdUnavailable("Ad already playing");

		assertEquals(Arrays.asList("Ads.onVunglePlayableEvent(false)", "Ads.onVungleLogEvent(Ad already playing)"), unityMessages());
	}
}
