/*
 * Holds, as public static final strings, the request addresses the app uses to reach its backend.
 * Most point at one shop host under the wxApp, wxPhotovoltaic, WxActivity or complex path
 * prefixes, and nine public constants point at a separate search host under wxSolr. Nearly every
 * value is written out in full with scheme, host and path, so a caller can hand a constant
 * straight to its request code. Eight constants are instead made by appending a path to baseUrl,
 * and so follow it when it changes. The class has no methods and no mutable state, so no call
 * order applies.
 */
package com.dorsalix.emall.Tools.http;

/**
 * Read only through static access such as ApiUrls.loginUrl. Related endpoints are spread through
 * the class rather than grouped, so searching by path segment is the way to find the constant for
 * an endpoint before adding another.
 */
public class ApiUrls {

    /**
     * Because the field is static, final and set from a string literal, it is a compile-time
     * constant: the compiler copies the value into each class that reads it, so a changed address
     * reaches callers only once they are recompiled as well. The same holds for every public field
     * here, including those built from baseUrl.
     */
    public static final String newsQuotationUrl = "https://eshop.example/wxApp/pub/shoppingcart/newsQuotation";  // 聚优惠
    /**
     * showFirstCategoryUrl and showSecondCategoryUrl share the visitor/category path and differ
     * only in the last segment, showFirst against showSecond.
     */
    public static final String showFirstCategoryUrl = "https://eshop.example/wxApp/visitor/category/showFirst";  // 商品分类信息列表
    /**
     * getStoreDateAltUrl and getStoreDateUrl2 hold this same string. They are separate fields, so
     * moving the endpoint means editing all three, or callers will split between the old and new
     * addresses.
     */
    public static final String getStoreDateUrl = "https://eshop.example/wxApp/visitor/store/getStoreDate";
    public static final String showSecondCategoryUrl = "https://eshop.example/wxApp/visitor/category/showSecond";  // 查询分类信息
    /**
     * Browse-history endpoints share wxApp/wx/browse: this page query, delFlowStatUrl and
     * delFlowGoodsUrl.
     */
    public static final String getAllFlowStatPageUrl = "https://eshop.example/wxApp/wx/browse/getAllFlowStatPage";
    public static final String getStoreDateAltUrl = "https://eshop.example/wxApp/visitor/store/getStoreDate";
    /**
     * Login sits under wxApp/visitor together with checkTokenUrl and loginOutUrl, while the two
     * register constants that follow use the wxPhotovoltaic prefix, so login and registration
     * reach different path roots on the same host.
     */
    public static final String loginUrl = "https://eshop.example/wxApp/visitor/login";  // APP用户登录
    public static final String sendMessageByRegisterUrl = "https://eshop.example/wxPhotovoltaic/visitor/sendMessageByRegister";  // 短信验证码
    public static final String userInfoRegisterUrl = "https://eshop.example/wxPhotovoltaic/visitor/userInfoRegister";  // 注册账户
    /**
     * Every address-book constant (this one, setAddressAllDefaultByIdUrl, updateAddressUrl,
     * getDefaultAddressUrl, addressListUrl and setAddressDeleteByIdUrl) sits under
     * wxApp/wx/address.
     */
    public static final String addAddressUrl = "https://eshop.example/wxApp/wx/address/addaddress";  // 新增地址
    public static final String setAddressAllDefaultByIdUrl = "https://eshop.example/wxApp/wx/address/setAddressAllDefaultById";  // 设置默认地址
    /**
     * cartsListOptimizeCopyUrl holds exactly this string, so both names reach one cart-list
     * endpoint and must be changed together.
     */
    public static final String cartsListOptimizeUrl = "https://eshop.example/wxApp/pub/shoppingcart/cartslistOptimize";  // 购物车列表
    /**
     * The area lookups (this and getAllAreaMainsUrl) use the visitor segment under wxApp, whereas
     * the saved-address calls use the wx segment.
     */
    public static final String getProvinceAreaUrl = "https://eshop.example/wxApp/visitor/address/getProvinceArea";  // 获得省
    public static final String getAllAreaMainsUrl = "https://eshop.example/wxApp/visitor/address/getallareamains";  // 获得城
    /**
     * All six invoice constants (list, update, insert, set default, query default, delete) share
     * wxApp/visitor/invoice.
     */
    public static final String getInvoiceListUrl = "https://eshop.example/wxApp/visitor/invoice/getInvoiceList";  // 获取发票
    public static final String updateInvoiceUrl = "https://eshop.example/wxApp/visitor/invoice/updateInvoice";  // 修改发票
    /**
     * listActivityByGoodUrl shares this visitor/home path and differs only in the final segment.
     */
    public static final String listActivityOptimizeUrl = "https://eshop.example/wxApp/visitor/home/listActivityOptimize";  // 活动专区
    /**
     * queryColumnUrl and queryArticleUrl share wxPhotovoltaic/visitor/query.
     */
    public static final String queryColumnUrl = "https://eshop.example/wxPhotovoltaic/visitor/query/queryColumn";



