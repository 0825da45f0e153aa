/*
 * Checks Add3DES in two ways. First, that a key from getKey decrypts what encrypt3DESMode
 * produced, using a plain JCE DESede cipher. Second, that an unrecognised encryption type derives
 * the same key as type "0002".
 */
package com.huawei.epg.main.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/** The EPG sign-in authenticator: key derivation per encryption type and the 3DES cipher. */
public class Add3DESTest {

	@Test
	public void originalPasswordKeyIsPaddedWithZerosAndEncryptsReversibly() throws Exception {
		Add3DES des = new Add3DES();
		// For type "0001" the password is right-padded with '0' characters to 24 bytes. The 6
		// characters of "secret" plus 18 zeros give 24, the DESede key length.
		byte[] key = des.getKey("0001", "secret");
		assertEquals("secret000000000000000000", new String(key, "US-ASCII"));

		byte[] plain = "12345$userid$stb".getBytes("US-ASCII");
		byte[] sealed = des.encrypt3DESMode(key, plain);
		// Decrypting with the provider's default DESede transformation must restore the input.
		// That proves encrypt3DESMode uses the same mode and padding.
		Cipher c = Cipher.getInstance("DESede");
		c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "DESede"));
		assertArrayEquals(plain, c.doFinal(sealed));
	}

	@Test
	public void unknownTypeFallsBackToTheHuaweiMd5Key() {
		Add3DES des = new Add3DES();
		// Type "9999" is not recognised, so it derives the same bytes as type "0002" for the same
		// password.
		assertArrayEquals(des.getKey("0002", "pw"), des.getKey("9999", "pw"));
		assertEquals(24, des.getKey("0002", "pw").length);
	}
}
