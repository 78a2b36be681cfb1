package emall.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Photovoltaic services II: the owner's equipment orders (table "shine_orders": order fields plus
 * goods, node = shipping/receipt, address), their payment from balance or by an offline voucher,
 * commencement reports ("shine_reports"), completion self-check and acceptance records, grid
 * documents and settlement ("shine_acceptance": {kind, reservationId|mainId|applyId, data}),
 * site equipment to claim ("shine_materials"), equipment suppliers and construction partners.
 */
final class ShineOrderRoutes {

    private static final String[] CHECKS = {"One", "Two", "Three", "Four", "Five", "Six", "Seven"};

    private ShineOrderRoutes() {
    }

    static void register(Routes r) {
        // ---- owner equipment orders (OrderListFragment, OwnerOrderDetailActivity, pay) ----
        r.add("/complex/company/farmer/order/orderPage", req -> {
            JsonObject user = req.needUser();
            String status = req.param("orderStatus", "");
            String projectId = req.param("projectId", "");
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject o : State.table("shine_orders")) {
                if (State.intOf(o, "userId") != State.intOf(user, "userid")
                        || (!status.isEmpty() && !status.equals(State.str(o, "orderStatus")))
                        || (!projectId.isEmpty() && !"null".equals(projectId) && !State.same(o.get("projectId"), projectId))) {
                    continue;
                }
                out.add(record(o));
            }
            return State.ok(State.page(out, req.pageNo(), req.pageSize()));
        });
        r.add("/complex/company/farmer/order/orderDetail", req -> {
            JsonObject user = req.needUser();
            JsonObject o = State.find("shine_orders", "orderNo", req.param("orderNo"));
            if (o == null || State.intOf(o, "userId") != State.intOf(user, "userid")) {
                return State.fail("订单不存在");
            }
            return State.ok(detail(o));
        });
        r.add("/complex/company/farmer/order/getLogisticsInfo", req -> {
            req.needUser();
            String no = req.param("shipCompanyNo", "");
            for (JsonObject o : State.table("shine_orders")) {
                JsonObject node = o.getAsJsonObject("node");
                if (!no.isEmpty() && no.equals(State.str(node, "shipCompanyNo"))) {
                    JsonObject info = new JsonObject();
                    info.addProperty("shipCompanyName", State.str(node, "shipCompanyName"));
                    info.addProperty("shipCompanyNo", no);
                    info.addProperty("shipTime", State.str(node, "orderShipTime"));
                    info.addProperty("state", "160".equals(State.str(o, "orderStatus")) ? "已签收" : "运输中");
                    return State.ok(info);
                }
            }
            return State.fail("暂无物流信息");
        });
        // OwnerOrderPayActivity: paymentId 10 = balance card with the pay password; 20 = WeChat,
        // which never completes here (unpaid: only the prepay fields come back).
        r.add("/complex/company/farmer/userPay/orderPay", req -> {
            JsonObject user = req.needUser();
            JsonObject o = State.find("shine_orders", "orderNo", req.param("outTradeNo"));
            if (o == null) {
                o = unpaidOf(user);
            }
            if (o == null || !"110".equals(State.str(o, "orderStatus"))) {
                return State.fail("订单状态已变更");
            }
            JsonObject data = new JsonObject();
            if ("10".equals(req.param("paymentId"))) {
                String pass = State.decrypt(req.param("payPass", ""));
                if (pass == null || !pass.equals(State.str(user, "payPassword"))) {
                    return State.fail("支付密码错误");
                }
                double price = State.num(o, "orderPrice");
                if (State.num(user, "balance") < price) {
                    return State.fail("余额不足，请选择其他支付方式 ");
                }
                user.addProperty("balance", State.num(user, "balance") - price);
                paid(o, "10", "余额");
                data.addProperty("unionPay", false);
                return State.ok(data);
            }
            data.addProperty("appId", "wx0000000000000000");
            data.addProperty("partnerId", "1900000109");
            data.addProperty("prepayId", "wx" + State.randomCode(16));
            data.addProperty("wxPackage", "Sign=WXPay");
            data.addProperty("nonceStr", State.randomCode(16));
            data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is a random string, whereas a WeChat Pay app payment request carries a
            // signature computed over these fields with the merchant's key, so WeChat cannot
            // accept this request.
            data.addProperty("sign", State.randomCode(32));
            return State.ok(data);
        });
        // UploadCertificateActivity: the voucher puts the order under review (10).
        r.add("/complex/company/farmer/userPay/voucherPay", req -> {
            JsonObject user = req.needUser();
            String image = req.param("paymentVoucherImage", "");
            if (image.isEmpty()) {
                return State.fail("请上传付款凭证");
            }
            JsonObject o = State.find("shine_orders", "orderNo", req.param("orderNo"));
            if (o == null || State.intOf(o, "userId") != State.intOf(user, "userid")) {
                return State.fail("订单不存在");
            }
            if (!"110".equals(State.str(o, "orderStatus")) && !"20".equals(State.str(o, "orderStatus"))) {
                return State.fail("订单状态已变更");
            }
            o.addProperty("paymentVoucherImage", image);
            o.addProperty("paymentVoucherRemark", req.param("paymentVoucherRemark", ""));
            paid(o, "40", "线下支付");
            o.addProperty("orderStatus", "10");
            return State.ok();
        });

