/*
 * Stand-in for the billing helper's Purchase (the Play billing service is not rebuilt here):
 * the purchase JSON the store signed, its signature, and the sku and payload read from the JSON.
 */
package com.android.vending.billing;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
	private final String mOriginalJson;
	private final String mSignature;
	private final String mSku;
	private final String mDeveloperPayload;

	/**
	 * Takes no item type, unlike the billing helper's Purchase, and reads only two fields.
	 */
	public Purchase(String originalJson, String signature) throws JSONException {
		JSONObject o = new JSONObject(originalJson);
		mOriginalJson = originalJson;
		mSignature = signature;
		mSku = o.optString("productId");
		mDeveloperPayload = o.optString("developerPayload");
	}

	public String getSku() {
		return mSku;
	}

	public String getDeveloperPayload() {
		return mDeveloperPayload;
	}

	public String getOriginalJson() {
		return mOriginalJson;
	}

	public String getSignature() {
		return mSignature;
	}
}
