/*
 * Stand-in for the billing helper IabHelper and the Play billing service behind it (neither is
 * rebuilt here). Its store is a catalog of products (listed with offer) and the player's owned
 * purchases, both static, as the player's account outlives a helper. It answers unpaid: a purchase
 * is owned only when a signed result that a caller hands to the activity comes back through
 * handleActivityResult.
 */
package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class IabHelper {
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
	public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

	public static final String ACTION_PURCHASE = "com.android.vending.billing.PURCHASE";
	public static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
	public static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";

	static final Map<String, SkuDetails> catalog = new HashMap<String, SkuDetails>();
	static final Map<String, Purchase> owned = new HashMap<String, Purchase>();

	boolean mDebugLog = false;
	int mRequestCode;
	OnIabPurchaseFinishedListener mPurchaseListener;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public IabHelper(Context ctx, String base64PublicKey) {
		// The stand-in store needs neither: it checks no signature, that is left to its callers.
	}

	/** Lists a product in the store's catalog. */
	public static void offer(String sku, String currency, String price) {
		catalog.put(sku, new SkuDetails(sku, currency, price));
	}

	public void enableDebugLogging(boolean enable) {
		mDebugLog = enable;
	}

	void logDebug(String msg) {
		if (mDebugLog)
			Log.d("IabHelper", msg);
	}

	/**
	 * Calls the listener at once with success, where the billing helper binds to the Play billing
	 * service and answers only once it connects.
	 */
	public void startSetup(OnIabSetupFinishedListener listener) {
		logDebug("Setup successful.");
		listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
	}

	/**
	 * Answers on the caller's thread before returning, as consumeAsync does too, where the billing
	 * helper works on a background thread and posts its answer back.
	 */
	public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, QueryInventoryFinishedListener listener) {
		Inventory inv = new Inventory();
		inv.mPurchaseMap.putAll(owned);
		if (querySkuDetails) {
			Set<String> skus = new HashSet<String>(owned.keySet());
			if (moreSkus != null)
				skus.addAll(moreSkus);
			for (String sku : skus) {
				if (catalog.containsKey(sku))
					inv.mSkuMap.put(sku, catalog.get(sku));
			}
		}
		logDebug("Inventory: owned " + inv.mPurchaseMap.keySet() + ", details " + inv.mSkuMap.values());
		listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inv);
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		queryInventoryAsync(true, null, listener);
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		if (owned.remove(purchase.getSku()) == null) {
			logDebug("Can't consume " + purchase.getSku() + ": not owned");
			listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Item not owned"));
		} else {
			logDebug("Consumed " + purchase.getSku());
			listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku()));
		}
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
		logDebug("Launching buy intent for " + sku + ". Request code: " + requestCode);
		mRequestCode = requestCode;
		mPurchaseListener = listener;
		Intent buyIntent = new Intent(ACTION_PURCHASE).putExtra("sku", sku).putExtra("developerPayload", extraData);
		act.startActivityForResult(buyIntent, requestCode);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (mPurchaseListener == null || requestCode != mRequestCode)
			return false;
		OnIabPurchaseFinishedListener listener = mPurchaseListener;
		mPurchaseListener = null;
		String purchaseData = data == null ? null : data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
		String dataSignature = data == null ? null : data.getStringExtra(RESPONSE_INAPP_SIGNATURE);
		if (resultCode == Activity.RESULT_OK && purchaseData != null && dataSignature != null) {
			try {
				Purchase purchase = new Purchase(purchaseData, dataSignature);
				owned.put(purchase.getSku(), purchase);
				logDebug("Purchase successful: " + purchase.getSku());
				listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
				return true;
			} catch (JSONException e) {
				logDebug("Bad purchase data: " + purchaseData);
			}
		}
		logDebug("Purchase canceled - Response: " + resultCode);
		// Every failed or cancelled flow gets response 1, the billing API's user-cancelled code,
		// where the billing helper reports its own negative helper codes.
		listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "User canceled."), null);
		return true;
	}
}
