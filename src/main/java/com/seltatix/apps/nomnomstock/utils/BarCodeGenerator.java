/*
 * Encodes a string once as a 600 px square QR bitmap and sets that same bitmap on each given view,
 * skipping null views.
 */
package com.seltatix.apps.nomnomstock.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

/**
 * Draws a code as a QR image into one or more image views.
 */
public final class BarCodeGenerator {
    private static final int SIZE_PX = 600;

    private BarCodeGenerator() {
    }

    public static void generate(String data, ImageView... imageViews) {
        // Null data or a null view array leaves every view as it was.
        if (data == null || imageViews == null) {
            return;
        }
        Bitmap bitmap;
        try {
            bitmap = new BarcodeEncoder().encodeBitmap(data, BarcodeFormat.QR_CODE, SIZE_PX, SIZE_PX);
        } catch (WriterException e) {
            timber.log.Timber.e(e);
            return;
        }
        for (ImageView imageView : imageViews) {
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    public static void generateInto(String data, ImageView... imageViews) {
        generate(data, imageViews);
    }
}
