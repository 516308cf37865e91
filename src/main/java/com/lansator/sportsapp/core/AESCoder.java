/*
 * Encrypts and decrypts strings with AES in ECB mode and PKCS5 padding. Plaintext is handled as
 * UTF-8 and ciphertext as Base64 without line breaks. Both key getters return the one constant, so
 * text encrypted with either key decrypts with the other. Every failure surfaces as
 * ErrorMessageException.
 */
package com.lansator.sportsapp.core;

import android.util.Base64;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密（AES/ECB/PKCS5Padding，密文为 Base64 文本）。
 * 密钥为占位值：真实密钥由服务端约定。
 */
public class AESCoder {

    private static final String KEY = "YOUR_AES_KEY_16B";

    /**
     * 登录、注册等参数加密用的密钥。
     */
    public static String decryptCNew() throws ErrorMessageException {
        return KEY;
    }

    /**
     * 用户凭证加密用的密钥。
     */
    public static String getKeyHex() throws ErrorMessageException {
        return KEY;
    }

    /**
     * A null data or key, an encoding failure or a cipher failure is caught and rethrown as
     * ErrorMessageException with the original cause. Callers only need to handle that one type.
     */
    public static String encrypt(String data, String key) throws ErrorMessageException {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes("UTF-8"));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new ErrorMessageException("加密失败", e);
        }
    }

    /**
     * The steps run in reverse of encrypt: Base64 decoding, then decryption, then UTF-8 text.
     * Malformed Base64 or a padding mismatch ends up in the same wrapped ErrorMessageException.
     */
    public static String decrypt(String data, String key) throws ErrorMessageException {
        try {
            byte[] out = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(data, Base64.NO_WRAP));
            return new String(out, "UTF-8");
        } catch (Exception e) {
            throw new ErrorMessageException("解密失败", e);
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        // 密钥取 UTF-8 字节，不足 16 字节补 0，超出截断
        byte[] keyBytes = Arrays.copyOf(key.getBytes("UTF-8"), 16);
        // A new Cipher is built on every call, since a Cipher keeps state and these static methods
        // have no synchronisation.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"));
        return cipher;
    }
}
