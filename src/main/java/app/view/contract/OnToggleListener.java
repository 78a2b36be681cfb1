/*
 * Single callback that carries a checked state.
 */
package app.view.contract;

public interface OnToggleListener {
    void onToggle(boolean isChecked);
}
