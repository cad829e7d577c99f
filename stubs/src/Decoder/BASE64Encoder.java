/*
 * Stand-in for the ad-hoc Decoder jar (not served): standard Base64 encoding.
 */
package Decoder;

import android.util.Base64;

public class BASE64Encoder {

    public String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
