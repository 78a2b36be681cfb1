/*
 * Makes a four-character code when the view is created and again on each tap, and getCode returns
 * the current code for comparison. Each onDraw fills the background and draws the code's
 * characters and three noise lines in freshly picked random colours. Colours and line positions
 * therefore change on every redraw, while the text changes only on refreshCode.
 */
package com.dorsalix.emall.Widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Picture captcha: draws a random four-character code over a background colour with a few noise
 * lines; a tap draws a new code.
 */
public class VerificationCode extends View {

    private static final String CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";

    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int bgColor = Color.LTGRAY;
    private String code;

    public VerificationCode(Context context) {
        this(context, null);
    }

    public VerificationCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshCode();
        setOnClickListener(v -> refreshCode());
    }

    public void setBgColor(int color) {
        bgColor = color;
        invalidate();
    }

    public String getCode() {
        return code;
    }

    public void refreshCode() {
        StringBuilder builder = new StringBuilder();
        // Characters are picked independently, so they can repeat.
        for (int i = 0; i < 4; i++) {
            builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = builder.toString();
        // invalidate triggers a redraw with the new code.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(bgColor);
        int width = getWidth();
        int height = getHeight();
        // The text size is 60% of the view height, with the baseline at 70% of it.
        paint.setTextSize(height * 0.6f);
        // Each character gets an equal cell and starts a quarter cell in. Example: width 200 gives
        // cells of 50, with characters at x 12.5, 62.5, 112.5 and 162.5.
        float cell = width / (float) code.length();
        for (int i = 0; i < code.length(); i++) {
            // Each channel of a character colour is 0 to 149, which keeps the characters dark.
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            canvas.drawText(String.valueOf(code.charAt(i)), cell * i + cell / 4, height * 0.7f, paint);
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < 3; i++) {
            paint.setColor(Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255)));
            // The bound of width + 1 lets endpoints land on the far edge and stays positive when
            // the view is 0 wide.
            canvas.drawLine(random.nextInt(width + 1), random.nextInt(height + 1),
                    random.nextInt(width + 1), random.nextInt(height + 1), paint);
        }
    }
}
