/*
 * Shows the detail screen for one order. A presenter requests the order, and the result comes back
 * through showOwnerOrder, which stores it in orderDetailData and has refreshOrderDetail fill the
 * store, goods, delivery, payment-voucher, acceptance, address, invoice, price and payment
 * sections. Which sections and action buttons appear depends mostly on the numeric status string.
 * initView binds every view in onCreate before initData starts the request, and bindOrderViews2
 * must run before any render because it creates the goods adapter and hides all action buttons
 * that bindOrderStatus later shows again. An EventBus OrderInfo2 event re-renders the cached
 * detail and onResume can reload it, while the after-sale check and withdrawal post form requests
 * directly and open or close screens from their callbacks.
 */
package com.dorsalix.emall.Activity.shine;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.dorsalix.emall.R;
import com.dorsalix.emall.Activity.ApplyForSaleActivity;
import com.dorsalix.emall.Activity.ImagePreviewActivity;
import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Model.OrderAfterSale;
import com.dorsalix.emall.Model.OrderReturnPrice;
import com.dorsalix.emall.Model.OrderVipBean;
import com.dorsalix.emall.Model.OwnerOrderBean;
import com.dorsalix.emall.Model.OwnerOrderDetailInfo;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.ArithmeticUtils;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.DateUtils;
import com.dorsalix.emall.Tools.DensityUtils;
import com.dorsalix.emall.Tools.ImageLoader;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.View.order.OrderActionView;

import app.adapter.ImageShowAdapter;
import app.adapter.OwnerOrderGoodAdapter;
import app.ui.dialog.ConfirmDialog;
import app.event.OrderInfo2;
import app.order.presenter.OrderDetailPresenter2;
import app.order.presenter.OrderPresenter;
import app.view.contract.order.OrderPriceView;

import java.io.IOException;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OrderActionView and OrderPriceView so both presenters can call back into this screen
 * with the loaded detail, cancel and receipt outcomes, and error messages.
 */
public class OwnerOrderDetailActivity extends DSBaseActivity implements OrderActionView , OrderPriceView {

    /**
     * Created in initData with this activity as its view, so the detail it loads arrives in
     * showOwnerOrder.
     */
    private OrderDetailPresenter2 orderPresenter;
    private OrderPresenter returnPresenter;

    private LinearLayout mainLayout, bottomButtonLayout;
    private ImageView gotoStoreIcon, deleteIcon,  backImage,finishIcon;
    private TextView orderTypeText, typeTwoText, storeNameText;
    private TextView priceText, priceTypeText, productCountText;
    private TextView remainTimeText, logisticsText;
    private TextView cancelOrderText, payOrderText, deleteOrderText;
    private TextView confirmReceiveText, afterSaleText, refundText;
    private TextView gotoCommentText, buyAgainText;
    private TextView refundLabel, refundLogisticsText, refundStateText;
    private View lineView;
    private TextView invoiceText,freightText;
    private RecyclerView goodsRecyclerView;
    private RelativeLayout discountInfoLayout;
    private TextView officialPriceCount,discountIntro,discountRateNum;
    private RelativeLayout invoiceInfoLayout;

    private TextView goodTotalPrice,freightPrice,realPayMoney;
    private TextView  invoiceTypeContent, invoiceTitleContent, invoiceNumberContent, invoicePhoneNumber, invoiceEmailContent, invoiceDetailContent;

    private TextView nameText, phoneText, addressText;
    private RelativeLayout payMoneyInfoLayout;
    private TextView payWayIntro,payTypeIntro,goodMoneyCount,shouldPayGoodMoneyCount,shouldPayGoodMoney,freightAmountCount,payTimeIntro,refundMoneyCount;

    private OwnerOrderGoodAdapter goodsAdapter;
    private RelativeLayout bottomGoodPriceLayout;

    /**
     * Intent extra keys. ORDER_ID_EXTRA is read as an int, ORDER_DETAIL_INFO_EXTRA as a
     * Serializable order record, and ORDER_NAME_EXTRA as a text label.
     */
    public  final static  String  ORDER_ID_EXTRA="arg_order_id";
    public  final static  String  ORDER_VIP_DETAIL_EXTRA="order_vip_detail";
    public  final static  String  ORDER_DETAIL_INFO_EXTRA="order_detail_info";
    public  final static  String  ORDER_NAME_EXTRA="orede_name";

    private OrderVipBean.DataBeanX.DataBean vipDetail;
    public TextView cancelText;
    private TextView orderTimeText;
    private TextView shippingNotesText;
    private AppCompatImageView shipmentPhotoView;
    private AppCompatTextView merchantContactText;
    private AppCompatTextView businessPhoneText;
    private AppCompatTextView driverNameText;
    private AppCompatTextView driverPhoneText;
    private ImageShowAdapter otherImagesAdapter;
    private TextView localText;
    private RelativeLayout localOrderNumberLayout;
    private TextView localOrderNum;
    private RelativeLayout otherOrderNumberLayout;
    private TextView otherOrderNum;

    /**
     * Used as the lookup key only when no serialized record was passed. It is read with
     * getIntExtra, so it becomes -1 when the extra is absent.
     */
    private  long  orderId;

    TextView topStatusText;
    TextView statusIntroText;
    private AppCompatImageView paymentVoucherImage;
    private AppCompatTextView paymentVoucherDescText;

    private LinearLayout countDownLayout;
    private AppCompatTextView noPayText;
    private CountdownView countDownView;
    private TextView auditProcessText;

    private AppCompatImageView copyOrderNumIcon, copyOtherNumIcon;

    private LinearLayoutCompat otherPicturesLayout, deliveryInfoLayout, reviewInfoLayout,rejectionReasonLayout,receiptLayout;
    private RecyclerView otherPicturesRecycler;
    private TextView shouhouStateText;
    private AppCompatTextView rejectionReasonText;

