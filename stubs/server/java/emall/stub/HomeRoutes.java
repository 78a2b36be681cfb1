package emall.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * What the Home and Category tabs load: the special areas of the home page (layout, each area's
 * children, each area's goods, paged goods) from data/special_areas.json, and the category tree
 * from data/categories.json.
 */
final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(Routes r) {
        // HomeFragment2.loadFrontPageLayout -> HomeAreaBean: the top-level areas shown on the home page
        r.add("/WxActivity/specialArea/getMobileFrontPageLayout", req -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject a : State.sortedBy(State.filter("special_areas", "parentId", 0), "sort")) {
                if (State.intOf(a, "status") == 1 && State.intOf(a, "frontPageShow") == 1) {
                    out.add(areaView(a));
                }
            }
            return State.ok(State.array(out));
        });
        // HomeFragment2.loadAreaData -> HomeAreaBean: the children of area id
        r.add("/WxActivity/specialArea/getSpecialAreaData", req -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject a : State.sortedBy(State.filter("special_areas", "parentId", req.param("id")), "sort")) {
                if (State.intOf(a, "status") == 1) {
                    out.add(areaView(a));
                }
            }
            return State.ok(State.array(out));
        });
        // HomeFragment2 sections -> HomeGoodsBean: the goods of area id
        r.add("/WxActivity/specialArea/getSpecialAreaGoodData", req -> State.ok(State.array(areaGoods(req.param("id")))));
        // SpecialGoodsFragment -> SpecialGoodsBean {data:{code, msg, data:{records, total, size, current, pages}}}
        r.add("/WxActivity/specialArea/getSpecialAreaGoodDataByPage", req ->
                State.ok(State.ok(State.page(areaGoods(req.param("id")), req.pageNo(), req.pageSize()))));

        // CategoryFragment -> FirstCateInfo: the first level
        r.add("/wxApp/visitor/category/showFirst", req -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject c : State.filter("categories", "level", 1)) {
                out.add(State.without(c, "parentId", "level"));
            }
            return State.ok(State.array(out));
        });
        // CategoryFragment/PrefectureActivity -> SecondCateInfo: second level under id, each with its third level
        r.add("/wxApp/visitor/category/showSecond", req -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject c : State.filter("categories", "parentId", req.param("id"))) {
                JsonObject second = State.without(c, "parentId", "level");
                JsonArray children = new JsonArray();
                for (JsonObject t : State.filter("categories", "parentId", State.intOf(c, "id"))) {
                    JsonObject third = new JsonObject();
                    third.addProperty("groupClassId", State.intOf(t, "id") + ","); // the app drops the last character (GoodListActivity)
                    third.addProperty("groupName", State.str(t, "groupName"));
                    third.addProperty("picture", State.str(t, "picture"));
                    children.add(third);
                }
                second.add("childWapClassGroup", children);
                out.add(second);
            }
            return State.ok(State.array(out));
        });
    }

    /** HomeAreaBean.DataBean: the stored area without its goods list. */
    static JsonObject areaView(JsonObject area) {
        JsonObject v = State.without(area, "goods");
        v.addProperty("specialAreaLevel", State.intOf(area, "parentId") == 0 ? 1 : 2);
        return v;
    }

    /** HomeGoodsBean.DataBean rows for the goods (on sale) listed by an area. */
    static List<JsonElement> areaGoods(String areaId) {
        List<JsonElement> out = new ArrayList<>();
        JsonObject area = State.find("special_areas", "id", areaId);
        if (area == null || !area.has("goods")) {
            return out;
        }
        int sort = 0;
        for (JsonElement id : area.getAsJsonArray("goods")) {
            JsonObject g = State.find("goods", "goodsId", id.getAsInt());
            if (g == null || State.intOf(g, "goodsStatus") != 1) {
                continue;
            }
            JsonObject store = State.find("stores", "storeId", State.intOf(g, "storeId"));
            JsonObject row = new JsonObject();
            row.addProperty("id", State.str(area, "id") + "-" + State.str(g, "goodsId"));
            row.addProperty("specialAreaId", State.intOf(area, "id"));
            row.addProperty("specialAreaGoodId", State.intOf(area, "id") * 10000 + State.intOf(g, "goodsId"));
            row.addProperty("goodsId", State.intOf(g, "goodsId"));
            row.addProperty("goodsName", State.str(g, "goodsName"));
            row.addProperty("goodsImage", State.str(g, "goodsImage"));
            row.addProperty("ebuyPrice", State.num(g, "ebuyPrice"));
            row.addProperty("gwPrice", State.num(g, "gwPrice"));
            row.addProperty("discountRate", State.num(g, "gwPrice") > 0
                    ? State.money(State.num(g, "ebuyPrice") / State.num(g, "gwPrice") * 10) : "");
            row.addProperty("sales", State.intOf(g, "sales"));
            row.addProperty("sku", State.str(g, "sku"));
            row.addProperty("localSku", State.str(g, "sku"));
            row.addProperty("storeId", State.intOf(g, "storeId"));
            row.addProperty("storeName", State.str(store, "storeName"));
            row.addProperty("integralCount", State.intOf(g, "integralCount"));
            row.addProperty("goodsStatus", State.intOf(g, "goodsStatus"));
            row.addProperty("goodsSort", ++sort);
            row.addProperty("frontPageShow", 1);
            out.add(row);
        }
        return out;
    }
}
