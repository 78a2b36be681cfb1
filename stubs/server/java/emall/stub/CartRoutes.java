package emall.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart of the logged-in user (table "carts": {cartId, userId, goodsId, goodsNumber, addTime}):
 * the list CartFragment shows and the price quote it asks for next.
 */
final class CartRoutes {

    private CartRoutes() {
    }

    static void register(Routes r) {
        // CartFragment.loadCartList -> NewCartListBean; payMethod 1 = normal goods, 2 = points goods
        r.add("/wxApp/pub/shoppingcart/cartslistOptimize", req -> {
            JsonObject user = req.needUser();
            String payMethod = req.param("payMethod");
            List<JsonObject> rows = State.sortedBy(State.filter("carts", "userId", State.intOf(user, "userid")), "cartId");
            List<JsonElement> out = new ArrayList<>();
            for (int i = rows.size() - 1; i >= 0; i--) {
                JsonObject cart = rows.get(i);
                JsonObject g = State.find("goods", "goodsId", State.intOf(cart, "goodsId"));
                if (g == null || (payMethod != null && !State.same(g.get("payMethod"), payMethod))) {
                    continue;
                }
                out.add(cartView(cart, g));
            }
            return State.ok(State.array(out));
        });
        // CartFragment.loadPrices -> NewCartPriceBean: json = [{storeId, skuId, checkNum}]
        r.add("/wxApp/pub/shoppingcart/newsQuotation", req -> {
            req.needUser();
            String json = req.param("json", "[]").trim();
            if (json.startsWith("%")) {
                json = java.net.URLDecoder.decode(json, java.nio.charset.StandardCharsets.UTF_8);
            }
            JsonArray asked = JsonParser.parseString(json).getAsJsonArray();
            JsonArray out = new JsonArray();
            for (JsonElement e : asked) {
                JsonObject item = e.getAsJsonObject();
                JsonObject g = State.find("goods", "sku", State.str(item, "skuId"));
                if (g != null) {
                    out.add(quote(g, State.intOf(item, "checkNum")));
                }
            }
            return State.ok(out);
        });
        // CartFragment.changeGoodCount / CartListAdapter: id = cartId, num = new quantity
        r.add("/wxApp/pub/shoppingcart/goodsNum", req -> {
            JsonObject user = req.needUser();
            JsonObject cart = ownCart(user, req.param("id"));
            int num = req.intParam("num", 0);
            if (cart == null) {
                return State.fail("购物车中没有该商品");
            }
            JsonObject g = State.find("goods", "goodsId", State.intOf(cart, "goodsId"));
            if (num < Math.max(1, State.intOf(g, "minCount"))) {
                return State.fail("该商品购买数量不得小于起订量:" + Math.max(1, State.intOf(g, "minCount")));
            }
            if (num > State.intOf(g, "stock")) {
                return State.fail("库存不足");
            }
            cart.addProperty("goodsNumber", num);
            return State.ok("修改成功");
        });
        // CartFragment delete (one row, the selected rows, or the invalid rows): cartId = "1,2,3"
        r.add("/wxApp/pub/shoppingcart/deleteManyOrOne", req -> {
            JsonObject user = req.needUser();
            int n = 0;
            for (String id : req.param("cartId", "").split(",")) {
                JsonObject cart = ownCart(user, id.trim());
                if (cart != null) {
                    State.table("carts").remove(cart);
                    n++;
                }
            }
            return n == 0 ? State.fail("请选择要删除的商品") : State.ok("删除成功");
        });
        // CartPresenter.getNewOrder -> NewOrderInfo: the selected rows, priced now, for OrderConfirmActivity
        r.add("/wxApp/pub/shoppingcart/orderOptimize", req -> {
            JsonObject user = req.needUser();
            JsonArray list = new JsonArray();
            for (String id : req.param("cartid", "").split(",")) {
                JsonObject cart = ownCart(user, id.trim());
                if (cart == null) {
                    return State.fail("购物车商品已失效，请刷新");
                }
                JsonObject g = State.find("goods", "goodsId", State.intOf(cart, "goodsId"));
                if (g == null || State.intOf(g, "goodsStatus") != 1) {
                    return State.fail("该商品已下架！");
                }
                JsonObject v = cartView(cart, g);
                // the goods' category path ("1-11-311"): OrderConfirmActivity checks it against a balance card's categories
                StringBuilder path = new StringBuilder();
                for (JsonObject c = State.find("categories", "id", State.intOf(g, "categoryId")); c != null; c = State.find("categories", "id", State.intOf(c, "parentId"))) {
                    path.insert(0, path.length() == 0 ? State.str(c, "id") : State.str(c, "id") + "-");
                }
                v.addProperty("addTime", path.toString());
                v.addProperty("goodsServiceDesc", State.money(State.num(g, "gwPrice")));
                v.addProperty("isOffLine", "0");
                list.add(v);
            }
            JsonObject data = new JsonObject();
            data.addProperty("priceValidateStr", "");
            data.add("cartlist", list);
            return State.ok(data);
        });
    }