    /**
     * photovoltaicNoticePageUrl uses the same wxApp/visitor/photovoltaicNotice path, ending in
     * page rather than get.
     */
    public static final String photovoltaicNoticeGetUrl = "https://eshop.example/wxApp/visitor/photovoltaicNotice/get";  // 工程动态通知详情
    public static final String newVerifyCodeUrl = "https://eshop.example/wxApp/visitor/newVerifyCode1";
    /**
     * Most order actions sit under wxApp/pub/order: cancel, pay, list, detail, logistics, delete,
     * confirmorder and the three commit variants. orderStatusQueryUrl is the exception, under
     * visitor/order.
     */
    public static final String cancelOrderUrl = "https://eshop.example/wxApp/pub/order/cancelOrder";  // 订单取消
    public static final String insertInvoiceUrl = "https://eshop.example/wxApp/visitor/invoice/insertInvoice";
    // 新增发票
    public static final String goodsNumUrl = "https://eshop.example/wxApp//pub/shoppingcart/goodsNum";
    public static final String updateAddressUrl = "https://eshop.example/wxApp/wx/address/updateaddress";  // 编辑地址
    /**
     * Cart calls share wxApp/pub/shoppingcart, including newsQuotationUrl at the top of the class,
     * the two confirm-order lists, the freight query, deleteManyOrOneUrl and orderOptimizeUrl.
     */
    public static final String addGoodsToCartUserTypeUrl = "https://eshop.example/wxApp/pub/shoppingcart/addgoodstocartusertype";  // 加入购物车
    /**
     * Signing goes through several endpoints under wxPhotovoltaic/pub/contract, told apart only by
     * the final segment: sign here, then signDeposit and signYw. Previews follow the same pattern
     * with previewSign, previewDeposit and previewZLSign, while previewZlSignByTemplateUrl lives
     * under company/buyer/contract instead.
     */
    public static final String contractSignUrl = "https://eshop.example/wxPhotovoltaic/pub/contract/sign";  // 合同电子签字
    /**
     * sendContractMessageUrl further down holds this identical string; both fields must be changed
     * together to keep callers on one endpoint.
     */
    public static final String sendMessageByContractUrl = "https://eshop.example/wxPhotovoltaic/pub/contract/sendMessageByContract";
    // 短信验证码（合同）
    public static final String returnGoodsVerifyUrl = "https://eshop.example/wxApp/pub/orderReturn/returnGoodsVerifiy";  // 退货验证
    /**
     * sendMessageByPayPassUrl and updatePayPassUrl complete the pay-password calls. All three use
     * the pub segment under wxApp, not the account paths under wxPhotovoltaic.
     */
    public static final String checkPayPasswordExistUrl = "https://eshop.example/wxApp/pub/checkPayPasswordExist";

