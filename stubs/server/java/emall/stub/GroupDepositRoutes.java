package emall.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;

/**
 * Screens nothing in the program starts: group-buy confirm and pay (GroupOrderActivity,
 * GroupPayUnionActivity), the deposit screens (DepositPaymentActivity, DownPaymentActivity,
 * PrepaidFeesActivity) and the user's points on the older points-mall home (IntegralActivity).
 *
 * <p>Table "group_orders": one row per group-buy order (orderState 10 unpaid, 20 paid). The teams
 * are MoreRoutes' "groups" rows: a paid join adds the user to the team (full: groupStatus 2), a
 * paid start opens a new team of that goods with the user as leader. Pay password, balance card
 * and balance are checked and taken as OrderRoutes does; WeChat Pay is prepared only, never paid.
 * Deposits are ShineRoutes' "deposits" rows, by reservationId.
 */
final class GroupDepositRoutes {

    private GroupDepositRoutes() {
    }

    static void register(Routes r) {
        // join (id = team) or start (goodsId) a team; JSON body as GroupOrderActivity builds it
        r.add("/WxActivity/group/buy/insertGroup", req -> order(req, true));
        r.add("/WxActivity/group/buy/applyGroup", req -> order(req, false));
        // an unpaid group order is dropped: stock and the balance card's part come back
        r.add("/WxActivity/group/buy/deleteGroup", req -> {
            JsonObject user = req.needUser();
            JsonObject o = State.find("group_orders", "orderId", req.param("id", ""));
            if (o == null || !"10".equals(State.str(o, "orderState")) || State.intOf(user, "userid") != State.intOf(o, "userId")) {
                return State.fail("订单不存在");
            }
            JsonObject g = State.find("goods", "goodsId", State.intOf(o, "goodsId"));
            g.addProperty("stock", State.intOf(g, "stock") + State.intOf(o, "number"));
            JsonObject card = State.find("balance_cards", "cardId", State.str(o, "cardId"));
            if (card != null) {
                card.addProperty("balance", round(State.num(card, "balance") + State.num(o, "cardPaid")));
            }
            State.table("group_orders").remove(o);
            return State.ok("取消成功");
        });
        // GroupPayUnionActivity: the rest of an order by WeChat (payMethod 20) or Alipay (paymethod 30)
        r.add("/WxActivity/group/buy/payOrder", req -> {
            JsonObject user = req.needUser();
            JsonObject o = State.find("group_orders", "orderId", req.param("id", ""));
            if (o == null || State.intOf(o, "userId") != State.intOf(user, "userid") || !"10".equals(State.str(o, "orderState"))) {
                return State.fail("订单不存在");
            }
            return outside(o, req.param("payMethod", req.param("paymethod", "")), round(State.num(o, "orderAmount") - State.num(o, "cardPaid")));
        });

        // IntegralActivity -> EarnPointsBean {data: points}
        r.add("/wxApp/tph/points/queryPoints", req -> State.ok(State.intOf(req.needUser(), "userPoint")));

        // DownPaymentActivity -> DownPaymentBean: the deposit of a reservation as the buyer sees it
        r.add("/complex/company/buyer/securityDeposit/getByReservationId", req -> {
            req.needUser();
            JsonObject d = State.find("deposits", "reservationId", req.param("reservationId", ""));
            if (d == null) {
                return State.ok();
            }
            JsonObject s = State.find("stations", "id", State.str(d, "reservationId"));
            JsonObject v = new JsonObject();
            v.addProperty("reservationId", State.intOf(d, "reservationId"));
            v.addProperty("reservationNo", State.str(s, "applyNo"));
            v.addProperty("projectId", State.intOf(s, "projectId"));
            v.addProperty("projectName", State.str(s, "projcetName"));
            v.addProperty("paymentActualName", State.str(s, "actualName"));
            v.addProperty("paymentAmount", State.str(d, "earnestMoney"));
            v.addProperty("paymentStatus", State.intOf(d, "paymentStatus"));
            v.addProperty("paymentMethod", State.intOf(d, "paymentMethod"));
            v.addProperty("paymentOrderNo", State.str(d, "paymentOrderNo"));
            v.addProperty("paymentTime", State.str(d, "paymentTime"));
            return State.ok(v);
        });
        // PrepaidFeesActivity -> PrepaidFeesBean: the amount to pay
        r.add("/complex/company/farmer/securityDeposit/getByReservationId", req -> {
            req.needUser();
            JsonObject d = State.find("deposits", "reservationId", req.param("reservationId", ""));
            if (d == null) {
                return State.fail("暂无保证金合同");
            }
            JsonObject p = new JsonObject();
            p.addProperty("paymentStatus", State.intOf(d, "paymentStatus"));
            JsonObject v = new JsonObject();
            v.addProperty("securityDepositAmount", State.str(d, "earnestMoney"));
            v.add("emallPhotovoltaicSecurityDeposit", p);
            return State.ok(v);
        });
        // DepositPaymentActivity -> DepositPaymentBean: a WeChat QR order (data URI) + extra {paymentOrderNo, paymentAmount}
        r.add("/complex/company/epc/securityDeposit/paySecurityDeposit", req -> {
            req.needUser();
            JsonObject d = State.find("deposits", "reservationId", req.param("reservationId", ""));
            if (d == null) {
                return State.fail("暂无保证金合同");
            }
            if (State.intOf(d, "paymentStatus") == 20) {
                return State.fail("保证金已支付");
            }
            String no = "BZJ" + State.randomCode(12);
            d.addProperty("paymentOrderNo", no);
            d.addProperty("paymentMethod", 20);
            d.addProperty("paymentStatus", 10);
            JsonObject o = State.ok("data:image/png;base64," + Base64.getEncoder().encodeToString(Raw.placeholder(no).bytes));
            JsonObject extra = new JsonObject();
            extra.addProperty("paymentOrderNo", no);
            extra.addProperty("paymentAmount", State.str(d, "earnestMoney"));
            o.add("extra", extra);
            return o;
        });
        // paid only by WeChat's notice, which never comes here
        r.add("/complex/visitor/wxpay/check", req -> {
            JsonObject d = State.find("deposits", "paymentOrderNo", req.param("outTradeNo", ""));
            if (d == null) {
                return State.fail("订单不存在");
            }
            return State.intOf(d, "paymentStatus") == 20 ? State.ok() : State.fail("未支付");
        });
    }

