/*
 * Shows one invoice-history record passed in through the intent. onCreate inflates the layout,
 * initView binds the views, and then the record's fields fill the text views. The invoice type
 * decides whether the enterprise-only rows and their divider lines are shown. A missing record
 * closes the screen before any field is read. buildDetailRequest puts the record id into a request
 * map, and addOrderItems adds one row per order group to the container, showing the sum of that
 * group's prices.
 */
package com.dorsalix.emall.Activity.invoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.FaPiaoDetailInfo;
import com.dorsalix.emall.Model.FaPiaoHistoryItem;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class Activity_FaPiaoDetail extends DSBaseActivity {

    /**
     * Intent extra key. The value must be a Serializable FaPiaoHistoryItem.ObjBean.RecordsBean, or
     * the cast in onCreate throws ClassCastException.
     */
    public static final String EXTRA_RECORD = "record";

    private ImageView backButton;
    private TextView titleView;
    FaPiaoHistoryItem.ObjBean.RecordsBean record;
    private LinearLayout containerLayout;

    /**
     * Rows shown only for enterprise invoices; each is switched together with the divider image
     * that follows it.
     */
    private LinearLayout taxpayerLayout,emailLayout,phoneLayout,addressLayout,remarkLayout;
    private ImageView line1,line2,line3,line5;

    TextView amountView,phoneView,invoiceTypeView;
    TextView taxNoView,emailView,addressView;
    TextView remarkView;
    TextView contentView,timeView;

    /**
     * Must run after setContentView, because every findViewById here searches the inflated
     * activity layout. onCreate uses titleView right after this call.
     */
    void initView() {
        //返回事件

        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleView = findViewById(R.id.tv_main_title);

        amountView = findViewById(R.id.tv_fapiao_money);
        phoneView = findViewById(R.id.ed_phone);
        invoiceTypeView = findViewById(R.id.ed_fapiao_type);
        taxNoView = findViewById(R.id.ed_fapiao_no);
        emailView = findViewById(R.id.ed_fapiao_email);
        addressView = findViewById(R.id.ed_fapiao_address);
        remarkView = findViewById(R.id.ed_fapiao_beizhu);
        contentView = findViewById(R.id.ed_fapiao_content);
        timeView = findViewById(R.id.tv_ctime);

        taxpayerLayout = findViewById(R.id.ll_nashuiren_num);
        line1 = findViewById(R.id.iv_line_detail_1);

        emailLayout = findViewById(R.id.ll_email_parent);
        line2 = findViewById(R.id.iv_line_detail_2);
        phoneLayout = findViewById(R.id.ll_phone_parent);
        line3 = findViewById(R.id.iv_line_detail_3);
        addressLayout = findViewById(R.id.ll_address_parent);
        remarkLayout = findViewById(R.id.ll_beizhu_parent);

        line5 = findViewById(R.id.iv_line_detail_5);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa_piao_detail);
        initView();
        titleView.setText("发票详情");
        // An absent extra gives null here, and the check below finishes the activity before any
        // getter runs.
        record = (FaPiaoHistoryItem.ObjBean.RecordsBean) getIntent().getSerializableExtra(EXTRA_RECORD);
        if (record == null) {
            finish();
            return;
        }


        // The amount is joined with the yuan suffix, so an amount of 12.5 shows as "12.5元".
        amountView.setText(record.getAmount()+"元");
        phoneView.setText(record.getCellphone());
        invoiceTypeView.setText(record.getInvoiceType());
        taxNoView.setText(record.getSocialCode());
        // Email, remark and content are cleared here and not read from the record.
        emailView.setText("");
        addressView.setText(record.getAddress());
        remarkView.setText("");
        contentView.setText("");
        timeView.setText("开票时间："+record.getInvoiceDate());

        // Bound here rather than in initView; addOrderItems appends to it, so it needs onCreate to
        // have reached this line.
        containerLayout = findViewById(R.id.ll_containor);

        // Exact match on the enterprise label. Any other value, including null, takes the else
        // branch and hides all nine views.
        if ("企业".equals(record.getInvoiceType())){
            taxpayerLayout.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            emailLayout.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            phoneLayout.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
            addressLayout.setVisibility(View.VISIBLE);
            remarkLayout.setVisibility(View.VISIBLE);
            line5.setVisibility(View.VISIBLE);

        }else {
            taxpayerLayout.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            emailLayout.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            addressLayout.setVisibility(View.GONE);
            remarkLayout.setVisibility(View.GONE);
            line5.setVisibility(View.GONE);
        }

        buildDetailRequest();
    }

    private void buildDetailRequest() {
        if (record == null) {
            return;
        }
        // The map holds only the record id, taken from the record that onCreate already checked
        // for null.
        HashMap<String, Object> requestBody = new HashMap<>();

        requestBody.put("id", record.getId());
    }

    private void showQueryError() {
        ToastUtils.showLongToast("查询出错");
    }

    private FaPiaoDetailInfo detailInfo;

    /**
     * Returns early on a null or empty list. Each group's key becomes the row title, and its value
     * list's prices are parsed with Float.valueOf and summed. For example, prices "3.5" and "2"
     * show "5.5元". A non-numeric price throws NumberFormatException, and a null value list throws
     * on size().
     */
    private void addOrderItems(List<FaPiaoDetailInfo.ObjBean.OrderItemBean> orderItems) {
        if (orderItems == null || orderItems.size() <= 0) {
            return;
        }
        for (int i =0;i<orderItems.size();i++) {
            FaPiaoDetailInfo.ObjBean.OrderItemBean orderItem = orderItems.get(i);
            String name = orderItem.getKey();
            List<FaPiaoDetailInfo.ObjBean.OrderItemBean.ValueBean> products = orderItem.getValue();
            View view = LayoutInflater.from(Activity_FaPiaoDetail.this).inflate(R.layout.item_fapiao_order_view, null);
            TextView nameView = view.findViewById(R.id.tv_fapiao_no);
            TextView priceView = view.findViewById(R.id.tv_fapiao_price);
            nameView.setText(name);

            float price = 0;
            for (int j =0;j<products.size();j++) {
                FaPiaoDetailInfo.ObjBean.OrderItemBean.ValueBean product = products.get(j);
                price += Float.valueOf(product.getPrice());
            }
            priceView.setText(price + "元");

            containerLayout.addView(view);
        }
    }
}
