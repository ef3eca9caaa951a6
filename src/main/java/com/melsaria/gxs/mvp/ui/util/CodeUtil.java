/*
 * Builds a four-character picture code on one shared instance. createBitmap picks a random code,
 * stores it in code, draws each character in its own slot with a random color, weight, slant and
 * height, then adds four random lines. A caller should compare input with getCode only after
 * drawing. Before the first draw getCode returns "", and each new draw replaces the code for every
 * caller.
 */
package com.melsaria.gxs.mvp.ui.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Local image captcha: createBitmap draws a new random code and getCode returns the code of the
 * last image drawn.
 */
public class CodeUtil {

    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int CODE_LENGTH = 4;
    private static final int WIDTH = 180;
    private static final int HEIGHT = 60;
    private static final int LINE_COUNT = 4;

    private static CodeUtil instance;

    private final Random random = new Random();
    private String code = "";

    public static synchronized CodeUtil getInstence() {
        if (instance == null) {
            instance = new CodeUtil();
        }
        return instance;
    }

    private CodeUtil() {
    }

    public Bitmap createBitmap() {
        code = createCode();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(0xEE, 0xEE, 0xEE));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The text size is 36 px, 0.6 of the 60 px height.
        paint.setTextSize(HEIGHT * 0.6f);
        // 180 / 5 gives 36, so characters 0 to 3 start at x 18, 54, 90 and 126.
        int step = WIDTH / (CODE_LENGTH + 1);
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(randomColor());
            paint.setFakeBoldText(random.nextBoolean());
            // nextInt(11) gives 0 to 10, so the slant runs from -0.5 to 0.5 in steps of 0.1.
            float skew = random.nextInt(11) / 10f - 0.5f;
            paint.setTextSkewX(skew);
            // The baseline lands between 39 (60 × 0.65) and 50 (39 + 11).
            float y = HEIGHT * 0.65f + random.nextInt(HEIGHT / 5);
            canvas.drawText(String.valueOf(code.charAt(i)), step * (i + 0.5f), y, paint);
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_COUNT; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT),
                    random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }

    private String createCode() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            builder.append(CHARS[random.nextInt(CHARS.length)]);
        }
        return builder.toString();
    }

    private int randomColor() {
        // Each channel stays under 160, well below the 0xEE (238) background, so strokes stay
        // readable.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
