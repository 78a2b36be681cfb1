/*
 * Renders order lines awaiting evaluation, one row per entry, showing store, goods image, name,
 * unit price, quantity and a computed total. Rows start activities directly from the context given
 * to the constructor. The evaluate button opens the evaluation screen with the whole entry, and a
 * tap elsewhere on the row opens the goods detail screen with the goods id. A null list yields no
 * rows, and setItems replaces the list and redraws everything.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.good.GoodDetailActivity;
import com.dorsalix.emall.Activity.order.OrderEvaluateActivity;
import com.dorsalix.emall.Model.Evaluation;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.ImageLoader;

import java.util.List;

public class EvaluationAdapter extends RecyclerView.Adapter<EvaluationAdapter.EvaluationViewHolder> {
    private List<Evaluation.DataBeanX.DataBean> items;
    /**
     * Used to inflate rows, to load images and to start activities from row clicks.
     */
    private Context context;

    public EvaluationAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }

    public void setItems(List<Evaluation.DataBeanX.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public EvaluationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_evaluation, viewGroup, false);
        return new EvaluationViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(EvaluationViewHolder viewHolder, int i) {
        Evaluation.DataBeanX.DataBean dataBean = this.items.get(i);
        // A null entry leaves the holder's views and listeners as they were after its last bind.
        if (dataBean != null) {

            // Any value containing "http" is used as given, which covers both http and https.
            // Anything else is treated as a path and appended to the fixed host. The trailing 5 is
            // passed to the loader as its corner radius argument.
            if (dataBean.getGoodsImg().contains("http")){
                ImageLoader.loadRoundedCornerImage(this.context,dataBean.getGoodsImg(), viewHolder.goodsImage,5);
            }else {
                ImageLoader.loadRoundedCornerImage(this.context, "https://mall.example" + dataBean.getGoodsImg(), viewHolder.goodsImage,5);
            }

            viewHolder.storeName.setText(dataBean.getStorename());
            viewHolder.goodsTitle.setText(dataBean.getGoodsName());
            // The unit price goes through CommonUtils.formatMoney and is prefixed with the
            // currency sign.
            viewHolder.goodsPrice.setText("￥" + CommonUtils.formatMoney(dataBean.getGoodsPrice()));
            viewHolder.goodsNum.setText("x" + dataBean.getGoodsNum());
            viewHolder.goodsCount.setText("共" + dataBean.getGoodsNum() + "件商品" + "   合计：");
            // The total is quantity times unit price, computed here before formatting. For
            // example, 3 items at 12.5 give 37.5, which then goes to formatMoney.
            viewHolder.totalPrice.setText("￥" + CommonUtils.formatMoney(dataBean.getGoodsNum() * dataBean.getGoodsPrice()));

            viewHolder.evaluateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(EvaluationAdapter.this.context, OrderEvaluateActivity.class);
                    // The entire entry, not an id, travels under the order_id key, so the entry
                    // type must be storable as an Intent extra.
                    intent.putExtra("order_id", dataBean);
                    EvaluationAdapter.this.context.startActivity(intent);
                }
            });

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(EvaluationAdapter.this.context, GoodDetailActivity.class);
                    // Only the goods id is handed to the detail screen.
                    intent.putExtra("good_id", dataBean.getGoodsId());
                    EvaluationAdapter.this.context.startActivity(intent);
                }
            });
        }
    }

    public class EvaluationViewHolder extends RecyclerView.ViewHolder {
       TextView storeName;
        public ImageView goodsImage;
        public TextView goodsTitle;
        TextView goodsPrice;
        TextView goodsNum;
        TextView goodsCount;
        TextView totalPrice;
        TextView evaluateButton;

        public EvaluationViewHolder(View view) {
            super(view);
            storeName =  view.findViewById(R.id.item_eva_name);
            goodsImage =  view.findViewById(R.id.item_eva_img);
            goodsTitle =  view.findViewById(R.id.item_eva_title);
            goodsPrice =  view.findViewById(R.id.item_eva_price);
            goodsNum =  view.findViewById(R.id.item_eva_num);
            goodsCount =  view.findViewById(R.id.item_eva_number);
            totalPrice =  view.findViewById(R.id.item_eva_prices);
            evaluateButton =  view.findViewById(R.id.item_eva_evaltion);
        }
    }
}
