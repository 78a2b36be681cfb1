/*
 * Draws a row of six password cells and fills the first passwordLength of them with one dot each.
 * Cell sizes are given in dp and converted to pixels once in the constructor, which also builds
 * the outer border path. onDraw strokes the border, draws the five inner dividers and then the
 * dots. Callers only push the entered length through setPassWordLength, which triggers a redraw;
 * the view never receives the characters.
 */
package com.dorsalix.emall.Widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 自定义密码视图
 */

public final class PasswordView extends View {

    private static final int BORDER_COLOR  = 0xffececec;
    private static final int DOT_COLOR     = 0xff666666;

    private static final int DOT_RADIUS = 15; // 密码的圆点半径
    public static final int CELL_COUNT = 6; // 密码的位数

    private final Paint borderPaint; // 边框画笔
    private final Paint dotPaint;// 圆点画笔
    private final Path borderPath;// 画外边框的 Path

    /**
     * Starts as a dp value and is overwritten with its pixel size in the constructor; cellHeight
     * works the same way.
     */
    private int cellSize = 44;// 一个密码cell的宽度
    private int cellHeight = 41; // 一个密码cell的高度
    private int passwordLength = 0; // 当前密码长度

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // At density 2.0, 44 dp becomes 88 px and 41 dp becomes 82 px, so the border is 528 by 82
        // px.
        cellSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,cellSize,getResources().getDisplayMetrics());
        cellHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,cellHeight,getResources().getDisplayMetrics());
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(BORDER_COLOR);
        borderPaint.setStyle(Paint.Style.STROKE);

        // A closed rectangle around all six cells, built once because cell sizes do not change
        // after construction.
        borderPath = new Path();
                borderPath.moveTo(0,0);
                borderPath.lineTo(cellSize*CELL_COUNT,0);
                borderPath.lineTo(cellSize*CELL_COUNT,cellHeight);
                borderPath.lineTo(0,cellHeight);
                borderPath.close();

        // 圆点画笔
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(DOT_COLOR);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 依次画: 边框、分隔线、密码

        // 1、画边框
        borderPaint.setStrokeWidth(5);
        canvas.drawPath(borderPath, borderPaint);
        // Dividers are drawn thinner than the 5 px outer border.
        borderPaint.setStrokeWidth(3);
        // 2、画分隔线
        for (int i = 1; i < CELL_COUNT;i++)
        {
          // Dividers sit at cellSize times 1 to 5, splitting the box into six equal cells.
          canvas.drawLine(i*cellSize,0,i*cellSize,cellHeight,borderPaint);
        }


        // 3、画密码，这里是画小圆点
        if (passwordLength == 0) {
            return;
        }

        for (int i = 1; i <= passwordLength; i++) { // 密码有几位画几个小圆点
            // Each dot is centered in its cell. For i = 2 and cellSize 88, x = 176 - 44 = 132, and
            // y is half the cell height.
            canvas.drawCircle(i * cellSize - (float) cellSize / 2, cellHeight / 2.0f, DOT_RADIUS, dotPaint);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = widthMeasureSpec;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = heightMeasureSpec;


        // When the parent allows any size up to a bound, or no bound at all, the view requests
        // exactly the border's size.
        if ((widthMode == MeasureSpec.AT_MOST) || (widthMode == MeasureSpec.UNSPECIFIED)) {
            widthSize = MeasureSpec.makeMeasureSpec(cellSize*CELL_COUNT, MeasureSpec.EXACTLY);
        }
        if ((heightMode == MeasureSpec.AT_MOST) || (heightMode == MeasureSpec.UNSPECIFIED)) {
            heightSize = MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY);
        }

        setMeasuredDimension(widthSize, heightSize);
    }
    public void setPassWordLength(int len)
    {
        // A length of 0 draws only the empty cells.
        passwordLength = len;
        invalidate(); // 请求重绘
    }

}
