package com.dorsalix.emall.Tools;

/**
 * RSA with the app's public key: encode(encrypt(s)) gives the Base64 cipher text the server
 * takes.
 */
public class CryptoUtils {

    public static byte[] encrypt(String data) {
        return RsaUtils.encryptWithPublicKey(data);
    }

    public static String encode(byte[] bytes) {
        return RsaUtils.encodeBase64(bytes);
    }
}
