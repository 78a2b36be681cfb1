/*
 * Builds a three-level area picker inside the common dialog frame, and the builder is itself the
 * AddressListView its presenter reports to. The constructor asks for provinces, and every list the
 * presenter delivers goes through showLevel into the list view. A tap stores the name for the
 * current level and shows the joined path. It then either finishes at the third level or asks for
 * the next level using the tapped area's code. The listener interfaces below map OnListener onto
 * other method names through default methods.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsalix.emall.Model.AddressBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.presenter.address.AreaPresenter;
import app.view.contract.address.AddressListView;

/**
 * Province / city / district picker dialog. Each level is loaded from the server by AreaPresenter;
 * picking a district (or an area with no lower level) closes the dialog and gives the listener
 * the three names, "" for a level that does not exist.
 */
public final class DialogUtil {

    public static final class DialogBuilder extends DialogInterfaceHolder.BaseBuilder<DialogBuilder>
            implements AddressListView {

        /**
         * The presenter gets this builder as its view, so its results come back through the
         * AddressListView methods below. Field initializers run before the constructor body, so
         * the presenter exists when loadProvinces is called.
         */
        private final AreaPresenter presenter = new AreaPresenter(this);
        private final TextView pathView;
        private final ArrayAdapter<String> adapter;
        private final List<AddressBean.DataBean> areas = new ArrayList<>();
        /**
         * Indexed by level: 0 province, 1 city, 2 district.
         */
        private final String[] picked = {"", "", ""};
        /**
         * The level now being listed, from 0 to 2; it only grows.
         */
        private int level;
        private OnListener listener;

        public DialogBuilder(Context context) {
            super(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            // Shows the picked names joined with no separator: after "A" and then "B" it reads
            // "AB".
            pathView = newText(14, 0xFF00B775);
            layout.addView(pathView);
            ListView listView = new ListView(context);
            adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
            listView.setAdapter(adapter);
            listView.setOnItemClickListener((parent, view, position, id) -> onAreaPicked(position));
            layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(320)));
            setCustomView(layout);
            // Hiding confirm leaves a tap in the list, or cancel, as the only ways to finish.
            setConfirm(null);
            // Loading starts in the constructor, before show, so the list can fill while the
            // dialog is still being set up.
            presenter.loadProvinces();
        }

        public DialogBuilder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * An alias of setListener.
         */
        public DialogBuilder setCallback(OnListener listener) {
            return setListener(listener);
        }

        @Override
        public void onClick(View view) {
            // Only cancel is handled, because the confirm button is hidden. detachView comes
            // before the listener call.
            if (view.getId() == R.id.tv_ui_cancel) {
                dismiss();
                presenter.detachView();
                if (listener != null) {
                    listener.onCancel(getDialog());
                }
            }
        }

        private void onAreaPicked(int position) {
            // areas and the adapter hold the same items in the same order, so the tapped position
            // indexes both.
            AddressBean.DataBean area = areas.get(position);
            picked[level] = area.getAreaName();
            pathView.setText(picked[0] + picked[1] + picked[2]);
            if (level == 2) {
                finish();
                return;
            }
            // Both lists are cleared before the next load, so names from the old level cannot be
            // tapped. After the increment, level 1 asks for cities and level 2 asks for districts.
            // The area code is parsed as a decimal int.
            level++;
            areas.clear();
            adapter.clear();
            presenter.loadAreas(level == 1 ? AreaPresenter.CITY_TYPE : AreaPresenter.DISTRICT_TYPE,
                    Integer.parseInt(area.getAreaCode()));
        }

        private void showLevel(List<AddressBean.DataBean> data) {
            // An empty list below the province level means the tapped area has no lower level.
            // Example: a province whose city list comes back empty gives onSelected(province, "",
            // ""). At level 0 nothing has been picked, so the dialog stays open with an empty
            // list.
            if (data == null || data.isEmpty()) {
                if (level > 0) {
                    finish();
                }
                return;
            }
            areas.clear();
            areas.addAll(data);
            adapter.clear();
            for (AddressBean.DataBean area : data) {
                adapter.add(area.getAreaName());
            }
        }

        private void finish() {
            // The listener runs after the dismiss and after the presenter is detached, so no late
            // result can refill the list.
            dismiss();
            presenter.detachView();
            if (listener != null) {
                listener.onSelected(getDialog(), picked[0], picked[1], picked[2]);
            }
        }

        @Override
        public void showAddressListError(String error) {
            // Errors only show a toast; the current list and level stay as they were.
            ToastUtils.showShortToast(error);
        }

        /**
         * All four presenter callbacks feed the same showLevel, whichever kind of list they carry.
         */
        @Override
        public void showDefaultAddresses(List<AddressBean.DataBean> data) {
            showLevel(data);
        }

        @Override
        public void showAddresses(List<AddressBean.DataBean> list) {
            showLevel(list);
        }

        @Override
        public void showAddressUpdate(List<AddressBean.DataBean> list) {
            showLevel(list);
        }

        @Override
        public void showAddressDeleted(List<AddressBean.DataBean> list) {
            showLevel(list);
        }
    }

    /**
     * Gets the picked province, city and district, or the cancel.
     */
    public interface OnListener {
        void onSelected(DialogInterfaceHolder dialog, String province, String city, String area);

        void onCancel(DialogInterfaceHolder dialog);
    }

    /**
     * Adapts onSelected to onAddressSelected; onCancel still has to be implemented.
     */
    public interface OnAddressSelectListener extends OnListener {
        void onAddressSelected(DialogInterfaceHolder dialog, String province, String city, String area);

        @Override
        default void onSelected(DialogInterfaceHolder dialog, String province, String city, String area) {
            onAddressSelected(dialog, province, city, area);
        }
    }

    /**
     * Maps both callbacks, onSelected to onAddressSelected and onCancel to cancel.
     */
    public interface DialogCallback extends OnListener {
        void onAddressSelected(DialogInterfaceHolder dialog, String province, String city, String area);

        void cancel(DialogInterfaceHolder dialog);

        @Override
        default void onSelected(DialogInterfaceHolder dialog, String province, String city, String area) {
            onAddressSelected(dialog, province, city, area);
        }

        @Override
        default void onCancel(DialogInterfaceHolder dialog) {
            cancel(dialog);
        }
    }

    /**
     * Reports a cancel as onResultFailed.
     */
    public interface ResultListener extends OnListener {
        void onResultLoaded(DialogInterfaceHolder dialog, String province, String city, String area);

        void onResultFailed(DialogInterfaceHolder dialog);

        @Override
        default void onSelected(DialogInterfaceHolder dialog, String province, String city, String area) {
            onResultLoaded(dialog, province, city, area);
        }

        @Override
        default void onCancel(DialogInterfaceHolder dialog) {
            onResultFailed(dialog);
        }
    }
}
