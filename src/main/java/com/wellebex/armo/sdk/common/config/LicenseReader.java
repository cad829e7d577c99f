package com.wellebex.armo.sdk.common.config;

/**
 * Stand-in: reader of the "jcc" licence file sent at login. The file format is not known here, so
 * decoding always fails and a login that carries such a licence file is refused.
 */
public class LicenseReader {

	public String decode(byte[] licenseFile, String password) throws Exception {
		throw new Exception("licence file format not supported");
	}
}