    // 查询用户是否设置支付密码
    public static final String entrustPrtlMngUrl = "https://eshop.example/wxPhotovoltaic/pub/account/entrustprtlMng";
    // 受托支付账户管理
    public static final String checkAccountIphoneMessageUrl = "https://eshop.example/wxPhotovoltaic/pub/account/checkAccountIphoneMessage";
    // 修改、注销手机号校验验证码
    public static final String sendAccountIphoneMessageUrl = "https://eshop.example/wxPhotovoltaic/pub/account/sendAccountIphoneMessage";
    // 修改、注销手机号短信验证码
    public static final String getAccountDetailQueryUrl = "https://eshop.example/wxPhotovoltaic/pub/account/getAccountDetailQuery";
    // 查询电子钱包
    public static final String getAccountOpenQueryUrl = "https://eshop.example/wxPhotovoltaic/pub/account/getAccountOpenQuery";
    // 开通电子钱包
    public static final String mobileVerifyUrl = "https://eshop.example/wxPhotovoltaic/pub/account/mobileVerify";
    // 手机号核实
    public static final String getFarmersAccountByUserIdUrl = "https://eshop.example/wxPhotovoltaic/pub/account/getEmallFarmersAccountByUserId";
    // 查询用户所对应的个体工商户信息
    public static final String initializeFarmersAccountUrl = "https://eshop.example/wxPhotovoltaic/pub/gdaccount/initializeFarmersAccount";
    // 广电个体工商户账户信息
    public static final String getGdFarmersAccountByUserIdUrl = "https://eshop.example/wxPhotovoltaic/pub/gdaccount/getEmallFarmersAccountByUserId";
    // 查询广电用户所对应的个体工商户信息
    public static final String findEcardMessageUrl = "https://eshop.example/wxApp/wx/balance/findEcardMassage";
    // 一张卡明细
    public static final String selectOrderRefundPriceUrl = "https://eshop.example/wxApp/pub/orderReturn/selectOrderRefurnPrice";
    // 查询退货总金额
    public static final String getAccountBalanceQueryUrl = "https://eshop.example/wxPhotovoltaic/pub/account/getAccountBalanceQuery";
    // 电子钱包余额查询
    public static final String checkAccountUrl = "https://eshop.example/wxPhotovoltaic/pub/account/checkAccount";
    // 注销电子钱包
    public static final String findProjectUrl = "https://eshop.example/wxPhotovoltaic/pub/account/findProject";
    // 查询项目信息
    public static final String uploadingUserImageUrl = "https://eshop.example/wxPhotovoltaic/pub/account/uploadingUserImage";
    // 易宝地址_上传证件资料
    public static final String depositPdfUrl = "https://eshop.example/wxPhotovoltaic/pub/contract/depositPdf";
    // 查看定金合同
    public static final String withdrawReturnGoodsUrl = "https://eshop.example/wxApp/pub/orderReturn/withdrawReturnGoods";
    // 撤销退货
    public static final String planEditUrl = "https://eshop.example/wxPhotovoltaic/photovoltaic/plan/edit";
    // 编辑方案
    public static final String logisticsInformationUrl = "https://eshop.example/wxApp/pub/orderReturn/logisticsInformation";
    // 查询物流信息
    public static final String surveyGetByReservationIdUrl = "https://eshop.example/wxPhotovoltaic/company/buyer/survey/getByReservationId";  // 现场勘查单(根据预约单id返回实体类)
    /**
     * Return and refund calls share wxApp/pub/orderReturn: returnGoodsVerifyUrl,
     * selectOrderRefundPriceUrl, withdrawReturnGoodsUrl, logisticsInformationUrl, this one,
     * applyReturnGoodsBySelfSupportUrl, getReturnInfoUrl, getApplyReturnInfoUrl and
     * uploadAfterSaleImgUrl. This one and the self-support variant differ only in the final
     * segment.
     */
    public static final String applyReturnGoodsUrl = "https://eshop.example/wxApp/pub/orderReturn/applyreturngoods";
    // 退货
    public static final String getGoodsNewestListUrl = "https://eshop.example/wxApp/visitor/goodsBuyer/getGoodsNewestList";  // 最新商品列表
    /**
     * The deposit-contract calls (depositPdfUrl, previewDepositUrl,
     * depositContractByReservationIdUrl and this one) all sit under wxPhotovoltaic/pub/contract.
     */
    public static final String signDepositUrl = "https://eshop.example/wxPhotovoltaic/pub/contract/signDeposit";
    // 签署定金合同
    public static final String getReturnInfoUrl = "https://eshop.example/wxApp/pub/orderReturn/getReturnInfo";
    /**
     * getByReservationPageUrl shares this wxPhotovoltaic/pub/farmer path.
     */
    public static final String getInvitationCodeUrl = "https://eshop.example/wxPhotovoltaic/pub/farmer/getInvitationCode";
    // 查询邀请码
    public static final String getOrderGoodsUrl = "https://eshop.example/wxApp/wx/evaluate/getOrderGoods";
    // 查询评论商品列表
    public static final String controlFundContractAndModPreUrl = "https://eshop.example/wxPhotovoltaic/pub/gdaccount/controlFundContractAndModPre";
    // 资金管理预签订合同
    public static final String cartsListOptimizeCopyUrl = "https://eshop.example/wxApp/pub/shoppingcart/cartslistOptimize";
    /**
     * Not the same path as farmer_order_pay_url, which appends userPay/orderPay to baseUrl under
     * the complex prefix, so the two pay calls reach different path roots.
     */
    public static final String payOrderUrl = "https://eshop.example/wxApp/pub/order/payOrder";
    // 支付生成订单
    public static final String findProjectDesignByReservationIdUrl = "https://eshop.example/wxPhotovoltaic/company/buyer/projectdesign/findProjectDesignByreservationId";  // 查询方案设计单
    public static final String depositContractByReservationIdUrl = "https://eshop.example/wxPhotovoltaic/pub/contract/depositContractByReservationId";  // 查询定金合同(根据预约单id查询待签合同)
    public static final String newsUrl = "https://eshop.example/wxApp//visitor/appBulletin/getAppBulletin";  // 最新公告
    /**
     * Reservation calls share wxPhotovoltaic/photovoltaic/reservation: this stage count,
     * reservationAddUrl, reservationListUrl and reservationGetUrl.
     */
    public static final String getAppReservationNodeStatUrl = "https://eshop.example/wxPhotovoltaic/photovoltaic/reservation/getAppReservationNodeStat";  // 剩余所有阶段个数
    /**
     * newsUrl also targets the appBulletin segment. This one ends in getAppBulletinStatus rather
     * than getAppBulletin.
     */
    public static final String getAppBulletinStatusUrl = "https://eshop.example/wxApp/visitor/appBulletin/getAppBulletinStatus";  // 公告是否已读状态


