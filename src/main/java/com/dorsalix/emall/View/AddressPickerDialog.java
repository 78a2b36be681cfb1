/*
 * Exposes AreaPickerDialog under the listener and selection names that other forms call. Each
 * method forwards straight to the matching superclass method.
 */
package com.dorsalix.emall.View;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dorsalix.emall.Model.AddressBean;

import java.util.List;

/**
 * AreaPickerDialog with its listener and selection methods under the names the shine forms use.
 */
public class AddressPickerDialog extends AreaPickerDialog {

    public AddressPickerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnAreaSelectedListener(OnAreaSelectedListener listener) {
        setAreaListener(listener);
    }

    public void setOnAddressSelectedListener(final OnAddressSelectedListener listener) {
        // Both setters go through setAreaListener. Here onAddressSelected is passed as a method
        // reference, so it receives the indexes that the area listener reports.
        setAreaListener(listener::onAddressSelected);
    }

    public void setSelectedIndexes(int... indexes) {
        restoreSelection(indexes);
    }

    public List<AddressBean.DataBean> getSelectedAddresses(int... indexes) {
        return getSelectedAreas(indexes);
    }

    public interface OnAddressSelectedListener {
        void onAddressSelected(int... indexes);
    }
}
