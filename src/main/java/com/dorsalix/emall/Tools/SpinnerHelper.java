/*
 * Binds a string list to a Spinner and mirrors the chosen item into a TextView, clearing the text
 * when nothing is selected. Each new adapter is also kept in a static list. Before it is added,
 * the list is pruned of adapters whose activity is finishing or destroyed.
 */
package com.dorsalix.emall.Tools;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 下拉列表(Spinner)控件辅助类
 */
public class SpinnerHelper {

	public static List<ArrayAdapter> adapters = new ArrayList<>();

	/**
	 * 绑定数据
	 * 
	 * @param context
	 *            上下文环境
	 * @param dataLists
	 *            数据源
	 * @param spinner
	 *            下拉列表控件
	 * @param textView
	 *            值
	 */
	public static void bindSpinner(final Activity context,
			List<String> dataLists, final Spinner spinner,
			final TextView textView) {
		final ArrayAdapter adapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_item, dataLists);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);

		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {

				// arg2 is the selected position in the adapter.
				String value = String.valueOf(adapter.getItem(arg2));
				textView.setText("" + value);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				textView.setText("");
			}
		});

		// Removing through the iterator avoids a ConcurrentModificationException. Adapters whose
		// context is not an Activity are kept.
		for (Iterator<ArrayAdapter> it = adapters.iterator(); it.hasNext();) {
			Object owner = it.next().getContext();
			if (owner instanceof Activity
					&& (((Activity) owner).isFinishing() || ((Activity) owner).isDestroyed())) {
				it.remove();
			}
		}
		adapters.add(adapter);
	}
}
