/*
 * Builds a bottom sheet in code: a grey vertical root with a layout for choice rows and a separate
 * cancel row under an 8dp gap. builder() creates the views and the Dialog, so it must run before
 * setCancelable, setCanceledOnTouchOutside, addSheetItem or show. Each added row captures its own
 * number, closes the sheet on tap and then calls its listener. The cancel row only closes the
 * sheet and calls no listener.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet of choices with a cancel row: new ActionSheetDialog(ctx).builder(), then
 * addSheetItem(...) and show(). Tapping a choice closes the sheet and calls its listener with the
 * choice's number (from 1).
 */
public class ActionSheetDialog {

    private final Context context;
    /**
     * Null until builder() runs; the setters, addSheetItem and show all use it directly.
     */
    private Dialog dialog;
    private LinearLayout itemsLayout;
    /**
     * Rows added so far; its size gives the next row's number and tells whether a divider is
     * needed.
     */
    private final List<TextView> items = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // This grey shows through the 8dp gap above the cancel row.
        root.setBackgroundColor(0xFFF2F2F2);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(itemsLayout);
        TextView cancel = row("取消", Color.BLACK);
        // The cancel row only closes the sheet; no listener hears of it.
        cancel.setOnClickListener(v -> dialog.dismiss());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
        params.topMargin = dp(8);
        root.addView(cancel, params);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets only the root's own colours show, and bottom
            // gravity with full width pins the sheet to the screen's lower edge.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, ActionSheetItemColor color, final OnSheetItemClickListener listener) {
        // The number is taken before the row is added, so the first row gets 1 and the third gets
        // 3.
        final int which = items.size() + 1;
        // A null colour falls back to BLUE.
        TextView item = row(text, (color == null ? ActionSheetItemColor.BLUE : color).color);
        item.setOnClickListener(v -> {
            // The sheet is closed before the listener is called.
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(which);
            }
        });
        // A 1-pixel divider goes before every row except the first, so n rows get n - 1 dividers.
        if (!items.isEmpty()) {
            View line = new View(context);
            line.setBackgroundColor(0xFFE5E5E5);
            itemsLayout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        items.add(item);
        itemsLayout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        return this;
    }

    public void show() {
        dialog.show();
    }

    private TextView row(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.WHITE);
        return view;
    }

    private int dp(float value) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 50dp at density 2.75 is
        // 137.5, which gives 138.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public enum ActionSheetItemColor {
        BLACK(Color.BLACK), BLUE(0xFF037BFF), RED(0xFFFD4A2E);

        private final int color;

        ActionSheetItemColor(int color) {
            this.color = color;
        }
    }
}
