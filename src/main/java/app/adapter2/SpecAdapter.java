/*
 * Feeds a tag-style list of spec values, each drawn with a selected or plain background from the
 * value's own isSelect flag. replaceAll and setItems load a new set and mark only the first value
 * selected. A separate selectedPosition, set by callers, answers test(index) and is not tied to
 * the isSelect flags.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsalix.emall.Model.GoodSpec;
import com.dorsalix.emall.R;
import com.dorsalix.emall.View.IndexPredicate;

import java.util.ArrayList;
import java.util.List;

public class SpecAdapter<T> extends BaseAdapter implements IndexPredicate {

    private final List<GoodSpec.SpecValuesBean> specValues;
    private final Context context;

    public int selectedPosition;  // 记录当前选中项的位置

    public SpecAdapter(Context context) {
        this.context = context;
        this.specValues = new ArrayList<>();
    }

    /**
     * Appended items keep whatever isSelect value they carry.
     */
    public void addItem(GoodSpec.SpecValuesBean item) {
        specValues.add(item);
        notifyDataSetChanged();
    }

    /**
     * Writes isSelect on the incoming beans themselves, so the caller's objects change too; an
     * empty list just clears the adapter.
     */
    public void replaceAll(List<GoodSpec.SpecValuesBean> newItems) {
        specValues.clear();

        for (int i = 0; i < newItems.size(); i++){
            GoodSpec.SpecValuesBean item = newItems.get(i);
            if (i == 0){
                item.isSelect = true;
            }else {
                item.isSelect = false;
            }
        }
        specValues.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return specValues == null ? 0: specValues.size();
    }

    @Override
    public Object getItem(int position) {
        return specValues.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodSpec.SpecValuesBean specValuesBean = specValues.get(position);
        // A new view is inflated on every call; convertView is not reused.
        View v = LayoutInflater.from(context).inflate(R.layout.search_history_tag_item,
                null);
        TextView tvTagName = v.findViewById(R.id.tv_search_history);
        ImageView ivHotIcon = v.findViewById(R.id.iv_hot_search_icon);
        ivHotIcon.setVisibility(View.GONE);
        LinearLayout llContainer = v.findViewById(R.id.ll_tag_parent);
        tvTagName.setText(specValuesBean.getName());
        v.setTag(specValuesBean.getName());

        if (specValuesBean.isSelect){
            llContainer.setBackgroundResource(R.drawable.search_history_item_select_bg);
        } else {
            llContainer.setBackgroundResource(R.drawable.search_history_item_bg);
        }
        return v;
    }

    public void setItems(List<GoodSpec.SpecValuesBean> mVals) {
        specValues.clear();
        replaceAll(mVals);
    }

    public void clear() {
        specValues.clear();
        notifyDataSetChanged();
    }


    /**
     * True only for the index last passed to setSelectedPosition, which is 0 until then.
     */
    @Override
    public boolean test(int index) {
        return index == selectedPosition;
    }

    public void setSelectedPosition(int specStyleIndex) {
        this.selectedPosition = specStyleIndex;
    }
}
