/*
 * RSA helpers for chunked encryption and decryption, MD5withRSA signing and verification, and
 * key-pair generation. Keys arrive as Base64 strings decoded through Base64Utils. They are wrapped
 * in an X.509 spec for public keys or a PKCS#8 spec for private keys, then turned into key objects
 * by KeyFactory. Each cipher method feeds its input to one Cipher in fixed-size slices and
 * concatenates the outputs. The public-key methods use the key string taken from MyApplication,
 * and the map from generateKeyPair is read back by the two Base64 getters.
 */
package com.dorsalix.emall.Tools;

import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Tools.encoding.Base64Utils;

import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * RSA工具类
 *
 */

public class RsaUtils {
	public static final String RSA_ALGORITHM = "RSA";

	/**
	 * Read once when the class initializes, so a later change to MyApplication.publicKey is not
	 * picked up here.
	 */
	private static final String PUBLIC_KEY = MyApplication.publicKey;

	public static final String SIGN_ALGORITHM = "MD5withRSA";

	private static final String PUBLIC_KEY_ALIAS = "RSAPublicKey";

	private static final String PRIVATE_KEY_ALIAS = "RSAPrivateKey";

	private static final String EMPTY_KEY = "";

	/**
	 * Largest plaintext slice passed to one doFinal call in the encrypting methods.
	 */
	private static final int MAX_ENCRYPT_BLOCK = 117;

	/**
	 * Ciphertext slice passed to one doFinal call in the decrypting methods, one RSA block each.
	 */
	private static final int KEY_SIZE_BYTES = 128;

	public static byte[] decodeBase64(String content) {
		return Base64Utils.decode(content);
	}

	public static byte[] decryptBase64(String cipher) throws Exception {
		return decryptWithPrivateKey(decodeBase64(cipher));
	}

	public static String encodeBase64(byte[] bytes) {
		return Base64Utils.encode(bytes);
	}

	/**
	 * Same as encryptWithPublicKey; callers write encrypt(encrypt(s)) for
	 * encodeBase64(encryptWithPublicKey(s)).
	 */
	public static byte[] encrypt(String data) {
		return encryptWithPublicKey(data);
	}

	/**
	 * Same as encodeBase64.
	 */
	public static String encrypt(byte[] bytes) {
		return encodeBase64(bytes);
	}

