/*
 * Stand-in for the billing helper's SkuDetails (the Play billing service is not rebuilt here):
 * a product as the store lists it.
 */
package com.android.vending.billing;

public class SkuDetails {
	private final String mSku;
	private final String mCurrency;
	private final String mPrice;

	/**
	 * Takes plain fields; the billing helper's SkuDetails parses the store's JSON instead.
	 */
	public SkuDetails(String sku, String currency, String price) {
		mSku = sku;
		mCurrency = currency;
		mPrice = price;
	}

	public String getPrice() {
		return mPrice;
	}

	public String getCurrency() {
		return mCurrency;
	}

	@Override
	public String toString() {
		return "SkuDetails: " + mSku + " " + mCurrency + " " + mPrice;
	}
}
