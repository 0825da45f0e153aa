/*
 * Derives 24-byte triple-DES keys from a password using one of three schemes chosen by a type
 * code, and encrypts bytes with such a key. It also provides hex and random-number helpers. getKey
 * picks the derivation, and its result is meant to be passed as keybyte to encrypt3DESMode. Two of
 * the schemes hash the password with MD5, and getPinPass returns the unpadded part of the "0002"
 * key. No state is kept between calls.
 */
package com.huawei.epg.main.util;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/***
 * 3DES算法加密类
 */
public class Add3DES {
	private final static String HEXNAME="0123456789ABCDEF";
	
	/**根据用户输入的密钥算法标识，和密码进行加密
	 * @param encryptiontype           		//密钥算法标识   
	 * @param password						密码
	 * @return	byte[]						加密后的密钥byte数组
	 * */
	public byte[] getKey(String encryptiontype, String password){
		byte[] key;
		if("0001".equals(encryptiontype)){				//使用原始密码补齐到24位做密钥
			key=getOriginalPassword(password);	
		}else if("0002".equals(encryptiontype)){
			key=getHuaweiMD5(password);					//使用华为专用转换方式再MD5做密钥
		}else if("0003".equals(encryptiontype)){
			key=getMD5(password);						//使用MD5转换密钥
		}else{
			// Any other code, including null, gets the same derivation as "0002"; every branch
			// yields 24 bytes.
			key=getHuaweiMD5(password);
		}
		return key;	
	}
	
	
	/**使用原始密码，不够24位时用0补齐，超出部分截掉
	 * */
	private byte[] getOriginalPassword(String password){
		// getBytes uses the platform default charset, so non-ASCII passwords can give different
		// bytes. A 30-byte password keeps only its first 24 bytes, and "abc" becomes "abc"
		// followed by 21 '0' bytes.
		byte[] pass=password.getBytes();
		byte[] temp=new byte[24];
		for(int i=0;i<temp.length;i++){
			if(i<pass.length){
				temp[i]=pass[i];
			}else{
				temp[i]=48;				//48是0的ascii码
			}
		
		}
		return temp;
	}

	
	/**
	 * 华为专用加密方式
	 * */
	private byte[] getHuaweiMD5(String password){
		byte[] pass=null;
		try {
			MessageDigest  md5=MessageDigest.getInstance("MD5");			//获得一个MD5实例
			md5.update((password+"99991231").getBytes());					//追加"99991231"后计算MD5
			byte[] md5Pass=md5.digest();
			// toHexString drops the leading zero of bytes below 0x10, so the 8 characters taken
			// next can span more than four digest bytes. The key is 8 lowercase hex characters
			// plus 16 '0' characters, 24 bytes in all.
			String pass8=toHexString(md5Pass);								//转换MD5结果到String 16进制	
			pass8=pass8.substring(0, 8).toLowerCase();						//取出其中前8位小写的16进制字符串
			pass=(pass8+"0000000000000000").getBytes();
		} catch (NoSuchAlgorithmException e) {
			// On failure null is returned, and getKey passes it on unchanged.
			e.printStackTrace();
		}
		return pass;
	}
	
	/**
	 * 用于获取华为加密方式得到的8位密码
	 * @param password				密码
	 * @return 8位"Pin"值
	 */
	public  static String getPinPass(String password){
		String pass=null;
		try {
			MessageDigest  md5=MessageDigest.getInstance("MD5");			//获得一个MD5实例
			md5.update((password+"99991231").getBytes());					//追加"99991231"后计算MD5
			byte[] md5Pass=md5.digest();
			String pass8=toHexString(md5Pass);								//转换MD5结果到String 16进制	
			pass=pass8.substring(0, 8).toLowerCase();				//取出其中前8位小写的16进制字符串
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return pass;
	}
	
	
	/**
	 * 华为标准转换MD5方式
	 * @param password				密码源
	 * @return byte[] 				密码byte数组
	 */
	private byte[] getMD5(String password){
		try {
			MessageDigest  md5=MessageDigest.getInstance("MD5");
			md5.update(password.getBytes());
			byte[] md5Pass=md5.digest();
			// Digest bytes fill positions 0 to 15 and '0' bytes fill positions 16 to 23.
			byte[] pass=new byte[24];							//MD5原始长度为16个byte
			for(int i=0;i<pass.length;i++){
				if(i<md5Pass.length){
					pass[i]=md5Pass[i];
				}else{
					pass[i]=48;
				}
			}
			return pass;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		
		return null;
	}

	
	/**
	 * 将字节数组转换成16进制字符串，每个字节高位为"0"时省略该"0"
	 * @param byteArray	字节数组
	 * @return	16进制字符串
	 */
	public static String toHexString(byte[] byteArray)
	{
		StringBuilder md5StrBuff = new StringBuilder(byteArray.length * 2);
		for (int i = 0; i < byteArray.length; i++)
		{
			// Example: 0x0A gives "A" and 0xFF gives "FF", so {0x0A, 0xFF} becomes "AFF". The
			// output length varies and cannot be split back into bytes.
			char hex1 = HEXNAME.charAt((byteArray[i] & 0xF0) >> 4);
			if (!"0".equals(String.valueOf(hex1)))
				md5StrBuff.append(hex1);
			char hex2 = HEXNAME.charAt((byteArray[i] & 0x0F) >> 0);
			md5StrBuff.append(hex2);
		}
		return md5StrBuff.toString();
	}

	
	/**
	 * 将字节数组转换成保留"0"前缀的16进制字符串（每个字节两位）
	 * @param byteArray	字节数组
	 * @return	16进制字符串
	 */
	public static String to0HexString(byte[]  byteArray){
		Log.i("Add3DES", "bytes==null====="+(byteArray==null));
		// Always two characters per byte, e.g. {0x0A, 0xFF} becomes "0AFF".
		StringBuilder md5StrBuff = new StringBuilder(byteArray.length * 2);
		for (int i = 0; i < byteArray.length; i++){
			char hex1 = HEXNAME.charAt((byteArray[i] & 0xF0) >> 4);
			md5StrBuff.append(hex1);
			char hex2 = HEXNAME.charAt((byteArray[i] & 0x0F) >> 0);
			md5StrBuff.append(hex2);
		}
		return md5StrBuff.toString();
	}

	
	/**
	 * 产生随机数
	 * @return
	 */
	public String getRandaom(){
		Random rand=new Random();
		long rand1;
		// The remainder lies between -9999999 and 9999999, so after abs the string has one to
		// seven digits, with no leading zeros.
		rand1=rand.nextLong()%10000000;
		return String.valueOf(Math.abs(rand1));
	}
	
	
	
	/***
	 * 3DES加密
	 * @param keybyte	密钥byte数组
	 * @param src		加密源
	 * @return byte[]  	加密后密文byte数组
	 */
	public byte[] encrypt3DESMode(byte[] keybyte, byte[] src) {
		try {
			// 生成密钥
			SecretKey deskey = new SecretKeySpec(keybyte, "DESede");

			// 加密
			Cipher c1 = Cipher.getInstance("DESede");
			c1.init(Cipher.ENCRYPT_MODE, deskey);
			return c1.doFinal(src);
		} catch (NoSuchAlgorithmException e1) {
			e1.printStackTrace();
		} catch (NoSuchPaddingException e2) {
			e2.printStackTrace();
		} catch (java.lang.Exception e3) {
			e3.printStackTrace();
		}
		return null;
	}
	
}
