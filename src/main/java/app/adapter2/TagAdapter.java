/*
 * Feeds comment-type tags to a tag list widget; only String items get their text and tag set, and
 * other types leave the inflated layout as is. The selected index is held apart from the items:
 * setSelectedPosition stores it and test reports whether an index equals it. setTags and
 * replaceAll swap in a new list and refresh.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsalix.emall.R;
import com.dorsalix.emall.View.IndexPredicate;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter<T> extends BaseAdapter implements IndexPredicate {

    private final List<T> items;
    private final Context context;

    public int selectedPosition;  // 记录当前选中项的位置

    public TagAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void addItem(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to newItems are not seen.
     */
    public void replaceAll(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.good_comment_type_tag_item,
                null);
        TextView tvTagName = v.findViewById(R.id.tv_comment_type);
        T item = items.get(position);
        if (item instanceof String) {
            tvTagName.setText((String)item);
            tvTagName.setTag(item);
        }

        return v;
    }

    public void setTags(List<T> mVals) {
        items.clear();
        replaceAll(mVals);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public boolean test(int integer) {
        // selectedPosition is 0 until set, so index 0 tests true at first.
        return integer == selectedPosition;
    }
}
