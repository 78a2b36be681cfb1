/*
 * Gives any screen that can return its StatusLayout the full set of page-state calls as default
 * methods. Each one passes this to the matching PageStateHelper method, so an implementer writes
 * only getStatusLayout, which every call reads again.
 */
package v4;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;

import com.dorsalix.emall.Widget.StatusLayout;

/**
 * A screen with a StatusLayout: every method shows a state on it (loading, empty, error, a hint)
 * or hides it; PageStateHelper does the work.
 */
public interface PageStateView {

    /**
     * Must return a non-null layout whenever a state method runs, since every helper path
     * dereferences it straight away.
     */
    StatusLayout getStatusLayout();

    /**
     * hideLoading, hideStatus, showContent and showComplete all do the same thing: they hide the
     * status layout.
     */
    default void hideLoading() {
        PageStateHelper.hideLoading(this);
    }

    default void hideStatus() {
        PageStateHelper.hideStatus(this);
    }

    default void showContent() {
        PageStateHelper.showContent(this);
    }

    default void showComplete() {
        PageStateHelper.showComplete(this);
    }

    /**
     * Progress only; any hint and retry listener from an earlier state are cleared.
     */
    default void showLoading() {
        PageStateHelper.showLoading(this);
    }

    /**
     * Default empty hint, no icon, no retry listener.
     */
    default void showEmpty() {
        PageStateHelper.showEmpty(this);
    }

    default void showEmpty(int iconId, String text, View.OnClickListener listener) {
        PageStateHelper.showEmpty(this, iconId, text, listener);
    }

    default void showEmptyDrawable(Drawable drawable, CharSequence text, View.OnClickListener listener) {
        PageStateHelper.showEmptyDrawable(this, drawable, text, listener);
    }

    default void showEmptyHtml(int iconId, Spanned text, View.OnClickListener listener) {
        PageStateHelper.showEmptyHtml(this, iconId, text, listener);
    }

    /**
     * iconId 0 means no icon; the hint stays the default empty text.
     */
    default void showEmptyIcon(int iconId) {
        PageStateHelper.showEmptyIcon(this, iconId);
    }

    default void showEmptyMessage(int iconId, Spanned text, View.OnClickListener listener) {
        PageStateHelper.showEmptyMessage(this, iconId, text, listener);
    }

    default void showEmptyView(Drawable drawable, CharSequence text, View.OnClickListener listener) {
        PageStateHelper.showEmptyView(this, drawable, text, listener);
    }

    default void showEmptyView(int iconId, String text, View.OnClickListener listener) {
        PageStateHelper.showEmptyView(this, iconId, text, listener);
    }

    default void showError(Drawable drawable, CharSequence text, View.OnClickListener listener) {
        PageStateHelper.showError(this, drawable, text, listener);
    }

    /**
     * Default error hint with no icon; listener becomes the retry action.
     */
    default void showError(View.OnClickListener listener) {
        PageStateHelper.showError(this, listener);
    }

    /**
     * first and second are resource ids in either order: the string one becomes the hint, the
     * other the icon.
     */
    default void showErrorAction(int first, int second, View.OnClickListener listener) {
        PageStateHelper.showErrorAction(this, first, second, listener);
    }

    default void showErrorMessage(Drawable drawable, CharSequence text, View.OnClickListener listener) {
        PageStateHelper.showErrorMessage(this, drawable, text, listener);
    }

    default void showErrorMessage(int iconId, Spanned text, View.OnClickListener listener) {
        PageStateHelper.showErrorMessage(this, iconId, text, listener);
    }

    default void showErrorMessage(int iconId, String text, View.OnClickListener listener) {
        PageStateHelper.showErrorMessage(this, iconId, text, listener);
    }

    default void showErrorMessage(int first, int second, View.OnClickListener listener) {
        PageStateHelper.showErrorMessage(this, first, second, listener);
    }

    default void showErrorView(int first, int second, View.OnClickListener listener) {
        PageStateHelper.showErrorView(this, first, second, listener);
    }

    default void showErrorWithImage(Drawable drawable, CharSequence text, View.OnClickListener listener) {
        PageStateHelper.showErrorWithImage(this, drawable, text, listener);
    }

    default void showHint(int iconId, String text, View.OnClickListener listener) {
        PageStateHelper.showHint(this, iconId, text, listener);
    }

    default void showLayout(int first, int second, View.OnClickListener listener) {
        PageStateHelper.showLayout(this, first, second, listener);
    }

    /**
     * id may be a string id, shown as the hint, or another resource id, shown as the icon.
     */
    default void showMessage(int id) {
        PageStateHelper.showMessage(this, id);
    }

    default void showMessage(int iconId, Spanned text, View.OnClickListener listener) {
        PageStateHelper.showMessage(this, iconId, text, listener);
    }

    /**
     * Default error hint with the retry listener set to null; the overload below sets one.
     */
    default void showNetworkError() {
        PageStateHelper.showNetworkError(this);
    }

    default void showNetworkError(View.OnClickListener listener) {
        PageStateHelper.showNetworkError(this, listener);
    }

    /**
     * Shows loading for duration milliseconds, then hides the layout, whatever was shown in
     * between.
     */
    default void showPlaceholder(int duration) {
        PageStateHelper.showPlaceholder(this, duration);
    }

    default void showRetry(View.OnClickListener listener) {
        PageStateHelper.showRetry(this, listener);
    }

    /**
     * textId is sorted like the ids of showErrorAction: a non-string id is taken as an icon.
     */
    default void showRetry(int textId, int duration, View.OnClickListener listener) {
        PageStateHelper.showRetry(this, textId, duration, listener);
    }

    default void showSpannedEmpty(int iconId, Spanned text, View.OnClickListener listener) {
        PageStateHelper.showSpannedEmpty(this, iconId, text, listener);
    }

    default void showSpannedLayout(int iconId, Spanned text, View.OnClickListener listener) {
        PageStateHelper.showSpannedLayout(this, iconId, text, listener);
    }

    default void showDrawableLayout(Drawable drawable, CharSequence text, View.OnClickListener listener) {
        PageStateHelper.showDrawableLayout(this, drawable, text, listener);
    }

    /**
     * state is one of PageStateHelper's STATE_ codes; STATE_CONTENT and unknown codes hide the
     * layout.
     */
    default void showState(int state) {
        PageStateHelper.showState(this, state);
    }

    /**
     * Same sorting as showMessage(int): a string id gives a hint, any other id an icon.
     */
    default void showStatusImage(int id) {
        PageStateHelper.showStatusImage(this, id);
    }

    default void showStatusMessage(int iconId, String text, View.OnClickListener listener) {
        PageStateHelper.showStatusMessage(this, iconId, text, listener);
    }

    /**
     * Sets only the retry listener, leaving the icon and hint as they are.
     */
    default void setRetryListener(View.OnClickListener listener) {
        PageStateHelper.setRetryListener(this, listener);
    }
}
