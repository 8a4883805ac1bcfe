package com.landatec.oralcalculation.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with a fixed key and IV, so the same input always gives the same output.
 * Used for the "app-key" request header, which the server treats as an opaque device id.
 */
public class AESUtil {

    private static final byte[] KEY = "oralcalc-app-key".getBytes();
    private static final byte[] IV = "oralcalc-init-iv".getBytes();
    private static AESUtil instance;

    private AESUtil() {
    }

    public static synchronized AESUtil getInstance() {
        if (instance == null) {
            instance = new AESUtil();
        }
        return instance;
    }

    /**
     * Base64 (NO_WRAP) of the encrypted bytes.
     */
    public String encrypt(byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
