/*
 * Encrypts and decrypts strings with DES, producing and accepting Base64 text. encrypt turns the
 * message into bytes, runs encryptBytes with the key's UTF-8 bytes and Base64-encodes the cipher
 * bytes. decrypt reverses this through the Base64 decoder, decryptBytes and a String built from
 * the plain bytes. Both byte helpers build the key the same way, so a value decrypts only with the
 * same key string.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class Des {

	private final static String ALGORITHM = "DES";

	/**
	 * Does a round trip with URL encoding in between, showing that the Base64 result survives URL
	 * encode and decode; the decrypted text is discarded.
	 */
	public static void demo(String []args) throws Exception {
		String message="uuid=b88811d1";

		String messageEn = encrypt(message,"12345678");
		messageEn = URLEncoder.encode(messageEn);
		messageEn = URLDecoder.decode(messageEn);
		decrypt(messageEn,"12345678");
	}

	/**
	 * 加密
	 *
	 * @param message
	 *            输入的数据
	 * @param key
	 *           加密密钥
	 * @return 加密结果
	 * @throws Exception
	 */
	public static String encrypt(String message, String key) throws Exception {
		// The message uses the platform default charset while the key uses UTF-8; decrypt rebuilds
		// the text with the default charset, so both sides must run with the same default.
		byte[] bytesrc = encryptBytes(message.getBytes(), key.getBytes("UTF-8"));

		return new BASE64Encoder().encode(bytesrc);
	}

	/**
	 * 解密
	 *
	 * @param message
	 *            输入的数据
	 * @param key
	 *          解密密钥
	 * @return 解密结果
	 * @throws Exception
	 */
	public static String decrypt(String message, String key)
			throws IOException, Exception {

		// Null input returns null before reaching the decoder; a null key still fails on getBytes.
		if(message==null) return null;

		byte[] bytesrc = new BASE64Decoder().decodeBuffer(message);

		byte[] retByte = decryptBytes(bytesrc, key.getBytes("UTF-8"));

		return new String(retByte);
	}

	private static byte[] encryptBytes(byte[] src, byte[] key) throws Exception {

		SecureRandom sr = new SecureRandom();

		// DESKeySpec reads the first 8 key bytes and throws InvalidKeyException when fewer are
		// given, so the key string must encode to at least 8 UTF-8 bytes.
		DESKeySpec dks = new DESKeySpec(key);

		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);

		SecretKey securekey = keyFactory.generateSecret(dks);

		Cipher cipher = Cipher.getInstance(ALGORITHM);

		cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);

		return cipher.doFinal(src);
	}

	private static byte[] decryptBytes(byte[] src, byte[] key) throws Exception {


		SecureRandom sr = new SecureRandom();

		DESKeySpec dks = new DESKeySpec(key);

		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);

		SecretKey securekey = keyFactory.generateSecret(dks);

		Cipher cipher = Cipher.getInstance(ALGORITHM);

		cipher.init(Cipher.DECRYPT_MODE, securekey, sr);

		// Do the decryption
		return cipher.doFinal(src);
	}

}
