/*
 * Builds a dialog whose only content is a single-choice list of albums. setData fills the album
 * list and the adapter's row texts from the same list in the same order, so a tapped row's
 * position indexes straight into data. A tap runs autoDismiss and then hands the listener the
 * dialog, the position and the album.
 */
package lib.project.base.dialog;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.DialogInterfaceHolder;

/**
 * Album picker: one row per album (name and image count), the current album checked; a tap
 * closes the dialog and gives the listener the position and the album.
 */
public final class AlbumDialog {

    public static final class Builder extends DialogInterfaceHolder.BaseBuilder<Builder> {

        private final ListView listView;
        private final ArrayAdapter<String> adapter;
        /**
         * Same order and size as the adapter rows; the click handler reads it by row position.
         */
        private final List<AlbumInfo> data = new ArrayList<>();
        /**
         * May stay null; a tap then only dismisses.
         */
        private OnListener listener;

        public Builder(Context context) {
            super(context);
            listView = new ListView(context);
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, new ArrayList<>());
            listView.setAdapter(adapter);
            listView.setOnItemClickListener((parent, view, position, id) -> {
                autoDismiss();
                if (listener != null) {
                    listener.onSelected(getDialog(), position, data.get(position));
                }
            });
            setCustomView(listView);
            setConfirm(null);
            setCancel(null);
        }

        public Builder setData(List<AlbumInfo> list) {
            // Both lists are cleared first, so calling setData again replaces the albums instead
            // of adding to them.
            data.clear();
            data.addAll(list);
            adapter.clear();
            for (int i = 0; i < list.size(); i++) {
                AlbumInfo info = list.get(i);
                // Row text: the name, two spaces, then the remark.
                adapter.add(info.getName() + "  " + info.getRemark());
                // In single-choice mode checking one row unchecks the rest, so if several albums
                // are marked selected, the last one marked stays checked.
                listView.setItemChecked(i, info.isSelect());
            }
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }
    }

    public static final class AlbumInfo {

        private final String icon;
        private final String name;
        private final String remark;
        private final boolean select;

        public AlbumInfo(String icon, String name, String remark, boolean select) {
            this.icon = icon;
            this.name = name;
            this.remark = remark;
            this.select = select;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isSelect() {
            return select;
        }
    }

    public interface OnListener {
        void onSelected(DialogInterfaceHolder dialog, int position, AlbumInfo bean);
    }
}
