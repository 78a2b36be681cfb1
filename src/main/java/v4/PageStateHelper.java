/*
 * Turns each page state into calls on the host's StatusLayout, fetched from the host on every
 * call. The public methods are aliases that end in four paths: hide, showLoading for progress,
 * show for an icon, a hint and a retry listener, and showResources, which first sorts two resource
 * ids into icon and hint and then calls show. show and showLoading set the hint and retry listener
 * each time, so neither carries over from an earlier state.
 */
package v4;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;

import com.dorsalix.emall.Widget.StatusLayout;

/**
 * The PageStateView states, shown on the host's StatusLayout. An icon may be a drawable or a
 * drawable id (0 for none); a hint may be text or a string id.
 */
public final class PageStateHelper {

    /**
     * Codes read by showState; STATE_CONTENT, like any unknown code, hides the status layout.
     */
    public static final int STATE_CONTENT = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;

    /**
     * Default hint texts for the empty and error states when the caller gives none.
     */
    private static final String EMPTY = "暂无数据";
    private static final String ERROR = "网络异常，点击重试";

    private PageStateHelper() {
    }

    public static void hideLoading(PageStateView host) {
        hide(host);
    }

    public static void hideStatus(PageStateView host) {
        hide(host);
    }

    public static void showContent(PageStateView host) {
        hide(host);
    }

    public static void showComplete(PageStateView host) {
        hide(host);
    }

    public static void showLoading(PageStateView host) {
        // Hint and retry listener are cleared so an earlier error's text or retry action doesn't
        // stay with the progress view.
        host.getStatusLayout().setHint(null);
        host.getStatusLayout().showProgress();
        host.getStatusLayout().setOnRetryListener(null);
    }

    public static void showEmpty(PageStateView host) {
        // No icon (0) and no retry listener.
        show(host, null, EMPTY, null);
    }

    public static void showEmpty(PageStateView host, int iconId, String text, View.OnClickListener listener) {
        show(host, iconId, text, listener);
    }

    public static void showEmptyDrawable(PageStateView host, Drawable drawable, CharSequence text, View.OnClickListener listener) {
        show(host, drawable, text, listener);
    }

    public static void showEmptyHtml(PageStateView host, int iconId, Spanned text, View.OnClickListener listener) {
        show(host, iconId, text, listener);
    }

    public static void showEmptyIcon(PageStateView host, int iconId) {
        // Keeps the default empty hint; only the icon is chosen, with 0 for none.
        show(host, iconId, EMPTY, null);
    }

    public static void showEmptyMessage(PageStateView host, int iconId, Spanned text, View.OnClickListener listener) {
        show(host, iconId, text, listener);
    }

    public static void showEmptyView(PageStateView host, Drawable drawable, CharSequence text, View.OnClickListener listener) {
        show(host, drawable, text, listener);
    }

    public static void showEmptyView(PageStateView host, int iconId, String text, View.OnClickListener listener) {
        show(host, iconId, text, listener);
    }

    public static void showError(PageStateView host, Drawable drawable, CharSequence text, View.OnClickListener listener) {
        show(host, drawable, text, listener);
    }

    public static void showError(PageStateView host, View.OnClickListener listener) {
        show(host, null, ERROR, listener);
    }

    public static void showErrorAction(PageStateView host, int first, int second, View.OnClickListener listener) {
        // first and second may come in either order; showResources sorts them.
        showResources(host, first, second, listener);
    }

    public static void showErrorMessage(PageStateView host, Drawable drawable, CharSequence text, View.OnClickListener listener) {
        show(host, drawable, text, listener);
    }

    public static void showErrorMessage(PageStateView host, int iconId, Spanned text, View.OnClickListener listener) {
        show(host, iconId, text, listener);
    }

    public static void showErrorMessage(PageStateView host, int iconId, String text, View.OnClickListener listener) {
        show(host, iconId, text, listener);
    }

    public static void showErrorMessage(PageStateView host, int first, int second, View.OnClickListener listener) {
        showResources(host, first, second, listener);
    }

    public static void showErrorView(PageStateView host, int first, int second, View.OnClickListener listener) {
        showResources(host, first, second, listener);
    }

    public static void showErrorWithImage(PageStateView host, Drawable drawable, CharSequence text, View.OnClickListener listener) {
        show(host, drawable, text, listener);
    }

