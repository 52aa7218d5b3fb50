package com.sonyericsson.extras.liveware.extension.findphone;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Draws the frames that the controls show on the accessory: an icon with a text beside it.
 */
public final class ControlFrame {

    private static final int MARGIN = 4;

    private static final int TEXT_SIZE = 12;

    private ControlFrame() {
    }

    /**
     * @param context The context.
     * @param width Display width.
     * @param height Display height.
     * @param iconId Drawable of the icon.
     * @param textId String of the text.
     * @return The frame.
     */
    public static Bitmap create(final Context context, final int width, final int height,
            final int iconId, final int textId) {
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.BLACK);
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), iconId);
        canvas.drawBitmap(icon, MARGIN, (height - icon.getHeight()) / 2, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(TEXT_SIZE);
        canvas.drawText(context.getString(textId), 2 * MARGIN + icon.getWidth(), (height + TEXT_SIZE) / 2, paint);
        return frame;
    }
}
