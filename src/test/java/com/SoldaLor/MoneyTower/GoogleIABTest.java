/*
 * Robolectric tests of GoogleIAB against the IabHelper stub, read back from the Unity log messages
 * sent to the game object IAB. Each test makes a new RSA key pair and hands its public half to
 * Init as the license key, along with a JSON of managed, unmanaged and subscription skus. It then
 * buys through buy: the stub opens a purchase screen on the activity, and the test answers it with
 * JSON signed by a chosen key, or with a cancellation. That answer travels through
 * MainActivity.onActivityResult to GoogleIAB.
 */
package com.SoldaLor.MoneyTower;

import static com.SoldaLor.MoneyTower.ConnectionTest.unityMessages;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.vending.billing.IabHelper;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.Arrays;
import java.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** Each test lists skus of its own: the stand-in store's purchases outlive a test. */
@RunWith(RobolectricTestRunner.class)
public class GoogleIABTest {
	MainActivity activity;
	KeyPair storeKeys;
	/**
	 * Base64 of the public key's X.509 encoding, the form that IabVerifyTest shows verifyPurchase
	 * accepts.
	 */
	String licenseKey;

	static KeyPair newKeys() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		return generator.generateKeyPair();
	}

	static String sign(String data, PrivateKey key) throws Exception {
		Signature signature = Signature.getInstance("SHA1withRSA");
		signature.initSign(key);
		signature.update(data.getBytes());
		return Base64.getEncoder().encodeToString(signature.sign());
	}

	static String purchaseJson(String sku, String payload) {
		// Built by concatenation, so sku and payload must hold no quotes or backslashes; the token
		// repeats the sku.
		return "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"token-" + sku + "\",\"developerPayload\":\"" + payload + "\"}";
	}

	@Before
	public void startGame() throws Exception {
		// Cleared before each test, and before each second Init in a test, so no helper from an
		// earlier Init carries over.
		GoogleIAB.mHelper = null;
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		storeKeys = newKeys();
		licenseKey = Base64.getEncoder().encodeToString(storeKeys.getPublic().getEncoded());
	}

	void init(String productsJson) {
		GoogleIAB.Init(licenseKey, "IAB", "7", productsJson);
	}

	/** Buys sku; the store's screen answers with the purchase JSON signed by signer, or cancels when json is null. */
	String buy(String sku, String json, PrivateKey signer) throws Exception {
		GoogleIAB.PurchaseInappItem(sku);
		// Takes the purchase screen that the flow started for result.
		ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(GoogleIAB.REQUEST_CODE, screen.requestCode);
		if (json == null) {
			// receiveResult reaches MainActivity.onActivityResult, which passes the answer to
			// GoogleIAB.
			shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_CANCELED, null);
			return null;
		}
		String signature = sign(json, signer);
		Intent result = new Intent().putExtra("INAPP_PURCHASE_DATA", json).putExtra("INAPP_DATA_SIGNATURE", signature);
		shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_OK, result);
		// Returned so the test can expect the SendSign message made from it.
		return signature;
	}

	@Test
	public void initSendsThePriceOfEachManagedProductTheStoreLists() {
		IabHelper.offer("gold100", "USD", "0.99");
		IabHelper.offer("gold500", "USD", "3.99");
		// gold900 is not in the catalog and gets no SendPrice; the others arrive in the order the
		// JSON lists them.
		init("{\"managedProducts\":[\"gold100\",\"gold900\",\"gold500\"],\"unmanagedProducts\":[],\"subscription\":[]}");

		assertEquals(Arrays.asList("IAB.SendPrice(gold100:USD:0.99)", "IAB.SendPrice(gold500:USD:3.99)"), unityMessages());

		// A list missing from the JSON: the lists read before it stay.
		GoogleIAB.mHelper = null;
		ShadowLog.reset();
		init("{\"managedProducts\":[\"gold500\"],\"subscription\":[]}");
		assertEquals(Arrays.asList("IAB.SendPrice(gold500:USD:3.99)"), unityMessages());
	}

	@Test
	public void aSignedPurchaseIsDeliveredAndConsumedUnlessASubscription() throws Exception {
		init("{\"managedProducts\":[\"gem10\"],\"unmanagedProducts\":[\"potion\"],\"subscription\":[\"vip\"]}");
		String json = purchaseJson("gem10", "SampleDev");
		String signature = buy("gem10", json, storeKeys.getPrivate());
		// A delivery sends the raw JSON, then its signature, then the completion; the unmanaged
		// potion also completes as Managed, and only vip completes as Subscription.
		assertEquals(Arrays.asList("IAB.SendResult(" + json + ")", "IAB.SendSign(" + signature + ")", "IAB.PurchaseCompletedManaged(gem10)"), unityMessages());

		ShadowLog.reset();
		json = purchaseJson("potion", "SampleDev");
		signature = buy("potion", json, storeKeys.getPrivate());
		assertEquals(Arrays.asList("IAB.SendResult(" + json + ")", "IAB.SendSign(" + signature + ")", "IAB.PurchaseCompletedManaged(potion)"), unityMessages());

		ShadowLog.reset();
		json = purchaseJson("vip", "SampleDev");
		signature = buy("vip", json, storeKeys.getPrivate());
		assertEquals(Arrays.asList("IAB.SendResult(" + json + ")", "IAB.SendSign(" + signature + ")", "IAB.PurchaseCompletedSubscription(vip)"), unityMessages());
	}

	@Test
	public void purchasesOwnedAtInitAreDelivered() throws Exception {
		// Bought while the game did not list them: the store keeps them owned, and nothing is sent.
		init("{\"managedProducts\":[],\"unmanagedProducts\":[],\"subscription\":[]}");
		String vipJson = purchaseJson("vip2", "SampleDev");
		String vipSignature = buy("vip2", vipJson, storeKeys.getPrivate());
		String elixirJson = purchaseJson("elixir", "SampleDev");
		String elixirSignature = buy("elixir", elixirJson, storeKeys.getPrivate());
		assertEquals(Arrays.asList(), unityMessages());

		GoogleIAB.mHelper = null;
		ShadowLog.reset();
		init("{\"managedProducts\":[],\"unmanagedProducts\":[\"elixir\"],\"subscription\":[\"vip2\"]}");
		// Once the second Init lists them, the purchases the store still owns are delivered, vip2
		// before elixir.
		assertEquals(Arrays.asList("IAB.SendResult(" + vipJson + ")", "IAB.SendSign(" + vipSignature + ")", "IAB.PurchaseCompletedSubscription(vip2)",
				"IAB.SendResult(" + elixirJson + ")", "IAB.SendSign(" + elixirSignature + ")", "IAB.PurchaseCompletedManaged(elixir)"), unityMessages());
	}

	@Test
	public void aCancelledForeignOrBadlySignedPurchaseSendsAnError() throws Exception {
		init("{\"managedProducts\":[\"coin1\",\"coin2\",\"coin3\"],\"unmanagedProducts\":[],\"subscription\":[]}");
		buy("coin1", null, null);
		buy("coin2", purchaseJson("coin2", "OtherDev"), storeKeys.getPrivate());
		buy("coin3", purchaseJson("coin3", "SampleDev"), newKeys().getPrivate());

		// A cancel gives the stub's response 1; the payload OtherDev, not SampleDev, gives Invalid
		// Purchasing!; a signature made with another key gives ERROR.
		assertEquals(Arrays.asList("IAB.Error(1)", "IAB.Error(Invalid Purchasing!)", "IAB.Error(ERROR)"), unityMessages());
	}
}