    /**
     * emallFarmersAccountAddGdUrl ends in the same segment, emallFarmersAccountAdd, but under
     * gdaccount instead of account. getFarmersAccountByUserIdUrl and
     * getGdFarmersAccountByUserIdUrl split the same way, so that one segment is the only
     * difference to check when choosing between a pair.
     */
    public static final String farmersAccountAddUrl = "https://eshop.example/wxPhotovoltaic/pub/account/emallFarmersAccountAdd";
    // 新增个体商户
    public static final String emallFarmersAccountAddGdUrl = "https://eshop.example/wxPhotovoltaic/pub/gdaccount/emallFarmersAccountAdd";
    // 广电新增个体商户
    public static final String interFaceMerchantAcNoQryUrl = "https://eshop.example/wxPhotovoltaic/pub/gdaccount/interFaceMerchantAcNoQry";
    /**
     * Favourites share wxApp/wx/attention across five constants: this list, deleteFavoriteUrl,
     * isAttentionUrl, addFavoriteGoodsUrl and batchDeleteFavoriteUrl.
     */
    public static final String favoriteGoodsListUrl = "https://eshop.example/wxApp/wx/attention/favoritegoodslist";
    /**
     * findParallelNetApplyListUrl mirrors this path, with netapply/findemallParallelNetApplyList
     * in place of netcheck/findemallParallelNetCheckList.
     */
    public static final String findParallelNetCheckListUrl = "https://eshop.example/wxPhotovoltaic/company/buyer/netcheck/findemallParallelNetCheckList";  // 工程用户-查询并网验收单列表
    public static final String deleteFavoriteUrl = "https://eshop.example/wxApp/wx/attention/deleteFavorite";
    public static final String previewDepositUrl = "https://eshop.example/wxPhotovoltaic/pub/contract/previewDeposit";
    // 定金合同模板预览
    public static final String getEcardUrl = "https://eshop.example/wxApp/wx/balance/getEcard";
    // 一卡通
    public static final String solrSearchUrl = "https://search.example/wxSolr/visitor/solr/search";
    /**
     * Search calls go to the second host, which baseUrl does not cover, so they cannot be built
     * from it. spec/category here extends the path of solrSpecUrl by one segment.
     */
    public static final String solrSpecCategoryUrl = "https://search.example/wxSolr/visitor/solr/spec/category";
    // 过滤条件
    public static final String solrSuggestUrl = "https://search.example/wxSolr/visitor/solr/suggest";
    // 匹配
    public static final String solrSpecUrl = "https://search.example/wxSolr/visitor/solr/spec";
    public static final String previewSignUrl = "https://eshop.example/wxPhotovoltaic/pub/contract/previewSign";
    // 工程合同预览
    public static final String userInfoUrl = "https://eshop.example/wxApp/pub/userinfo";    // 获取用户信息
    /**
     * pageListJson, pageSearchJson and pageSearchZoneJson sit side by side under the search host's
     * visitor/solr path and differ only in the final segment.
     */
    public static final String solrPageListJsonUrl = "https://search.example/wxSolr/visitor/solr/pageListJson";
    public static final String solrPageSearchJsonUrl = "https://search.example/wxSolr/visitor/solr/pageSearchJson";
    public static final String isAttentionUrl = "https://eshop.example/wxApp/wx/attention/isAttention";
    public static final String setInvoiceDefaultUrl = "https://eshop.example/wxApp/visitor/invoice/setInvoiceDefault";
    // 设置默认发票
    public static final String completeCheckFiveByMainIdUrl = "https://eshop.example/wxPhotovoltaic/company/buyer/completeCheckFive/getByMainId";
    /**
     * Goods lookups share wxApp/visitor/goodsBuyer: getGoodsNewestListUrl, this detail,
     * getSpuInfoUrl, getGoodHotDataUrlAlt, latestPriceUrl and checkSevenReturnUrl.
     */
    public static final String getGoodsDetailOptimizeUrl = "https://eshop.example/wxApp/visitor/goodsBuyer/getgoodsdetailOptimize";   // 商品详情
    /**
     * getOrderGoodsUrl and saveEvaluateGoodsUrl share this wx/evaluate path, whereas
     * commentListUrl reads under visitor/evaluate.
     */
    public static final String getEvaluateGoodsUrl = "https://eshop.example/wxApp/wx/evaluate/getEvaluateGoods";
    /**
     * The only constant under wxPhotovoltaic/epc.
     */
    public static final String getExamineOpinionUrl = "https://eshop.example/wxPhotovoltaic/epc/examine/getExamineOpinion";   // 勘察单不合格修改意见
    public static final String queryArticleUrl = "https://eshop.example/wxPhotovoltaic/visitor/query/queryArticle";
    public static final String checkTokenUrl = "https://eshop.example/wxApp/visitor/checkToken";
    /**
     * Completion records come in two numbered series under company/buyer: completeOne to
     * completeFour, and completeCheckOne to completeCheckSeven, each ending in getByMainId.
     * completeMainByReservationIdUrl and completeCheckMainByReservationIdUrl instead end in
     * getByReservationId.
     */
    public static final String completeFourByMainIdUrl = "https://eshop.example/wxPhotovoltaic/company/buyer/completeFour/getByMainId";

