/*
 * Backs a list widget of search tags and keeps its own item list, which callers fill through
 * setItems, addAllReversed, setSuggestions or addItem. getView draws each item's text. Unless
 * hideHotIcon is set, the first two rows also get the hot icon and the hot background. The
 * IndexPredicate test reports whether an index equals selectedPosition.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsalix.emall.Model.SearchSuggest;
import com.dorsalix.emall.R;
import com.dorsalix.emall.View.IndexPredicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GenericListAdapter<T> extends BaseAdapter implements IndexPredicate {

  private final List<T> items;
  private final Context context;
  private View.OnClickListener clickListener;
  /**
   * This starts at 0, so test(0) is already true before setSelectedPosition is ever called.
   */
  public int selectedPosition;

  private boolean hideHotIcon = false;

  public GenericListAdapter(Context context) {
    this.context = context;
    items = new ArrayList<T>();
  }

  public void setHideHotIcon(boolean hideHotIcon) {
    this.hideHotIcon = hideHotIcon;
  }

  public void addAllReversed(List<T> items) {
    this.items.clear();
    this.items.addAll(items);
    // The stored order is the reverse of the input: [a, b, c] becomes [c, b, a], so the last entry
    // passed in is drawn first.
    Collections.reverse(this.items);
    notifyDataSetChanged();
  }

  public void setSuggestions(List<SearchSuggest.DataBean> items) {
    this.items.clear();
    if (items != null) {
      for (int i = 0; i < items.size(); i++) {
        final SearchSuggest.DataBean dataBean = items.get(i);
        final String label = dataBean.getLabel();
        // Labels are stored as T without a check, so this only suits an adapter whose T is String.
        // getView sets text only for String items.
        this.items.add((T) label);
      }
    }
    notifyDataSetChanged();
  }

  @Override public int getCount() {
    return items.size();
  }

  @Override public Object getItem(int position) {
    return items.get(position);
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    View contentView = LayoutInflater.from(context).inflate(R.layout.search_history_tag_item, null);
    LinearLayout parentLayout = contentView.findViewById(R.id.ll_tag_parent);
    TextView textView = contentView.findViewById(R.id.tv_search_history);
    ImageView hotIcon = contentView.findViewById(R.id.iv_hot_search_icon);
    final T model = items.get(position);
    if (model instanceof String) {
      textView.setText((String) model);
      textView.setTag(model);
    }
    if (hideHotIcon) {
      hotIcon.setVisibility(View.GONE);
    } else if (position <= 1) {
      hotIcon.setVisibility(View.VISIBLE);
      parentLayout.setBackgroundResource(R.drawable.search_hot_item_bg);
    } else {
      hotIcon.setVisibility(View.GONE);
      parentLayout.setBackgroundResource(R.drawable.search_history_item_bg);
    }
    return contentView;
  }

  public void addItem(T item) {
    items.add(item);
    notifyDataSetChanged();
  }

  public void setItems(List<T> items) {
    this.items.clear();
    addAllReversed(items);
  }

  public List<T> getItems() {
    return items;
  }

  public void clearItems() {
    items.clear();
    notifyDataSetChanged();
  }

  public void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
  }

  @Override public boolean test(int index) {
    return index == selectedPosition;
  }
}
