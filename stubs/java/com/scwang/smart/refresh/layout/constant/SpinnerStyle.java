// Stands in for SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel 2.x): the served build needs the old support library, which this androidx build cannot load.
package com.scwang.smart.refresh.layout.constant;

/** How a header or footer moves while pulled. */
public class SpinnerStyle {
    public static final SpinnerStyle Translate = new SpinnerStyle(0);
    public static final SpinnerStyle Scale = new SpinnerStyle(1);

    public final int ordinal;

    private SpinnerStyle(int ordinal) {
        this.ordinal = ordinal;
    }
}
