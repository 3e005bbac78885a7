/*
 * Checks a Google Play purchase signature. The base64 X.509 RSA public key is decoded, and the
 * signed JSON is verified with SHA1withRSA against the base64-decoded signature.
 */
package com.SoldaLor.MoneyTower;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class IabVerify {
	private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";
	private static final String KEY_FACTORY_ALGORITHM = "RSA";

	/**
	 * Returns false for null data, a null or empty signature, or any failed check.
	 */
	public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
		if (signedData == null) {
			return false;
		}
		boolean verified = false;
		if ((signature != null) && (signature.length() > 0)) {
			PublicKey key = generatePublicKey(base64PublicKey);
			if (verify(key, signedData, signature)) {
				verified = true;
			}
		}
		return verified;
	}

	/**
	 * Any decoding or key-construction error yields null instead of an exception.
	 */
	static PublicKey generatePublicKey(String encodedPublicKey) {
		try {
			byte[] decodedKey = Base64.decode(encodedPublicKey, 0);
			if (decodedKey != null) {

				KeyFactory keyFactory = KeyFactory.getInstance("RSA");
				if (keyFactory != null) {

					return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
				}
			}
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Any exception raised while verifying is caught and yields false.
	 */
	static boolean verify(PublicKey publicKey, String signedData, String signature) {
		try {
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(publicKey);
			sig.update(signedData.getBytes());
			byte[] decodedSignature = Base64.decode(signature, 0);
			return sig.verify(decodedSignature);
		} catch (Exception e) {
		}
		return false;
	}

}
