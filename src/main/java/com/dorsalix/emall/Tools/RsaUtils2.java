/*
 * RSA helpers built on the JCA. Keys are decoded from Base64 text, using X.509 encoding for public
 * keys and PKCS#8 for private keys. Encryption and decryption run through Cipher with PKCS#1 v1.5
 * padding unless a transformation is given. Key generation and cipher work catch their own
 * exceptions, print them and return null, so callers must check for null. encryptString is the one
 * path that splits long input into blocks and reads its key from MyApplication.publicKey.
 */
package com.dorsalix.emall.Tools;

import android.util.Base64;

import com.dorsalix.emall.App.MyApplication;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA非对称加密算法工具类
 *
 */
public class RsaUtils2 {
    /**
     * The largest plaintext per RSA/ECB/PKCS1Padding block for a 1024-bit key: 128 modulus bytes
     * minus the 11 bytes the padding needs.
     */
    private static final int MAX_BLOCK_SIZE = 117;
    private static final String algorithm = "RSA";


    /**
     * 从字符串中加载公钥
     *
     * @return 加载公钥后的 PublicKey
     */
    public static PublicKey loadPublicKey() {
        // 加载公钥时使用 X509EncodedKeySpec 解析
        try {
            // Unlike parsePublicKey, this method asks for the "BC" provider explicitly; if that
            // provider is unavailable, the lookup throws and null is returned.
            byte[] keyBytes = Base64.decode(MyApplication.publicKey, Base64.DEFAULT);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            return KeyFactory.getInstance("RSA", "BC").generatePublic(keySpec);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 使用指定\"转换方式\"加密
     *
     * @param plainText 待加密明文数据
     * @param publicKey 公钥
     * @return 加密后的数据
     */
    public static byte[] encryptWithTransformation2(byte[] plainText, PublicKey publicKey, String transformation) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // A single doFinal handles at most one block, so plaintext longer than the key allows
            // throws here and yields null.
            return cipher.doFinal(plainText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 使用私钥字符串构建出PrivateKey
     *
     * @param privateKeyStr 私钥字符串
     */
    public static PrivateKey parsePrivateKey(String privateKeyStr) {

        PrivateKey privateKey = null;

        try {
            // 私钥加载时使用 PKCS8EncodedKeySpec 解析
            byte[] keyBytes = Base64.decode(privateKeyStr, Base64.DEFAULT);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);

            // RSA非对称加密算法
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // 取私钥对象
            privateKey = keyFactory.generatePrivate(keySpec);
        } catch (Exception e) {
            //异常处理
            e.printStackTrace();
        }
        return privateKey;
    }

    /**
     * 使用公钥字符串构建出PublicKey
     *
     * @param publicKeyStr 公钥字符串
     * @return 公钥对象
     */
    public static PublicKey parsePublicKey(String publicKeyStr) {

        // 公钥加载时使用 X509EncodedKeySpec 解析
        byte[] keyBytes = Base64.decode(publicKeyStr, Base64.DEFAULT);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);

        // Only key generation is guarded: the Base64 decode above runs outside the try, so
        // malformed text throws IllegalArgumentException to the caller instead of returning null.
        try {
            // RSA非对称加密算法
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // 取公钥对象
            return keyFactory.generatePublic(keySpec);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //  新加密方法，先判断内容是否大于117 大于117  分段  然后加密
    public static byte[] encryptString(String data) {
        String base64PubKey = MyApplication.publicKey;
        // This decode is also outside the try, so a malformed key string propagates as an
        // exception rather than a null result.
        final byte[] publicKeyBytes = base64Decode(base64PubKey);

        //密钥
        final X509EncodedKeySpec pubX509 = new X509EncodedKeySpec(publicKeyBytes);
        byte[] retByte = null;
        try {
            //算法
            KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
            //设置公钥
            PublicKey publicKey = keyFactory.generatePublic(pubX509);
            //加密执行算法
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            //初始化为加密模式的密码器
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            // String.getBytes() encodes with the platform default charset.
            byte[] dataBytes = data.getBytes();
            int dataLen = dataBytes.length;
            // Example: 250 bytes are encrypted as the blocks [0,117), [117,234) and [234,250).
            // With a 1024-bit key, each block yields 128 bytes, so 384 bytes come back. An empty
            // string skips the loop and returns an empty array.
            int hadEncryptSize = 0;

            //用于缓存分段加密
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            //缓存数组，用于分段加密
            byte[] cache;

            //未加密内容大于最大加密大小，分段加密
            while (dataLen - hadEncryptSize > 0) {

                //还剩下的未加密的大小大于最大大小，分段加密
                if (dataLen - hadEncryptSize > MAX_BLOCK_SIZE) {
                    // Each doFinal on the initialised cipher completes one independent block and
                    // leaves the cipher ready for the next one.
                    byte[] doFinal = cipher.doFinal(dataBytes, hadEncryptSize, MAX_BLOCK_SIZE);
                    out.write(doFinal, 0, doFinal.length);

                } else {//剩下的内容小于最大加密内容，直接加密
                    // After each pass, hadEncryptSize jumps to the next multiple of 117 (0, 117,
                    // 234, 351), which ends the loop once it reaches or passes dataLen.
                    cache = cipher.doFinal(dataBytes, hadEncryptSize, dataLen - hadEncryptSize);
                    out.write(cache, 0, cache.length);
                }

                //移动到下一段的起始位置
                hadEncryptSize = MAX_BLOCK_SIZE * (hadEncryptSize / MAX_BLOCK_SIZE + 1);
            }

            //加密过的内容
            retByte = out.toByteArray();

            //关闭流
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return retByte;
    }

    //使用 RSA/ECB/PKCS1Padding 加密
    public static byte[] encrypt(byte[] plainText, PublicKey publicKey) {

        try {
            // Delegates to encryptWithTransformation, which already returns null on failure.
            return encryptWithTransformation(plainText, publicKey, "RSA/ECB/PKCS1Padding");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] encryptWithTransformation(byte[] plainText, PublicKey publicKey, String transformation) {

        try {

            //根据密钥，对Cipher初始化
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return cipher.doFinal(plainText);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * 使用私钥解密（默认 \"转换方式\"）
     *
     * @param cipherText 解密密文
     * @param privateKey 私钥
     * @return 私钥解密后的数据
     */
    public static byte[] decrypt(byte[] cipherText, PrivateKey privateKey) {
        // The ciphertext must be a single block: multi-block output from encryptString makes
        // doFinal throw, and null is returned.
        return decryptWithTransformation(cipherText, privateKey, "RSA/ECB/PKCS1Padding");
    }



    /**
     * 使用指定\"转换方式\"解密
     *
     * @param cipherText     解密密文
     * @param privateKey     私钥
     * @param transformation 转换方式
     * @return 私钥解密后的数据
     */
    public static byte[] decryptWithTransformation(byte[] cipherText, PrivateKey privateKey, String transformation) {
        try {
            // 根据私钥，对Cipher初始化
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return cipher.doFinal(cipherText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
    /**
     * base64字符串解码为二进制数据
     *
     * @param base64 base64字符串
     * @return 解码后的数据
     */
    public static byte[] base64Decode(String base64) {
        // Decodes with Android's Base64 DEFAULT flags; input that is not valid Base64 throws
        // IllegalArgumentException.
        return Base64.decode(base64,Base64.DEFAULT);
    }
}
