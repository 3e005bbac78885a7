/*
 * Runs Google Play in-app billing for a Unity game and reports every outcome to a Unity object by
 * UnitySendMessage. Init builds one IabHelper, sorts the product IDs from a JSON string into three
 * lists, and starts setup. Once setup succeeds, an inventory query sends prices and passes each
 * owned purchase to CheckVerifyDeveloperPayload. That method checks the purchase, reports it, and
 * consumes it or announces it according to its list. PurchaseInappItem starts a purchase, whose
 * result comes back through onActivityResult and ends in the same inventory path.
 */
package com.SoldaLor.MoneyTower;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Inventory;
import com.android.vending.billing.Purchase;
import com.android.vending.billing.SkuDetails;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleIAB {
	static final String TAG = "AndroidBilling";

	static String GoogleIAB_OBJECT = "GoogleIAB";
	/**
	 * Created once by Init; every later call relies on it, and onActivityResult dereferences it,
	 * so Init must come first.
	 */
	static IabHelper mHelper;

	/**
	 * Also serves as the base64 RSA public key when IabVerify checks purchase signatures.
	 */
	static String saveLicenseKey;
	static String saveUserKeyNo;
	private static Activity saveActivity;

	static LinkedList<String> managedProducts;
	static LinkedList<String> unmanagedProducts;
	static LinkedList<String> subscriptionProducts;

	static boolean selfDebugMode = true;

	/**
	 * Set as soon as the helper is built, before the asynchronous setup reports success, so it
	 * means only that Init has run.
	 */
	public static boolean isInit = false;

	// request code for the purchase flow
	public static final int REQUEST_CODE = 1001;

	static Activity getUnityActivity() {
		return UnityPlayer.currentActivity;
	}

	// (1) Activity Init
	public static void Init(String licenseKey, String targetGameObjectName, String userKeyNo, String productIDjsonStr) {

		// The null check makes repeated Init calls no-ops; the first call's key, target object and
		// product lists stay in force.
		if (mHelper == null) {

			saveLicenseKey = licenseKey;
			GoogleIAB_OBJECT = targetGameObjectName;
			saveUserKeyNo = userKeyNo;
			saveActivity = getUnityActivity();

			mHelper = new IabHelper(saveActivity, saveLicenseKey);

			// 로그 setDebug
			mHelper.enableDebugLogging(selfDebugMode);

			isInit = true;

			try {
				JSONObject jObject = new JSONObject(productIDjsonStr);
				SetupSkus(jObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// IAB 서비스 연결
			mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
				public void onIabSetupFinished(IabResult result) {
					Log.d(TAG, "IabHelper 초기화 완료");
					if (!result.isSuccess()) {
						UnityPlayer.UnitySendMessage(GoogleIAB_OBJECT, "Error", "" + result.getResponse());
					} else {
						// IAB is set up; query inventory including managed product details
						ArrayList<String> moreSkus = new ArrayList<String>();

						for (String productID : managedProducts) {
							moreSkus.add(productID);
						}

						mHelper.queryInventoryAsync(true, moreSkus, mGotInventoryListener);
					}
				}
			});
		}
	}

	/**
	 * Expects arrays under "managedProducts", "unmanagedProducts" and "subscription", read in that
	 * order. The lists are rebuilt empty first, and a missing key stops reading there. For
	 * example, without "unmanagedProducts" both the unmanaged and subscription lists stay empty.
	 */
	static void SetupSkus(JSONObject jObject) {

		managedProducts = new LinkedList<String>();
		unmanagedProducts = new LinkedList<String>();
		subscriptionProducts = new LinkedList<String>();

		try {
			JSONArray tempJArray = jObject.getJSONArray("managedProducts");

			for (int i = 0; i < tempJArray.length(); i++) {
				try {
					managedProducts.addLast(tempJArray.getString(i));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			tempJArray = jObject.getJSONArray("unmanagedProducts");

			for (int i = 0; i < tempJArray.length(); i++) {
				try {
					unmanagedProducts.addLast(tempJArray.getString(i));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			tempJArray = jObject.getJSONArray("subscription");

			for (int i = 0; i < tempJArray.length(); i++) {
				try {
					subscriptionProducts.addLast(tempJArray.getString(i));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Lists are searched managed, then unmanaged, then subscription, so a SKU listed twice takes
	 * the first category. A SKU found in no list, or any SKU before the lists exist, gives none.
	 */
	static ProductType CheckPurchaseItem(String productID) {

		if (managedProducts != null) {
			for (String nowProduct : managedProducts) {
				if (nowProduct.equals(productID)) {
					return ProductType.managed;

				}
			}
		}

		if (unmanagedProducts != null) {
			for (String nowProduct : unmanagedProducts) {
				if (nowProduct.equals(productID)) {

					return ProductType.unmanaged;
				}
			}
		}

		if (subscriptionProducts != null) {
			for (String nowProduct : subscriptionProducts) {
				if (nowProduct.equals(productID)) {
					return ProductType.subscription;
				}
			}
		}

		return ProductType.none;
	}

	// Listener that's called when we finish querying the items and subscriptions we own
	static IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			if (result.isFailure()) {
				// Handle failure
				UnityPlayer.UnitySendMessage(GoogleIAB_OBJECT, "Error", "" + result.getResponse());
			} else {

				if (managedProducts != null) {
					for (String productID : managedProducts) {

						SkuDetails detail = inventory.getSkuDetails(productID);

						if (detail != null) {

							String itemPrice = detail.getPrice();
							String itemCurrency = detail.getCurrency();

							UnityPlayer.UnitySendMessage(GoogleIAB_OBJECT, "SendPrice", productID + ":" + itemCurrency + ":" + itemPrice);
						}
						if (inventory.hasPurchase(productID)) {
							Purchase managedProduct = inventory.getPurchase(productID);

							CheckVerifyDeveloperPayload(managedProduct);
						}

					}
				}
				// Check for subscription deliveries.
				if (subscriptionProducts != null) {
					for (String productID : subscriptionProducts) {
						if (inventory.hasPurchase(productID)) {
							Purchase subscriptionProduct = inventory.getPurchase(productID);

							CheckVerifyDeveloperPayload(subscriptionProduct);
						}
					}
				}

				if (unmanagedProducts != null) {

					for (String productID : unmanagedProducts) {
						if (inventory.hasPurchase(productID)) {
							Purchase unmanagedProduct = inventory.getPurchase(productID);
							if (unmanagedProduct != null)
								CheckVerifyDeveloperPayload(unmanagedProduct);
						}
					}
				}
			}
		}
	};

	/**
	 * Shared by managed and unmanaged products, so both report completion as
	 * "PurchaseCompletedManaged" with the SKU.
	 */
	static IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			if (result.isSuccess()) {
				UnityPlayer.UnitySendMessage(GoogleIAB_OBJECT, "PurchaseCompletedManaged", purchase.getSku());

			} else {
				UnityPlayer.UnitySendMessage(GoogleIAB_OBJECT, "Error", "" + result.getResponse());
			}
		}
	};

	/**
	 * A purchase counts only if its developer payload equals the literal sent by PurchaseInappItem
	 * and its signature verifies against saveLicenseKey. Valid purchases first send the raw JSON
	 * and the signature to Unity. Managed and unmanaged SKUs are then consumed so they can be
	 * bought again, subscriptions are only announced, and an unlisted SKU gets nothing more.
	 */
	static void CheckVerifyDeveloperPayload(Purchase p) {

		if (!p.getDeveloperPayload().equals("SampleDev")
				|| !IabVerify.verifyPurchase(saveLicenseKey, p.getOriginalJson(), p.getSignature())) {
			UnityPlayer.UnitySendMessage(GoogleIAB_OBJECT, "Error", "Invalid Purchasing!");
		} else {
			UnityPlayer.UnitySendMessage(GoogleIAB_OBJECT, "SendResult", p.getOriginalJson());
			UnityPlayer.UnitySendMessage(GoogleIAB_OBJECT, "SendSign", p.getSignature());

			String productID = p.getSku();
			ProductType nowPurchaseItemType = CheckPurchaseItem(productID);

			switch (nowPurchaseItemType) {
			case managed:

				mHelper.consumeAsync(p, mConsumeFinishedListener);

				break;
			case subscription:
				UnityPlayer.UnitySendMessage(GoogleIAB_OBJECT, "PurchaseCompletedSubscription", productID);
				break;

			case unmanaged:
				mHelper.consumeAsync(p, mConsumeFinishedListener);
				break;

			default:
				break;
			}
		}
	}

	// (2) Item Purchase
	public static void PurchaseInappItem(final String sku) {

		// Calls before Init do nothing. The flow starts on the UI thread, and a
		// NullPointerException or IllegalStateException from launchPurchaseFlow is caught without
		// any message to Unity.
		if (isInit) {

			saveActivity.runOnUiThread(new Runnable() {
				public void run() {

					// Must match the literal that CheckVerifyDeveloperPayload compares against, or
					// the purchase is reported as invalid.
					String developerPayload = "SampleDev";

					try {
						mHelper.launchPurchaseFlow(saveActivity, sku, REQUEST_CODE, mPurchaseFinishedListener, developerPayload);
					} catch (NullPointerException e) {
					} catch (IllegalStateException e) {
					}
				}
			});
		}
	}

	/**
	 * Does not deliver the purchase itself. After a signature check it re-queries inventory, and
	 * mGotInventoryListener then verifies, reports and consumes the new item. This re-query passes
	 * no SKU list, unlike the one after setup.
	 */
	static IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			if (result.isFailure()) {
				UnityPlayer.UnitySendMessage(GoogleIAB_OBJECT, "Error", "" + result.getResponse());
				return;
			}
			if (IabVerify.verifyPurchase(saveLicenseKey, purchase.getOriginalJson(), purchase.getSignature())) {
				mHelper.queryInventoryAsync(mGotInventoryListener);
			} else {
				UnityPlayer.UnitySendMessage(GoogleIAB_OBJECT, "Error", "ERROR");
			}
		}
	};

	/**
	 * The host activity must forward its results here so the helper can finish the flow started
	 * with REQUEST_CODE.
	 */
	static public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		mHelper.handleActivityResult(requestCode, resultCode, data);
	}

}