    private AppCompatImageView acceptanceSheetImage;
    private AppCompatTextView problemDescriptionText;
    private LinearLayoutCompat problemPhotoLayout;
    private RecyclerView problemPhotoRecycler;
    private ImageShowAdapter problemImagesAdapter;
    /**
     * The latest detail payload from the presenter. It is null until the first showOwnerOrder
     * call, which is why refreshOrderDetail and onEvent check it before use.
     */
    private OwnerOrderDetailInfo.DataBean orderDetailData;
    /**
     * Set only when the caller passed a serialized record. Whether it is set decides whether
     * onResume reloads the detail.
     */
    private OwnerOrderBean.DataBean.RecordsBean orderRecord;
    /**
     * Caller-supplied label. bindOrderStatus compares it with the completed and after-sale labels
     * to decide whether the after-sale button stays on a completed order, and it is also handed to
     * the goods adapter.
     */
    private String  orderNameArg;

    /**
     * Bottom summary row. bindPaymentInfo fills it with the goods total, the freight and their
     * sum.
     */
    private void bindBottomPriceViews(){

        bottomGoodPriceLayout = findViewById(R.id.rl_bottom_good_price);
        goodTotalPrice = findViewById(R.id.tv_good_total_price);
        freightPrice = findViewById(R.id.tv_freight_price);
        realPayMoney = findViewById(R.id.tv_real_pay_money);
    }

    /**
     * Receiver name, phone and address views, filled by bindAddress when the order has an address.
     */
    private void bindOrderViews() {
        nameText = findViewById(R.id.tv_name);
        phoneText = findViewById(R.id.tv_phone);
        addressText = findViewById(R.id.tv_andress);
    }

    /**
     * Both presenters are created first, because the load call below already needs orderPresenter.
     */
    private void initData() {
        orderPresenter =new OrderDetailPresenter2(this);
        returnPresenter = new OrderPresenter(this);

        Intent intent=getIntent();
        orderNameArg= intent.getStringExtra(ORDER_NAME_EXTRA);
        // A serialized record supplies its order number plus its user id, turned into text by
        // appending "". Without a record, the int extra is sent as the id with an empty user id.
        // For example, order id 42 gives loadOrderDetail("42", "").
        if(intent.hasExtra(ORDER_DETAIL_INFO_EXTRA)){
            orderRecord = (OwnerOrderBean.DataBean.RecordsBean) intent.getSerializableExtra(ORDER_DETAIL_INFO_EXTRA);
            orderPresenter.loadOrderDetail(orderRecord.getOrderNo(), orderRecord.getUserId()+"");


        }else {
            orderId=intent.getIntExtra(ORDER_ID_EXTRA,-1);
            orderPresenter.loadOrderDetail(orderId+"","");
        }

    }

    /**
     * Discount row views, filled by bindPriceInfo from the official price and the order price.
     */
    private void bindDiscountViews() {
        discountInfoLayout = findViewById(R.id.rl_discount_info);
        officialPriceCount = findViewById(R.id.tv_guanwang_price_count);
        discountIntro = findViewById(R.id.tv_discount_intro);
        discountRateNum = findViewById(R.id.tv_discount_rate_num);
    }


    /**
     * Local and third-party order number rows. refreshOrderDetail always writes the local number
     * but shows the third-party row only for store ids up to 20.
     */
    private void bindLocalOrderViews() {
        localOrderNumberLayout = findViewById(R.id.rl_local_order_number);
        localOrderNum = findViewById(R.id.tv_local_order_num);
        localText = findViewById(R.id.tv_local);

        otherOrderNumberLayout = findViewById(R.id.rl_other_order_number);
        otherOrderNum = findViewById(R.id.tv_other_order_num);

    }

    /**
     * Payment section views. Which of the balance rows or the method rows stay visible is decided
     * in bindPaymentInfo from the payment name.
     */
    private void bindPayViews() {
        payMoneyInfoLayout = findViewById(R.id.rl_pay_money_info);
        payWayIntro = findViewById(R.id.tv_pay_way_intro);
        payTypeIntro = findViewById(R.id.tv_pay_type_intro);
        goodMoneyCount = findViewById(R.id.tv_good_money_count);
        shouldPayGoodMoneyCount = findViewById(R.id.tv_should_pay_good_money_count);
        shouldPayGoodMoney = findViewById(R.id.tv_should_pay_good_money);
        freightAmountCount = findViewById(R.id.tv_freight_amount_count);
        payTimeIntro = findViewById(R.id.tv_pay_time_intro);
        refundMoneyCount = findViewById(R.id.tv_refund_money_count);
        copyOrderNumIcon = findViewById(R.id.iv_copy_order_num);

        copyOtherNumIcon = findViewById(R.id.iv_copy_other_num);
        copyOtherNumIcon = findViewById(R.id.iv_copy_other_num);
    }