	/**
	 * RSA私钥加密
	 *
	 * @param data
	 *            待加密数据
	 * @return 加密后的字节数组，一般结合Base64编码使用
	 */
	public static byte[] encryptWithPrivateKey(byte[] data) throws Exception {
		byte[] keyBytes = decodeBase64(EMPTY_KEY);

		PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
		KeyFactory keyFactory = KeyFactory.getInstance(RSA_ALGORITHM);
		PrivateKey key = keyFactory.generatePrivate(pkcs8KeySpec);

		Cipher cipher = Cipher.getInstance(keyFactory.getAlgorithm());
		cipher.init(Cipher.ENCRYPT_MODE, key);
		int inputLen = data.length;

		int offSet = 0;
		int i = 0;
		// 对数据分段加密
		// 缓存
		byte[] cache;
		// 存放加密后的数据
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Slices of at most MAX_ENCRYPT_BLOCK bytes are encrypted separately and appended in
		// order. offSet is recomputed from the count of finished slices.
		while (inputLen - offSet > 0) {
			if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
				cache = cipher.doFinal(data, offSet, MAX_ENCRYPT_BLOCK);
			} else {
				cache = cipher.doFinal(data, offSet, inputLen - offSet);
			}
			out.write(cache, 0, cache.length);
			i++;
			offSet = i * MAX_ENCRYPT_BLOCK;
		}
		byte[] encryptedData = out.toByteArray();
		out.close();
		return encryptedData;
	}

	/**
	 * Signs the raw bytes with MD5withRSA, using a Base64 PKCS#8 private key supplied by the
	 * caller, and returns the signature as Base64.
	 */
	public static String signData(byte[] data, String privateKey)
			throws Exception {
		byte[] keyBytes = decodeBase64(privateKey);
		PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(keyBytes);
		KeyFactory keyFactory = KeyFactory.getInstance(RSA_ALGORITHM);
		PrivateKey key = keyFactory.generatePrivate(spec);
		Signature signature = Signature.getInstance(SIGN_ALGORITHM);
		signature.initSign(key);
		signature.update(data);
		byte[] signBytes = signature.sign();
		return encodeBase64(signBytes);
	}

	/**
	 * RSA公钥解密
	 *
	 * @param data 要解密的数据
	 * @return byte
	 * @throws Exception exception
	 */
	public static byte[] decryptWithPublicKey(byte[] data) throws Exception {
		byte[] keyBytes = decodeBase64(PUBLIC_KEY);
		X509EncodedKeySpec pkcs8KeySpec = new X509EncodedKeySpec(keyBytes);
		KeyFactory keyFactory = KeyFactory.getInstance(RSA_ALGORITHM);
		PublicKey key = keyFactory.generatePublic(pkcs8KeySpec);
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, key);
		int inputLen = data.length;
		int offSet = 0;
		int i = 0;
		byte[] cache;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Input is cut into 128-byte blocks, so 256 bytes decrypt as two blocks whose plaintexts
		// are concatenated. A trailing shorter slice is passed as is.
		while (inputLen - offSet > 0) {
			if (inputLen - offSet > KEY_SIZE_BYTES) {
				cache = cipher.doFinal(data, offSet, KEY_SIZE_BYTES);
			} else {
				cache = cipher.doFinal(data, offSet, inputLen - offSet);
			}
			out.write(cache, 0, cache.length);
			i++;
			offSet = i * KEY_SIZE_BYTES;
		}
		byte[] decryptedData = out.toByteArray();
		out.close();
		return decryptedData;
	}

	/**
	 * RSA公钥加密
	 *
	 * @param data 要加密的数据
	 * @return byte
	 */
	public static byte[] encryptWithPublicKey(String data) {
		byte[] btyes = decodeBase64(PUBLIC_KEY);
		X509EncodedKeySpec pkcs8KeySpec = new X509EncodedKeySpec(btyes);
		try {
			KeyFactory keyFactory = KeyFactory.getInstance(RSA_ALGORITHM);
			PublicKey key = keyFactory.generatePublic(pkcs8KeySpec);
			// RSA加密
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			// The length comes from the platform default charset encoding, the same encoding used
			// for the slices below.
			int inputLen = data.getBytes().length;
			int offSet = 0;
			int i = 0;
			// 缓存
			byte[] cache;
			// 存放加密后的数据
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// Slices of at most 117 bytes are encrypted separately and appended, so 300 bytes
			// become slices of 117, 117 and 66, giving three cipher blocks. An empty string skips
			// the loop and yields an empty array.
			while (inputLen - offSet > 0) {
				if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
					cache = cipher.doFinal(data.getBytes(), offSet,
							MAX_ENCRYPT_BLOCK);
				} else {
					cache = cipher.doFinal(data.getBytes(), offSet, inputLen
							- offSet);
				}
				out.write(cache, 0, cache.length);
				i++;
				offSet = i * MAX_ENCRYPT_BLOCK;

			}
			byte[] encryptedBytes = out.toByteArray();
			out.close();
			return encryptedBytes;
		} catch (Exception e) {
			// Any exception inside the try, from building the key through encryption, is printed
			// and null is returned. Callers must handle null.
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Mirror of signData. It builds the public key from an X.509 Base64 string and checks the
	 * Base64-decoded signature against the data with MD5withRSA.
	 */
	public static boolean verifySignature(byte[] data, String publicKey,
										  String sign) throws Exception {
		byte[] keyBytes = decodeBase64(publicKey);
		X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
		KeyFactory keyFactory = KeyFactory.getInstance(RSA_ALGORITHM);
		PublicKey key = keyFactory.generatePublic(spec);
		Signature signature = Signature.getInstance(SIGN_ALGORITHM);
		signature.initVerify(key);
		signature.update(data);
		return signature.verify(decodeBase64(sign));
	}

	/**
	 * Reads the entry that generateKeyPair stores under the public alias. A map without that entry
	 * makes key null, and getEncoded then throws.
	 */
	public static String getPublicKeyBase64(Map<String, Key> keyMap)
			throws Exception {
		Key key = keyMap.get(PUBLIC_KEY_ALIAS);
		return encodeBase64(key.getEncoded());
	}

	public static byte[] decryptWithPrivateKey(byte[] cipherData)
			throws Exception {

		byte[] keyBytes = decodeBase64(EMPTY_KEY);

		PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
		KeyFactory keyFactory = KeyFactory.getInstance(RSA_ALGORITHM);
		PrivateKey key = keyFactory.generatePrivate(pkcs8KeySpec);

		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, key);

		int inputLen = cipherData.length;

		int offSet = 0;
		int i = 0;
		// 对数据分段解密
		// 缓存
		byte[] cache;

		// 存放解密后的数据
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Same 128-byte block loop as decryptWithPublicKey, appending each decrypted block in
		// order.
		while (inputLen - offSet > 0) {
			if (inputLen - offSet > KEY_SIZE_BYTES) {
				cache = cipher.doFinal(cipherData, offSet, KEY_SIZE_BYTES);
			} else {
				cache = cipher.doFinal(cipherData, offSet, inputLen - offSet);
			}
			out.write(cache, 0, cache.length);
			i++;
			offSet = i * KEY_SIZE_BYTES;
		}
		byte[] decryptedData = out.toByteArray();
		out.close();
		return decryptedData;
	}

	/**
	 * Counterpart of getPublicKeyBase64 for the private alias, returning the key's encoded bytes
	 * as Base64.
	 */
	public static String getPrivateKeyBase64(Map<String, Key> keyMap)
			throws Exception {
		Key key = keyMap.get(PRIVATE_KEY_ALIAS);
		return encodeBase64(key.getEncoded());
	}

	/**
	 * Creates a fresh 2048-bit pair and returns it in a two-entry map keyed by the public and
	 * private aliases, the form both Base64 getters expect.
	 */
	public static Map<String, Key> generateKeyPair() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator
				.getInstance(RSA_ALGORITHM);
		generator.initialize(2048);
		KeyPair keyPair = generator.generateKeyPair();
		Key publicKey = keyPair.getPublic();
		Key privateKey = keyPair.getPrivate();
		Map<String, Key> keyMap = new HashMap<>(2);
		keyMap.put(PUBLIC_KEY_ALIAS, publicKey);
		keyMap.put(PRIVATE_KEY_ALIAS, privateKey);
		return keyMap;
	}

}
