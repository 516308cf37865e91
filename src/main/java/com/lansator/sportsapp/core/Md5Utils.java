/*
 * Produces MD5 digests of UTF-8 text as 32-character lowercase hex strings: a single digest, a
 * digest of the hex digest, or a digest after a fixed salt is appended. Every public method goes
 * through hex.
 */
package com.lansator.sportsapp.core;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要（小写十六进制）
 */
public class Md5Utils {

    /** 密码加盐用的后缀（占位值，真实值由服务端约定）。 */
    private static final String PWD_SALT = "YOUR_PWD_SALT";

    /**
     * Wraps the checked NoSuchAlgorithmException in an unchecked IllegalStateException, so callers
     * need no try block.
     */
    public static String md5Hex(String text) {
        try {
            return hex(text);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // Each byte gives two hex digits, high nibble first. Masking with 0xf drops the sign
            // extension, so byte -85 (0xAB) yields 'a' then 'b'.
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    /**
     * 两次 MD5：md5Hex(md5Hex(text))。
     */
    public static String doubleMd5(String text) throws NoSuchAlgorithmException {
        // Unlike md5Hex, this passes NoSuchAlgorithmException on to the caller instead of wrapping
        // it.
        return hex(hex(text));
    }

    /**
     * 加盐 MD5：md5Hex(text + 盐)。
     */
    public static String saltedMd5(String text) {
        return md5Hex(text + PWD_SALT);
    }
}
