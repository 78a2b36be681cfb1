/*
 * Shows a list of balance cards in a RecyclerView, one row per card with its number, balance,
 * total amount, description and validity range. The owner hands over a list through setCards,
 * which replaces the whole list and redraws every row. onBindViewHolder reads the card at each
 * position and stores the card's category name as the row's tag. A click handler installed once
 * per holder reads that tag back and passes the category to the CardClickListener given to the
 * constructor.
 */
package app.emall.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.BalanceCardListInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.DateUtils;

import java.util.List;

/**
 * 余额卡列表Adapter
 */

public class BalanceCardAdapter extends RecyclerView.Adapter<BalanceCardAdapter.BalanceCardHolder> {

    private Context context;
    private List<BalanceCardListInfo.DataBean.CardListBean> cards;
    private CardClickListener listener;
    /**
     * Display mode, -1 by default; 11 is the only value that changes how rows are drawn.
     */
    private int mode = -1;

    public BalanceCardAdapter(Context context, CardClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached to its RecyclerView before
        // setCards is ever called.
        return cards == null ? 0 : cards.size();
    }

    public void setCards(List<BalanceCardListInfo.DataBean.CardListBean> cards) {
        this.cards = cards;
        // Redraws every row, since no finer change information is kept about the new list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BalanceCardHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_balance_listview, viewGroup, false);
        return new BalanceCardHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BalanceCardHolder holder, int i) {
        // mode 11 shows the cards on a grey background
        if (mode == 11) {
            holder.backgroundLayout.setBackgroundResource(R.color.lightgrey);
        }
        BalanceCardListInfo.DataBean.CardListBean card = cards.get(i);
        holder.cardNumberText.setText(card.getCardNo());
        // Balance and total fee both pass through Double.valueOf and CommonUtils.formatMoney, then
        // get a yuan sign in front.
        holder.balanceText.setText("¥" + CommonUtils.formatMoney(Double.valueOf(card.getBalance())));
        holder.countText.setText("¥" + CommonUtils.formatMoney(Double.valueOf(card.getTotalFee())));
        holder.detailText.setText(card.getDesc());
        String begin = DateUtils.format(card.getValidityBegin(), "yyyy/MM/dd");
        String end = DateUtils.format(card.getValidityEnd(), "yyyy/MM/dd");
        // Both dates use the same yyyy/MM/dd pattern and are joined as begin, the 至 separator,
        // then end.
        holder.validityText.setText(begin + "至" + end);
        // The tag carries the category name to the click handler built in BalanceCardHolder; a
        // null category makes a click on this row do nothing.
        holder.itemView.setTag(card.getCategoryName());
    }

    public interface CardClickListener {
        void onCategoryClick(String category);
    }

    /**
     * Looks up the row's views once and installs a single click handler that reads the bound
     * category from the view's tag, so it needs no position lookup.
     */
    class BalanceCardHolder extends RecyclerView.ViewHolder {

        private TextView balanceText; //余额
        private TextView countText; //总金额
        private TextView validityText; //有效期
        private TextView detailText; //适用范围
        private TextView cardNumberText;
        private RelativeLayout backgroundLayout;

        BalanceCardHolder(@NonNull View itemView) {
            super(itemView);

            balanceText = itemView.findViewById(R.id.tv_balance_count);
            validityText = itemView.findViewById(R.id.tv_usable_time);
            detailText = itemView.findViewById(R.id.tv_shiyong_detail);
            countText = itemView.findViewById(R.id.tv_count_num);
            cardNumberText = itemView.findViewById(R.id.tv_card_number);
            backgroundLayout = itemView.findViewById(R.id.rl_bg);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object tag = v.getTag();
                    if (tag == null) {
                        return;
                    }
                    // Only a String tag reaches the listener, and the listener field is called
                    // without a null check, so the constructor must be given one.
                    if (tag instanceof String) {
                        String category = (String) tag;
                        listener.onCategoryClick(category);
                    }
                }
            });
        }
    }
}
