// Stand-in for org.kobjects.base64.Base64 (shipped inside ksoap2-android, not served here). Only
// encode(byte[]) is called: for the HTTP Basic "Authorization" header (WebService, UpdateDbActivity)
// and, inside the ksoap2 stand-in, for byte[] SOAP parameters. Standard alphabet with '=' padding
// and no line breaks, because a header value may not hold CR/LF.
package org.kobjects.base64;

public class Base64 {

    private static final char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    public static String encode(byte[] data) {
        StringBuilder out = new StringBuilder((data.length + 2) / 3 * 4);
        for (int i = 0; i < data.length; i += 3) {
            int b0 = data[i] & 0xff;
            int b1 = i + 1 < data.length ? data[i + 1] & 0xff : 0;
            int b2 = i + 2 < data.length ? data[i + 2] & 0xff : 0;
            int n = (b0 << 16) | (b1 << 8) | b2;
            out.append(ALPHABET[(n >> 18) & 63]);
            out.append(ALPHABET[(n >> 12) & 63]);
            out.append(i + 1 < data.length ? ALPHABET[(n >> 6) & 63] : '=');
            out.append(i + 2 < data.length ? ALPHABET[n & 63] : '=');
        }
        return out.toString();
    }
}
