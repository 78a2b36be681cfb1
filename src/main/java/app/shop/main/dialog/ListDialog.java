/*
 * Builds a list dialog on the shared dialog builder: a ListView fed by a String adapter, with the
 * original objects kept beside it. A row tap closes the dialog and passes the position and the
 * original object to the listener. Only the cancel button is handled in onClick. The listener
 * interfaces differ only in the names under which they receive those two outcomes.
 */
package app.shop.main.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dorsalix.emall.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.DialogInterfaceHolder;

/**
 * Dialog with a list of choices: a tap closes it and gives the listener the position and the
 * item; the cancel button closes it and tells the listener so.
 */
public final class ListDialog {

    public static final class Builder extends DialogInterfaceHolder.BaseBuilder<Builder> {

        /**
         * Shows String.valueOf(item) for each row, so a null item appears as the text "null".
         */
        private final ArrayAdapter<String> adapter;
        /**
         * Holds the original objects at the same positions as the adapter rows, so a tapped
         * position maps back to its object.
         */
        private final List<Object> items = new ArrayList<>();
        private OnListener<?> listener;

        public Builder(Context context) {
            super(context);
            ListView listView = new ListView(context);
            adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
            listView.setAdapter(adapter);
            listView.setOnItemClickListener((parent, view, position, id) -> onItemPicked(position));
            setCustomView(listView);
            // The confirm text is set to null, and onClick below acts only on the cancel id.
            setConfirm(null);
        }

        /**
         * Both lists are cleared and refilled together so they stay the same length. Example: [3,
         * "x"] shows rows "3" and "x", and tapping the first row hands the listener the Integer 3.
         */
        public Builder setList(List<?> list) {
            items.clear();
            adapter.clear();
            for (Object item : list) {
                items.add(item);
                adapter.add(String.valueOf(item));
            }
            return this;
        }

        public Builder setItems(List<?> list) {
            return setList(list);
        }

        public Builder setListener(OnListener<?> listener) {
            this.listener = listener;
            return this;
        }

        public Builder setOnItemClickListener(OnListener<?> listener) {
            return setListener(listener);
        }

        /**
         * The raw cast lets any stored object reach onSelected; a listener whose T does not match
         * the list's items fails when it uses the item.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private void onItemPicked(int position) {
            // The dialog is closed before the listener runs, the same order the cancel button
            // follows.
            autoDismiss();
            if (listener != null) {
                ((OnListener) listener).onSelected(getDialog(), position, items.get(position));
            }
        }

        @Override
        public void onClick(View view) {
            // Clicks on any other view id do nothing.
            if (view.getId() == R.id.tv_ui_cancel) {
                autoDismiss();
                if (listener != null) {
                    listener.onCancel(getDialog());
                }
            }
        }
    }

    public interface OnListener<T> {
        void onSelected(DialogInterfaceHolder dialog, int position, T item);

        default void onCancel(DialogInterfaceHolder dialog) {
        }
    }

    public interface OnOptionSelectedListener<T> extends OnListener<T> {
    }

    /**
     * Routes onSelected to onItemClick and onCancel to onDismiss, so an implementer fills in only
     * those names.
     */
    public interface OnItemClickListener<T> extends OnListener<T> {
        void onItemClick(DialogInterfaceHolder dialog, int position, T item);

        default void onDismiss(DialogInterfaceHolder dialog) {
        }

        @Override
        default void onSelected(DialogInterfaceHolder dialog, int position, T item) {
            onItemClick(dialog, position, item);
        }

        @Override
        default void onCancel(DialogInterfaceHolder dialog) {
            onDismiss(dialog);
        }
    }

    /**
     * Here a selection becomes onSuccess and a cancel becomes onEmpty; both must be implemented.
     */
    public interface Listener<T> extends OnListener<T> {
        void onSuccess(DialogInterfaceHolder dialog, int position, T item);

        void onEmpty(DialogInterfaceHolder dialog);

        @Override
        default void onSelected(DialogInterfaceHolder dialog, int position, T item) {
            onSuccess(dialog, position, item);
        }

        @Override
        default void onCancel(DialogInterfaceHolder dialog) {
            onEmpty(dialog);
        }
    }
}