    public static final String getSpuInfoUrl = "https://eshop.example/wxApp/visitor/goodsBuyer/getSpuInfo";    // 查询详情页面sku列表
    public static final String orderListUrl = "https://eshop.example/wxApp/pub/order/orderList";    // 订单列表显示
    public static final String orderDetailUrl = "https://eshop.example/wxApp/pub/order/orderDetail";    // 订单详情
    public static final String getGoodHotDataUrlAlt = "https://eshop.example/wxApp/visitor/goodsBuyer/getGoodHotData";    // 橱窗下三个数据
    public static final String getDefaultAddressUrl = "https://eshop.example/wxApp/wx/address/getDefaultAddress";
    // 获取用户默认收获地址
    public static final String integralZoneListUrl = "https://eshop.example/wxApp/visitor/integralZone/list";
    /**
     * Four constants use the WxActivity prefix, capitalised unlike the others and all under
     * specialArea: this one, getSpecialAreaDataUrl, getMobileFrontPageLayoutUrl and
     * getSpecialAreaGoodDataByPageUrl.
     */
    public static final String getSpecialAreaGoodDataUrl = "https://eshop.example/WxActivity/specialArea/getSpecialAreaGoodData";
    // 六宫格 楼层商品
    public static final String latestPriceUrl = "https://eshop.example/wxApp/visitor/goodsBuyer/latestprice";
    // 聚优惠，查询最新商品的价格跟原价对比后的详细数据
    public static final String getNewVersionUrl = "https://eshop.example/wxApp/visitor/appVersion/getNewVersion";
    // 升级，查询最新版本
    public static final String orderStatusQueryUrl = "https://eshop.example/wxApp/visitor/order/orderStatusQuery";
    // 查询订单的各个状态个数
    public static final String findFarmersAccountListUrl = "https://eshop.example/wxPhotovoltaic/pub/account/findemallFarmersAccountList";
    // 查询个体工商户列表
    public static final String emallFarmersAccountUpdateUrl = "https://eshop.example/wxPhotovoltaic/pub/account/emallFarmersAccountUpdate";
    // 设置个体工商户
    public static final String uploadHeadUrl = "https://eshop.example/wxApp/pub/FileUpload/uploadhead";
    // 上传图片
    public static final String findParallelNetApplyListUrl = "https://eshop.example/wxPhotovoltaic/company/buyer/netapply/findemallParallelNetApplyList";
    // 工程用户-查询并网申请单列表
    public static final String selectAllMaterialsUrl = "https://eshop.example/wxPhotovoltaic/company/buyer/equipmentPurchase/selectAllMaterials";
    // 设备采购清单
    public static final String getByReservationPageUrl = "https://eshop.example/wxPhotovoltaic/pub/farmer/getByReservationPage";
    // 查询预约单详情(预约单号)
    public static final String equipmentPurchaseSaveOrEditUrl = "https://eshop.example/wxPhotovoltaic/company/buyer/equipmentPurchase/saveOrEdit";
    // 新增修改设备采购清单
    public static final String solrPageSearchZoneJsonUrl = "https://search.example/wxSolr/visitor/solr/pageSearchZoneJson";
    /**
     * Ends in a bare delete. invoiceDeleteUrl also ends in delete, and only the address or invoice
     * segment before it tells the two apart.
     */
    public static final String setAddressDeleteByIdUrl = "https://eshop.example/wxApp/wx/address/delete";
    // 删除地址
    public static final String completeTwoByMainIdUrl = "https://eshop.example/wxPhotovoltaic/company/buyer/completeTwo/getByMainId";
    // 完工检查二
    public static final String completeOneByMainIdUrl = "https://eshop.example/wxPhotovoltaic/company/buyer/completeOne/getByMainId";
    // 完工检查一
    public static final String completeThreeByMainIdUrl = "https://eshop.example/wxPhotovoltaic/company/buyer/completeThree/getByMainId";
    // 完工检查三
    public static final String addApplySettlementUrl = "https://eshop.example/wxPhotovoltaic/company/buyer/applySettlement/addApplySettlement";
    // 创建结算申请单
    public static final String getLogisticsCompanyUrl = "https://eshop.example/wxApp/visitor/store/getLogisticsCompany";
    public static final String getSpecialAreaDataUrl = "https://eshop.example/WxActivity/specialArea/getSpecialAreaData";
    // 特色专区
    public static final String fundDetailUrl = "https://eshop.example/wxApp/wx/fund/fundDatil";
    // 流水明细
    public static final String projectModeUrlListUrl = "https://eshop.example/wxPhotovoltaic/administrator/project/modeUrlList";
    // 项目所有页面
    public static final String photovoltaicNoticePageUrl = "https://eshop.example/wxApp/visitor/photovoltaicNotice/page";
    // 实时动态 工程进度
    public static final String completeSevenByMainIdUrl = "https://eshop.example/wxPhotovoltaic/company/buyer/completeCheckSeven/getByMainId";
    // 完工七
    public static final String commentListUrl = "https://eshop.example/wxApp/visitor/evaluate/commentlist";
    // 商品评论列表
    public static final String adminProjectGetUrl = "https://eshop.example/wxPhotovoltaic/administrator/project/get";
    // 查询项目信息
    public static final String getMobileFrontPageLayoutUrl = "https://eshop.example/WxActivity/specialArea/getMobileFrontPageLayout";
    /**
     * Unlike the other constructionSide constants, which sit under
     * wxPhotovoltaic/visitor/constructionSide, this path has no visitor segment and continues with
     * user/get.
     */
    public static final String getByReservationIdUrlByCheckUrl = "https://eshop.example/wxPhotovoltaic/constructionSide/user/get";   //金牌验收人查询
    /**
     * adminProjectGetUrl also ends in project/get, but under administrator instead of
     * company/buyer.
     */
    public static final String buyerProjectGetUrl = "https://eshop.example/wxPhotovoltaic/company/buyer/project/get";
    // 查询项目设计人信息接口
    public static final String findAreaMainByIdsUrl = "https://eshop.example/wxPhotovoltaic/company/buyer/contract/findEmallAreaMainByIds";
    // 查询项目地址接口
    public static final String validateCheckUrl = "https://eshop.example/wxApp/visitor/solr/check";
    // 验证用户是否为第一次进入app同时也是查询积分规则
    public static final String getByReservationUrl = "https://eshop.example/complex/company/buyer/village/page";
    // 查询小区列表接口（分页）
    public static final String saveEvaluateGoodsUrl = "https://eshop.example/wxApp/wx/evaluate/saveEvaluateGoods";
    // 评论
    public static final String reservationAddUrl = "https://eshop.example/wxPhotovoltaic/photovoltaic/reservation/add";
    // 选择业务下发预约单接口
    public static final String serviceProviderPageListUrl = "https://eshop.example/wxPhotovoltaic/company/emallServiceProviderApp/pageList";
    // 服务商接口列表详细
    public static final String surveyEditUrl = "https://eshop.example/wxPhotovoltaic/company/buyer/survey/edit";
    //添加/修改 勘查单
    public static final String getSpecialAreaGoodDataByPageUrl = "https://eshop.example/WxActivity/specialArea/getSpecialAreaGoodDataByPage";
    // 根据专区标识查询专区关联商品信息分页版
    public static final String reservationListUrl = "https://eshop.example/wxPhotovoltaic/photovoltaic/reservation/list";// 查询预约
    /**
     * Its final segment is epcList under pub/contract. The other epc path, for security-deposit
     * payment, lives under complex/company/epc.
     */
    public static final String epcListUrl = "https://eshop.example/wxPhotovoltaic/pub/contract/epcList";// 查询合作项目接口
    /**
     * There are three confirm-order paths: confirmorderlist here and confirmorderlist2, both under
     * pub/shoppingcart, and confirmorder (confirmTraveUrl) under pub/order.
     */
    public static final String confirmorderlistUrl = "https://eshop.example/wxApp/pub/shoppingcart/confirmorderlist";// 确认订单列表
    /**
     * Shares company/buyer/contract with findAreaMainByIdsUrl and previewZlSignByTemplateUrl.
     */
    public static final String getEmallContractByProjectIdUrl = "https://eshop.example/wxPhotovoltaic/company/buyer/contract/getEmallContractByProjectId";// 查询广电合同信息
    /**
     * The gdaccount calls (this one, controlFundContractAndModPreUrl, initializeFarmersAccountUrl,
     * interFaceMerchantAcNoQryUrl, getGdFarmersAccountByUserIdUrl and emallFarmersAccountAddGdUrl)
     * all sit under wxPhotovoltaic/pub/gdaccount.
     */
    public static final String fundContractAndModSmsVerifyUrl = "https://eshop.example/wxPhotovoltaic/pub/gdaccount/fundContractAndModSmsVerify";
    // 电子合同签署_短信验证码
    public static final String signYwUrl = "https://eshop.example/wxPhotovoltaic/pub/contract/signYw";
    // 签署业务合同
    public static final String sendMessageByTelPhoneUrl = "https://eshop.example/wxApp/pub/sendMessageByTelPhone";
    // 获得手机验证码
    public static final String updatePassUrl = "https://eshop.example/wxApp/pub/updatePass";
    // 密码改变
    public static final String constructionSideAddUrl = "https://eshop.example/wxPhotovoltaic/visitor/constructionSide/add";
    // 提交金牌用户信息
    public static final String reportAddUrl = "https://eshop.example/wxPhotovoltaic/company/buyer/report/reportAdd";
    /**
     * getAccountBalanceQueryUrl is a separate balance endpoint under wxPhotovoltaic/pub/account;
     * this one sits directly under wxApp/pub.
     */
    public static final String userBalanceUrl = "https://eshop.example/wxApp/pub/userBalance";
    // 查询会员余额
    public static final String deleteManyOrOneUrl = "https://eshop.example/wxApp/pub/shoppingcart/deleteManyOrOne";
    // 删除一个或多个商品，根据商品uid
    public static final String sendMessageByPayPassUrl = "https://eshop.example/wxApp/pub/sendMessageByPayPass";
    // 发送短信验证码(支付密码)
    public static final String findReportListUrl = "https://eshop.example/wxPhotovoltaic/company/buyer/report/findReportList";
    // 金牌验收人员 根据预约单id查询验收单
    public static final String updatePayPassUrl = "https://eshop.example/wxApp//pub/updatePayPass";
    // 修改支付密码
    public static final String updateUserUrl = "https://eshop.example/wxApp/pub/updateUser";
    // 修改用户真实名称
    public static final String confirmorderlist2Url = "https://eshop.example/wxApp/pub/shoppingcart/confirmorderlist2";
    // 确认订单
    public static final String orderLogisticsNewUrl = "https://eshop.example/wxApp/pub/order/orderLogisticsNew";
    // 物流接口
    public static final String getApplySettlementByReservationIdUrl = "https://eshop.example/wxPhotovoltaic/company/buyer/applySettlement/getApplySettlementByReservationId";
    // 查询用户结算申请单（根据预约单id）
    public static final String changeImageUrl = "https://eshop.example/wxApp/visitor/changeImage";  //更换图片
    /**
     * Uploads are spread across prefixes: this one under wxPhotovoltaic/visitor/file,
     * uploadHeadUrl under wxApp/pub/FileUpload, contractUploadImgUrl under pub/contract,
     * uploadingUserImageUrl under pub/account and uploadAfterSaleImgUrl under pub/orderReturn.
     */
    public static final String fileUploadUrl = "https://eshop.example/wxPhotovoltaic/visitor/file/upload";// 新增文件
    public static final String delFlowGoodsUrl = "https://eshop.example/wxApp/wx/browse/delFlowGoods";
    // 删除商品
    public static final String getStoreDateUrl2 = "https://eshop.example/wxApp/visitor/store/getStoreDate";
    public static final String delOrderUrl = "https://eshop.example/wxApp/pub/order/delOrder";
    // 删除订单
    public static final String checkSevenReturnUrl = "https://eshop.example/wxApp/visitor/goodsBuyer/checkSevenReturn";


