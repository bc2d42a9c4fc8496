/*
 * Gives short vibration feedback, checks that a text is all ASCII digits, and draws a QR code of a
 * text as a black-and-white bitmap.
 */
package com.aldenex.mycontacts.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * Helpers of the QR scanner: vibration, a digits-only check and a QR code picture of a text.
 */
public class Utility {
    /**
     * Requested width and height of the QR code, in pixels.
     */
    private static final int QR_SIZE = 512;

    public static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // A device without the vibrator service gets no vibration and no error.
        if (vibrator == null) {
            return;
        }
        // VibrationEffect exists from API 26; older versions take the 200 ms length directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(200);
        }
    }

    public static boolean containsOnlyNumbers(String text) {
        // The + requires one digit or more, so null, "", "+1" and "12 34" all give false.
        return text != null && text.matches("[0-9]+");
    }

    /**
     * Returns null when the text cannot be encoded.
     */
    public static Bitmap generateQrCodeBitmap(String text) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // Non-ASCII text is encoded as UTF-8 bytes.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
        } catch (WriterException | IllegalArgumentException e) {
            // Either encoder failure yields null instead of an exception.
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels are stored row by row: with width 512, (x=3, y=2) lands at index 1027.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
