/*
 * A quantity stepper made of a text field between decrease and increase buttons. The two-argument
 * constructor inflates the layout, applies optional width and text-size attributes, then binds the
 * listeners. Each button parses the current number from the field and steps it, never below 1 and
 * never above 99, with goodsInventory as a further cap unless it is -1. When a limit is hit the
 * field is set to that limit and no callback runs; only a real change calls localClickListener.
 * Clicks on the field go to a separate listener, and both listeners and the stock limit are read
 * afresh on every click.
 */
package com.dorsalix.emall.Widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ToastUtils;


public class AmountView  extends LinearLayout{

    private Button decreaseButton;
    private Button increaseButton;
    private TextView amountEdit;
    /**用以显示自己view布局点击增加或减少按钮时，影响其他页面的刷新操作*/
    View.OnClickListener localClickListener;
    /**编辑框点击事件*/
    private View.OnClickListener editClickListener;

    /**
     * -1 means no stock limit; any other value caps the increase button at that number.
     */
    private int goodsInventory=-1;

    private static final String TAG = "AmountView";

    public AmountView(Context context) {
        super(context);

    }

    /**
     * Returns the shown text trimmed but not parsed, so callers must convert it themselves.
     */
    public String getText() {
        return amountEdit.getText().toString().trim();
    }

    public void setEditTextOnclick(View.OnClickListener editClickListener) {
        this.editClickListener = editClickListener;
    }

    /**
     * Only read on the next increase click; the number already shown is not clamped.
     */
    public void setGoodsInventory(int goodsInventory) {
        this.goodsInventory = goodsInventory;
    }

    /**
     * This listener is called with the AmountView itself, and only when a button actually changed
     * the number.
     */
    public void setLocalOnClickListener(View.OnClickListener localClickListener) {
        this.localClickListener = localClickListener;
    }

    /**
     * 设置编辑框内容
     * @param text text
     */
    public void setText(String text) {
        // Replaces the text directly, bypassing the 1, stock and 99 limits, and calls no listener.
        amountEdit.setText(text);
    }

    /**
     * 绑定事件
     */
    private void bindListeners() {
        amountEdit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Does nothing unless setEditTextOnclick was called. The listener receives this
                // AmountView, not the field.
                if (editClickListener != null) {
                    editClickListener.onClick(AmountView.this);
                }
            }
        });
        //减少数量按钮
        decreaseButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The text must parse as an int, or Integer.valueOf throws NumberFormatException.
                // At 1 or below the field is set to 1 with no callback; e.g. 3 becomes 2 and the
                // listener fires.
                int amount = Integer.valueOf(amountEdit.getText().toString());
                if(amount<=1){
                    amountEdit.setText("1");
                }else{
                    amountEdit.setText("" + (amount - 1));
                    if (localClickListener != null) {
                        localClickListener.onClick(AmountView.this);
                    }
                }
            }
        });

        //增加数量按钮
        increaseButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                int amount = Integer.valueOf(amountEdit.getText().toString());

                int currentAmount = Integer.valueOf(amountEdit.getText().toString());
                // The stock check runs before the 99 limit and returns without a callback; e.g.
                // inventory 5 with 5 shown keeps 5 and toasts, and inventory 0 with 1 shown sets
                // 0.
                if (currentAmount >= goodsInventory&&goodsInventory!=-1) {
                    amountEdit.setText(String.valueOf(goodsInventory));
                    ToastUtils.showLongToast("加入购物车数量不能大于库存!");
                    return;
                }
                // The 99 cap applies even when stock is higher; e.g. 98 becomes 99 with a
                // callback, while 99 stays 99 with a toast and no callback.
                if(amount>=99){
                    amountEdit.setText("99");
                    ToastUtils.showLongToast("商品最大数量不能超过99");
                }else{
                    amountEdit.setText("" + (amount + 1));

                    if (localClickListener != null) {
                        localClickListener.onClick(AmountView.this);
                    }
                }
            }
        });

        //编辑框数值监听
        amountEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflates amount_view into this LinearLayout, so the three views found below are its
        // children.
        LayoutInflater.from(context).inflate(R.layout.amount_view, this);
        amountEdit = findViewById(R.id.etAmount);
        decreaseButton = findViewById(R.id.btnDecrease);
        increaseButton = findViewById(R.id.btnIncrease);

        // Field width defaults to 80 px. A text size of 0 keeps the layout's size.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        int buttonWidth = a.getDimensionPixelSize(R.styleable.AmountView_btnWidth, LayoutParams.WRAP_CONTENT); //获取按钮宽度
        int editWidth = a.getDimensionPixelSize(R.styleable.AmountView_tvWidth, 80);//获取编辑框宽度
        int editTextSize = a.getDimensionPixelSize(R.styleable.AmountView_tvTextSize, 0);//获取编辑框字体大小
        int buttonTextSize = a.getDimensionPixelSize(R.styleable.AmountView_btnTextSize, 0);//获取按钮字体大小
        a.recycle();
        // One LayoutParams object is shared by both buttons, giving them the same width and full
        // height.
        LayoutParams btnLayoutParams = new LayoutParams(buttonWidth, LayoutParams.MATCH_PARENT);

        //在复用该控件时，修改按钮宽度
        decreaseButton.setLayoutParams(btnLayoutParams);
        increaseButton.setLayoutParams(btnLayoutParams);
        //修改按钮字体大小
        if (buttonTextSize != 0) {
            // getDimensionPixelSize yields pixels, hence COMPLEX_UNIT_PX; any other unit would
            // rescale the value.
            decreaseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
            increaseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
        }
        //修改编辑框宽度
        amountEdit.setLayoutParams(new LayoutParams(editWidth, LayoutParams.MATCH_PARENT));
        //修改编辑框字体大小
        if (editTextSize != 0) {
            amountEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
        }
        // Listeners are bound last, after findViewById has filled all three view fields they use.
        bindListeners();
    }

    Context context;
}
