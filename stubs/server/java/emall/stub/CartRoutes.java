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