    /**
     * Renders orderDetailData and does nothing before the first load. It expects the children
     * order, info and node beans and the goods list to be non-null, and the status to be a decimal
     * integer string, because Integer.parseInt throws on anything else. Sections are switched by
     * status and fields: 140 to 199 show delivery, payment id 70 shows the voucher review, "20"
     * adds the rejection reason, "110" hides the payment method, "160" shows acceptance and "10"
     * starts the countdown.
     */
    @SuppressLint("SetTextI18n")
    private void refreshOrderDetail() {
        if (orderDetailData!=null) {
            OwnerOrderDetailInfo.DataBean.ChildrenOrderInfoDOBean childrenOrderInfoDOBean = orderDetailData.getChildrenOrderInfoDO();
            OwnerOrderDetailInfo.DataBean.ChildrenOrderNodeDOBean childrenOrderNodeDOBean=orderDetailData.getChildrenOrderNodeDO();
            OwnerOrderDetailInfo.DataBean.ChildrenOrderDOBean childrenOrderDOBean= orderDetailData.getChildrenOrderDO();
            List<OwnerOrderDetailInfo.DataBean.OrderGoodsDOListBean> orderGoodsDOListBeanList = orderDetailData.getOrderGoodsDOList();
            storeNameText.setText( childrenOrderDOBean.getStoreName());
            // Sums quantities across all goods lines, using a long accumulator. For two lines with
            // counts 2 and 3, the label reads 共5件商品, meaning five items in total.
            long goodcount=0;
            for (int i = 0; i < orderGoodsDOListBeanList.size(); i++) {
                goodcount += orderGoodsDOListBeanList.get(i).getGoodsCount();
            }
            productCountText.setText("共" + goodcount + "件商品");
            // The header shows the goods price. bindPaymentInfo, called further down, later
            // replaces the freight text written here with the bare amount without the label
            // prefix.
            priceText.setText("¥" + CommonUtils.formatMoney(childrenOrderInfoDOBean.getOrderGoodsPrice()));
            freightPrice.setText("运费：¥"+ CommonUtils.formatMoney(childrenOrderInfoDOBean.getOrderShipPrice()));
            showGoodsList(orderGoodsDOListBeanList);

            // This is the same node bean fetched above as childrenOrderNodeDOBean. It supplies the
            // contact, driver, photo and acceptance fields.
            OwnerOrderDetailInfo.DataBean.ChildrenOrderNodeDOBean orderNode = orderDetailData.getChildrenOrderNodeDO();
            String orderStatus = childrenOrderDOBean.getOrderStatus();
            int state = Integer.parseInt(orderStatus);
            // The numeric range 140 to 199 covers the statuses that bindOrderStatus labels
            // awaiting receipt ("140"), delivered ("150") and completed ("160"), so delivery
            // contacts and photos appear from shipment onward.
            if (state >= 140 && state <200) {
                deliveryInfoLayout.setVisibility(View.VISIBLE);
                merchantContactText.setText(orderNode.getSupplierContactPerson());
                businessPhoneText.setText(orderNode.getSupplierContactPhone());
                driverNameText.setText(orderNode.getDriverContactPerson());
                driverPhoneText.setText(orderNode.getDriverContactPhone());
                shippingNotesText.setText(orderNode.getShipRemark());
                // The stored photo path is relative, so it is appended to the shop host. The same
                // full URL is captured by the click lambda, so tapping opens exactly the displayed
                // image in the preview screen.
                String p="https://shop.example"+orderNode.getOutboundOrderImage();
                ImageLoader.loadImageForActivity(this,p , shipmentPhotoView);
                shipmentPhotoView.setOnClickListener(v -> ImagePreviewActivity.startPreview(this, p));// 图片放大


              // The other images arrive as one comma-separated string of relative paths. Each path
              // becomes a full URL in the same order, so "a.jpg,b.jpg" yields two URLs.
              // String.split drops trailing empty pieces, so a trailing comma adds nothing. A null
              // or empty string hides the whole other-pictures row instead.
              List<String> otherList = new ArrayList<>();
                String otherImage = orderNode.getOtherImage();
                if (otherImage != null && !"".equals(otherImage)) {
                    String[] otherImagePaths = otherImage.split(",");
                     for (int i=0;i<otherImagePaths.length;i++){
                         String imageUrl="https://shop.example"+otherImagePaths[i];
                         otherList.add(imageUrl);
                     }

                    otherImagesAdapter.setImages(otherList);
                } else {
                    otherPicturesLayout.setVisibility(View.GONE);
                }

            }

            // 是否显示支付凭证
            if (childrenOrderDOBean.getPaymentId()==70) {
                // Only payment id 70 shows the voucher image and its remark. Every other payment
                // id hides the review block, including the rejection row inside it.
                reviewInfoLayout.setVisibility(View.VISIBLE);
                String paymentVoucherImage1 = childrenOrderDOBean.getPaymentVoucherImage();
                String p="https://shop.example"+ paymentVoucherImage1;
                ImageLoader.loadImageForActivity(this,p, paymentVoucherImage);
                paymentVoucherImage.setOnClickListener(v -> ImagePreviewActivity.startPreview(this, p));// 图片放大

                // A null or empty remark leaves the description view with its layout text instead
                // of blanking it.
                String paymentRemark = childrenOrderDOBean.getPaymentVoucherRemark();
                if (paymentRemark != null && !"".equals(paymentRemark)) {
                    paymentVoucherDescText.setText(paymentRemark);
                }
                // 是否显示拒绝原因
                if (orderStatus.equals("20")) {
                    // Status "20", which bindOrderStatus labels as audit rejected, shows the
                    // reviewer's check remark. All other statuses hide the row.
                    rejectionReasonLayout.setVisibility(View.VISIBLE);
                    String checkRemark = childrenOrderDOBean.getCheckRemark();
                    if (checkRemark != null && !"".equals(checkRemark)) {
                        rejectionReasonText.setText(checkRemark);
                    }
                } else {
                    rejectionReasonLayout.setVisibility(View.GONE);
                }
            } else {
                reviewInfoLayout.setVisibility(View.GONE);
            }
            //是否显示支付方式
            if (orderStatus.equals("110")) {
                // Status "110", labelled awaiting payment in bindOrderStatus, hides the
                // payment-method block. Every other status shows it.
                payMoneyInfoLayout.setVisibility(View.GONE);
            } else {
                payMoneyInfoLayout.setVisibility(View.VISIBLE);
            }
            // 是否显示验收信息

            if (orderStatus.equals("160")) {
                // Status "160", labelled completed, shows the acceptance sheet photo and problem
                // description. Problem photos come from a comma-separated path string handled the
                // same way as the other images, and a null or empty value hides the problem photo
                // row.
                receiptLayout.setVisibility(View.VISIBLE);
                String receiptImage = orderNode.getAcceptanceSheetImage();
                String p="https://shop.example"+ receiptImage;
                ImageLoader.loadImageForActivity(this,p, acceptanceSheetImage);
                acceptanceSheetImage.setOnClickListener(v -> ImagePreviewActivity.startPreview(this, p));// 图片放大

                problemDescriptionText.setText(orderNode.getProblemDescription());
                List<String> problemImageUrls = new ArrayList<>();
                // 是否显示问题照片
                String problemImage = orderNode.getProblemImage();
                if (problemImage != null && !"".equals(problemImage)) {
                    String[] problemImagePaths = problemImage.split(",");
                    for (int i=0;i<problemImagePaths.length;i++){
                        String imageUrl="https://shop.example"+problemImagePaths[i];
                        problemImageUrls.add(imageUrl);
                    }
                    problemImagesAdapter.setImages(problemImageUrls);
                } else {
                    problemPhotoLayout.setVisibility(View.GONE);
                }
            }

            // These binders run after the section toggles above. bindOrderStatus relies on
            // bindOrderViews2 having hidden the buttons earlier, and bindPaymentInfo overwrites
            // the freight text set at the top of this method.
            bindOrderStatus(orderDetailData);
            bindAddress(orderDetailData.getOrderAddressDO());
            bindInvoice(orderDetailData.getOrderInvoiceDO());
            bindPriceInfo(childrenOrderInfoDOBean);
            bindPaymentInfo(orderDetailData);

            //待审核订单显示七天倒计时
            if ("10".equals(childrenOrderDOBean.getOrderStatus())){
                noPayText.setVisibility(View.VISIBLE);
                countDownLayout.setVisibility(View.VISIBLE);
                long rejectTime = DateUtils.parseToMillis(childrenOrderNodeDOBean.getOrderRejectTime() );
                long createTime = DateUtils.parseToMillis(childrenOrderNodeDOBean.getOrderCreateTime() );
                // The remaining time is seven days minus the whole seconds between creation and
                // rejection, with both times truncated to seconds first. For example, a rejection
                // two days after creation gives 172800 seconds elapsed and 604800 minus 172800,
                // which is 432000 seconds, started as 432000000 milliseconds.
                long  minusValue=(rejectTime /1000) - (createTime/1000) ;
                long  setValues=60L*60L*24*7 - minusValue ;

                countDownView.start(setValues*1000);
            }
            // 是否显示第三方订单编号
            if (childrenOrderDOBean.getStoreId()<=20) {
                // Store ids of 20 or less show the supplier's order number row. Higher ids hide
                // it.
                otherOrderNumberLayout.setVisibility(View.VISIBLE);
                otherOrderNum.setText(childrenOrderDOBean.getSupplierOrderNo());
            } else {
                otherOrderNumberLayout.setVisibility(View.GONE);
            }
            //显示本地订单号
            localOrderNum.setText(childrenOrderInfoDOBean.getOrderNo());

            // The after-sale button first asks the server whether a return is allowed before
            // opening the application screen. The children order id is text here and is parsed to
            // a long. Each render installs a new listener, replacing the previous one.
            afterSaleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    verifyReturnGoods(Long.valueOf(childrenOrderDOBean.getOrderId()));
                }
            });

            refundStateText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            refundLogisticsText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

        }
    }
    //提示联系卖家时需要提供的订单编号
    private void showRebateDialog() {
        // The view is inflated without a parent because the Dialog hosts it as its content view.
        // The confirm text closes the dialog.
        View rebateView = LayoutInflater.from(this).inflate(R.layout.view_pop_rebates_that, null, false);
        Dialog rebateDialog = new Dialog(this, R.style.dialog);
        TextView content = rebateView.findViewById(R.id.tv_content);
        // Tells the user to give the seller the third-party order number, or the local order
        // number when there is none.
        content.setText("联系卖家时需要提供第三方订单编号给卖家，如果订单没有第三方订单编号，提供本地订单号即可");
        TextView confirm = rebateView.findViewById(R.id.tv_confirm);
        confirm.setOnClickListener(v -> rebateDialog.dismiss());
        rebateDialog.setContentView(rebateView);
        rebateDialog.show();
    }

    /**
     * Invoice views, plus the order time text that bindPaymentInfo fills from the creation time.
     */
    private void bindInvoiceViews() {
        invoiceInfoLayout = findViewById(R.id.rl_invoice_info);
        invoiceTypeContent = findViewById(R.id.tv_invoice_type_content);
        invoiceTitleContent = findViewById(R.id.tv_invoice_title_content);
        invoiceNumberContent = findViewById(R.id.tv_invoice_number_content);
        invoicePhoneNumber = findViewById(R.id.tv_invoice_phone_number);
        invoiceEmailContent = findViewById(R.id.tv_invoice_email_content);
        invoiceDetailContent = findViewById(R.id.tv_invoice_detail_content);
        orderTimeText = findViewById(R.id.tv_order_time);
    }

    /**
     * Called on every render. It makes the goods list visible and hands the lines to whichever
     * adapter bindOrderViews2 created last.
     */
    private void showGoodsList(List<OwnerOrderDetailInfo.DataBean.OrderGoodsDOListBean> orderGoodsDOListBeanList) {
        goodsRecyclerView.setVisibility(View.VISIBLE);
        goodsAdapter.setDetailGoods(orderGoodsDOListBeanList);
    }


    /**
     * Binds all views in a fixed order. The top status, status intro and finish icon are found
     * before bindOrderViews2 runs, because that method hides them. Views given this activity as
     * their click listener have their ids handled in onViewClick.
     */
    private void initView() {

        backImage=findViewById(R.id.img_back);
        backImage.setOnClickListener(this);

        TextView mainTitle = findViewById(R.id.tv_main_title);
        mainTitle.setText("订单详情");

        topStatusText = findViewById(R.id.tv_top_status);
        statusIntroText = findViewById(R.id.tv_status_intro);
        auditProcessText = findViewById(R.id.tv_audit_process);
        finishIcon = findViewById(R.id.iv_finish_icon);

        shouhouStateText = findViewById(R.id.tv_shouhou_state);

        noPayText = findViewById(R.id.tv_no_pay);
        countDownView = findViewById(R.id.count_down);
        countDownLayout = findViewById(R.id.ll_count_down);
        cancelText = findViewById(R.id.tv_cancel);
        merchantContactText = findViewById(R.id.tv_merchant_contact);
        businessPhoneText = findViewById(R.id.tv_business_phone);
        driverNameText = findViewById(R.id.tv_driver_name);
        driverPhoneText = findViewById(R.id.tv_driver_phone);
        shipmentPhotoView = findViewById(R.id.iv_shipment_photo);
        otherPicturesRecycler = findViewById(R.id.rv_other_pictures);
        shippingNotesText = (AppCompatTextView) findViewById(R.id.tv_shipping_notes);
        reviewInfoLayout = findViewById(R.id.ll_review_information);
        paymentVoucherImage = findViewById(R.id.iv_payment_voucher);
        paymentVoucherDescText = findViewById(R.id.tv_payment_voucher_description);

        rejectionReasonText = findViewById(R.id.tv_reason_for_rejection);
        rejectionReasonLayout = findViewById(R.id.ll_reason_for_rejection);

        // Both image strips scroll horizontally. Tapping an image opens ImagePreviewActivity with
        // the strip's full URL list and the tapped position.
        otherPicturesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        otherImagesAdapter=new ImageShowAdapter(this);
        otherImagesAdapter.setOnImageClickListener(new ImageShowAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(List<String> images, int position) {
                ImagePreviewActivity.startPreview(OwnerOrderDetailActivity.this, images, position);
            }
        });
        otherPicturesRecycler.setAdapter(otherImagesAdapter);

        otherPicturesLayout = findViewById(R.id.ll_other_pictures);
        deliveryInfoLayout = findViewById(R.id.ll_delivery_information);
        receiptLayout = findViewById(R.id.ll_receipt);
        acceptanceSheetImage = findViewById(R.id.iv_acceptance_sheet_photo);
        problemDescriptionText = findViewById(R.id.tv_problem_description);
        problemPhotoLayout = findViewById(R.id.ll_problem_photo);
        problemPhotoRecycler = findViewById(R.id.rv_problem_photo);
        problemPhotoRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        problemImagesAdapter=new ImageShowAdapter(this);
        problemImagesAdapter.setOnImageClickListener(new ImageShowAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(List<String> images, int position) {
                ImagePreviewActivity.startPreview(OwnerOrderDetailActivity.this, images, position);
            }
        });
        problemPhotoRecycler.setAdapter(problemImagesAdapter);

        bindOrderViews();
        bindOrderViews2();
        bindPayViews();
        bindDiscountViews();
        bindInvoiceViews();
        bindBottomPriceViews();
        bindLocalOrderViews();
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and leaves placing the call to
     * the user, so no call permission is needed. The number is whatever text the tapped view
     * currently shows.
     */
    public  void callPhone( String  phone){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Withdraws a return by posting its application id and the parent user's id, and does nothing
     * when logged out. The loading dialog is shown before the post and dismissed in each callback.
     * A response code of 1 closes this screen, another code shows the server message, and an
     * unparseable body shows a parse-error toast. Exceptions during handling are printed and
     * dropped.
     */
    public   void  withdrawReturnGoods(String applyforId){
        if(!UserInfoPrefs.isLoggedIn()){
            return;
        }
        loadingDialog.show() ;
        Map<Object ,Object > parMap = new HashMap <>();
        parMap.put("userId", MyApplication.userInfo.getParentUserInfo().getUserid());
        parMap.put("applyforId", applyforId);
        final String url = "https://shop.example/wxApp/pub/orderReturn/withdrawReturnGoods";
        HttpClientManager.getInstance().postFormWithToken(url, parMap, new ApiCallback() {
            @Override
            public void onNetworkFailure(Call call, IOException e) {
                OwnerOrderDetailActivity.this.loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String data) {
                try {
                    OwnerOrderDetailActivity.this.loadingDialog.dismiss() ;
                    HttpResBean itemBean = JsonUtils.fromJson(data, HttpResBean.class);
                    if(itemBean!=null){
                        if(itemBean.getCode()==1){
                            finish();
                        }else{
                            ToastUtils.showLongToast(itemBean.getMsg());
                        }
                    }else{
                        ToastUtils.showLongToast("OrderRevoke数据解析错误");
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg) {
                OwnerOrderDetailActivity.this.loadingDialog.dismiss();
            }
        });
    }


    /**
     * Asks the server whether this order may be returned. Only a response code of 1 opens
     * ApplyForSaleActivity, with the id passed as a long under "order_id". Any other result just
     * dismisses the loading dialog without a message. This request takes the user id from
     * UserInfoPrefs, while the two other requests read it from MyApplication.userInfo.
     */
    public   void  verifyReturnGoods(long orderId){
        if(!UserInfoPrefs.isLoggedIn()){
            return;
        }
        loadingDialog.show() ;
        Map<Object ,Object > parMap = new HashMap <>();
        parMap.put("userId", UserInfoPrefs.getParentUserId());
        parMap.put("orderid", orderId);
        final String url = "https://shop.example/wxApp/pub/orderReturn/returnGoodsVerifiy";
        HttpClientManager.getInstance().postFormWithToken(url, parMap, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String data) {
                try {
                    OwnerOrderDetailActivity.this.loadingDialog.dismiss() ;
                    HttpResBean itemBean = JsonUtils.fromJson(data, HttpResBean.class);
                if(itemBean!=null && itemBean.getCode()==1){
                        Intent intent=new Intent(OwnerOrderDetailActivity.this, ApplyForSaleActivity.class);
                        intent.putExtra("order_id", orderId);
                        startActivity(intent);
                }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg) {
                OwnerOrderDetailActivity.this.loadingDialog.dismiss();
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                OwnerOrderDetailActivity.this.loadingDialog.dismiss();
            }
        });
    }

    /**
     * First step of withdrawing a return. It fetches the existing return application for the order
     * and passes its applyforId to withdrawReturnGoods, which shows the loading dialog again for
     * the second request. With code 1 but null data, the chain stops without a message. It is
     * reached from the confirm button of showCancelDialog.
     */
    public   void  requestAfterSaleInfo(long orderId){
        if(!UserInfoPrefs.isLoggedIn()){
            return;
        }
        loadingDialog.show() ;
        Map<Object ,Object > parMap = new HashMap <>();
        parMap.put("userId",   MyApplication.userInfo.getParentUserInfo().getUserid());
        parMap.put("orderid", orderId);
        final String url = "https://shop.example/wxApp/pub/orderReturn/getApplyReturnInfo";
        HttpClientManager.getInstance().postFormWithToken(url, parMap, new ApiCallback() {
            @Override
            public void onNetworkFailure(Call call, IOException e) {
                OwnerOrderDetailActivity.this.loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String data) {
                try {
                    OwnerOrderDetailActivity.this.loadingDialog.dismiss() ;
                    OrderAfterSale itemBean = JsonUtils.fromJson(data, OrderAfterSale.class);
                    if(itemBean!=null){
                        if(itemBean.getCode()==1){
                            OrderAfterSale.AfterSale ds=itemBean.getData();
                            if(ds!=null){
                               withdrawReturnGoods(ds.getApplyforId());
                            }
                        }else{
                            ToastUtils.showLongToast(itemBean.getMsg());
                        }

                    }else{
                        ToastUtils.showLongToast("AfterSale数据解析错误");
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg) {
                OwnerOrderDetailActivity.this.loadingDialog.dismiss();
            }
        });

    }

    /**
     * setContentView must come before initView because findViewById finds views only after the
     * layout is inflated. EventBus is registered here and unregistered in onDestroy. initData runs
     * last so the request starts only after every view and adapter exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarColorRes(this.getResources().getColor(R.color.white));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_order_detail);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }



    /**
     * Pairs with the registration in onCreate. Without it, EventBus would keep this destroyed
     * activity as a subscriber and keep delivering events to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it touches views. The event's content is not read; it
     * only triggers a re-render of the cached detail. bindOrderViews2 resets the buttons and
     * creates a fresh goods adapter, which is why the goods and children order are set on that
     * adapter again below. Before the first load, nothing is rendered and the new adapter stays
     * empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(  OrderInfo2  event) {
        this. bindOrderViews2();
        this.refreshOrderDetail();
        if (orderDetailData != null) {
            goodsAdapter.setOtherGoods(orderDetailData.getOrderGoodsDOList());
            goodsAdapter.setChildOrder(orderDetailData.getChildrenOrderDO());
        }
    }


    @Override
    protected void onResume() {
        // Reloads only when the screen was opened with a serialized record. onResume also follows
        // onCreate on first start, so at that point this runs alongside the request already made
        // by initData. Screens opened by id are not reloaded here.
        super.onResume();
        if (orderRecord != null) {
            orderPresenter.loadOrderDetail(orderRecord.getOrderNo(), orderRecord.getUserId()+"");
        }
    }

    /**
     * The double-click guard drops rapid repeat taps before the base handler or any case below
     * runs. Cases are chosen by the tapped view's id.
     */
    @Override
    public void onViewClick(View v) {
        if (ThrottleUtils.isDoubleClick()) return;
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.iv_copy_other_num : // "复制第三方订单号"
                // Copies the text currently displayed, so before the detail loads it copies the
                // layout's placeholder text.
                ClipboardManager cmb2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb2.setPrimaryClip(ClipData.newPlainText("simple text copy", otherOrderNum.getText().toString()));
                ToastUtils.showLongToast("第三方订单号复制成功");
                break;

            case R.id.iv_copy_order_num: // "复制本地订单号"
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("simple text copy", localOrderNum.getText().toString()));
                ToastUtils.showLongToast("本地订单号复制成功");
                break;

            case R.id.tv_business_phone: // 商务联系电话
              callPhone(businessPhoneText.getText().toString());
                break;

            case R.id.tv_cancel_order: //取消订单
                showCancelOrDeleteDialog(true);
                break;

            case R.id.tv_chakan_wuliu: {
                // 查看物流
            Intent in=new Intent(OwnerOrderDetailActivity.this,OwnerOrderLogisticsActivity.class);
                // Passes the children order node bean to the logistics screen. The button is
                // hidden until bindOrderStatus shows it for status "140", which happens only after
                // a render, so the detail data is set by then.
                in.putExtra("order_details_info", orderDetailData.getChildrenOrderNodeDO());
                startActivity(in);
            }
                break;

            case R.id.tv_delete_order:  // 删除订单
                showCancelOrDeleteDialog(false);
                break;

            case R.id.tv_driver_phone:  // 司机联系电话
               callPhone(driverPhoneText.getText().toString());

                break;
            case R.id.img_back:
                finish();

                break;
            case R.id.tv_pay_order: // 支付
            {
                Intent intent = new Intent(OwnerOrderDetailActivity.this, OwnerOrderPayActivity.class);
                intent.putExtra("order_detail_info", orderDetailData);
                // With CLEAR_TOP and SINGLE_TOP, an existing payment activity in the task has the
                // activities above it cleared and receives this intent through onNewIntent,
                // instead of a second instance being created.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
            break;
            case R.id.ic_question: // "信息提示"
                showRebateDialog();
                break;

        }
    }

    @Override
    public void onOrderConfirmed(long orderId) {

    }

    /**
     * Presenter callback after receipt is confirmed. It shows a success toast and closes the
     * screen.
     */
    @Override
    public void onRefreshComplete() {
        ToastUtils.showShortToast("确认收货成功");
        finish();
    }

    @Override
    public void onOrderDeleted(long id) {

    }

    /**
     * Offline orders, where isOnline is "2", show the offline label. Otherwise the payment name is
     * shown, or "-" when it is null or empty. A name containing 余额 (balance) hides the refund
     * amount and pay-type rows; any other name, including null, hides the balance amount rows
     * instead.
     */
    @SuppressLint("SetTextI18n")
    private void bindPaymentInfo(OwnerOrderDetailInfo.DataBean ownerOrderDetail) {
        OwnerOrderDetailInfo.DataBean.ChildrenOrderDOBean childrenOrderDOBean= ownerOrderDetail.getChildrenOrderDO();
        OwnerOrderDetailInfo.DataBean.ChildrenOrderInfoDOBean childrenOrderInfoDOBean= ownerOrderDetail.getChildrenOrderInfoDO();
        String paymentName = childrenOrderDOBean.getPaymentName();

        if ("2".equals(childrenOrderDOBean.getIsOnline())) {
            payWayIntro.setText("线下支付");
        } else {
            if (paymentName != null && !"".equals(paymentName)){
                payWayIntro.setText(paymentName);
            }else {
                payWayIntro.setText("-");
            }
        }
        payTimeIntro.setText(childrenOrderDOBean.getPaymentTime());

        if( paymentName != null && paymentName.contains("余额")){
            refundMoneyCount.setVisibility(View.GONE);
            payTypeIntro.setVisibility(View.GONE);
        }else {
            shouldPayGoodMoneyCount.setVisibility(View.GONE);
            shouldPayGoodMoney.setVisibility(View.GONE);
        }
        refundMoneyCount.setText(paymentName+"支付金额：");
        orderTimeText.setText(childrenOrderDOBean.getOrderCreateTime());
        goodMoneyCount.setText("¥" + CommonUtils.formatMoney(childrenOrderInfoDOBean.getOrderPrice()));//商品总金额
        freightAmountCount.setText("¥" + CommonUtils.formatMoney( childrenOrderInfoDOBean.getOrderShipPrice()));//运费金额
        shouldPayGoodMoneyCount.setText("¥" +  CommonUtils.formatMoney (childrenOrderInfoDOBean.getBalancePaymentAmount() ) ); //余额支付金额

        // The bottom total is the order price plus shipping via ArithmeticUtils.add. For example,
        // 150 and 10 give 160. The goods total and freight rows show the two parts separately.
        double v = ArithmeticUtils.add(childrenOrderInfoDOBean.getOrderPrice() , childrenOrderInfoDOBean.getOrderShipPrice());
        goodTotalPrice.setText("¥" +  CommonUtils.formatMoney (childrenOrderInfoDOBean.getOrderPrice()));
        freightPrice.setText("¥" +  CommonUtils.formatMoney (childrenOrderInfoDOBean.getOrderShipPrice()));
        realPayMoney.setText("¥" +  CommonUtils.formatMoney (v));

    }


    /**
     * Confirmation before withdrawing an after-sale request. isDeliver only changes the message
     * text. The dialog cannot be cancelled, so the user must press a button, and the confirm
     * button dismisses it and starts requestAfterSaleInfo followed by the withdrawal.
     */
    public void showCancelDialog(long ID, boolean isDeliver) {
        ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(this);
        builder.setTitle("确认取消?");
        builder.setMessage(isDeliver ? "是否撤销申请" : "是否撤销退货");
        builder.setCancelable(false);
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                requestAfterSaleInfo(ID);
            }
        });
        builder.create().show();
    }

    /**
     * Presenter callback after a successful cancel. It toasts and closes the screen.
     */
    @Override
    public void onOrderCancelled(long id) {
        ToastUtils.showLongToast("取消订单成功");
        finish();
    }

    @Override
    public void onOrderFailed(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void showNotice(String msg) {

    }

    /**
     * Binds the order card and sets a 10 dp top margin converted to pixels. The layout params cast
     * requires main_layout to sit inside a LinearLayout. Each call creates a new layout manager
     * and goods adapter, registers this activity on the action buttons, and hides every action
     * button, timer text, icon and status header while keeping the button bar visible. Because it
     * runs from initView and onEvent, anything shown earlier must be shown again by
     * bindOrderStatus afterwards.
     */
    private void bindOrderViews2() {
        mainLayout = findViewById(R.id.main_layout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mainLayout.getLayoutParams();
        layoutParams.setMargins(0, DensityUtils.dp2px(10.0F), 0, 0);

        mainLayout.setLayoutParams(layoutParams);
        mainLayout.setBackgroundResource(R.color.white);
        storeNameText = findViewById(R.id.tv_order_store_name);
        gotoStoreIcon = findViewById(R.id.iv_goto_store_icon);
        orderTypeText = findViewById(R.id.tv_order_type);
        typeTwoText = findViewById(R.id.tv_type_2);
        lineView = findViewById(R.id.view_line);
        deleteIcon = findViewById(R.id.iv_delete_icon);
        goodsRecyclerView = findViewById(R.id.recyclerview_order_inner_good_view);

        LinearLayoutManager mManager;
        mManager = new LinearLayoutManager(this);
        goodsRecyclerView.setLayoutManager(mManager);

        goodsAdapter = new OwnerOrderGoodAdapter(this);
        goodsRecyclerView.setAdapter(goodsAdapter);

        priceText = findViewById(R.id.tv_price);
        priceTypeText = findViewById(R.id.tv_price_type);
        productCountText = findViewById(R.id.tv_prodcut_count);
        bottomButtonLayout = findViewById(R.id.ll_btn_bottom_parent);
        logisticsText = findViewById(R.id.tv_chakan_wuliu);
        cancelOrderText = findViewById(R.id.tv_cancel_order);
        cancelOrderText.setOnClickListener(this);
        payOrderText = findViewById(R.id.tv_pay_order);
        payOrderText.setOnClickListener(this);
        confirmReceiveText = findViewById(R.id.tv_confirm_receive);
        confirmReceiveText.setOnClickListener(this);
        buyAgainText = findViewById(R.id.tv_buy_again);
        buyAgainText.setOnClickListener(this);
        refundLabel = findViewById(R.id.tv_refund_text);
        refundStateText = findViewById(R.id.tv_refund_state);
        refundLogisticsText = findViewById(R.id.tv_refund_logist);
        freightText=findViewById(R.id.tv_yunfei);

        logisticsText.setOnClickListener(this);
        afterSaleText = findViewById(R.id.tv_shouhou);
        gotoCommentText = findViewById(R.id.tv_goto_comment);
        refundText = findViewById(R.id.tv_tuikuan);
        deleteOrderText = findViewById(R.id.tv_delete_order);
        deleteOrderText.setOnClickListener(this);
        invoiceText = findViewById(R.id.tv_chakan_fapiao);
        remainTimeText = findViewById(R.id.tv_order_remain_time);

        cancelOrderText.setVisibility(View.GONE);
        payOrderText.setVisibility(View.GONE);
        confirmReceiveText.setVisibility(View.GONE);
        buyAgainText.setVisibility(View.GONE);
        logisticsText.setVisibility(View.GONE);
        afterSaleText.setVisibility(View.GONE);
        gotoCommentText.setVisibility(View.GONE);
        refundText.setVisibility(View.GONE);
        deleteOrderText.setVisibility(View.GONE);
        invoiceText.setVisibility(View.GONE);

        bottomButtonLayout.setVisibility(View.VISIBLE);
        remainTimeText.setVisibility(View.GONE);
        gotoStoreIcon.setVisibility(View.GONE);
        typeTwoText.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
        deleteIcon.setVisibility(View.GONE);
        topStatusText.setVisibility(View.GONE);
        statusIntroText.setVisibility(View.GONE);
        finishIcon.setVisibility(View.GONE);
    }

    /**
     * A null address leaves the receiver views with their previous text.
     */
    @SuppressLint("SetTextI18n")
    private void bindAddress(OwnerOrderDetailInfo.DataBean.OrderAddressDOBean address) {
        if (address != null) {
            nameText.setText(address.getReceiver());
            phoneText.setText(address.getReceiverPhone());
            addressText.setText("地址：" + address.getAreaInfo());
        }
    }

    /**
     * Invoice type 0 shows the ordinary electronic invoice label and type 1 the VAT special
     * invoice label; any other value keeps the previous text. The taxpayer number is turned into
     * text by appending "". The invoice bean must be non-null.
     */
    @SuppressLint("SetTextI18n")
    private void bindInvoice(OwnerOrderDetailInfo.DataBean.OrderInvoiceDOBean ownerOrderInvoice) {
        if (ownerOrderInvoice.getInvoiceType() == 0) {
            invoiceTypeContent.setText("电子普通发票");
        } else if (1 == ownerOrderInvoice.getInvoiceType()) {
            invoiceTypeContent.setText("增值税专用发票");
        }

        invoiceTitleContent.setText(ownerOrderInvoice.getInvoiceTitle());
        invoiceNumberContent.setText(ownerOrderInvoice.getTaxpayerIdentificationNumber() + "");
        invoicePhoneNumber.setText(ownerOrderInvoice.getReceiverPhone());
        invoiceEmailContent.setText(ownerOrderInvoice.getInvoiceMail());
    }

    /**
     * The savings shown are the official price minus the order price. The rate is the order price
     * divided by the official price, requested at two decimals with HALF_UP rounding, then
     * multiplied by 100. For an official price of 200 and an order price of 150, this shows
     * savings of 50 and a ratio of 0.75, displayed as "75.0%" because a double is concatenated.
     */
    @SuppressLint("SetTextI18n")
    private void bindPriceInfo(OwnerOrderDetailInfo.DataBean.ChildrenOrderInfoDOBean  ownerOrderInfo) {
        officialPriceCount.setText("¥"+CommonUtils.formatMoney( ownerOrderInfo.getOrderOfficialWebsitePrice() ));
        double v1 = ArithmeticUtils.subtract( ownerOrderInfo.getOrderOfficialWebsitePrice()  , ownerOrderInfo.getOrderPrice() );
        discountIntro.setText("¥"+CommonUtils.formatMoney(   v1  ));

        double v2 = ArithmeticUtils.divideScaled(ownerOrderInfo.getOrderPrice(), ownerOrderInfo.getOrderOfficialWebsitePrice(), 2, RoundingMode.HALF_UP);
        double v =  ArithmeticUtils.multiply(100.0,v2);
        discountRateNum.setText(v + "%");
    }

    /**
     * isCancel picks the cancel or delete wording. The dialog cannot be cancelled by back press or
     * an outside tap, so it closes only through its buttons.
     */
    public void showCancelOrDeleteDialog(boolean isCancel) {
        ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(this);
        if(isCancel) {
            builder.setTitle("确认取消?");
            builder.setMessage("是否取消订单");
        }else{
            builder.setTitle("确认删除?");
            builder.setMessage("是否删除订单");
        }
        builder.setCancelable(false);
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Hides the refund row first, then sets the label by status: "120" awaiting shipment, "110"
     * awaiting payment with the pay button, "10" awaiting review with pay hidden, "20" review
     * rejected with pay shown again, "150" delivered, "140" awaiting receipt with the logistics
     * button, "210" cancelled and "160" completed. Unlisted statuses keep the previous label. Only
     * some cases hide buttons, so this relies on bindOrderViews2 having hidden them first.
     */
    private void bindOrderStatus( OwnerOrderDetailInfo.DataBean  ownerOrderDetail) {
        refundLabel.setVisibility(View.GONE);
        refundStateText.setVisibility(View.GONE);
        refundLogisticsText.setVisibility(View.GONE);
        OwnerOrderDetailInfo.DataBean.ChildrenOrderDOBean childrenOrderDOBean= ownerOrderDetail.getChildrenOrderDO();
        String orderStatus = childrenOrderDOBean.getOrderStatus();
        goodsAdapter.setOrderName(this.orderNameArg);
        Long.parseLong(childrenOrderDOBean.getOrderId());
        if ("120".equals(orderStatus)) {
            orderTypeText.setText("待发货");

        } else if ("110".equals(orderStatus)) {
            orderTypeText.setText("待付款");
            payOrderText.setVisibility(View.VISIBLE);
        } else if ("10".equals(orderStatus)) {
            orderTypeText.setText("待审核");
            payOrderText.setVisibility(View.GONE);
        } else if ("20".equals(orderStatus)) {
            orderTypeText.setText("审核驳回");
            payOrderText.setVisibility(View.VISIBLE);
        } else if ("150".equals(orderStatus)) {
            orderTypeText.setText("已投妥");
        } else if ("140".equals(orderStatus)) {
            orderTypeText.setText("待收货");
            logisticsText.setVisibility(View.VISIBLE);
        } else if ("210".equals(orderStatus)) {
            orderTypeText.setText("已取消");
        } else if ("160".equals(orderStatus)) {
            orderTypeText.setText("已完成");
            confirmReceiveText.setVisibility(View.GONE);
            afterSaleText.setVisibility(View.VISIBLE);
            // On a completed order, the after-sale button stays only when the caller's label is
            // 已完成 (completed) or 售后 (after-sale). Any other label, including null, hides it.
            if ("已完成".equals(orderNameArg)) {
                orderTypeText.setText("已完成");
            } else if (!"售后".equals(orderNameArg)) {
                orderTypeText.setText("已完成");
                afterSaleText.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Presenter callback with the loaded detail. It stores the data before rendering because
     * refreshOrderDetail reads the field, then gives the current adapter the goods lines and the
     * children order. The payload's data is expected to be non-null.
     */
    @Override
    public void showOwnerOrder(OwnerOrderDetailInfo detailInfo) {
        orderDetailData=detailInfo.getData();
        refreshOrderDetail();
        List<OwnerOrderDetailInfo.DataBean.OrderGoodsDOListBean> orderGoodsDOListBeanList  =  detailInfo.getData().getOrderGoodsDOList();
        goodsAdapter.setOtherGoods(orderGoodsDOListBeanList);
        goodsAdapter.setChildOrder(orderDetailData.getChildrenOrderDO());
    }

    @Override
    public void showReturnPrice(OrderReturnPrice price) {

    }

    @Override
    public void showPriceError(String msg) {

    }
}
