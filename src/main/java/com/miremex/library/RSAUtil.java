/*
 * Encrypts a password with the embedded RSA public key and returns the ciphertext as unwrapped
 * Base64 text, fit to send as a single request value.
 */
package com.miremex.library;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtil {
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCkhP9ipTuFpkjaf9SsXZLen6u2FC6Nb4m2/wM37wKVMCzp1Ww2frxBwviDo+0F+/h9+cW3BBNwlWtkQSgzpuvUJXyei/nYMvZKtkEy+1lEPwJKDpZznFCWZ/vBMsHMMPRg7vajHYNah+yj1d3JJ02DfQrjtsncwKYQtLwNjvyNnwIDAQAB";

    public static String encryptPassword(String password) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // PKCS#1 padding is randomised, so the same password gives a different string on each
            // call. Input longer than the key size allows fails.
            return Base64.encodeToString(cipher.doFinal(password.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, including a null password or an oversized input, returns an empty
            // string instead of throwing.
            e.printStackTrace();
            return "";
        }
    }
}