    /** The user's own cart row with this id, or null. */
    static JsonObject ownCart(JsonObject user, String cartId) {
        JsonObject cart = cartId == null || cartId.isEmpty() ? null : State.find("carts", "cartId", cartId);
        return cart != null && State.intOf(cart, "userId") == State.intOf(user, "userid") ? cart : null;
    }

    /** NewCartListBean.DataBean for one cart row. */
    static JsonObject cartView(JsonObject cart, JsonObject g) {
        JsonObject v = new JsonObject();
        v.addProperty("cartId", State.intOf(cart, "cartId"));
        v.addProperty("userId", State.intOf(cart, "userId"));
        v.addProperty("userType", 1);
        v.addProperty("goodsId", State.intOf(g, "goodsId"));
        v.addProperty("goodsName", State.str(g, "goodsName"));
        v.addProperty("goodsImages", State.str(g, "goodsImage"));
        v.addProperty("goodsNumber", State.intOf(cart, "goodsNumber"));
        v.addProperty("goodsSku", State.str(g, "sku"));
        v.addProperty("localSku", State.str(g, "sku"));
        v.addProperty("goodsStorePrice", State.num(g, "ebuyPrice"));
        v.addProperty("payPrice", State.num(g, "ebuyPrice"));
        v.addProperty("goodsServiceRelevance", State.money(State.num(g, "ebuyPrice")));
        v.addProperty("prop1", Math.max(1, State.intOf(g, "payMethod")));
        v.addProperty("prop2", State.intOf(g, "integralCount"));
        v.addProperty("prop3", State.money(State.num(g, "ebuyPrice")));
        v.addProperty("prop4", State.str(g, "sku"));
        v.addProperty("specId", State.intOf(g, "goodsId"));
        v.addProperty("specInfo", State.str(g, "specInfo"));
        v.addProperty("storeId", State.intOf(g, "storeId"));
        v.addProperty("goodsServiceDesc", State.str(g, "goodsServiceDesc"));
        v.addProperty("isOffLine", State.intOf(g, "goodsStatus") == 1 ? 0 : 1);
        v.addProperty("minCount", Math.max(1, State.intOf(g, "minCount")));
        v.addProperty("addTime", State.str(cart, "addTime"));
        return v;
    }

    /** NewCartPriceBean.DataBean: state "1" when on sale with enough stock, else "0". */
    static JsonObject quote(JsonObject g, int count) {
        boolean ok = State.intOf(g, "goodsStatus") == 1 && State.intOf(g, "stock") >= Math.max(count, 1);
        JsonObject q = new JsonObject();
        q.addProperty("skuId", State.str(g, "sku"));
        q.addProperty("spu", State.str(g, "goodsSpu"));
        q.addProperty("storeId", State.str(g, "storeId"));
        q.addProperty("checkNum", String.valueOf(count));
        q.addProperty("price", State.money(State.num(g, "ebuyPrice")));
        q.addProperty("gwPrice", State.money(State.num(g, "gwPrice")));
        q.addProperty("stock", State.str(g, "stock"));
        q.addProperty("state", ok ? "1" : "0");
        q.addProperty("realState", ok ? "1" : "0");
        q.addProperty("area", "");
        return q;
    }
}
