/*
 * Supplies tag views for a list of SPU spec values through the BaseAdapter contract, and answers
 * the IndexPredicate test by comparing an index with selectedPosition. Each view shows the value's
 * name and a background picked from the bean's isSelect flag, and the bean is stored as the view's
 * tag. Two separate states are kept: isSelect drives how a tag looks, while selectedPosition
 * drives test.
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

import com.dorsalix.emall.Model.ThirdPlatFormGoodSpu;
import com.dorsalix.emall.R;
import com.dorsalix.emall.View.IndexPredicate;

import java.util.ArrayList;
import java.util.List;

public class SpecValueAdapter extends BaseAdapter implements IndexPredicate {
    private List<ThirdPlatFormGoodSpu.DataBeanX.DataBean.SpuInfoListBean> specValues;
    private final Context context;
    /**
     * This is public and starts at 0, so test(0) returns true before setSelectedPosition is ever
     * called.
     */
    public int selectedPosition;

    public SpecValueAdapter(Context context) {
        this.context = context;
        this.specValues = new ArrayList<>();
    }

    public void setSpecValues(List<ThirdPlatFormGoodSpu.DataBeanX.DataBean.SpuInfoListBean> specValues){
        for (int i=0;i<specValues.size();i++) {
            ThirdPlatFormGoodSpu.DataBeanX.DataBean.SpuInfoListBean specValueBean = specValues.get(i);
        }
        // The caller's list is kept by reference, so clear() later empties that same list. A null
        // argument throws at the size() call above.
        this.specValues = specValues;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        // Only the field changes. No notify is sent, so nothing is redrawn.
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return specValues == null ? 0 : specValues.size();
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

        ThirdPlatFormGoodSpu.DataBeanX.DataBean.SpuInfoListBean spuInfoListBean = specValues.get(position);

        // convertView is ignored and a new view is inflated on every call, with a null parent, so
        // no parent layout params are applied to the root.
        View v = LayoutInflater.from(context).inflate(R.layout.search_history_tag_item,null);
        TextView tagView = v.findViewById(R.id.tv_search_history);

        ImageView icon = v.findViewById(R.id.iv_hot_search_icon);
        LinearLayout llTagParent = v.findViewById(R.id.ll_tag_parent);
        icon.setVisibility(View.GONE);
        tagView.setText(spuInfoListBean.getSpecvalename());
        v.setTag(spuInfoListBean);

        // The selected and unselected backgrounds come only from the bean's isSelect flag, not
        // from selectedPosition.
        if (spuInfoListBean.isSelect) {
            llTagParent.setBackgroundResource(R.drawable.good_param_select_item_bg);
        }else {
            llTagParent.setBackgroundResource(R.drawable.search_history_item_bg);
        }

        return v;
    }

    public void clear(){
        // This empties the stored list in place, which is the same list object that was given to
        // setSpecValues.
        specValues.clear();
        notifyDataSetChanged();
    }

    @Override
    public boolean test(int index) {
        // An index matches only when it equals selectedPosition exactly.
        return index == selectedPosition;
    }
}