        // ---- commencement report (CommencementReportActivity) ----
        r.add("/wxPhotovoltaic/company/buyer/report/findReportList", req -> {
            req.needUser();
            return State.ok(State.array(State.filter("shine_reports", "reservationId", req.intParam("reservationId", -1))));
        });
        r.add("/wxPhotovoltaic/company/buyer/report/reportAdd", req -> {
            JsonObject user = req.needUser();
            int reservationId = req.intParam("reservationId", -1);
            String site = req.param("constructionSite", "");
            String time = req.param("constructionTime", "");
            if (site.isEmpty() || time.isEmpty()) {
                return State.fail("请填写施工地点和开工时间");
            }
            if (!State.filter("shine_reports", "reservationId", reservationId).isEmpty()) {
                return State.fail("该电站已开工报备");
            }
            JsonObject rep = new JsonObject();
            rep.addProperty("id", State.nextId("shine_reports", "id"));
            rep.addProperty("reservationId", reservationId);
            rep.addProperty("owner", req.param("owner", State.str(user, "userTruename")));
            rep.addProperty("ownerId", State.intOf(user, "userid"));
            rep.addProperty("contactDetails", req.param("contactDetails", ""));
            rep.addProperty("constructionSite", site);
            rep.addProperty("constructionTime", millis(time));
            rep.addProperty("remarks", req.param("remarks", ""));
            rep.addProperty("extend2", req.param("extend2", ""));
            State.table("shine_reports").add(rep);
            return State.ok();
        });

        // ---- completion self-check / acceptance report / power report ----
        r.add("/wxPhotovoltaic/company/buyer/completeCheckMain/getByReservationId",
                req -> byKey(req, "completeCheckMain", "reservationId"));
        r.add("/wxPhotovoltaic/company/buyer/completeMain/getByReservationId",
                req -> byKey(req, "completeMain", "reservationId"));
        for (int i = 0; i < CHECKS.length; i++) {
            String kind = "completeCheck" + CHECKS[i];
            r.add("/wxPhotovoltaic/company/buyer/" + kind + "/getByMainId", req -> byKey(req, kind, "mainId"));
            if (i < 4) {
                String k2 = "complete" + CHECKS[i];
                r.add("/wxPhotovoltaic/company/buyer/" + k2 + "/getByMainId", req -> byKey(req, k2, "mainId"));
            }
        }

        // ---- grid connection documents and settlement ----
        r.add("/wxPhotovoltaic/company/buyer/netapply/findemallParallelNetApplyList",
                req -> listByKey(req, "netapply", "reservationId"));
        r.add("/wxPhotovoltaic/company/buyer/netcheck/findemallParallelNetCheckList",
                req -> listByKey(req, "netcheck", "applyId"));
        r.add("/wxPhotovoltaic/company/buyer/applySettlement/getApplySettlementByReservationId",
                req -> byKey(req, "applySettlement", "reservationId"));

        // ---- site construction equipment claim (SiteConstructionEquipmentActivity) ----
        r.add("/wxPhotovoltaic/company/buyer/equipmentPurchase/selectAllMaterials", req -> {
            req.needUser();
            List<JsonObject> rows = State.filter("shine_materials", "reservationId", req.intParam("reservationId", -1));
            return State.ok(State.page(rows, req.pageNo(), req.pageSize()));
        });
        r.add("/wxPhotovoltaic/company/buyer/equipmentPurchase/saveOrEdit", req -> {
            req.needUser();
            JsonArray items = JsonParser.parseString(req.param("emallPhotovoltaicEquipmentPurchaseStr", "[]")).getAsJsonArray();
            if (items.size() == 0) {
                return State.fail("请选择要领用的商品");
            }
            for (JsonElement e : items) {
                JsonObject it = e.getAsJsonObject();
                int count = State.intOf(it, "goodsCount");
                JsonObject m = null;
                for (JsonObject row : State.filter("shine_materials", "reservationId", State.intOf(it, "reservationId"))) {
                    if (State.intOf(row, "goodsId") == State.intOf(it, "goodsId")) {
                        m = row;
                    }
                }
                if (m == null) {
                    return State.fail("设备不存在");
                }
                if (count <= 0 || count > State.intOf(m, "goodsTotalCount")) {
                    return State.fail("领用数量超出可领数量");
                }
                m.addProperty("goodsCount", count);
                if (!m.has("id")) {
                    m.addProperty("id", String.valueOf(State.nextId("shine_materials", "id")));
                }
            }
            return State.ok();
        });
        r.add("/wxPhotovoltaic/company/buyer/equipmentPurchase/finalEdit", req -> {
            req.needUser();
            List<JsonObject> rows = State.filter("shine_materials", "reservationId", req.intParam("reservationId", -1));
            boolean claimed = false;
            for (JsonObject m : rows) {
                claimed |= m.has("id");
            }
            if (!claimed) {
                return State.fail("请先领用设备");
            }
            for (JsonObject m : rows) {
                m.addProperty("finished", true);
            }
            return State.ok();
        });

