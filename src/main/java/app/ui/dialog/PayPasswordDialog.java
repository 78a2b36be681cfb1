/*
 * Builds a six-digit payment password dialog with an on-screen numeric keypad. The builder
 * inflates the dialog layout, fills a 3-column grid adapter from KEYS, and receives both keypad
 * item clicks and clicks on the close icon. Digit keys append to enteredDigits up to six, the
 * delete key removes the last one, and after each press the password view shows one dot per stored
 * digit. When the sixth digit lands and a listener is set, the digits are joined and passed to
 * onComplete 300 ms later. The close icon dismisses the dialog when autoDismiss is on, then calls
 * onCancel.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.R;
import com.dorsalix.emall.Widget.PasswordView;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.SimpleListAdapter;
import app.annotation.SingleClick;

import java.util.Arrays;
import java.util.LinkedList;

/**
 * 付款密码自定义流程
 */
public final class PayPasswordDialog
{
    /**
     * 付款密码输入配置 Builder
     */
    public static final class Builder
            extends DialogInterfaceHolder.BaseBuilder<Builder>
            implements BaseRecyclerAdapter.OnItemClickListener
    {
        private final TextView titleView;
        private final ImageView cancelView;
        private final TextView subTitleView;
        private final TextView moneyView;
        private final PasswordAdapter adapter;
        private final PasswordView passwordView;

        /**
         * Keypad labels in grid order, three per row; the index equals the adapter position, so
         * onItemClick reads KEYS[position]. The empty strings at positions 9 and 11 become the
         * blank cell and the delete key through getItemViewType.
         */
        private static final String[] KEYS = {
                "1", "2", "3",
                "4", "5", "6",
                "7", "8", "9",
                "", "0", ""
        };

        /**
         * Defaults to true; both the cancel path and the completion path check it before
         * dismissing.
         */
        private boolean autoDismiss = true;
        private OnPasswordListener listener;
        /**
         * Digits typed so far, in order, capped at six; the delete key removes the most recent
         * one.
         */
        private final LinkedList<String> enteredDigits = new LinkedList<>();

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_pay_password);
            // Marks the dialog as not cancelable; the close icon handled in onClick dismisses it.
            setCancelable(false);

            titleView = findViewById(R.id.tv_pay_title);
            cancelView = findViewById(R.id.iv_pay_close);
            subTitleView = findViewById(R.id.tv_pay_sub_title);
            moneyView = findViewById(R.id.tv_pay_money);
            passwordView = findViewById(R.id.pw_pay_view);
            RecyclerView listView = findViewById(R.id.rv_pay_list);

            adapter = new PasswordAdapter(getContext());
            // Arrays.asList gives a fixed-size list backed by KEYS, so adapter positions match
            // KEYS indexes.
            adapter.setData(Arrays.asList(KEYS));
            adapter.setOnItemClickListener(this);
            listView.setAdapter(adapter);

