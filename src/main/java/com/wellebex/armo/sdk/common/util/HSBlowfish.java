package com.wellebex.armo.sdk.common.util;

/**
 * Stand-in: decrypter of the licence file sent at login. Its key and layout are not known here, so
 * decryption always fails and a login that carries a licence file is refused.
 */
public class HSBlowfish {

	public static String decrypt(byte[] licenseFile) throws Exception {
		throw new Exception("licence file format not supported");
	}
}