    public static final String addFavoriteGoodsUrl = "https://eshop.example/wxApp/wx/attention/addFavoriteGoods";
    // 加入收藏夹
    public static final String getFreightForOrderUrl = "https://eshop.example/wxApp/pub/shoppingcart/getFreightForOrder";
    // 查询运费
    public static final String addressListUrl = "https://eshop.example/wxApp/wx/address/addresslist";
    // 查询地址
    public static final String getFunRecordListUrl = "https://eshop.example/wxApp/wx/fund/getFunRecordList";
    // 流水
    public static final String commitOrderUrl = "https://eshop.example/wxApp/pub/order/commitOrder";  //  提交订单
    public static final String confirmTraveUrl = "https://eshop.example/wxApp/pub/order/confirmorder";  //  確認訂單
    /**
     * Sits under pub/shoppingcart, whereas commitOrderUrl and confirmTraveUrl just above sit under
     * pub/order.
     */
    public static final String orderOptimizeUrl = "https://eshop.example/wxApp/pub/shoppingcart/orderOptimize";  // 提交订单

    /**
     * Host root with no trailing slash. Every path appended to it below begins with a slash, so
     * the join yields exactly one slash: baseUrl plus /wxPhotovoltaic/pub/contract/check gives the
     * host followed by that path. It covers only the shop host, not the search host.
     */
    public static final String baseUrl = "https://eshop.example";
    public static final String wxSolrHotDataUrl = "https://search.example/wxSolr/visitor/solr/hot";   //热搜
    public static final String moreLikeThisUrl = "https://search.example/wxSolr/visitor/solr/moreLikeThis";

