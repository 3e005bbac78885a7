/*
 * Stand-in for the billing helper's IabResult (the Play billing service is not rebuilt here):
 * a response code of the billing API (0 OK, 1 user cancelled, 8 item not owned) and its message.
 */
package com.android.vending.billing;

public class IabResult {
	private final int mResponse;
	private final String mMessage;

	/**
	 * Keeps the message as given, whereas the billing helper's version appends the response's
	 * description.
	 */
	public IabResult(int response, String message) {
		mResponse = response;
		mMessage = message;
	}

	public int getResponse() {
		return mResponse;
	}

	public boolean isSuccess() {
		return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return "IabResult: " + mMessage + " (response: " + mResponse + ")";
	}
}
