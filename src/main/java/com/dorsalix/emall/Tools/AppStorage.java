package com.dorsalix.emall.Tools;

/**
 * WeChat Pay extData tags: the paying screen sets one, WXPayEntryActivity reads it back to know
 * where the payment came from.
 */
public class AppStorage {

    /** Voucher (group balance) payments, GroupPayUnionActivity. */
    public static final String APP_EXT_DATA = "pay_voucher";

    /** Group-buy orders, GroupOrderActivity. */
    public static final String WX_PAY_EXT_DATA = "pay_group";

    public static final String PAY_FROM_VOUCHER = APP_EXT_DATA;

    public static final String PAY_FROM_GROUP = WX_PAY_EXT_DATA;

    public static final String PAY_FROM_ORDER = Constants.WX_PAY_ORDER_TAG;
}