    /**
     * One of three constants under wxPhotovoltaic/administrator, with projectModeUrlListUrl and
     * adminProjectGetUrl.
     */
    public static final String carouselPictureListUrl = "https://eshop.example/wxPhotovoltaic/administrator/carouselPicture/carouselPictureList";
    // 首页轮播图片
    public static final String invoiceDeleteUrl = "https://eshop.example/wxApp/visitor/invoice/delete";
    // 删除发票
    public static final String getApplyReturnInfoUrl = "https://eshop.example/wxApp/pub/orderReturn/getApplyReturnInfo";
    // 查询退货信息
    public static final String queryInvoiceDefaultUrl = "https://eshop.example/wxApp/visitor/invoice/queryInvoiceDefault";
    // 获取默认发票
    public static final String uploadAfterSaleImgUrl = "https://eshop.example/wxApp/pub/orderReturn/uploadAfterSaleImg";
    // 退货保存图片

    public static final String farmer_order_page_url = ApiUrls.baseUrl + "/complex/company/farmer/order/orderPage";// 2.0 创客订单列表
    /**
     * This constant and the four around it join baseUrl with a complex/company/farmer path.
     * Because baseUrl is itself a constant, the join happens at compile time, so these fields stay
     * compile-time constants.
     */
    public static final String farmer_order_pay_page_detail_url = ApiUrls.baseUrl + "/complex/company/farmer/order/orderDetail";// 2.0 创客订单详情
    public static final String get_logistics_info_url = ApiUrls.baseUrl + "/complex/company/farmer/order/getLogisticsInfo"; // 创客物流查询
    /**
     * voucherPay and orderPay share complex/company/farmer/userPay and differ only in the final
     * segment.
     */
    public static final String farmer_vouchers_pay_url = ApiUrls.baseUrl + "/complex/company/farmer/userPay/voucherPay"; // 创客抵用卷付款
    public static final String farmer_order_pay_url = ApiUrls.baseUrl + "/complex/company/farmer/userPay/orderPay"; // 创客订单付款

    /**
     * Security-deposit calls differ by role segment: buyer here, farmer for lookup and payment,
     * and epc for payment. The last three are written out in full, so only this one follows a
     * change to baseUrl.
     */
    public static final String buyerSecurityDeposit_get_by_reservationId_url = ApiUrls.baseUrl + "/complex/company/buyer/securityDeposit/getByReservationId";
    /**
     * contractCheckUserUrl ends in chaeckUser under the same pub/contract path. Only this one of
     * the two is built from baseUrl.
     */
    public static final String contractCheckUrl = ApiUrls.baseUrl + "/wxPhotovoltaic/pub/contract/check";
    /**
     * Produces the same string as contractExaminePdfUrl, which is written out in full. If baseUrl
     * changes, only this field follows.
     */
    public static final String contractExaminePdf = ApiUrls.baseUrl + "/wxPhotovoltaic/pub/contract/examinePdf";

    private static final String wxAppBaseUrl = "https://eshop.example/wxApp/";
    private static final String solrBaseUrl = "https://search.example/wxSolr/";
    private static final String localDebugBaseUrl = "http://192.168.43.144:8083";

