/*
 * Serves the app's order endpoints from the State tables, and register maps each path to its
 * handler. commitOrderEncrypt checks stock, then splits the cart goods into one order per store
 * under a shared main order id, takes the stock off, removes the cart rows and hands the orders to
 * pay. pay marks the orders paid when the balance, a balance card or points cover them. It leaves
 * WeChat Pay and Alipay orders unpaid, and payOrder later asks for whatever a balance card did not
 * cover.
 */
package emall.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders made from the cart and what follows them: confirm data (default address and invoice,
 * freight, stock, balance cards), commit and pay (balance, balance card, points with the pay
 * password; WeChat Pay / Alipay are prepared but never complete), the order list and its actions,
 * detail, logistics, after-sale and evaluations.
 *
 * <p>Table "orders": one row per store order, fields as the app's EmallOrderWithBLOBs plus
 * "goods" (EmallOrderGoodsList rows), "address" (EmallOrderAddress) and "track" (logistics lines).
 * orderState: 10 unpaid, 20 paid, 30 shipped, 50 done, 60 after-sale, 70 cancelled. orderPrice is the
 * goods' price, orderAmount adds shipPrice (what is paid).
 * Table "returns": after-sale applications. Table "comments": written evaluations, the ones goods detail lists.
 */
final class OrderRoutes {

    private OrderRoutes() {
    }

