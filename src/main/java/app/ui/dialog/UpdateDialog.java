/*
 * Fills the common dialog frame with a version line and a log text, and turns a confirm click into
 * an ACTION_VIEW intent on the stored URL. setForceUpdate hides the cancel button and calls
 * setCancelable(false), which blocks the back key and outside touches. In that mode confirm leaves
 * the dialog open.
 */
package app.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ToastUtils;

/**
 * New-version dialog: version, update log, and an update button that opens the download link.
 * A forced update has no way to close the dialog.
 */
public final class UpdateDialog {

    public static final class Builder extends DialogInterfaceHolder.BaseBuilder<Builder> {

        private final TextView versionView;
        private final TextView logView;
        private String downloadUrl;
        private boolean forceUpdate;

        public Builder(Context context) {
            super(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            versionView = newText(14, 0xFF666666);
            logView = newText(14, 0xFF333333);
            logView.setPadding(0, dp(8), 0, 0);
            layout.addView(versionView);
            layout.addView(logView);
            // The constructor sets the default title and button texts, so setters called later can
            // replace them.
            setTitle("发现新版本");
            setCustomView(layout);
            setConfirm("立即更新");
            setCancel("下次再说");
        }

        public Builder setVersionName(CharSequence name) {
            versionView.setText(name);
            return this;
        }

        public Builder setUpdateLog(CharSequence text) {
            logView.setText(text);
            // A null log hides the view instead of leaving an empty gap.
            logView.setVisibility(text == null ? View.GONE : View.VISIBLE);
            return this;
        }

        /**
         * An alias of setUpdateLog.
         */
        public Builder setContent(CharSequence text) {
            return setUpdateLog(text);
        }

        public Builder setDownloadUrl(String url) {
            downloadUrl = url;
            return this;
        }

        /**
         * An alias of setDownloadUrl.
         */
        public Builder setDownloadLink(String url) {
            return setDownloadUrl(url);
        }

        public Builder setForceUpdate(boolean force) {
            forceUpdate = force;
            // Turning force off brings back the default cancel text.
            setCancel(force ? null : "下次再说");
            setCancelable(!force);
            return this;
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.tv_ui_cancel) {
                dismiss();
            } else if (view.getId() == R.id.tv_ui_confirm) {
                // A forced dialog stays open, so it is still showing when the user comes back from
                // the download page.
                if (!forceUpdate) {
                    dismiss();
                }
                // A null or empty URL shows a toast and starts no intent.
                if (TextUtils.isEmpty(downloadUrl)) {
                    ToastUtils.showShortToast("下载地址无效");
                    return;
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
                    // NEW_TASK lets the intent start from a context that is not an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showShortToast("无法打开下载地址");
                }
            }
        }
    }
}
