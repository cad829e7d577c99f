// Stand-in for the renamed commons-codec (org.apaches.commons.codec) that the signing SDK uses;
// no registry serves it under this name. Delegates to the JDK.
package org.apaches.commons.codec.binary;

public class Base64 {
    public static String encodeBase64String(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
