/*
 * Tests IabVerify.verifyPurchase with a fresh RSA pair, the public key given as base64 X.509 and
 * the signature as a base64 SHA1withRSA signature from GoogleIABTest.sign. Only the matching
 * private half's signature over the exact data passes.
 */
package com.SoldaLor.MoneyTower;

import static com.SoldaLor.MoneyTower.GoogleIABTest.newKeys;
import static com.SoldaLor.MoneyTower.GoogleIABTest.sign;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.security.KeyPair;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IabVerifyTest {
	static final String DATA = "{\"productId\":\"gem10\",\"developerPayload\":\"SampleDev\"}";

	@Test
	public void dataSignedWithTheKeysPrivateHalfVerifies() throws Exception {
		KeyPair keys = newKeys();
		String publicKey = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());

		assertTrue(IabVerify.verifyPurchase(publicKey, DATA, sign(DATA, keys.getPrivate())));
	}

	@Test
	public void alteredDataAnotherKeyNoSignatureOrNoKeyFail() throws Exception {
		KeyPair keys = newKeys();
		String publicKey = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
		String signature = sign(DATA, keys.getPrivate());

		// Changing one word of the data is enough to make it fail.
		assertFalse(IabVerify.verifyPurchase(publicKey, DATA.replace("gem10", "gem99"), signature));
		assertFalse(IabVerify.verifyPurchase(publicKey, DATA, sign(DATA, newKeys().getPrivate())));
		// An empty signature, null data and an unparsable key are each expected to give false
		// rather than throw.
		assertFalse(IabVerify.verifyPurchase(publicKey, DATA, ""));
		assertFalse(IabVerify.verifyPurchase(publicKey, null, signature));
		assertFalse(IabVerify.verifyPurchase("not a key", DATA, signature));
	}
}
