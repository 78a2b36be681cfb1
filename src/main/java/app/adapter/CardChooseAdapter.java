/*
 * Shows a list of cards for the user to choose from, and reports a tap on a row to the
 * OnCardSelectListener given to the constructor. setCards swaps in the whole list and redraws.
 * onCreateViewHolder inflates the row layout, and CardHolder looks up its views once.
 * onBindViewHolder fills those views from the card at that position. Each holder also keeps its
 * container's layout background, so a recycled row can get it back.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.CardInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.DateUtils;

import java.util.List;

public class CardChooseAdapter extends RecyclerView.Adapter<CardChooseAdapter.CardHolder> {

    private Context context;
    private List<CardInfo.DataBean.AvailableCardListBean> cards;
    private OnCardSelectListener listener;
     public CardChooseAdapter(Context context, OnCardSelectListener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // With no list set yet, the adapter reports zero rows instead of dereferencing null.
        if (cards == null) {
            return 0;
        }
        return cards.size();
    }

    /**
     * Keeps the caller's list reference rather than a copy and redraws every row. Later changes to
     * that list only show after another call here or a notify.
     */
    public void setCards(List<CardInfo.DataBean.AvailableCardListBean> cards){
        this.cards = cards;
        notifyDataSetChanged();
    }

    @androidx.annotation.NonNull
    @Override
    public CardHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.choose_card_item_view, parent, false);
        return new CardHolder(inflate);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull CardHolder holder, int position) {
        final CardInfo.DataBean.AvailableCardListBean card = cards.get(position);
        holder.cardNoText.setText(card.getCardNo());
        // balanceText gets the total fee behind a currency sign, while countText gets the balance.
        // Both go through CommonUtils.formatMoney.
        String balance = CommonUtils.formatMoney(Double.valueOf(card.getBalance()));
        String totalFee = CommonUtils.formatMoney(Double.valueOf(card.getTotalFee()));
        holder.balanceText.setText("￥ " +totalFee);
        holder.countText.setText(balance);
        holder.descText.setText(card.getDesc());
        // The validity range shows as the begin date, the literal 至, then the end date, each
        // passed through DateUtils.formatDate.
        holder.timeText.setText(DateUtils.formatDate(card.getValidityBegin())+"至"+DateUtils.formatDate(card.getValidityEnd()));
        // State 0 restores the background saved from the layout; any other state paints a fixed
        // colour. Both branches must set the background, because a recycled holder otherwise keeps
        // the colour of the card it showed before. Either way, a tap passes this card to the
        // listener.
        if (card.getState() == 0){
            holder.container.setBackground(holder.defaultBackground);
            holder.itemView.setOnClickListener(
                    view -> listener.onCardSelected(card));
        }else {
            holder.container.setBackground(new ColorDrawable(android.graphics.Color.parseColor("#FC6247")));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCardSelected(card);
                }
            });
        }


    }

    class CardHolder extends RecyclerView.ViewHolder{

        private TextView balanceText;
        private TextView timeText;
        private TextView countText;
        private TextView descText;
        private TextView cardNoText;
        private CheckBox checkBox;
        private RelativeLayout container;
        private Drawable defaultBackground;

        public CardHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            balanceText = itemView.findViewById(R.id.tv_balance_count);
            cardNoText = itemView.findViewById(R.id.tv_number);
            timeText = itemView.findViewById(R.id.tv_time);
            countText = itemView.findViewById(R.id.tv_count_num);
            descText = itemView.findViewById(R.id.tv_shiyong_detail);
            checkBox = itemView.findViewById(R.id.checkbox_card_item);
            container = itemView.findViewById(R.id.rl_containor);
            // This is read at creation, before any bind can replace it, so it is always the
            // layout's own background.
            defaultBackground = container.getBackground();
        }
    }

    /**
     * Receives the tapped card's bean. The adapter calls it without a null check, so the listener
     * given to the constructor must be non-null.
     */
    public interface OnCardSelectListener{
        void onCardSelected(CardInfo.DataBean.AvailableCardListBean card);
    }

}