    public static final String orderStorageJdUrl = "https://eshop.example/wxApp/visitor/jd/orderStorageJD";
    /**
     * contractPageUrl and contractGetUrl share pub/contract and differ only in page versus get.
     */
    public static final String contractPageUrl = "https://eshop.example/wxPhotovoltaic/pub/contract/page";
    /**
     * The only constant under complex/visitor.
     */
    public static final String wxPayCheckUrl = "https://eshop.example/complex/visitor/wxpay/check";
    public static final String contractGetUrl = "https://eshop.example/wxPhotovoltaic/pub/contract/get";
    /**
     * Plan calls share wxPhotovoltaic/photovoltaic/plan: getByReservationId here, planEditUrl and
     * planAffirmUrl.
     */
    public static final String planGetByReservationIdUrl = "https://eshop.example/wxPhotovoltaic/photovoltaic/plan/getByReservationId";
    public static final String contractExaminePdfUrl = "https://eshop.example/wxPhotovoltaic/pub/contract/examinePdf";
    public static final String sendContractMessageUrl = "https://eshop.example/wxPhotovoltaic/pub/contract/sendMessageByContract";
    public static final String planAffirmUrl = "https://eshop.example/wxPhotovoltaic/photovoltaic/plan/affirm";
    /**
     * commitOrderUrl, this one and commitOrderChildrenUrl differ only in the final segment under
     * pub/order.
     */
    public static final String commitOrderEncryptUrl = "https://eshop.example/wxApp/pub/order/commitOrderEncrypt";
    public static final String applyReturnGoodsBySelfSupportUrl = "https://eshop.example/wxApp/pub/orderReturn/applyReturnGoodsBySelfSupport";
    /**
     * Differs from previewZlSignUrl in path root as well as segment:
     * company/buyer/contract/previewZLSignByTemplate against pub/contract/previewZLSign.
     */
    public static final String previewZlSignByTemplateUrl = "https://eshop.example/wxPhotovoltaic/company/buyer/contract/previewZLSignByTemplate";
    public static final String commitOrderChildrenUrl = "https://eshop.example/wxApp/pub/order/commitOrderChildren";
    /**
     * Shares company/emallServiceProviderApp with serviceProviderPageListUrl.
     */
    public static final String companyTypeListUrl = "https://eshop.example/wxPhotovoltaic/company/emallServiceProviderApp/companyTypeList";
    public static final String completeCheckMainByReservationIdUrl = "https://eshop.example/wxPhotovoltaic/company/buyer/completeCheckMain/getByReservationId";
    public static final String completeMainByReservationIdUrl = "https://eshop.example/wxPhotovoltaic/company/buyer/completeMain/getByReservationId";
    public static final String loginOutUrl = "https://eshop.example/wxApp/visitor/loginOut";
    public static final String completeCheckTwoByMainIdUrl = "https://eshop.example/wxPhotovoltaic/company/buyer/completeCheckTwo/getByMainId";
    public static final String equipmentPurchaseFinalEditUrl = "https://eshop.example/wxPhotovoltaic/company/buyer/equipmentPurchase/finalEdit";
    public static final String listActivityByGoodUrl = "https://eshop.example/wxApp/visitor/home/listActivityByGood";
    public static final String completeCheckOneByMainIdUrl = "https://eshop.example/wxPhotovoltaic/company/buyer/completeCheckOne/getByMainId";
    public static final String delFlowStatUrl = "https://eshop.example/wxApp/wx/browse/delflowstat";
    /**
     * integralZoneListUrl is under visitor/integralZone, while this flow page has no visitor, pub
     * or wx segment after wxApp.
     */
    public static final String integralFlowPageUrl = "https://eshop.example/wxApp/integral/flow/page";
    public static final String completeCheckThreeByMainIdUrl = "https://eshop.example/wxPhotovoltaic/company/buyer/completeCheckThree/getByMainId";
    public static final String completeCheckFourByMainIdUrl = "https://eshop.example/wxPhotovoltaic/company/buyer/completeCheckFour/getByMainId";
    public static final String batchDeleteFavoriteUrl = "https://eshop.example/wxApp/wx/attention/batchDeleteFavorite";
    public static final String completeCheckSixByMainIdUrl = "https://eshop.example/wxPhotovoltaic/company/buyer/completeCheckSix/getByMainId";
    public static final String constructionSideRejectEditUrl = "https://eshop.example/wxPhotovoltaic/visitor/constructionSide/rejectEdit";
    public static final String constructionSideSendLoginCodeUrl = "https://eshop.example/wxPhotovoltaic/visitor/constructionSide/sendlogincode";
    public static final String reservationGetUrl = "https://eshop.example/wxPhotovoltaic/photovoltaic/reservation/get";
    public static final String updateTelphoneUrl = "https://eshop.example/wxApp/pub/updateTelphone";
    public static final String previewZlSignUrl = "https://eshop.example/wxPhotovoltaic/pub/contract/previewZLSign";
    /**
     * Password calls split by segment: this code request and visitorUpdatePassUrl are under
     * wxApp/visitor, while updatePassUrl and sendMessageByTelPhoneUrl are under wxApp/pub.
     */
    public static final String sendMessageByForgetPassUrl = "https://eshop.example/wxApp/visitor/newSendMessageByForgetPass";
    /**
     * examineImg, examinePdf and examinePdfBase share pub/contract. examinePdfBase lengthens the
     * examinePdf segment rather than adding a path level.
     */
    public static final String examineImgUrl = "https://eshop.example/wxPhotovoltaic/pub/contract/examineImg";
    public static final String visitorUpdatePassUrl = "https://eshop.example/wxApp/visitor/updatePass";
    public static final String examinePdfBaseUrl = "https://eshop.example/wxPhotovoltaic/pub/contract/examinePdfBase";
    public static final String farmerSecurityDepositGetByReservationIdUrl = "https://eshop.example/complex/company/farmer/securityDeposit/getByReservationId";
    public static final String contractUploadImgUrl = "https://eshop.example/wxPhotovoltaic/pub/contract/uploadImg";
    public static final String farmerPaySecurityDepositUrl = "https://eshop.example/complex/company/farmer/securityDeposit/paySecurityDeposit";
    public static final String contractCheckUserUrl = "https://eshop.example/wxPhotovoltaic/pub/contract/chaeckUser";
    /**
     * Last of the security-deposit group. It pays under the epc role, where
     * farmerPaySecurityDepositUrl pays under farmer.
     */
    public static final String epcPaySecurityDepositUrl = "https://eshop.example/complex/company/epc/securityDeposit/paySecurityDeposit";

}
