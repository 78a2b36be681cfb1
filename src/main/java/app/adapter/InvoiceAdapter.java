/*
 * A RecyclerView adapter that lists saved invoice details and routes row actions to the hosting
 * screen. onBindViewHolder fills in the title, phone, email and tax number, hides the tax number
 * for personal invoices, and sets the default checkbox and labels from the isDefault flag. The
 * checkbox, modify and delete views carry their bean as a tag and use the Context as their click
 * listener. That Context must therefore be an Activity implementing View.OnClickListener. A tap on
 * the whole row, outside select mode and when not throttled, posts the bean on the default
 * EventBus and finishes that Activity.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.InvoiceInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.DensityUtils;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.TouchDelegateHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.InvoiceViewHolder> {
    /**
     * Null until setInvoices is called, and getItemCount then reports zero.
     */
    private List<InvoiceInfo.DataBean> invoices; // 发票信息的列表
    private Context context; // 上下文对象
    /**
     * Read only at tap time inside the row click listener, so changing it takes effect without a
     * rebind. False, the default, means a row tap hands the invoice back and closes the screen.
     */
    private boolean selectMode = false; // 选择模式
    //构造函数，传递context为上下文
    public InvoiceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (invoices == null) {
            return 0;
        }
        return invoices.size();
    }
    // 设置选择模式
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }
    // 创建ViewHolder
    @Override
    public InvoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.invoice_list_item,parent, false);
        InvoiceViewHolder viewHolder = new InvoiceViewHolder(view);
        return viewHolder; // 返回ViewHolder对象，供onBindViewHolder使用
    }
    // 设置发票信息列表
    public void setInvoices(List<InvoiceInfo.DataBean> invoices) {
        // Replaces any earlier list by reference and redraws every row.
        this.invoices = invoices;
        notifyDataSetChanged(); // 刷新列表以显示最新的数据
    }
    // 绑定ViewHolder和数据
    @Override
    public void onBindViewHolder(InvoiceViewHolder holder, int position) {
        //获取当前位置的发票数据
        final InvoiceInfo.DataBean bean = invoices.get(position);
        holder.emailText.setText(bean.getInvoiceEmail());//设置邮箱
        holder.phoneText.setText(bean.getInvoiceMob());//设置电话号码
        // The literal sits on the left, so a null title does not throw and falls into the else
        // branch like any company title.
        if ("个人".equals(bean.getInvoiceTitle())){//判断个人/单位
            holder.taxNumLabel.setVisibility(View.GONE);//设置税号的隐藏与可见
            holder.taxNumText.setVisibility(View.GONE);
            holder.titleText.setText("个人");//设置抬头
        } else {
            // Both branches set visibility because holders are recycled and may still be hidden
            // from a personal invoice.
            holder.taxNumLabel.setVisibility(View.VISIBLE);
            holder.taxNumText.setVisibility(View.VISIBLE);
            holder.taxNumText.setText(bean.getTaxnumber());
            holder.titleText.setText(bean.getInvoiceTitle());
        }
        // 根据是否为默认发票作出按钮显示
        if (bean.getIsDefault() == 1){
            holder.defaultCheck.setChecked(true);
            holder.setDefaultText.setVisibility(View.GONE);
            holder.hadDefaultText.setVisibility(View.VISIBLE);
        } else {
            holder.defaultCheck.setChecked(false);
            holder.setDefaultText.setVisibility(View.VISIBLE);
            holder.hadDefaultText.setVisibility(View.GONE);
        }
        //设置tag
        holder.defaultCheck.setTag(bean);
        // The cast fails at bind time unless the context implements View.OnClickListener. The bean
        // set as tag travels with the view into that shared listener.
        holder.defaultCheck.setOnClickListener((View.OnClickListener) context);
        // DensityUtils.dp2px(15.0F)是将15dp转换为px的操作
        int bounds = DensityUtils.dp2px(15.0F);
        // The same 15 dp value is passed twice to each of the three action views. What each
        // argument controls is decided inside TouchDelegateHelper.
        TouchDelegateHelper.getInstance().expandTouchArea(holder.defaultCheck,bounds,bounds);
        TouchDelegateHelper.getInstance().expandTouchArea(holder.deleteText, bounds, bounds);
        TouchDelegateHelper.getInstance().expandTouchArea(holder.modifyText, bounds, bounds);
        holder.modifyText.setTag(bean);
        holder.modifyText.setOnClickListener((View.OnClickListener) context);
        holder.deleteText.setTag(bean);
        holder.deleteText.setOnClickListener((View.OnClickListener) context);
        // A new listener is created on every bind so that it captures the bean at this position,
        // not one from an earlier binding of the recycled holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that ThrottleUtils reports as too fast are ignored before anything is
                // posted.
                if (ThrottleUtils.isFastClick()){
                    return;
                }
                // In select mode a row tap does nothing. Only the checkbox, modify and delete
                // views respond.
                if (!selectMode) {
                //通过事件总线进行通信，将发票信息传递给其他的页面，然后关闭页面
                EventBus.getDefault().post(bean);//使用导入的事务总线(EventBus)工具，发布一条新的事件并传递参数
                ((Activity) context).finish();
                }
            }
        });

    }

    // 定义ViewHolder，用于存储每个item中的控件
    public class InvoiceViewHolder extends RecyclerView.ViewHolder {
        //声明并初始化控件
        public CheckBox defaultCheck;
        public TextView titleText;
        public TextView phoneText;
        public TextView emailText;
        public TextView taxNumLabel;
        public TextView taxNumText;
        private TextView setDefaultText;
        private TextView hadDefaultText;
        private TextView deleteText;
        private TextView modifyText;
        public InvoiceViewHolder(View itemView) {
            super(itemView);
            //与布局文件中的控件进行绑定
            defaultCheck = itemView.findViewById(R.id.check_default_invoice);
            titleText = itemView.findViewById(R.id.tv_fapiao_taitou);
            phoneText = itemView.findViewById(R.id.tv_phone_num);
            emailText = itemView.findViewById(R.id.tv_fapiao_email_context);
            taxNumLabel = itemView.findViewById(R.id.tv_fapiao_shibie_num);
            taxNumText = itemView.findViewById(R.id.tv_shibiehao_num);
            setDefaultText = itemView.findViewById(R.id.tv_set_default);
            hadDefaultText = itemView.findViewById(R.id.tv_had_set_default);
            deleteText = itemView.findViewById(R.id.tv_delete);
            modifyText = itemView.findViewById(R.id.tv_modify_invoice);
        }
    }
}