            // Registers the close icon so its clicks reach onClick.
            setOnClickIds(new int[]{R.id.iv_pay_close});
        }

        /**
         * 设置主标签
         */
        public Builder setTitle(CharSequence text) {
            titleView.setText(text);
            return this;
        }

        /**
         * 设置副标签
         */
        public Builder setSubTitle(CharSequence text) {
            subTitleView.setText(text);
            return this;
        }

        /**
         * 设置金额
         */
        public Builder setMoney(CharSequence money) {
            moneyView.setText(money);
            return this;
        }

        /**
         * 设置自动关闭
         */
        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder setTitleRes(@StringRes int id) {
            return setTitle(getString(id));
        }

        public Builder setSubTitleRes(@StringRes int id) {
            return setSubTitle(getString(id));
        }

        public Builder setSubTitleResId(@StringRes int id) {
            return setSubTitle(getString(id));
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            // Other clicked views are ignored; only the close icon is handled.
            if (view == cancelView) {
                // Dismissal, when enabled, happens before the listener hears the cancel.
                if (autoDismiss) {
                    dismiss();
                }
                if (listener != null) {
                    listener.onCancel(getDialog());
                }
            }
        }

        /**
         * 设置付款监听器
         */
        public Builder setListener(OnPasswordListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            switch (adapter.getItemViewType(position)) {
            case PasswordAdapter.TYPE_NORMAL: {
                // added is false once six digits are held, so a seventh press neither stores a
                // digit nor fires onComplete again.
                boolean added = enteredDigits.size() < 6;
                if (added) {
                    enteredDigits.add(KEYS[position]);
                }
                // Only the press that takes the count from five to six fires. Deleting one digit
                // and typing another reaches six again and fires a second time.
                if (added && enteredDigits.size() == 6) {
                    if (listener != null) {
                        // The callback runs 300 ms later, after passwordView has been updated at
                        // the end of this method.
                        postDelayed(() -> {
                            if (autoDismiss) {
                                dismiss();
                            }
                            // Joins the digits in entry order, e.g. 1,2,3,4,5,6 becomes "123456".
                            StringBuilder builder = new StringBuilder();
                            for (String digit : enteredDigits) {
                                builder.append(digit);
                            }
                            // 回调监听器
                            listener.onComplete(getDialog(), builder.toString());
                        }, 300);
                    }
                }
                break;
            }
            case PasswordAdapter.TYPE_DELETE: {
                // The size check is needed because LinkedList.removeLast throws
                // NoSuchElementException on an empty list.
                if (enteredDigits.size() != 0) {
                    enteredDigits.removeLast();
                }
                break;
            }
            case PasswordAdapter.TYPE_EMPTY: {
                break;
            }
            }
            // Runs after every press, even on the blank cell, keeping the dot count equal to the
            // number of stored digits.
            passwordView.setPassWordLength(enteredDigits.size());
        }
    }

    private static final class PasswordAdapter extends SimpleListAdapter<String> {

        private static final int TYPE_NORMAL = 0;
        private static final int TYPE_DELETE = 1;
        private static final int TYPE_EMPTY  = 2;

        private PasswordAdapter(Context context) {
            super(context);
        }

        @Override
        protected RecyclerView.LayoutManager createLayoutManager(Context context) {
            // Three columns lay the twelve keys out as a 4-by-3 pad.
            return new GridLayoutManager(getContext(), 3);
        }

        @NonNull
        @Override
        public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
            case TYPE_NORMAL:
                return new NormalViewHolder();
            case TYPE_DELETE:
                return new ExtraViewHolder(R.layout.item_pay_password_delete);
            case TYPE_EMPTY:
                return new ExtraViewHolder(R.layout.item_pay_password_empty);
            // getItemViewType returns only the three types above, so this branch is a fallback.
            default:
                return new NormalViewHolder();
            }
        }

        @Override
        public int getItemViewType(int position) {
            // These fixed positions must match where the empty strings sit in KEYS; moving a key
            // in KEYS means updating them.
            if (position == 9) {
                return TYPE_EMPTY;
            } else if (position == 11) {
                return TYPE_DELETE;
            } else {
                return TYPE_NORMAL;
            }
        }

        /**
         * 普通的密码软键盘按钮
         */
        final class NormalViewHolder extends BaseHolder {

            private final TextView label;

            {
                // The instance initializer runs after the super constructor has inflated the item
                // layout, and the cast requires that layout's root to be a TextView.
                label = (TextView) getItemView();
            }

            NormalViewHolder() {
                super(R.layout.item_pay_password_normal);
            }

            @Override
            public void bindData(int position) {
                // Shows the KEYS label stored at this position.
                label.setText(PasswordAdapter.this.getItem(position));
            }
        }
    }

    /**
     * 支付密码回调监听
     */
    public interface OnPasswordListener {

        /**
         * 支付密码输入完毕
         */
        void onComplete(DialogInterfaceHolder dg, String password);

        /**
         * 取消支付
         */
        void onCancel(DialogInterfaceHolder dg);
    }
}
