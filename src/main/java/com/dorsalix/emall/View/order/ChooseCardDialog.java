/*
 * Bottom-anchored, full-width dialog that lists the cards passed to setCards in a RecyclerView
 * through CardChooseAdapter. onCreate builds the views and the adapter, so setCards works only
 * after the dialog has been created, for example after show(). Tapping a card posts that card
 * object on the default EventBus and dismisses the dialog when the list is non-empty; the close
 * icon and cancel area just dismiss. setCards also switches between the list and an empty-state
 * text.
 */
package com.dorsalix.emall.View.order;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.CardInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.ToastUtils;

import app.adapter.CardChooseAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ChooseCardDialog extends Dialog implements View.OnClickListener {
    private RelativeLayout cancelLayout;
    private ImageView closeButton;
    private RecyclerView recyclerView;
    /**
     * Last list from setCards; the selection callback checks its size before posting.
     */
    private List<CardInfo.DataBean.AvailableCardListBean> cards;
    private TextView emptyText;
    private TextView commitButton;
    private CardChooseAdapter adapter;
    /**
     * Filled only by the two- and three-argument constructors and handed to the adapter and layout
     * manager.
     */
    private Context context;

    public ChooseCardDialog(@Nullable Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        // Clicks that ThrottleUtils.isFastClick flags return early, so the id switch below never
        // runs for them.
        if (ThrottleUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.rl_cancel:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_card_dialog_view);

        // Window setup makes the dialog sit at the bottom edge, span the full width and use
        // PickerAnim enter and exit animations.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.PickerAnim);

        cancelLayout = findViewById(R.id.rl_cancel);
        cancelLayout.setOnClickListener(this);
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);

        recyclerView = findViewById(R.id.recycler_view);
        emptyText = findViewById(R.id.tv_show_text);
        commitButton = findViewById(R.id.tv_commit);

        commitButton.setOnClickListener(this);

        adapter = new CardChooseAdapter(context, new CardChooseAdapter.OnCardSelectListener() {
            @Override
            public void onCardSelected(CardInfo.DataBean.AvailableCardListBean info) {
                if(cards.size()>0){
                    // Subscribers to this bean type on the default bus receive the chosen card;
                    // with an empty list a toast shows instead and the dialog stays open.
                    EventBus.getDefault().post(info);
                    dismiss();
                }else{
                    ToastUtils.showLongToast("暂无余额卡");
                }

            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    public ChooseCardDialog(@Nullable Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void setCards(List<CardInfo.DataBean.AvailableCardListBean> cards) {
        this.cards = cards;
        adapter.setCards(this.cards);

        // An empty list hides the RecyclerView and shows emptyText, and any card reverses that;
        // e.g. size 0 gives list GONE and text VISIBLE.
        if (this.cards.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    protected ChooseCardDialog(@Nullable Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }
}
