// Stands in for PswText (rokudol, com.rokudol:PswText), which Maven Central does not serve.
package rokudol.com.pswtext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

/**
 * A row of password boxes (six by default) that takes digits from the keyboard, shows a dot per
 * digit entered, and tells its watcher the password after each change and whether it is complete.
 */
public class PswText extends View {
    /**
     * The count is fixed at six and the colours are fixed in the constructor, and attrs only
     * reaches View. The PswText library reads its own XML attributes for the box count, colours
     * and look, and none of them are read in this stub.
     */
    private static final int PSW_LENGTH = 6;

    private final StringBuilder psw = new StringBuilder();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextWatcher textWatcher;

    public PswText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.GRAY);
        borderPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        dotPaint.setColor(Color.BLACK);
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    private void input(char digit) {
        if (psw.length() >= PSW_LENGTH) {
            return;
        }
        psw.append(digit);
        changed();
    }

    private void delete() {
        if (psw.length() == 0) {
            return;
        }
        psw.deleteCharAt(psw.length() - 1);
        changed();
    }

    private void changed() {
        invalidate();
        if (textWatcher != null) {
            textWatcher.textChanged(psw.toString(), psw.length() == PSW_LENGTH);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                for (int i = 0; i < text.length(); i++) {
                    if (Character.isDigit(text.charAt(i))) {
                        input(text.charAt(i));
                    }
                }
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                for (int i = 0; i < beforeLength; i++) {
                    delete();
                }
                return true;
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            input((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            delete();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width / PSW_LENGTH;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float boxWidth = getWidth() / (float) PSW_LENGTH;
        float inset = borderPaint.getStrokeWidth() / 2;
        for (int i = 0; i < PSW_LENGTH; i++) {
            canvas.drawRect(i * boxWidth + inset, inset, (i + 1) * boxWidth - inset, getHeight() - inset, borderPaint);
            if (i < psw.length()) {
                canvas.drawCircle(i * boxWidth + boxWidth / 2, getHeight() / 2f, Math.min(boxWidth, getHeight()) / 8, dotPaint);
            }
        }
    }

    /** Told the password after each digit typed or deleted. */
    public interface TextWatcher {
        /** @param isFinishInput true once all the boxes are filled */
        void textChanged(String password, boolean isFinishInput);
    }
}
