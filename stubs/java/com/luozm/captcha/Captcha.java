// Stands in for Captcha (com.luozm.captcha:captcha:1.1.2), which Maven Central does not serve.
package com.luozm.captcha;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Random;

/**
 * A slider captcha: a picture with a square hole and the matching piece, and a slider under it
 * that moves the piece sideways. On release the piece must lie over the hole, within 3% of the
 * slider's track; otherwise it counts as a failure, and at the maximum number of failures the
 * slider locks. The listener's answers are shown over the picture.
 *
 * <p>The message views and the refresh button take the ids "accessText", "accessFailedText" and
 * "refresh" when the app's resources define them, so findViewById finds them as in the library.
 */
public class Captcha extends LinearLayout {
    private static final int TRACK = 1000;
    private static final int TOLERANCE = 30;

    /** What the app says when the check passes, fails, or fails for the last time; the text is shown. */
    public interface CaptchaListener {
        String onAccess(long time);

        String onFailed(int failCount);

        String onMaxFailed();
    }

    private final Random random = new Random();
    private final PuzzleView puzzleView;
    private final SeekBar seekBar;
    private final TextView accessText;
    private final TextView accessFailedText;
    private CaptchaListener captchaListener;
    private Bitmap bitmap;
    private int holeProgress;
    private float holeTopFraction;
    private int maxFailedCount = 3;
    private int failCount;
    private long startTime;

    public Captcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        FrameLayout picture = new FrameLayout(context);
        puzzleView = new PuzzleView(context);
        picture.addView(puzzleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        accessText = newMessage(context, "accessText", Color.argb(200, 0, 150, 80));
        accessFailedText = newMessage(context, "accessFailedText", Color.argb(200, 220, 50, 50));
        picture.addView(accessText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        picture.addView(accessFailedText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        ImageView refresh = new ImageView(context);
        setIdByName(refresh, "refresh");
        refresh.setOnClickListener(v -> reset(false));
        int refreshSize = (int) (28 * getResources().getDisplayMetrics().density);
        picture.addView(refresh, new FrameLayout.LayoutParams(refreshSize, refreshSize, Gravity.TOP | Gravity.END));
        addView(picture, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        seekBar = new SeekBar(context);
        seekBar.setMax(TRACK);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                puzzleView.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                startTime = System.currentTimeMillis();
                accessFailedText.setVisibility(GONE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                check();
            }
        });
        addView(seekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        newHole();
    }

    private TextView newMessage(Context context, String idName, int background) {
        TextView text = new TextView(context);
        setIdByName(text, idName);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(background);
        text.setGravity(Gravity.CENTER);
        text.setVisibility(GONE);
        return text;
    }

    private void setIdByName(View view, String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        if (id != 0) {
            view.setId(id);
        }
    }

    public void setCaptchaListener(CaptchaListener captchaListener) {
        this.captchaListener = captchaListener;
    }

    public void setMaxFailedCount(int maxFailedCount) {
        this.maxFailedCount = maxFailedCount;
    }

    /** Shows the given drawable as the picture, with a new hole. */
    public void setBitmap(int drawableId) {
        bitmap = BitmapFactory.decodeResource(getResources(), drawableId);
        reset(false);
    }

    /**
     * Puts the piece back at the start with a new hole and hides the messages.
     *
     * @param clearFailed also forget the failures so far; otherwise a captcha that reached the
     *                    maximum stays locked
     */
    public void reset(boolean clearFailed) {
        if (clearFailed) {
            failCount = 0;
        }
        newHole();
        seekBar.setProgress(0);
        seekBar.setEnabled(failCount < maxFailedCount);
        accessText.setVisibility(GONE);
        accessFailedText.setVisibility(GONE);
        puzzleView.invalidate();
    }

    private void newHole() {
        holeProgress = 300 + random.nextInt(601);
        holeTopFraction = 0.1f + random.nextFloat() * 0.8f;
    }

    private void check() {
        if (Math.abs(seekBar.getProgress() - holeProgress) <= TOLERANCE) {
            seekBar.setEnabled(false);
            String message = captchaListener == null ? null : captchaListener.onAccess(System.currentTimeMillis() - startTime);
            showMessage(accessText, message);
            return;
        }
        failCount++;
        if (failCount >= maxFailedCount) {
            seekBar.setEnabled(false);
            showMessage(accessFailedText, captchaListener == null ? null : captchaListener.onMaxFailed());
        } else {
            seekBar.setProgress(0);
            showMessage(accessFailedText, captchaListener == null ? null : captchaListener.onFailed(failCount));
        }
    }

    private void showMessage(TextView view, String message) {
        if (message != null) {
            view.setText(message);
            view.setVisibility(VISIBLE);
        }
    }

    /** The picture: the hole where the piece belongs, and the piece where the slider puts it. */
    private class PuzzleView extends View {
        private final Paint holePaint = new Paint();
        private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        PuzzleView(Context context) {
            super(context);
            holePaint.setColor(Color.argb(160, 0, 0, 0));
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(Color.WHITE);
            borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                    ? MeasureSpec.getSize(heightMeasureSpec) : width / 2;
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            if (bitmap == null || w == 0 || h == 0) {
                canvas.drawColor(Color.LTGRAY);
                return;
            }
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, w, h), null);
            float piece = Math.min(w, h) / 4f;
            float top = holeTopFraction * (h - piece);
            float holeLeft = holeProgress / (float) TRACK * (w - piece);
            float pieceLeft = seekBar.getProgress() / (float) TRACK * (w - piece);
            RectF hole = new RectF(holeLeft, top, holeLeft + piece, top + piece);
            canvas.drawRect(hole, holePaint);
            float sx = bitmap.getWidth() / (float) w;
            float sy = bitmap.getHeight() / (float) h;
            Rect source = new Rect((int) (hole.left * sx), (int) (hole.top * sy), (int) (hole.right * sx), (int) (hole.bottom * sy));
            RectF shown = new RectF(pieceLeft, top, pieceLeft + piece, top + piece);
            canvas.drawBitmap(bitmap, source, shown, null);
            canvas.drawRect(shown, borderPaint);
        }
    }
}