    private static JsonObject order(Req req, boolean join) {
        JsonObject b = req.jsonObject();
        JsonObject user = req.needUser();
        int uid = State.intOf(user, "userid");
        JsonObject team;
        if (join) {
            team = State.find("groups", "id", req.param("id", ""));
            if (team == null || State.intOf(team, "groupStatus") != 1) {
                return State.fail("该团已结束");
            }
            for (JsonElement m : team.getAsJsonArray("members")) {
                if (m.getAsInt() == uid) {
                    return State.fail("您已在该团中");
                }
            }
            if (State.intOf(team, "countPerson") >= State.intOf(team, "groupNum")) {
                return State.fail("该团人数已满");
            }
        } else {
            // a new team takes the terms (price, size) of the goods' teams
            team = State.find("groups", "goodsId", first(b, "goodsId"));
            if (team == null) {
                return State.fail("商品不存在");
            }
        }
        JsonObject g = State.find("goods", "goodsId", State.intOf(team, "goodsId"));
        String n0 = first(b, "number");
        int n = n0.isEmpty() ? 1 : (int) Double.parseDouble(n0);
        if (g == null || State.intOf(g, "goodsStatus") != 1 || State.intOf(g, "stock") < n) {
            JsonObject err = new JsonObject();
            err.addProperty("goodsid", State.intOf(team, "goodsId"));
            err.addProperty("msg", "无货");
            JsonArray errors = new JsonArray();
            errors.add(err);
            JsonObject data = new JsonObject();
            data.add("erordata", errors);
            JsonObject o = State.fail("存在无货商品，无法生成订单");
            o.add("data", data);
            return o;
        }
        double price = round(State.num(team, "goodsGroupPrice") * n);
        double ship = price >= 99 ? 0 : 10;
        double amount = round(price + ship);
        String method = req.param("payMethod", req.param("paymethod", ""));
        JsonObject card = null;
        if ("10".equals(method)) {
            String pwd = State.decrypt(req.param("password", ""));
            if (pwd == null || !pwd.equals(State.str(user, "payPassword"))) {
                return State.fail("支付密码错误");
            }
            String cardId = req.param("cardId", "0");
            if (!"0".equals(cardId) && !cardId.isEmpty()) {
                card = State.find("balance_cards", "cardId", cardId);
                if (card == null || State.intOf(card, "userId") != uid || State.intOf(card, "state") != 1
                        || State.num(card, "validityEnd") < System.currentTimeMillis()) {
                    return State.fail("余额卡不可用");
                }
            } else if (amount > State.num(user, "balance")) {
                return State.fail("余额不足，请选择其他支付方式");
            }
        } else if (!"20".equals(method) && !"30".equals(method)) {
            return State.fail("请选择支付方式");
        }

        JsonObject o = new JsonObject();
        int id = State.nextId("group_orders", "orderId");
        o.addProperty("orderId", id);
        o.addProperty("orderNumber", "PT" + State.now().replaceAll("\\D", "").substring(0, 8) + String.format("%04d", id));
        o.addProperty("userId", uid);
        o.addProperty("groupId", join ? State.intOf(team, "id") : 0);
        o.addProperty("goodsId", State.intOf(g, "goodsId"));
        o.addProperty("goodsName", State.str(g, "goodsName"));
        o.addProperty("number", n);
        o.addProperty("price", price);
        o.addProperty("shipPrice", ship);
        o.addProperty("orderAmount", amount);
        o.addProperty("addressName", req.param("addressName", ""));
        o.addProperty("address", req.param("psa", "") + req.param("addressInfo", ""));
        o.addProperty("orderState", "10");
        o.addProperty("createTime", State.now());
        g.addProperty("stock", State.intOf(g, "stock") - n);
        State.table("group_orders").add(o);

        if (!"10".equals(method)) {
            return outside(o, method, amount);
        }
        if (card != null) {
            double left = State.num(card, "balance");
            o.addProperty("cardId", State.str(card, "cardId"));
            if (left < amount) {
                // the card is used up; the rest is paid outside (GroupPayUnionActivity)
                card.addProperty("balance", 0.0);
                o.addProperty("cardPaid", left);
                JsonObject reply = reply(o, "UNION_PAY", round(amount - left));
                JsonObject model = reply.getAsJsonObject("data").getAsJsonObject("payModel");
                model.addProperty("cardId", State.str(card, "cardId"));
                model.addProperty("cartFee", State.money(left));
                return reply;
            }
            card.addProperty("balance", round(left - amount));
            o.addProperty("cardPaid", amount);
            return paid(o, team, user, "余额卡");
        }
        user.addProperty("balance", round(State.num(user, "balance") - amount));
        return paid(o, team, user, "余额");
    }