        // ---- equipment purchase hub lists (read with a plain GET) ----
        r.add("/APP/sbgys.json", req -> State.ok(State.array(State.table("shine_suppliers"))));
        r.add("/APP/sghzf.json", req -> State.ok(State.array(State.table("shine_partners"))));
    }

    /** The one row of a kind whose key field equals the request parameter of that name; data null when none. */
    private static Object byKey(Req req, String kind, String key) {
        req.needUser();
        List<JsonObject> rows = rows(kind, key, req.param(key, ""));
        return rows.isEmpty() ? State.ok((Object) null) : State.ok(rows.get(0).get("data"));
    }

    private static Object listByKey(Req req, String kind, String key) {
        req.needUser();
        JsonArray a = new JsonArray();
        for (JsonObject row : rows(kind, key, req.param(key, ""))) {
            a.add(row.get("data"));
        }
        return State.ok(a);
    }

    private static List<JsonObject> rows(String kind, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : State.table("shine_acceptance")) {
            if (kind.equals(State.str(row, "kind")) && State.same(row.get(key), value)) {
                out.add(row);
            }
        }
        return out;
    }

    private static JsonObject unpaidOf(JsonObject user) {
        for (JsonObject o : State.table("shine_orders")) {
            if (State.intOf(o, "userId") == State.intOf(user, "userid") && "110".equals(State.str(o, "orderStatus"))) {
                return o;
            }
        }
        return null;
    }

    private static void paid(JsonObject o, String paymentId, String name) {
        o.addProperty("orderStatus", "120");
        o.addProperty("paymentId", paymentId);
        o.addProperty("paymentName", name);
        o.addProperty("paymentTime", State.now());
        o.addProperty("orderUpdateTime", State.now());
    }

    /** OwnerOrderBean.DataBean.RecordsBean: the order with its goods as a JSON string. */
    private static JsonObject record(JsonObject o) {
        JsonObject v = State.without(o, "goods", "node", "address");
        v.addProperty("orderGoodsBody", o.get("goods").toString());
        return v;
    }

    /** OwnerOrderDetailInfo.DataBean. */
    private static JsonObject detail(JsonObject o) {
        JsonObject d = new JsonObject();
        JsonObject order = State.without(o, "goods", "node", "address");
        order.addProperty("paymentId", State.intOf(o, "paymentId"));
        d.add("childrenOrderDO", order);
        JsonObject info = new JsonObject();
        for (String f : new String[]{"orderNo", "mainOrderNo", "orderPrice", "orderGoodsPrice", "orderShipPrice", "orderOfficialWebsitePrice", "userId"}) {
            info.add(f, o.get(f));
        }
        d.add("childrenOrderInfoDO", info);
        JsonObject node = o.getAsJsonObject("node").deepCopy();
        node.addProperty("orderNo", State.str(o, "orderNo"));
        node.addProperty("paymentTime", State.str(o, "paymentTime"));
        d.add("childrenOrderNodeDO", node);
        d.add("orderAddressDO", o.get("address"));
        JsonArray goods = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.addProperty("goodsImg", State.str(g, "goodsImage"));
            g.addProperty("orderNo", State.str(o, "orderNo"));
            goods.add(g);
        }
        d.add("orderGoodsDOList", goods);
        JsonObject inv = new JsonObject();
        inv.addProperty("invoiceType", 1);
        inv.addProperty("invoiceTitleType", 1);
        inv.addProperty("invoiceTitle", State.str(o, "userRealName"));
        d.add("orderInvoiceDO", inv);
        return d;
    }

    /** "yyyy-MM-dd" (the picker) or "yyyy-MM-dd HH:mm:ss" as epoch millis (the bean's long). */
    private static long millis(String s) {
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(p, Locale.ROOT).parse(s).getTime();
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return System.currentTimeMillis();
    }
}