    public static void showHint(PageStateView host, int iconId, String text, View.OnClickListener listener) {
        show(host, iconId, text, listener);
    }

    public static void showLayout(PageStateView host, int first, int second, View.OnClickListener listener) {
        showResources(host, first, second, listener);
    }

    public static void showMessage(PageStateView host, int id) {
        // One id of either kind: a string id becomes the hint with no icon, any other id the icon
        // with no hint.
        showResources(host, id, 0, null);
    }

    public static void showMessage(PageStateView host, int iconId, Spanned text, View.OnClickListener listener) {
        show(host, iconId, text, listener);
    }

    public static void showNetworkError(PageStateView host) {
        // Same hint as the overload below, but the retry listener is set to null.
        show(host, null, ERROR, null);
    }

    public static void showNetworkError(PageStateView host, View.OnClickListener listener) {
        show(host, null, ERROR, listener);
    }

    public static void showPlaceholder(PageStateView host, int duration) {
        showLoading(host);
        // duration is in milliseconds (postDelayed); the hide runs when it comes due even if
        // another state was shown in the meantime.
        host.getStatusLayout().postDelayed(() -> hide(host), duration);
    }

    public static void showRetry(PageStateView host, View.OnClickListener listener) {
        show(host, null, ERROR, listener);
    }

    public static void showRetry(PageStateView host, int textId, int duration, View.OnClickListener listener) {
        // textId goes through showResources, so a non-string id is taken as an icon.
        showResources(host, textId, 0, listener);
    }

    public static void showSpannedEmpty(PageStateView host, int iconId, Spanned text, View.OnClickListener listener) {
        show(host, iconId, text, listener);
    }

    public static void showSpannedLayout(PageStateView host, int iconId, Spanned text, View.OnClickListener listener) {
        show(host, iconId, text, listener);
    }

    public static void showDrawableLayout(PageStateView host, Drawable drawable, CharSequence text, View.OnClickListener listener) {
        show(host, drawable, text, listener);
    }

    public static void showState(PageStateView host, int state) {
        switch (state) {
            case STATE_LOADING:
                showLoading(host);
                break;
            case STATE_EMPTY:
                showEmpty(host);
                break;
            case STATE_ERROR:
                showNetworkError(host);
                break;
            default:
                hide(host);
        }
    }

    public static void showStatusImage(PageStateView host, int id) {
        showResources(host, id, 0, null);
    }

    public static void showStatusMessage(PageStateView host, int iconId, String text, View.OnClickListener listener) {
        show(host, iconId, text, listener);
    }

    public static void setRetryListener(PageStateView host, View.OnClickListener listener) {
        // Only the listener is set; the icon and hint are not touched here.
        host.getStatusLayout().setOnRetryListener(listener);
    }

    private static void hide(PageStateView host) {
        host.getStatusLayout().hide();
    }

    private static void show(PageStateView host, Object icon, CharSequence hint, View.OnClickListener listener) {
        StatusLayout layout = host.getStatusLayout();
        // icon is a Drawable, a boxed drawable id or null; null becomes 0, the no-icon id.
        if (icon instanceof Drawable) {
            layout.setIcon((Drawable) icon);
        } else {
            layout.setIcon(icon == null ? 0 : (Integer) icon);
        }
        // Hint and listener are set even when null, replacing whatever the previous state set.
        layout.setHint(hint);
        layout.setOnRetryListener(listener);
    }

    /**
     * Two resource ids in either order: the string one is the hint, the other the icon.
     */
    private static void showResources(PageStateView host, int first, int second, View.OnClickListener listener) {
        Context context = host.getStatusLayout().getContext();
        // Example: a string id first and a drawable id second give iconId = second, textId =
        // first; a drawable id first gives the reverse. If both are strings, iconId is the second
        // string and becomes 0 below, and the first one supplies the hint.
        int iconId = isString(context, first) ? second : first;
        int textId = isString(context, first) ? first : second;
        // The checks repeat on the sorted ids: when neither id is a string, textId gives no hint;
        // when iconId is a string, there is no icon.
        show(host, isString(context, iconId) ? 0 : iconId,
                isString(context, textId) ? context.getString(textId) : null, listener);
    }

    private static boolean isString(Context context, int id) {
        // Id 0 is tested first because getResourceTypeName throws Resources.NotFoundException for
        // an id that names no resource.
        return id != 0 && "string".equals(context.getResources().getResourceTypeName(id));
    }
}
