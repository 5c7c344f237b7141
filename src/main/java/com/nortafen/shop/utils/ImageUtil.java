package com.nortafen.shop.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class ImageUtil {
    /**
     * Returns a copy of src with text written across its centre in half-transparent white, sized
     * to the picture (1/15 of its width), so a certificate photo cannot be reused elsewhere.
     */
    public static Bitmap createWaterMaskText(Bitmap src, String text) {
        Bitmap bitmap = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setAlpha(160);
        paint.setTextSize(Math.max(bitmap.getWidth() / 15f, 12f));
        paint.setShadowLayer(1f, 0f, 1f, Color.DKGRAY);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        float x = (bitmap.getWidth() - bounds.width()) / 2f;
        float y = (bitmap.getHeight() + bounds.height()) / 2f;
        canvas.drawText(text, x, y, paint);
        return bitmap;
    }
}
