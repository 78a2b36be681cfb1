/*
 * Computes the SHA-1 fingerprint of the app's own signing certificate and compares it with an
 * expected value. Both constructors compute the fingerprint once, up front, from the package's
 * first signature. That signature is parsed as X.509 and formatted as colon-separated uppercase
 * hex. verifySignature then compares the trimmed strings.
 */
package com.dorsalix.emall.Tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SignatureChecker {
    private String signature = null;
    /**
     * Null until set through the second constructor or setExpectedSignature; while it is null,
     * verifySignature returns false.
     */
    private String expectedSignature = null;
    private Context context = null;

    private static final String TAG = "SignCheck";

    public SignatureChecker(Context context) {
        this.context = context;

        this.signature = computeSignature();
    }

    public void setExpectedSignature(String expectedSignature) {
        this.expectedSignature = expectedSignature;
    }

    public SignatureChecker(Context context, String expectedSignature) {
        this.context = context;
        this.expectedSignature = expectedSignature;

        this.signature = computeSignature();
    }

    public String computeSignature() {

        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        // GET_SIGNATURES makes the package info carry the package's signatures; only the first one
        // is hashed below.
        int flags = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Signature[] signatures = packageInfo != null ? packageInfo.signatures : new Signature[0];
        byte[] cert = signatures[0].toByteArray();
        ByteArrayInputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (Exception e) {
            e.printStackTrace();
        }
        X509Certificate c = null;
        try {

            if (cf != null) {
                c = (X509Certificate) cf.generateCertificate(input);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String hexString = null;
        try {
            // The digest covers the whole encoded certificate, not only its key.
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = c != null ? md.digest(c.getEncoded()) : new byte[0];
            hexString = toHex(publicKey);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }

        return hexString;

    }


    public String getExpectedSignature() {
        return expectedSignature;
    }

    public boolean verifySignature() {
        boolean retValue = false;

        if (expectedSignature != null) {
            // Both values are trimmed and stored back, so surrounding whitespace in the expected
            // value never causes a mismatch.
            signature = signature.trim();
            expectedSignature = expectedSignature.trim();
            if (signature.equals(expectedSignature)) {
                retValue = true;
            }
        }

        return retValue;
    }

    private String toHex(byte[] bytes) {
        StringBuilder buff = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Integer.toHexString sign-extends negative bytes: (byte)0xAB gives "ffffffab", so
            // only the last two digits are kept, and a single digit such as "5" is padded to "05".
            // Bytes {0x05, 0xAB} therefore become "05:AB".
            String hex = Integer.toHexString(bytes[i]);
            int len = hex.length();
            if (len == 1) {
                hex = '0' + hex;
            }
            if (len > 2) {
                hex = hex.substring(len - 2, len);
            }
            buff.append(hex.toUpperCase());
            if (i < bytes.length - 1) {
                buff.append(':');
            }
        }
        return buff.toString();
    }

}
