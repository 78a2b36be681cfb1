/*
 * Shows second-level categories as rows of a square picture and a name, and opens GoodListActivity
 * for the tapped one. setCategories swaps in the list and redraws every row. getItemCount treats a
 * null list as empty, so the adapter can be attached before data arrives. Each bind loads the
 * picture from its path with the fixed host prefixed, and attaches a listener that carries that
 * category's id and name as intent extras.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.good.GoodListActivity;
import com.dorsalix.emall.Model.SecondCateInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.DensityUtils;
import com.dorsalix.emall.Tools.ImageLoader;

import java.util.List;

public class CateSecondAdapter extends RecyclerView.Adapter<CateSecondAdapter.CateViewHolder> {

    private Context context;
    private List<SecondCateInfo.DataBean.ChildWapClassGroupBean> categories;

    public CateSecondAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if(null == categories){
            return 0;
        }

        return categories.size();
    }

    /**
     * Keeps the caller's list reference rather than a copy, then redraws every row.
     */
    public void setCategories(List<SecondCateInfo.DataBean.ChildWapClassGroupBean> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public CateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cate_second_details_item,parent,false);
        return new CateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CateViewHolder holder, int position) {
        final SecondCateInfo.DataBean.ChildWapClassGroupBean category = categories.get(position);
        String picUrl = "https://shop.example"+category.getPicture();
        ImageLoader.loadImageNoAnimation(context,picUrl,holder.picView);
        holder.nameView.setText(category.getGroupName());

        // A new listener is attached on each bind, so a recycled row always opens the category it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goodListIntent = new Intent(context, GoodListActivity.class);
                goodListIntent.putExtra("category_id",category.getGroupClassId());
                goodListIntent.putExtra("category_name",category.getGroupName());
                context.startActivity(goodListIntent);
            }
        });
    }

    public class CateViewHolder extends RecyclerView.ViewHolder{

        public ImageView picView;
        public TextView nameView;

        public CateViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_good_cate_name);
            //修改宽和高， 保持是正方形

            picView = itemView.findViewById(R.id.iv_cate_good_pic);
            // The cast requires the picture's parent in the item layout to be a LinearLayout; any
            // other parent type makes this throw ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) picView.getLayoutParams();
            // Three pictures share the screen width minus 150dp. For example, a 1080px screen
            // where dpToPx(150.0F) gives 450 yields (1080 - 450) / 3 = 210px.
            params.width = (DensityUtils.screenWidth - DensityUtils.dpToPx(150.0F))/3;
            params.height = params.width;
            picView.setLayoutParams(params);
        }
    }
}
