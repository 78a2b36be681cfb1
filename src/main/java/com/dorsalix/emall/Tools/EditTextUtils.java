package com.dorsalix.emall.Tools;

import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.Date;

/**
 * Helpers for form fields: read-only fields, price and date text.
 */
public class EditTextUtils {

    /**
     * Makes a field (or button) read-only: no focus, no typing, no clicks.
     */
    public static void disableEditing(TextView view) {
        view.setFocusable(false);
        view.setFocusableInTouchMode(false);
        view.setCursorVisible(false);
        view.setKeyListener(null);
        view.setEnabled(false);
    }

    public static void setReadOnly(TextView view) {
        disableEditing(view);
    }

    public static void disable(TextView view) {
        disableEditing(view);
    }

    public static void disableEdit(TextView view) {
        disableEditing(view);
    }

    /**
     * Two decimals, e.g. 12.5 gives "12.50".
     */
    public static String formatPrice(double price) {
        return new DecimalFormat("0.00").format(price);
    }

    public static String formatDate(Date date) {
        return CommonUtils.formatDate(date);
    }

    /**
     * A person's name: two or more Chinese characters (dots allowed inside), or letters.
     */
    public static boolean isName(String text) {
        return text != null && (text.matches("[\\u4e00-\\u9fa5]{2,}([·•][\\u4e00-\\u9fa5]+)*")
                || text.matches("[A-Za-z]+( [A-Za-z]+)*"));
    }

    public static boolean isWeChatInstalled() {
        return CommonUtils.isWeChatInstalled();
    }

    public static boolean isWeixinInstalled() {
        return CommonUtils.isWeChatInstalled();
    }
}
