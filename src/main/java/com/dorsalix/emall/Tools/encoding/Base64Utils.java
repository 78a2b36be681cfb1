package com.dorsalix.emall.Tools.encoding;

import android.util.Base64;

/**
 * Base64 without line breaks, as the server expects in form fields.
 */
public class Base64Utils {

    public static byte[] decode(String content) {
        return Base64.decode(content, Base64.DEFAULT);
    }

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
