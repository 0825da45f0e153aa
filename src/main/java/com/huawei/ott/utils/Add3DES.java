/*
 * Derives cipher keys from a password in one of three ways, and offers AES, DESede and HMAC-SHA1
 * helpers plus hex formatting. getKey picks a derivation by type code and returns a 24-byte array,
 * the size a DESede key takes, so the usual path is getKey followed by encrypt3DESMode. The AES
 * pair encrypt and getDecrypt share one seeded key derivation and use Base64 text, while getAES
 * uses the raw key bytes directly. No state is shared between calls, and most methods print a
 * failure and return null or an empty string rather than throw.
 */
package com.huawei.ott.utils;

import android.util.Log;

import com.thoughtworks.xstream.core.util.Base64Encoder;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class Add3DES {
	private static final String HEXNAME = "0123456789ABCDEF";

	
	/**
	 * "0001" pads or cuts the password itself and "0003" uses its plain MD5. "0002" and any other
	 * code, including null, fall through to getHuaweiMD5.
	 */
	public byte[] getKey(String encryptiontype,String password) {
		return "0001".equals(encryptiontype) ? getOriginalPassword(password)
				: "0002".equals(encryptiontype) ? getHuaweiMD5(password) : "0003"
						.equals(encryptiontype) ? getMD5(password)
						: getHuaweiMD5(password);
	}
	
	/**
	 * Bytes past 24 are dropped and a short password is filled with ASCII '0' (0x30), so "abc"
	 * gives "abc" followed by 21 '0' bytes.
	 */
	private byte[] getOriginalPassword(String password) {
		byte[] pass = password.getBytes();
		byte[] temp = new byte[24];
		for (int i = 0; i < temp.length; i++) {
			if (i < pass.length) {
				temp[i] = pass[i];
			} else {
				temp[i] = 0x30;
			}
		}
		return temp;
	}

	private byte[] getHuaweiMD5(String password) {
		MessageDigest digest;
		byte[] bytes = null;
		try {
			digest = MessageDigest.getInstance("MD5");

			digest.update((password + "99991231").getBytes());
			byte[] m = digest.digest();
			String pass = toHexString(m);
			// The first 8 hex characters, lower-cased, are followed by 16 '0' characters to make
			// 24 ASCII bytes. The result is null only when MD5 is unavailable.
			bytes = (pass.substring(0, 8).toLowerCase() + "0000000000000000")
					.getBytes();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return bytes;
	}
	
	/**
	 * Gives the same 8 lowercase hex characters that getHuaweiMD5 puts at the front of its key,
	 * without the padding, so the two must stay in step.
	 */
	public static String getPinPass(String password){
		MessageDigest digest;
		String pinPass=null;
		try {
			digest = MessageDigest.getInstance("MD5");
			digest.update((password + "99991231").getBytes());
			byte[] m = digest.digest();
			String pass = toHexString(m);
			 pinPass=pass.substring(0, 8).toLowerCase();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return pinPass;
	}

	private byte[] getMD5(String password) {
		MessageDigest digest;
		try {
			digest = MessageDigest.getInstance("MD5");
			digest.update(password.getBytes());
			byte[] m = digest.digest();
			// The 16-byte MD5 digest fills bytes 0-15 and bytes 16-23 are set to 0x30, which
			// reaches the 24 bytes a DESede key needs.
			byte[] bs = new byte[24];
			for (int i = 0; i < bs.length; i++) {
				if (i < m.length) {
					bs[i] = m[i];
				} else {
					bs[i] = 0x30;
				}
			}

			return bs;

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * A high nibble of 0 is left out, so byte 0x05 gives "5" while 0xA5 gives "A5". Each byte
	 * therefore yields one or two characters.
	 */
	public static String toHexString(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (int i = 0; i < bytes.length; i++) {
			char c = HEXNAME.charAt((bytes[i] & 0xf0) >> 4);
			if (!"0".equals(String.valueOf(c))) {
				sb.append(c);
			}
			sb.append(HEXNAME.charAt((bytes[i] & 0x0f) >> 0));
		}
		return sb.toString();
	}
	
	/**
	 * Always writes two uppercase characters per byte, so 0x05 gives "05".
	 */
	public static String to0HexString(byte[] bytes) {
		Log.i("Add3DES", "bytes==null====="+(bytes==null));
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (int i = 0; i < bytes.length; i++) {
			sb.append(HEXNAME.charAt((bytes[i] & 0xf0) >> 4));
			sb.append(HEXNAME.charAt((bytes[i] & 0x0f) >> 0));
		}
		return sb.toString();
	}

	
	/**
	 * The key bytes go straight into the AES key spec, so rawKey must encode to 16, 24 or 32
	 * bytes. Any other length, or any other failure, lands in the catch and returns an empty
	 * string.
	 */
	public static String getAES(String message, String rawKey) {
		try {
			byte[] key=rawKey.getBytes();
			SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
			Base64Encoder enc = new Base64Encoder();
			byte[] encrypted = cipher.doFinal(message.getBytes("UTF-8"));
			return enc.encode(encrypted);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
	/**
	 * The AES key is not rawKey itself: a SHA1PRNG seeded with rawKey feeds a 256-bit
	 * KeyGenerator. getDecrypt repeats these steps exactly, and a value made here can only be read
	 * back there while the two stay identical. Returns null on failure.
	 */
	public static String encrypt(String content, String rawKey) {
		try {
			KeyGenerator kgen = KeyGenerator.getInstance("AES");
			SecureRandom sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
			sr.setSeed(rawKey.getBytes());
			kgen.init(256, sr);
			SecretKey secretKey = kgen.generateKey();
			byte[] enCodeFormat = secretKey.getEncoded();
			SecretKeySpec key = new SecretKeySpec(enCodeFormat, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			byte[] byteContent = content.getBytes("utf-8");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			byte[] result = cipher.doFinal(byteContent);
			Base64Encoder encoder=new Base64Encoder();
			String ss=encoder.encode(result);
			return ss;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Undoes encrypt: it Base64-decodes the text, decrypts with a key derived from rawKey the same
	 * way, and reads the bytes as UTF-8. A wrong key, bad Base64 or any other error returns null.
	 */
	public static String getDecrypt(String encrypted, String rawKey) {
		try {
			KeyGenerator kgen = KeyGenerator.getInstance("AES");
			SecureRandom sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
			sr.setSeed(rawKey.getBytes());
			kgen.init(256, sr);
			SecretKey secretKey = kgen.generateKey();
			byte[] enCodeFormat = secretKey.getEncoded();
			SecretKeySpec key = new SecretKeySpec(enCodeFormat, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			Base64Encoder dec=new Base64Encoder();
			byte[] result=dec.decode(encrypted); 
			byte[] dresult = cipher.doFinal(result);
			String newStr = new String(dresult,"UTF-8");
			return newStr;
		} catch (Exception e) {
			Log.d("Add3DES",e.toString());
			e.printStackTrace();
		}
		return null;
	}
	
	public String getRandaom(){
		SecureRandom r=new SecureRandom();
		// The remainder keeps the sign of nextLong, so it lies between -9999999 and 9999999. abs
		// then gives a decimal string of at most 7 digits, so -1234567 becomes "1234567".
		long random=r.nextLong()%10000000L;
		return String.valueOf(Math.abs(random));
	}
	/**
	 * keybyte is expected to be a 24-byte key as made by getKey. The ciphertext is returned raw,
	 * and null means the key setup, algorithm lookup or encryption failed.
	 */
	public byte[] encrypt3DESMode(byte[] keybyte,byte[] src) {
		try {
			SecretKey deskey = new SecretKeySpec(keybyte, "DESede");
			LogUtil.log(LogUtil.DEBUG, "deskey-------->"+deskey);
			Cipher c1 = Cipher.getInstance("DESede");
			LogUtil.log(LogUtil.DEBUG, "C1-------->"+c1);
			c1.init(Cipher.ENCRYPT_MODE, deskey);
			return c1.doFinal(src);
		} catch (java.security.NoSuchAlgorithmException e1) {
			e1.printStackTrace();
		} catch (javax.crypto.NoSuchPaddingException e2) {
			e2.printStackTrace();
		} catch (java.lang.Exception e3) {
			e3.printStackTrace();
		}
		return null;
	}

	/**
	 * Unlike the other helpers, this one lets encoding, algorithm and key errors reach the caller.
	 * The MAC over the UTF-8 value is returned as standard Base64 text.
	 */
	public static String sha1Signature(String keyString, String value) throws UnsupportedEncodingException,
			NoSuchAlgorithmException,
			InvalidKeyException {
		SecretKeySpec key = new SecretKeySpec(keyString.getBytes("UTF-8"),
				"HmacSHA1");

		Mac mac = Mac.getInstance("HmacSHA1");

		mac.init(key);

		byte[] bytes = mac.doFinal(value.getBytes("UTF-8"));
		
		return new String(Base64.encodeBase64(bytes));
	}

}