    /** The order is paid: the user joins the team, or opens a new one as its leader. */
    private static JsonObject paid(JsonObject o, JsonObject team, JsonObject user, String how) {
        int uid = State.intOf(user, "userid");
        o.addProperty("orderState", "20");
        o.addProperty("paymentname", how);
        o.addProperty("paymentTime", State.now());
        if (State.intOf(o, "groupId") != 0) {
            team.getAsJsonArray("members").add(uid);
            team.addProperty("countPerson", State.intOf(team, "countPerson") + 1);
            if (State.intOf(team, "countPerson") >= State.intOf(team, "groupNum")) {
                team.addProperty("groupStatus", 2);
            }
        } else {
            JsonObject t = State.without(team, "members");
            int id = State.nextId("groups", "id");
            t.addProperty("id", id);
            t.addProperty("countPerson", 1);
            t.addProperty("groupStatus", 1);
            t.addProperty("leaderUserId", uid);
            t.addProperty("leaderUserName", State.str(user, "username"));
            t.addProperty("leaderUserImage", "");
            t.addProperty("startTime", State.now());
            t.addProperty("createTime", State.now());
            JsonArray members = new JsonArray();
            members.add(uid);
            t.add("members", members);
            State.table("groups").add(t);
            o.addProperty("groupId", id);
        }
        return reply(o, "YUE_PAY", 0);
    }

    /** WeChat Pay (20) or Alipay (30): prepared only; the order stays unpaid. */
    private static JsonObject outside(JsonObject o, String method, double amount) {
        if ("20".equals(method)) {
            JsonObject reply = reply(o, "WX_PAY", amount);
            reply.getAsJsonObject("data").add("wxAppPayModel", OrderRoutes.wxAppPayModel());
            return reply;
        }
        if ("30".equals(method)) {
            JsonObject reply = reply(o, "ALI_PAY", amount);
            JsonObject ali = new JsonObject();
            ali.addProperty("outTradeNo", State.str(o, "orderNumber"));
            reply.getAsJsonObject("data").add("aliAppPayModel", ali);
            return reply;
        }
        return State.fail("请选择支付方式");
    }

    /** PayResponse: {payEnum, payModel, erordata}. */
    private static JsonObject reply(JsonObject o, String payEnum, double rest) {
        JsonObject model = new JsonObject();
        model.addProperty("totalFee", State.money(rest));
        model.addProperty("orderId", State.str(o, "orderId"));
        model.addProperty("mainOrderId", State.str(o, "orderId"));
        model.addProperty("orderFee", State.money(rest));
        model.addProperty("cardId", "0");
        model.addProperty("cardType", "0");
        model.addProperty("cartFee", "0");
        model.addProperty("tradeType", 1);
        model.addProperty("payNumber", State.str(o, "orderNumber"));
        JsonObject data = new JsonObject();
        data.addProperty("payEnum", payEnum);
        data.add("payModel", model);
        data.add("erordata", new JsonArray());
        return State.ok(data);
    }

    /** A JSON body member that is a list or one value: its first value as text ("" when absent). */
    private static String first(JsonObject b, String name) {
        JsonElement e = b.get(name);
        if (e != null && e.isJsonArray()) {
            e = e.getAsJsonArray().size() == 0 ? null : e.getAsJsonArray().get(0);
        }
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