    static void register(Routes r) {
        // ---------------------------------------------------------------- confirm screen
        r.add("/wxApp/wx/address/getDefaultAddress", req -> {
            JsonObject user = req.needUser();
            List<JsonObject> rows = State.filter("addresses", "userid", State.intOf(user, "userid"));
            JsonObject def = null;
            for (JsonObject a : rows) {
                if ("1".equals(State.str(a, "isDefault"))) {
                    def = a;
                }
            }
            if (def == null && !rows.isEmpty()) {
                def = rows.get(0);
            }
            if (def == null) {
                return State.fail("请添加收货地址");
            }
            JsonObject v = def.deepCopy();
            v.addProperty("prop1", "1");
            return State.ok(v);
        });
        r.add("/wxApp/visitor/invoice/queryInvoiceDefault", req -> {
            JsonObject user = req.needUser();
            for (JsonObject i : State.filter("invoices", "cruserId", State.intOf(user, "userid"))) {
                if (State.intOf(i, "isDefault") == 1) {
                    return State.ok(i);
                }
            }
            return State.ok();
        });
        // sku = [{skuId, num, storeId, goodsId, goodsPrice}] -> {storeId: freight}: 10.00 a store under 99.00 (points goods free)
        r.add("/wxApp/pub/shoppingcart/getFreightForOrder", req -> {
            req.needUser();
            Map<String, Double> sums = new LinkedHashMap<>();
            for (JsonElement e : skuList(req)) {
                JsonObject it = e.getAsJsonObject();
                sums.merge(State.str(it, "storeId"), State.num(it, "goodsPrice") * State.num(it, "num"), Double::sum);
            }
            JsonObject data = new JsonObject();
            for (Map.Entry<String, Double> s : sums.entrySet()) {
                data.addProperty(s.getKey(), s.getValue() >= 99 || s.getValue() == 0 ? 0.0 : 10.0);
            }
            return State.ok(data);
        });
        r.add("/wxApp/visitor/jd/orderStorageJD", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : skuList(req)) {
                JsonObject it = e.getAsJsonObject();
                JsonObject g = State.find("goods", "sku", State.str(it, "skuId"));
                boolean has = g != null && State.intOf(g, "goodsStatus") == 1 && State.intOf(g, "stock") >= State.intOf(it, "num");
                JsonObject o = new JsonObject();
                o.addProperty("skuId", State.str(it, "skuId"));
                o.addProperty("msg", has ? "有货" : "无货");
                o.addProperty("code", has ? "1" : "0");
                out.add(o);
            }
            return State.ok(out);
        });
        // category = "311,321", localSkus = "A,B": cards usable for all of them, the others disabled
        r.add("/wxApp/wx/balance/getEcard", req -> {
            JsonObject user = req.needUser();
            String[] cats = req.param("category", "").split(",");
            JsonArray ok = new JsonArray();
            JsonArray no = new JsonArray();
            long now = System.currentTimeMillis();
            for (JsonObject c : State.filter("balance_cards", "userId", State.intOf(user, "userid"))) {
                boolean usable = State.intOf(c, "state") == 1 && State.num(c, "balance") > 0
                        && State.num(c, "validityEnd") > now && cardFits(c, cats);
                (usable ? ok : no).add(c);
            }
            JsonObject data = new JsonObject();
            data.addProperty("userId", State.intOf(user, "userid"));
            data.add("availableCardList", ok);
            data.add("disabledCardList", no);
            return State.ok(data);
        });
        r.add("/wxApp/pub/checkPayPasswordExist", req -> State.ok(!State.str(req.needUser(), "payPassword").isEmpty()));

        // ---------------------------------------------------------------- commit and pay
        r.add("/wxApp/pub/order/commitOrderEncrypt", req -> {
            JsonObject user = req.needUser();
            JsonObject b = req.jsonObject();
            List<String> goodsIds = list(b, "goodsId");
            List<String> nums = list(b, "number");
            List<String> carts = list(b, "shoppingCartId");
            if (goodsIds.isEmpty()) {
                return State.fail("商品不存在");
            }
            JsonArray errors = new JsonArray();
            List<JsonObject> goods = new ArrayList<>();
            for (int i = 0; i < goodsIds.size(); i++) {
                JsonObject g = State.find("goods", "goodsId", goodsIds.get(i));
                if (g == null) {
                    return State.fail("商品不存在");
                }
                int n = (int) Double.parseDouble(nums.get(i));
                if (State.intOf(g, "goodsStatus") != 1 || State.intOf(g, "stock") < n) {
                    JsonObject err = new JsonObject();
                    err.addProperty("goodsid", State.intOf(g, "goodsId"));
                    err.addProperty("msg", "无货");
                    errors.add(err);
                }
                goods.add(g);
            }
            if (errors.size() > 0) {
                JsonObject o = State.fail("存在无货商品，无法生成订单");
                JsonObject data = new JsonObject();
                data.add("erordata", errors);
                o.add("data", data);
                return o;
            }
            // a wrong pay password makes no order
            if (("10".equals(req.param("paymethod")) || req.intParam("integralPayCount", 0) > 0) && !passwordOk(user, req)) {
                return State.fail("支付密码错误");
            }
            // one order per store, all under one main order id
            int mainId = State.nextId("orders", "mainorderId");
            Map<Integer, JsonObject> byStore = new LinkedHashMap<>();
            for (int i = 0; i < goods.size(); i++) {
                JsonObject g = goods.get(i);
                int n = (int) Double.parseDouble(nums.get(i));
                int storeId = State.intOf(g, "storeId");
                JsonObject o = byStore.computeIfAbsent(storeId, s -> newOrder(user, b, s, mainId));
                o.getAsJsonArray("goods").add(orderGoods(o, g, n));
                o.addProperty("orderPrice", State.num(o, "orderPrice") + State.num(g, "ebuyPrice") * n);
                o.addProperty("integralCount", State.intOf(o, "integralCount") + State.intOf(g, "integralCount") * n);
                o.addProperty("orderGwPrice", round(State.num(o, "orderGwPrice") + State.num(g, "gwPrice") * n));
                g.addProperty("stock", State.intOf(g, "stock") - n);
                if (i < carts.size()) {
                    JsonObject cart = CartRoutes.ownCart(user, carts.get(i));
                    if (cart != null) {
                        State.table("carts").remove(cart);
                    }
                }
            }
            List<JsonObject> orders = new ArrayList<>(byStore.values());
            for (JsonObject o : orders) {
                double price = State.num(o, "orderPrice");
                o.addProperty("shipPrice", price >= 99 || price == 0 ? 0.0 : 10.0);
                o.addProperty("orderPrice", round(price));
                o.addProperty("orderAmount", round(price + State.num(o, "shipPrice")));
                o.addProperty("signOnlinePrice", State.num(o, "orderAmount"));
                State.table("orders").add(o);
            }
            return pay(user, req, orders);
        });
        // OrderPayActivity: pay one unpaid order (orderid)
        r.add("/wxApp/pub/order/commitOrderChildren", req -> {
            JsonObject user = req.needUser();
            JsonObject o = ownOrder(user, req.param("orderid"));
            if (o == null) {
                return State.fail("订单不存在");
            }
            if (!"10".equals(State.str(o, "orderState"))) {
                return State.fail("该订单不是待付款订单");
            }
            List<JsonObject> orders = new ArrayList<>();
            orders.add(o);
            return pay(user, req, orders);
        });
        // PayUnionChooseActivity: the rest of a combined payment by WeChat (20) or Alipay (30)
        r.add("/wxApp/pub/order/payOrder", req -> {
            JsonObject user = req.needUser();
            List<JsonObject> orders = State.filter("orders", "mainorderId", req.param("mainOrderId"));
            orders.removeIf(o -> State.intOf(o, "buyUserid") != State.intOf(user, "userid") || !"10".equals(State.str(o, "orderState")));
            if (orders.isEmpty()) {
                return State.fail("订单不存在");
            }
            double rest = 0;
            for (JsonObject o : orders) {
                rest += State.num(o, "orderAmount") - State.num(o, "cardPaid");
            }
            return outside(orders, req.param("paymethod", ""), round(rest));
        });
        // Gives the same unpaid failure for every request and ignores all its parameters, so an
        // app polling after a WeChat or Alipay payment never sees that payment succeed.
        r.add("/wxApp/visitor/order/orderStatusQuery", req -> State.fail("订单未支付"));

        // ---------------------------------------------------------------- list, detail, actions
        r.add("/wxApp/pub/order/orderList", req -> {
            JsonObject user = req.needUser();
            String state = req.param("orderState", "0");
            String search = req.param("searchGoodsName", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : State.sortedBy(State.filter("orders", "buyUserid", State.intOf(user, "userid")), "orderid")) {
                if (State.intOf(o, "orderDel") == 1 || !("0".equals(state) || state.isEmpty() || state.equals(State.str(o, "orderState")))) {
                    continue;
                }
                if (!search.isEmpty() && !o.get("goods").toString().contains(search)) {
                    continue;
                }
                rows.add(0, o);
            }
            int size = Math.max(1, req.intParam("pageSize", 10));
            int pageNum = Math.max(1, req.intParam("pageNum", 1));
            JsonArray result = new JsonArray();
            for (int i = (pageNum - 1) * size; i < Math.min(rows.size(), pageNum * size); i++) {
                result.add(view(rows.get(i)));
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", rows.size());
            data.addProperty("pageNum", pageNum);
            data.addProperty("pageSize", size);
            data.addProperty("pages", (rows.size() + size - 1) / size);
            data.add("result", result);
            return State.ok(data);
        });
        r.add("/wxApp/pub/order/orderDetail", req -> {
            JsonObject o = ownOrder(req.needUser(), req.param("orderid"));
            return o == null ? State.fail("订单不存在") : State.ok(view(o));
        });
        r.add("/wxApp/pub/order/confirmorder", req -> changeState(req, new String[]{"30", "35"}, "50", "确认收货成功"));
        r.add("/wxApp/pub/order/cancelOrder", req -> {
            JsonObject o = ownOrder(req.needUser(), req.param("orderid"));
            if (o != null && "10".equals(State.str(o, "orderState"))) {
                for (JsonElement e : o.getAsJsonArray("goods")) {
                    JsonObject g = State.find("goods", "goodsId", State.intOf(e.getAsJsonObject(), "goodsId"));
                    if (g != null) {
                        g.addProperty("stock", State.intOf(g, "stock") + State.intOf(e.getAsJsonObject(), "goodsNum"));
                    }
                }
            }
            return changeState(req, new String[]{"10"}, "70", "取消订单成功");
        });
        r.add("/wxApp/pub/order/delOrder", req -> {
            JsonObject o = ownOrder(req.needUser(), req.param("orderid"));
            if (o == null || !("70".equals(State.str(o, "orderState")) || "50".equals(State.str(o, "orderState")))) {
                return State.fail("该订单不可删除");
            }
            o.addProperty("orderDel", 1);
            return State.ok("删除订单成功");
        });
        // ---------------------------------------------------------------- logistics
        r.add("/wxApp/visitor/store/getLogisticsCompany", req -> {
            JsonObject data = new JsonObject();
            for (JsonObject c : State.table("logistics_companies")) {
                data.addProperty(State.str(c, "name"), State.str(c, "code"));
            }
            return State.ok(data);
        });
        r.add("/wxApp/pub/order/orderLogisticsNew", req -> {
            JsonObject user = req.needUser();
            JsonObject o = null;
            for (JsonObject x : State.filter("orders", "buyUserid", State.intOf(user, "userid"))) {
                if (State.same(x.get("storeid"), req.param("storeid"))
                        && (State.same(x.get("supplierOrderid"), req.param("supplierOrderid")) || State.same(x.get("shipNumber"), req.param("shipNumber")))) {
                    o = x;
                }
            }
            if (o == null) {
                return State.fail("暂无物流信息");
            }
            JsonArray track = o.has("track") ? o.getAsJsonArray("track") : new JsonArray();
            JsonObject data = new JsonObject();
            if (State.intOf(o, "storeid") == 2) {
                JsonArray st = new JsonArray();
                for (JsonElement e : track) {
                    JsonObject t = new JsonObject();
                    t.addProperty("operateTime", State.str(e.getAsJsonObject(), "msgTime"));
                    t.addProperty("operateState", State.str(e.getAsJsonObject(), "content"));
                    st.add(t);
                }
                data.addProperty("orderItemId", State.str(o, "supplierOrderid"));
                data.add("orderLogisticStatus", st);
            } else {
                data.add("orderTrack", track);
            }
            return State.ok(data);
        });

        // ---------------------------------------------------------------- after-sale
        r.add("/wxApp/pub/orderReturn/returnGoodsVerifiy", req -> {
            JsonObject o = ownOrder(req.needUser(), req.param("orderid"));
            if (o == null) {
                return State.fail("订单不存在");
            }
            if (State.intOf(o, "payMethod") == 2) {
                return State.fail("积分订单不可申请售后！");
            }
            String s = State.str(o, "orderState");
            if (!("30".equals(s) || "35".equals(s) || "50".equals(s))) {
                return State.fail("该订单不可申请售后");
            }
            return State.ok("可以申请");
        });
        r.add("/wxApp/pub/orderReturn/selectOrderRefurnPrice", req -> {
            JsonObject o = ownOrder(req.needUser(), req.param("orderid"));
            if (o == null) {
                return State.fail("订单不存在");
            }
            JsonObject d = new JsonObject();
            d.addProperty("chose", "原路退回");
            d.addProperty("signOnlinePrice", State.money(State.num(o, "signOnlinePrice")));
            d.addProperty("signUnderlinePrice", State.money(State.num(o, "signUnderlinePrice")));
            return State.ok(d);
        });
        r.add("/wxApp/pub/orderReturn/uploadAfterSaleImg", req -> {
            req.needUser();
            Req.Upload u = req.file();
            return u == null ? State.fail("请选择图片") : State.ok(u.url);
        });
        Routes.Handler apply = req -> {
            JsonObject user = req.needUser();
            JsonObject o = ownOrder(user, req.param("orderid"));
            String desc = req.param("questionDesc", "").trim();
            if (o == null) {
                return State.fail("订单不存在");
            }
            if (desc.isEmpty()) {
                return State.fail("请输入退货原因");
            }
            if ("60".equals(State.str(o, "orderState"))) {
                return State.fail("该订单已申请售后");
            }
            JsonObject a = new JsonObject();
            a.addProperty("applyforId", String.valueOf(State.nextId("returns", "applyforId")));
            a.addProperty("applyforOrder", State.str(o, "orderid"));
            a.addProperty("applyforOrderNumber", State.str(o, "ordernumber"));
            a.addProperty("applyforOrderPrice", State.money(State.num(o, "orderPrice")));
            a.addProperty("applyforPerson", State.str(user, "userTruename"));
            a.addProperty("applyforPersonPhono", State.str(user, "telephone"));
            a.addProperty("applyforPersonid", State.str(user, "userid"));
            a.addProperty("applyforStoreid", State.intOf(o, "storeid"));
            a.addProperty("applyforStorename", State.str(o, "storename"));
            a.addProperty("applyforTime", System.currentTimeMillis());
            a.addProperty("applyforType", "1");
            a.addProperty("auditState", "0");
            a.addProperty("questionDesc", desc);
            a.addProperty("quersionPic", req.param("questionPic", ""));
            a.addProperty("applyforGoods", o.get("goods").toString());
            a.addProperty("returnAddress", "");
            State.table("returns").add(a);
            o.addProperty("stateBeforeReturn", State.str(o, "orderState"));
            o.addProperty("orderState", "60");
            o.addProperty("returnState", "4");
            return State.ok("申请退货成功");
        };
        r.add("/wxApp/pub/orderReturn/applyreturngoods", apply);
        r.add("/wxApp/pub/orderReturn/applyReturnGoodsBySelfSupport", apply);
        r.add("/wxApp/pub/orderReturn/getApplyReturnInfo", req -> {
            JsonObject a = lastReturn(req.needUser(), req.param("orderid"));
            return a == null ? State.fail("暂无售后申请") : State.ok(a);
        });
        r.add("/wxApp/pub/orderReturn/getReturnInfo", req -> {
            JsonObject a = ownReturn(req.needUser(), req.param("applyforId"));
            if (a == null) {
                return State.fail("暂无售后申请");
            }
            JsonObject d = new JsonObject();
            d.addProperty("returnLogisticslcompany", State.str(a, "returnLogisticslcompany"));
            d.addProperty("returnLogisticslnum", State.str(a, "returnLogisticslnum"));
            return State.ok(d);
        });
        r.add("/wxApp/pub/orderReturn/logisticsInformation", req -> {
            JsonObject a = ownReturn(req.needUser(), req.param("applyforId"));
            String no = req.param("shipmentNumber", "").trim();
            if (a == null) {
                return State.fail("暂无售后申请");
            }
            if (no.length() < 8 || no.length() > 20) {
                return State.fail("请输入8--20位物流单号");
            }
            JsonObject company = State.find("logistics_companies", "code", req.param("shipCompanyId"));
            if (company == null) {
                return State.fail("物流公司不可为空");
            }
            a.addProperty("returnLogisticslcompany", State.str(company, "name"));
            a.addProperty("returnLogisticslnum", no);
            JsonObject o = ownOrder(req.needUser(), State.str(a, "applyforOrder"));
            if (o != null) {
                o.addProperty("returnState", "0");
            }
            return State.ok(a);
        });
        r.add("/wxApp/pub/orderReturn/withdrawReturnGoods", req -> {
            JsonObject user = req.needUser();
            JsonObject a = ownReturn(user, req.param("applyforId"));
            if (a == null) {
                return State.fail("暂无售后申请");
            }
            State.table("returns").remove(a);
            JsonObject o = ownOrder(user, State.str(a, "applyforOrder"));
            if (o != null) {
                o.addProperty("orderState", State.str(o, "stateBeforeReturn"));
                o.addProperty("returnState", "");
            }
            return State.ok("撤销申请成功");
        });

        // ---------------------------------------------------------------- evaluations
        r.add("/wxApp/wx/evaluate/getOrderGoods", req -> {
            JsonObject user = req.needUser();
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject o : State.filter("orders", "buyUserid", State.intOf(user, "userid"))) {
                if (!"50".equals(State.str(o, "orderState"))) {
                    continue;
                }
                for (JsonElement e : o.getAsJsonArray("goods")) {
                    JsonObject g = e.getAsJsonObject();
                    if (State.intOf(g, "evaluateStatus") != 1) {
                        JsonObject v = g.deepCopy();
                        v.addProperty("evaluateStatus", 2);
                        v.addProperty("storename", State.str(o, "storename"));
                        rows.add(v);
                    }
                }
            }
            return State.ok(evalPage(rows, req));
        });
        r.add("/wxApp/wx/evaluate/getEvaluateGoods", req -> {
            List<JsonElement> rows = new ArrayList<>(State.filter("comments", "evaluateFromuserid", State.intOf(req.needUser(), "userid")));
            java.util.Collections.reverse(rows);
            return State.ok(evalPage(rows, req));
        });
        r.add("/wxApp/wx/evaluate/saveEvaluateGoods", req -> {
            JsonObject user = req.needUser();
            JsonObject o = ownOrder(user, req.param("orderid"));
            String content = req.param("evaluateContent", "").trim();
            if (o == null) {
                return State.fail("订单不存在");
            }
            if (content.isEmpty()) {
                return State.fail("请输入评论内容");
            }
            JsonObject og = null;
            for (JsonElement e : o.getAsJsonArray("goods")) {
                if (State.same(e.getAsJsonObject().get("orderGoodsId"), req.param("orderGoodsid"))) {
                    og = e.getAsJsonObject();
                }
            }
            if (og == null || State.intOf(og, "evaluateStatus") == 1) {
                return State.fail("该商品已评价");
            }
            for (String f : new String[]{"evaluateScoreDesc", "evaluateScoreDelivery", "evaluateScoreService"}) {
                int s = req.intParam(f, 0);
                if (s < 1 || s > 5) {
                    return State.fail("评分须为1到5分");
                }
            }
            og.addProperty("evaluateStatus", 1);
            JsonObject ev = new JsonObject();
            ev.addProperty("evaluateId", State.nextId("comments", "evaluateId"));
            ev.addProperty("evaluateFromuserid", State.intOf(user, "userid"));
            ev.addProperty("evaluateFromusername", State.str(user, "username"));
            ev.addProperty("usernickname", State.str(user, "usernickname"));
            ev.addProperty("userimg", State.str(user, "userHeadimg"));
            ev.addProperty("evaluateContent", content);
            ev.addProperty("evaluateParm2", req.param("evaluateParm2", ""));
            ev.addProperty("evaluateIsanonymous", req.intParam("evaluateIsanonymous", 0));
            for (String f : new String[]{"evaluateScoreDesc", "evaluateScoreDelivery", "evaluateScoreService"}) {
                ev.addProperty(f, req.intParam(f, 0));
            }
            ev.addProperty("evaluateTime", State.now());
            ev.addProperty("crtime", State.now());
            ev.addProperty("evaluateStates", 1);
            ev.addProperty("goodsId", State.intOf(og, "goodsId"));
            ev.addProperty("goodsImg", State.str(og, "goodsImg"));
            ev.addProperty("goodsName", State.str(og, "goodsName"));
            ev.addProperty("goodsNum", State.intOf(og, "goodsNum"));
            ev.addProperty("goodsPrice", State.num(og, "goodsPrice"));
            ev.addProperty("goodsSku", State.str(og, "goodsSku"));
            ev.addProperty("goodsSpecinfo", State.str(og, "specInfo"));
            ev.addProperty("orderGoodsid", State.intOf(og, "orderGoodsId"));
            ev.addProperty("orderNum", State.str(o, "ordernumber"));
            ev.addProperty("orderid", State.intOf(o, "orderid"));
            ev.addProperty("storeName", State.str(o, "storename"));
            ev.addProperty("storeid", State.intOf(o, "storeid"));
            State.table("comments").add(ev);
            return State.ok("发布评论成功");
        });
    }

    // ---------------------------------------------------------------- paying

    /**
     * Pays the orders as asked: paymethod 10 takes the amount from the balance card (cardId) or,
     * without one, from the user's balance, and the points from the user's points, after checking
     * the pay password; a card that does not cover the amount gives UNION_PAY (the rest by WeChat
     * or Alipay). 20 / 30 prepare an outside payment that never completes here.
     */
    private static JsonObject pay(JsonObject user, Req req, List<JsonObject> orders) {
        String method = req.param("paymethod", "");
        double amount = 0;
        int points = 0;
        for (JsonObject o : orders) {
            amount += State.num(o, "orderAmount");
            points += State.intOf(o, "integralCount");
        }
        amount = round(amount);
        if (!"10".equals(method) && points == 0) {
            return outside(orders, method, amount);
        }
        if (!passwordOk(user, req)) {
            return State.fail("支付密码错误");
        }
        if (points > State.intOf(user, "userPoint")) {
            return State.fail("积分不足");
        }
        if (!"10".equals(method)) {
            user.addProperty("userPoint", String.valueOf(State.intOf(user, "userPoint") - points));
            for (JsonObject o : orders) {
                o.addProperty("orderPointscounts", State.intOf(o, "integralCount"));
                o.addProperty("integralCount", 0);
            }
            return amount > 0 ? outside(orders, method, amount) : paid(orders, "YUE_PAY", "积分");
        }
        String cardId = req.param("cardId", "0");
        if (!"0".equals(cardId) && !cardId.isEmpty()) {
            JsonObject card = State.find("balance_cards", "cardId", cardId);
            if (card == null || State.intOf(card, "userId") != State.intOf(user, "userid") || State.intOf(card, "state") != 1
                    || State.num(card, "validityEnd") < System.currentTimeMillis()) {
                return State.fail("余额卡不可用");
            }
            double left = State.num(card, "balance");
            if (left < amount) {
                // the card is used up first; the rest is paid outside (PayUnionChooseActivity)
                card.addProperty("balance", 0.0);
                takePoints(user, orders, points);
                double rest = round(amount - left);
                for (JsonObject o : orders) {
                    o.addProperty("cardId", cardId);
                    o.addProperty("cardPaid", round(left));
                }
                JsonObject reply = payReply(orders, "UNION_PAY", rest);
                JsonObject model = reply.getAsJsonObject("data").getAsJsonObject("payModel");
                model.addProperty("cardId", cardId);
                model.addProperty("cartFee", State.money(left));
                return reply;
            }
            card.addProperty("balance", round(left - amount));
            takePoints(user, orders, points);
            return paid(orders, "YUE_PAY", "余额卡");
        }
        if (amount > State.num(user, "balance")) {
            return State.fail("余额不足，请选择其他支付方式");
        }
        user.addProperty("balance", round(State.num(user, "balance") - amount));
        takePoints(user, orders, points);
        return paid(orders, "YUE_PAY", "余额");
    }

    private static boolean passwordOk(JsonObject user, Req req) {
        String pwd = State.decrypt(req.param("password"));
        return pwd != null && pwd.equals(State.str(user, "payPassword"));
    }

    private static void takePoints(JsonObject user, List<JsonObject> orders, int points) {
        user.addProperty("userPoint", String.valueOf(State.intOf(user, "userPoint") - points));
        for (JsonObject o : orders) {
            o.addProperty("orderPointscounts", State.intOf(o, "integralCount"));
        }
    }

    private static JsonObject paid(List<JsonObject> orders, String payEnum, String how) {
        for (JsonObject o : orders) {
            o.addProperty("orderState", "20");
            o.addProperty("paymentname", how);
            o.addProperty("paymentTime", State.now());
        }
        return payReply(orders, payEnum, 0);
    }

    /** The WeChat prepay order PayReq is built from (WeChat Pay never completes here). */
    static JsonObject wxAppPayModel() {
        JsonObject wx = new JsonObject();
        wx.addProperty("appId", "YOUR_WECHAT_APP_ID");
        wx.addProperty("partnerid", "1900000000");
        // The prepay id, nonce and paySign are random text in this stub. In WeChat Pay, the prepay
        // id comes from WeChat's order call and paySign is a signature over the payment fields, so
        // a real WeChat client cannot complete a payment from this model.
        wx.addProperty("prepayid", "wx" + State.randomCode(24));
        wx.addProperty("prePayPackage", "Sign=WXPay");
        wx.addProperty("nonceStr", State.randomCode(16));
        wx.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.addProperty("paySign", State.randomCode(32));
        return wx;
    }

    /** WeChat Pay (20) or Alipay (30): prepared only; the orders stay unpaid. */
    private static JsonObject outside(List<JsonObject> orders, String method, double amount) {
        if ("20".equals(method)) {
            JsonObject reply = payReply(orders, "WX_PAY", amount);
            reply.getAsJsonObject("data").add("wxAppPayModel", wxAppPayModel());
            return reply;
        }
        if ("30".equals(method)) {
            JsonObject reply = payReply(orders, "ALI_PAY", amount);
            JsonObject ali = new JsonObject();
            ali.addProperty("outTradeNo", State.str(orders.get(0), "ordernumber"));
            reply.getAsJsonObject("data").add("aliAppPayModel", ali);
            return reply;
        }
        return State.fail("请选择支付方式");
    }

    private static JsonObject payReply(List<JsonObject> orders, String payEnum, double rest) {
        JsonObject first = orders.get(0);
        JsonObject model = new JsonObject();
        model.addProperty("totalFee", State.money(rest));
        model.addProperty("orderId", State.str(first, "orderid"));
        model.addProperty("mainOrderId", State.str(first, "mainorderId"));
        model.addProperty("orderFee", State.money(rest));
        model.addProperty("cardId", "0");
        model.addProperty("cardType", "0");
        model.addProperty("cartFee", "0");
        model.addProperty("tradeType", orders.size() == 1 ? 1 : 2);
        model.addProperty("payNumber", State.str(first, "ordernumber"));
        JsonObject data = new JsonObject();
        data.addProperty("payEnum", payEnum);
        data.add("payModel", model);
        data.add("erordata", new JsonArray());
        return State.ok(data);
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject newOrder(JsonObject user, JsonObject b, int storeId, int mainId) {
        JsonObject store = State.find("stores", "storeId", storeId);
        long id = State.nextId("orders", "orderid");
        JsonObject o = new JsonObject();
        o.addProperty("orderid", id);
        o.addProperty("mainorderId", mainId);
        o.addProperty("ordernumber", "DD" + id);
        o.addProperty("pOrdernumber", "M" + mainId);
        o.addProperty("supplierOrderid", "S" + id);
        o.addProperty("paterSupplierOrderid", "S" + id);
        o.addProperty("outOrdernumber", "");
        o.addProperty("buyUserid", State.intOf(user, "userid"));
        o.addProperty("buyUsername", State.str(user, "username"));
        o.addProperty("buyUsertruename", State.str(user, "userTruename"));
        o.addProperty("storeid", storeId);
        o.addProperty("storename", State.str(store, "storeName"));
        o.addProperty("orderState", "10");
        o.addProperty("orderTime", State.now());
        o.addProperty("orderPrice", 0.0);
        o.addProperty("signUnderlinePrice", 0.0);
        String pm = State.str(b, "orderPayMethod");
        o.addProperty("payMethod", pm.isEmpty() ? 1 : (int) Double.parseDouble(pm));
        o.addProperty("orderPayMethod", pm.isEmpty() ? "1" : String.valueOf((int) Double.parseDouble(pm)));
        o.addProperty("integralCount", 0);
        o.addProperty("returnState", "");
        o.addProperty("refundState", "");
        o.addProperty("evaluationStatus", "0");
        o.addProperty("tuotouState", 1);
        o.addProperty("addressid", State.intOf(b, "addressid"));
        o.addProperty("invoiceId", State.intOf(b, "invoiceId"));
        o.addProperty("invoiceRaised", State.str(b, "invoiceRaised"));
        o.addProperty("invoiceTaxNumber", State.str(b, "invoiceTaxNumber"));
        o.addProperty("invoiceMail", State.str(b, "invoiceMail"));
        o.addProperty("invoicePhone", State.str(b, "invoicePhone"));
        o.addProperty("shipCompanyId", "");
        o.addProperty("shipNumber", "");
        o.add("goods", new JsonArray());
        o.add("track", new JsonArray());
        JsonObject a = new JsonObject();
        String mob = State.decrypt(State.str(b, "addressMobile"));
        a.addProperty("address", State.str(b, "psa") + State.str(b, "addressInfo"));
        a.addProperty("addressid", State.intOf(b, "addressid"));
        a.addProperty("areaId", State.intOf(b, "areaThird"));
        a.addProperty("areaInfo", State.str(b, "psa"));
        a.addProperty("mobPhone", mob == null ? State.str(b, "addressMobile") : mob);
        a.addProperty("orderId", id);
        a.addProperty("recName", State.str(b, "addressName"));
        a.addProperty("telPhone", State.str(b, "addressPhone"));
        a.addProperty("zipCode", State.str(b, "addressZip"));
        o.add("address", a);
        return o;
    }

    private static JsonObject orderGoods(JsonObject o, JsonObject g, int n) {
        JsonObject v = new JsonObject();
        int next = 1;
        for (JsonObject x : State.table("orders")) {
            for (JsonElement e : x.getAsJsonArray("goods")) {
                next = Math.max(next, State.intOf(e.getAsJsonObject(), "orderGoodsId") + 1);
            }
        }
        next += o.getAsJsonArray("goods").size();
        v.addProperty("orderGoodsId", next);
        v.addProperty("orderId", State.intOf(o, "orderid"));
        v.addProperty("orderNumber", State.str(o, "ordernumber"));
        v.addProperty("goodsId", State.intOf(g, "goodsId"));
        v.addProperty("goodsName", State.str(g, "goodsName"));
        v.addProperty("goodsImg", State.str(g, "goodsImage"));
        v.addProperty("goodsSku", State.str(g, "sku"));
        v.addProperty("localSku", State.str(g, "sku"));
        v.addProperty("goodsNum", n);
        v.addProperty("goodsPrice", State.num(g, "ebuyPrice"));
        v.addProperty("goodsEprice", State.num(g, "gwPrice"));
        v.addProperty("orderPrice", round(State.num(g, "ebuyPrice") * n));
        v.addProperty("integralCount", State.intOf(g, "integralCount"));
        v.addProperty("specInfo", State.str(g, "specInfo"));
        v.addProperty("storeId", State.intOf(g, "storeId"));
        v.addProperty("storename", State.str(o, "storename"));
        v.addProperty("payMethod", Math.max(1, State.intOf(g, "payMethod")));
        v.addProperty("orderTime", State.str(o, "orderTime"));
        List<String> chain = new ArrayList<>();
        for (JsonObject c = State.find("categories", "id", State.intOf(g, "categoryId")); c != null; c = State.find("categories", "id", State.intOf(c, "parentId"))) {
            chain.add(0, State.str(c, "id"));
        }
        v.addProperty("firstClass", chain.size() > 0 ? chain.get(0) : "");
        v.addProperty("secondClass", chain.size() > 1 ? chain.get(1) : "");
        v.addProperty("thirdClass", chain.size() > 2 ? chain.get(2) : "");
        v.addProperty("canReturn", 1);
        v.addProperty("evaluateStatus", 0);
        return v;
    }

    /** The app's OrderInfo ResultBean / OrderDetailInfo DataBean for an order. */
    private static JsonObject view(JsonObject o) {
        JsonObject v = new JsonObject();
        v.add("emallOrderWithBLOBs", State.without(o, "goods", "address", "track"));
        v.add("emallOrderGoodsList", o.get("goods"));
        v.add("emallOrderAddress", o.get("address"));
        return v;
    }

    private static JsonObject changeState(Req req, String[] from, String to, String done) {
        JsonObject o = ownOrder(req.needUser(), req.param("orderid"));
        if (o == null) {
            return State.fail("订单不存在");
        }
        for (String f : from) {
            if (f.equals(State.str(o, "orderState"))) {
                o.addProperty("orderState", to);
                return State.ok(done);
            }
        }
        return State.fail("订单状态已改变，请刷新");
    }

    private static JsonObject ownOrder(JsonObject user, String orderid) {
        JsonObject o = orderid == null ? null : State.find("orders", "orderid", orderid);
        return o != null && State.intOf(o, "buyUserid") == State.intOf(user, "userid") ? o : null;
    }

    private static JsonObject ownReturn(JsonObject user, String applyforId) {
        JsonObject a = applyforId == null ? null : State.find("returns", "applyforId", applyforId);
        return a != null && State.same(a.get("applyforPersonid"), State.intOf(user, "userid")) ? a : null;
    }

    private static JsonObject lastReturn(JsonObject user, String orderid) {
        JsonObject found = null;
        for (JsonObject a : State.filter("returns", "applyforOrder", orderid)) {
            if (State.same(a.get("applyforPersonid"), State.intOf(user, "userid"))) {
                found = a;
            }
        }
        return found;
    }

    private static boolean cardFits(JsonObject card, String[] cats) {
        String allowed = State.str(card, "categoryId");
        if (allowed.isEmpty()) {
            return true;
        }
        List<String> ok = java.util.Arrays.asList(allowed.split(","));
        // each goods' category is a path "1-11-311": the card fits when it names one of its parts
        for (String c : cats) {
            boolean fits = c.trim().isEmpty();
            for (String part : c.trim().split("-")) {
                fits |= ok.contains(part);
            }
            if (!fits) {
                return false;
            }
        }
        return true;
    }

    /** sku = JSON objects joined by "!" (URL-encoded once more by the app). */
    private static JsonArray skuList(Req req) {
        String text = req.param("sku", "").trim();
        if (text.startsWith("%")) {
            text = URLDecoder.decode(text, StandardCharsets.UTF_8);
        }
        JsonArray out = new JsonArray();
        for (String one : text.split("!")) {
            if (!one.trim().isEmpty()) {
                out.add(JsonParser.parseString(one));
            }
        }
        return out;
    }

    /** A JSON body member that is a list (or one value) as strings. */
    private static List<String> list(JsonObject b, String name) {
        List<String> out = new ArrayList<>();
        JsonElement e = b.get(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.getAsString());
            }
        } else if (e != null && !e.isJsonNull()) {
            out.add(e.getAsString());
        }
        return out;
    }

    private static JsonObject evalPage(List<JsonElement> rows, Req req) {
        int size = Math.max(1, req.intParam("pageSize", 15));
        int page = Math.max(1, req.intParam("pageNum", 1));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            data.add(rows.get(i));
        }
        JsonObject p = new JsonObject();
        p.addProperty("currentPage", page);
        p.addProperty("pageSize", size);
        p.addProperty("totalElements", rows.size());
        p.addProperty("totalPage", (rows.size() + size - 1) / size);
        p.add("data", data);
        return p;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
