/*
 * Renders text as a Code 128 barcode or a square QR code bitmap using ZXing's MultiFormatWriter.
 * encode adds a UTF-8 character-set hint only when the text needs one. It then converts the
 * resulting bit matrix pixel by pixel into opaque black and white. It returns null for null text
 * or any encoding failure.
 */
package com.lansator.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * 功能：条形码与二维码生成工具
 */
public class BarcodeEncoder {

    private static final int WHITE = 0xFFFFFFFF;

    private static final int BLACK = 0xFF000000;

    public static Bitmap createCode128(String contents, int width, int height) {
        return encode(contents, BarcodeFormat.CODE_128, width, height);
    }

    public static Bitmap createQrCode(String contents, int length) {
        return encode(contents, BarcodeFormat.QR_CODE, length, length);
    }

    public static Bitmap encode(String contents, BarcodeFormat format, int width, int height) {
        if (contents == null) {
            return null;
        }
        // Text whose chars all lie within 0–0xFF leaves hints null, so the writer gets no hints
        // and applies its own default.
        Map<EncodeHintType, String> hints = null;
        String encoding = getCharsetHint(contents);
        if (encoding != null) {
            hints = new EnumMap<EncodeHintType, String>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }
        BitMatrix result = null;
        try {
            result = new MultiFormatWriter().encode(contents, format, width, height, hints);
        } catch (IllegalArgumentException iae) {
            // Unsupported format
            return null;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        // The matrix can differ from the requested size, so the bitmap takes the matrix's own
        // width and height.
        int w = result.getWidth();
        int h = result.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            // Pixels are stored row by row. For example, with w = 200 the point x = 3, y = 2 lands
            // at index 403.
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static String getCharsetHint(CharSequence contents) {
        for (int i = 0; i < contents.length(); i++) {
            // One char above 0xFF, such as a CJK character, switches the whole string to UTF-8;
            // "abc" returns null.
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;
    }
}
