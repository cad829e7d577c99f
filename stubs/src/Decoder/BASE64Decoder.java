/*
 * Stand-in for the ad-hoc Decoder jar (not served): standard Base64 decoding.
 */
package Decoder;

import android.util.Base64;

import java.io.IOException;

public class BASE64Decoder {

    public byte[] decodeBuffer(String text) throws IOException {
        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
