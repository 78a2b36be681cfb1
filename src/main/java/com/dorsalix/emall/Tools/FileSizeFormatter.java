/*
 * Chooses the unit by powers of 1024; under 1024 the byte count prints as a whole number,
 * otherwise it is divided down and shown with two decimals, GB being the top unit.
 */
package com.dorsalix.emall.Tools;

import java.text.DecimalFormat;

/**
 * File sizes as text, e.g. 1536 gives "1.50KB".
 */
public class FileSizeFormatter {

    public static String formatFileSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
