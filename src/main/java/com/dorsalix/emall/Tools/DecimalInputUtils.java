/*
 * Trims an EditText's current text to the limit and writes it back only when something changed,
 * then moves the cursor to the end.
 */
package com.dorsalix.emall.Tools;

import android.text.Editable;
import android.widget.EditText;

/**
 * Keeps a number field to at most maxLength integer digits and two decimals.
 */
public class DecimalInputUtils {

    public static void limitInput(EditText editText, int maxLength) {
        Editable text = editText.getText();
        if (text == null) {
            return;
        }
        String value = text.toString();
        String limited = value;
        int dot = limited.indexOf('.');
        // A leading dot gets a 0 before it, e.g. ".5" becomes "0.5", and dot moves to 1.
        if (dot == 0) {
            limited = "0" + limited;
            dot = 1;
        }
        if (dot >= 0 && limited.length() - dot - 1 > 2) {
            limited = limited.substring(0, dot + 3);
        }
        String integer = dot >= 0 ? limited.substring(0, dot) : limited;
        if (integer.length() > maxLength) {
            // Cuts integer digits but keeps the decimal part: with maxLength 3, "12345.678" is
            // first cut to "12345.67", then becomes "123.67".
            limited = integer.substring(0, maxLength) + limited.substring(integer.length());
        }
        if (!limited.equals(value)) {
            editText.setText(limited);
            editText.setSelection(limited.length());
        }
    }
}
