/*
 * Shows one row per category group: its name above a nested three-column grid of child categories.
 * Each row's inner RecyclerView gets a grid layout manager and a new CateSecondAdapter on its
 * first bind. Later binds of that recycled holder reuse the same inner adapter and only swap in
 * the new group's children.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.CateSecondAdapter;

import com.dorsalix.emall.Model.SecondCateInfo;
import com.dorsalix.emall.R;

import java.util.List;

public class CateDetailsAdapter extends RecyclerView.Adapter<CateDetailsAdapter.CateDetailsViewHolder> {
    private List<SecondCateInfo.DataBean> cateList;
    private Context context;

    public CateDetailsAdapter(Context context) {
        this.context = context;
    }

    public void setCateList(List<SecondCateInfo.DataBean> cateList) {
        // Stores the given list reference and redraws all rows.
        this.cateList = cateList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (cateList == null) {
            return 0;
        }
        return cateList.size();
    }

    @Override
    public CateDetailsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.catedetails_item, viewGroup, false);
        return new CateDetailsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CateDetailsViewHolder holder, int position) {
        SecondCateInfo.DataBean bean = cateList.get(position);
        holder.nameText.setText(bean.getGroupName());
        //启用Inner adapter
        CateSecondAdapter secondAdapter = null;
        // A holder arrives here without an adapter or layout manager only on its first bind. Reuse
        // after that avoids building a new inner adapter each time a row scrolls in.
        if (holder.childList.getAdapter() == null || holder.childList.getLayoutManager() == null) {
            // A three-span grid, kept in a LinearLayoutManager variable, which GridLayoutManager
            // extends.
            LinearLayoutManager linearLayoutManager = new GridLayoutManager(context, 3);
            holder.childList.setLayoutManager(linearLayoutManager);
            secondAdapter = new CateSecondAdapter(context);
        } else {
            secondAdapter = (CateSecondAdapter) holder.childList.getAdapter();
        }

        List<SecondCateInfo.DataBean.ChildWapClassGroupBean> childCateList = bean.getChildWapClassGroup();

        holder.childList.setAdapter(secondAdapter);

        // The inner list is replaced first and then redrawn, so a reused adapter drops the
        // previous group's children.
        secondAdapter.setCategories(childCateList);

        secondAdapter.notifyDataSetChanged();

    }

    public class CateDetailsViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public RecyclerView childList;

        public CateDetailsViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_cate_name);
            childList = itemView.findViewById(R.id.recycler_second_detail);
        }
    }
}
