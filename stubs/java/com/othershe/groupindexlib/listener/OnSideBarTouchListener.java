// Stands in for GroupIndexLib (com.github.Othershe:GroupIndexLib:1.0.1), which Maven Central does not serve.
package com.othershe.groupindexlib.listener;

/** Touches on a SideBar. */
public interface OnSideBarTouchListener {
    /**
     * @param text     the index under the finger
     * @param position the first list position whose tag is that index, or -1 if none has it
     */
    void onTouch(String text, int position);

    void onTouchEnd();
}
