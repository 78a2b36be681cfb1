/*
 * Serves shop browsing, goods detail, follows, add-to-cart and buy-now requests from the in-memory
 * tables kept by State, with each handler registered on Routes by path or path prefix. The list,
 * search, store and facet endpoints share select, which keeps on-sale goods that pass the
 * request's filters and sorts them; listRows then cuts the tenth-sized page. Stock answers come
 * from hasStock, which compares the goods' stock count with the count asked for and checks each
 * part of an underscore-split area code against the goods' noStockAreas list. The follow and
 * add-to-cart handlers get the caller from req.needUser and change the favorites and carts tables
 * in place, while buy-now builds its cart line without storing it.
 */
package emall.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shop browsing: the solr-style goods search and lists (sort, price range, stock, category and
 * brand facets, store, points zones and ranges), hot words and suggestions, stock by area, goods
 * detail (spu/specs, price per area, 7-day return), comments, follows, stores, add to cart and
 * buy now, the points mall zones and the activity zones.
 *
 * <p>Goods rows (data/goods.json) may list "noStockAreas" (area ids where they are out of stock),
 * "integralZoneId", "activityZoneId", "brand", "goodsImgMore" (comma list), "goodsBody",
 * "goodsParam". Tables: comments, favorites {favId, userId, goodsId, addTime}, hot_words
 * {word, count}, integral_zones, activity_zones.
 */
final class ShopRoutes {

    private static final int PAGE_SIZE = 10;

    private ShopRoutes() {
    }

    static void register(Routes r) {
        // GoodListActivity: category list (cid) and keyword search (q) -> GoodListInfo
        r.add("/wxSolr/visitor/solr/pageListJson", ShopRoutes::goodsPage);
        r.add("/wxSolr/visitor/solr/pageSearchJson", ShopRoutes::goodsPage);
        // GoodIntegralListActivity: points goods by zone, points range or keyword
        r.add("/wxSolr/visitor/solr/pageSearchZoneJson", ShopRoutes::goodsPage);
        // GoodStoreActivity: the goods of one store -> StoreInfo {store, pageResult}
        r.addPrefix("/wxSolr/visitor/solr/search/", req -> {
            String id = req.path.substring(req.path.lastIndexOf('/') + 1);
            JsonObject store = State.find("stores", "storeId", id);
            if (store == null) {
                return State.fail("店铺不存在");
            }
            List<JsonObject> rows = select(req, State.intOf(store, "storeId"));
            JsonObject page = new JsonObject();
            int p = req.pageNo();
            page.addProperty("currentPage", p);
            page.addProperty("pageSize", PAGE_SIZE);
            page.addProperty("totalElements", rows.size());
            page.addProperty("totalPage", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            page.add("data", listRows(rows, p));
            JsonObject data = new JsonObject();
            data.add("store", store.deepCopy());
            data.add("pageResult", page);
            return State.ok(data);
        });
        // filter popup facets -> SpecCategory {brand[], category[]} / SpecInfo
        r.add("/wxSolr/visitor/solr/spec/category", req -> {
            Set<String> brands = new HashSet<>();
            Set<String> cats = new HashSet<>();
            for (JsonObject g : select(req, storeParam(req))) {
                if (!State.str(g, "brand").isEmpty()) {
                    brands.add(State.str(g, "brand"));
                }
                cats.add(categoryName(g));
            }
            JsonObject data = new JsonObject();
            data.add("brand", State.GSON.toJsonTree(new ArrayList<>(brands)));
            data.add("category", State.GSON.toJsonTree(new ArrayList<>(cats)));
            return State.ok(data);
        });
        r.add("/wxSolr/visitor/solr/spec", req -> {
            // SpecInfo: {spec name: [values]}
            JsonObject specs = new JsonObject();
            for (JsonObject g : select(req, storeParam(req))) {
                if (!specs.has(specName(g))) {
                    specs.add(specName(g), new JsonArray());
                }
                JsonArray values = specs.getAsJsonArray(specName(g));
                if (!values.contains(new com.google.gson.JsonPrimitive(specValue(g)))) {
                    values.add(specValue(g));
                }
            }
            return State.ok(specs);
        });
        // SearchActivity -> SearchSuggest: hot words, then words of goods names matching the query
        r.add("/wxSolr/visitor/solr/hot", req -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject w : State.table("hot_words")) {
                out.add(label(State.str(w, "word"), State.intOf(w, "count")));
            }
            return State.ok(State.array(out));
        });
        r.add("/wxSolr/visitor/solr/suggest", req -> {
            String q = req.param("query", "").trim();
            List<JsonElement> out = new ArrayList<>();
            if (!q.isEmpty()) {
                for (JsonObject g : State.table("goods")) {
                    if (State.intOf(g, "goodsStatus") == 1 && State.str(g, "goodsName").contains(q)) {
                        out.add(label(State.str(g, "goodsName"), 1));
                    }
                }
            }
            return State.ok(State.array(out));
        });
        // GoodsInventoryPresenter: stock of each spu (comma list, once each) for an address id;
        // localSku carries the spu, which the list compares with goodsSpu
        r.add("/wxApp/visitor/solr/check", req -> {
            String area = areaOfAddress(req.param("address", ""));
            Set<String> seen = new HashSet<>();
            JsonArray out = new JsonArray();
            for (String spu : req.param("spu", "").split(",")) {
                if (spu.trim().isEmpty() || !seen.add(spu.trim())) {
                    continue;
                }
                boolean ok = false;
                for (JsonObject g : State.filter("goods", "goodsSpu", spu.trim())) {
                    ok |= hasStock(g, area, 1);
                }
                JsonObject s = new JsonObject();
                s.addProperty("localSku", spu.trim());
                s.addProperty("stockCode", ok ? 1 : 0);
                s.addProperty("stockMsg", ok ? "有货" : "无货");
                out.add(s);
            }
            return State.ok(out);
        });

        // GoodDetailActivity -> GoodInfo {goods, goodsImgList}
        r.add("/wxApp/visitor/goodsBuyer/getgoodsdetailOptimize", req -> {
            JsonObject g = State.find("goods", "goodsId", req.param("goodId"));
            if (g == null) {
                return State.fail("商品不存在");
            }
            // opening a goods leaves a footprint (MyFootPrintsActivity)
            MineRoutes.recordBrowse(State.userById(req.param("userId")), State.intOf(g, "goodsId"));
            JsonObject store = State.find("stores", "storeId", State.intOf(g, "storeId"));
            JsonObject v = new JsonObject();
            v.addProperty("goodsid", State.intOf(g, "goodsId"));
            v.addProperty("goodsName", State.str(g, "goodsName"));
            v.addProperty("goodsImage", State.str(g, "goodsImage"));
            v.addProperty("goodsImgMore", State.str(g, "goodsImgMore"));
            v.addProperty("ebuyPrice", State.money(State.num(g, "ebuyPrice")));
            v.addProperty("gwPrice", State.money(State.num(g, "gwPrice")));
            v.addProperty("goodsInventory", hasStock(g, req.param("area", ""), 1) ? State.intOf(g, "stock") : 0);
            v.addProperty("goodsStatus", State.intOf(g, "goodsStatus"));
            v.addProperty("goodsSku", State.str(g, "sku"));
            v.addProperty("localSku", State.str(g, "sku"));
            v.addProperty("goodsBrandname", State.str(g, "brand"));
            v.addProperty("goodsBody", State.str(g, "goodsBody"));
            v.addProperty("goodsParam", State.str(g, "goodsParam")); // JSON text of {name: value}
            v.addProperty("mainAttribute", State.str(g, "specInfo"));
            v.addProperty("payMethod", State.str(g, "payMethod"));
            v.addProperty("integralCount", State.str(g, "integralCount"));
            v.addProperty("thirdClass", State.intOf(g, "categoryId"));
            v.addProperty("storeid", State.intOf(g, "storeId"));
            v.addProperty("storename", State.str(store, "storeName"));
            v.addProperty("storeTel", State.str(store, "storeTel"));
            JsonArray imgs = new JsonArray();
            imgs.add(State.str(g, "goodsImage"));
            for (String s : State.str(g, "goodsImgMore").split(",")) {
                if (!s.isEmpty()) {
                    imgs.add(s);
                }
            }
            JsonObject data = new JsonObject();
            data.add("goods", v);
            data.add("goodsImgList", imgs);
            return State.ok(data);
        });
        // specs: the goods sharing this goods' spu, one option per spec value (option id = the id of
        // the goods with that value) -> ThirdPlatFormGoodSpu {data:{data:{spuInfoList}, specValue, spuGoodsInfo}}
        r.add("/wxApp/visitor/goodsBuyer/getSpuInfo", req -> {
            JsonObject g = State.find("goods", "goodsId", req.param("goodsId"));
            if (g == null) {
                return State.fail("商品不存在");
            }
            JsonArray options = new JsonArray();
            JsonArray spus = new JsonArray();
            int sort = 0;
            for (JsonObject s : State.filter("goods", "goodsSpu", State.str(g, "goodsSpu"))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", State.intOf(s, "goodsId"));
                o.addProperty("specId", 1);
                o.addProperty("specname", specName(s));
                o.addProperty("specvalename", specValue(s));
                o.addProperty("img", State.str(s, "goodsImage"));
                o.addProperty("sort", ++sort);
                o.addProperty("state", State.intOf(s, "goodsStatus"));
                options.add(o);
                JsonObject v = new JsonObject();
                v.addProperty("goodsId", State.intOf(s, "goodsId"));
                v.addProperty("id", State.intOf(s, "goodsId"));
                v.addProperty("sku", State.str(s, "sku"));
                v.addProperty("img", State.str(s, "goodsImage"));
                v.addProperty("specId", "1");
                v.addProperty("specValueId", State.str(s, "goodsId"));
                v.addProperty("allSpecValueName", specValue(s));
                v.addProperty("state", State.intOf(s, "goodsStatus"));
                spus.add(v);
            }
            JsonObject list = new JsonObject();
            list.add("spuInfoList", options);
            JsonObject data = new JsonObject();
            data.addProperty("code", 1);
            data.add("data", list);
            data.addProperty("spec", specName(g));
            data.addProperty("specValue", State.str(g, "goodsId"));
            data.add("spuGoodsInfo", spus);
            return State.ok(data);
        });
        // price and stock of a sku in an area -> NewCommodityPricesBean
        r.add("/wxApp/visitor/goodsBuyer/getGoodsNewestList", req -> {
            JsonObject g = State.find("goods", "sku", req.param("skuId"));
            if (g == null) {
                return State.fail("商品不存在");
            }
            // stock "1"/"0": in stock in the area or not; state "1"/"0": on sale or delisted
            JsonObject q = CartRoutes.quote(g, req.intParam("checkNum", 1));
            boolean onSale = State.intOf(g, "goodsStatus") == 1;
            q.addProperty("state", onSale ? "1" : "0");
            q.addProperty("realState", onSale ? "1" : "0");
            q.addProperty("stock", hasStock(g, req.param("area", ""), req.intParam("checkNum", 1)) ? "1" : "0");
            q.addProperty("area", req.param("area", ""));
            return State.ok(q);
        });
        // 7-day return: code 1 when the goods allows it
        r.add("/wxApp/visitor/goodsBuyer/checkSevenReturn", req -> {
            JsonObject g = State.find("goods", "goodsId", req.param("goodsid"));
            if (g == null || !State.str(g, "goodsServiceDesc").contains("七天无理由")) {
                return State.fail("不支持七天无理由退货");
            }
            return State.ok("支持七天无理由退货");
        });
        // "more like this": on-sale goods of the same category, else of the same store -> LikeGoodInfo
        r.add("/wxSolr/visitor/solr/moreLikeThis", req -> {
            JsonObject g = State.find("goods", "goodsId", req.param("id"));
            List<JsonElement> out = new ArrayList<>();
            if (g != null) {
                for (JsonObject o : State.table("goods")) {
                    if (o != g && State.intOf(o, "goodsStatus") == 1
                            && (State.intOf(o, "storeId") == State.intOf(g, "storeId")
                            || State.intOf(o, "categoryId") == State.intOf(g, "categoryId"))) {
                        JsonObject v = new JsonObject();
                        v.addProperty("goodsId", State.intOf(o, "goodsId"));
                        v.addProperty("goodsName", State.str(o, "goodsName"));
                        v.addProperty("goodsImage", State.str(o, "goodsImage"));
                        v.addProperty("eBuyPrice", State.num(o, "ebuyPrice"));
                        out.add(v);
                    }
                }
            }
            return State.ok(State.array(out.subList(0, Math.min(out.size(), req.pageSize()))));
        });
        // comments of a goods, newest first -> GoodCommentInfo {currentPage, pageSize, totalElements, totalPage, data}
        r.add("/wxApp/visitor/evaluate/commentlist", req -> {
            List<JsonObject> rows = State.filter("comments", "goodsId", req.param("goodsId"));
            rows.sort(Comparator.comparing((JsonObject c) -> State.str(c, "evaluateTime")).reversed());
            int size = req.pageSize();
            int p = req.pageNo();
            JsonArray list = new JsonArray();
            for (long i = (long) (p - 1) * size; i < Math.min(rows.size(), (long) p * size); i++) {
                list.add(rows.get((int) i));
            }
            JsonObject data = new JsonObject();
            data.addProperty("currentPage", p);
            data.addProperty("pageSize", size);
            data.addProperty("totalElements", rows.size());
            data.addProperty("totalPage", (int) ((rows.size() + (long) size - 1) / size));
            data.add("data", list);
            return State.ok(data);
        });
        // store header on the detail page -> StoreDetailsBean
        r.add("/wxApp/visitor/store/getStoreDate", req -> {
            JsonObject store = State.find("stores", "storeId", req.param("storeId"));
            if (store == null) {
                return State.fail("店铺不存在");
            }
            JsonObject v = store.deepCopy();
            v.addProperty("storeState", 1);
            return State.ok(v);
        });

        // follows (FavoritePresenter): code 1 = followed
        r.add("/wxApp/wx/attention/isAttention", req -> {
            JsonObject user = req.needUser();
            return favorite(user, req.param("goodId")) != null ? State.ok("已收藏") : State.fail("未收藏");
        });
        r.add("/wxApp/wx/attention/addFavoriteGoods", req -> {
            JsonObject user = req.needUser();
            for (String id : req.param("goodIds", "").split(",")) {
                if (State.find("goods", "goodsId", id.trim()) == null) {
                    return State.fail("商品不存在");
                }
                if (favorite(user, id.trim()) == null) {
                    JsonObject f = new JsonObject();
                    f.addProperty("favId", State.nextId("favorites", "favId"));
                    f.addProperty("userId", State.intOf(user, "userid"));
                    f.addProperty("goodsId", Integer.parseInt(id.trim()));
                    f.addProperty("addTime", State.now());
                    State.table("favorites").add(f);
                }
            }
            return State.ok("收藏成功");
        });
        // favId: the follow's id, or (as the detail page sends it) the goods id
        r.add("/wxApp/wx/attention/deleteFavorite", req -> {
            JsonObject user = req.needUser();
            String id = req.param("favId", "");
            JsonObject f = null;
            for (JsonObject o : State.filter("favorites", "userId", State.intOf(user, "userid"))) {
                if (State.same(o.get("favId"), id)) {
                    f = o;
                }
            }
            if (f == null) {
                f = favorite(user, id);
            }
            if (f == null) {
                return State.fail("未收藏该商品");
            }
            State.table("favorites").remove(f);
            return State.ok("取消收藏成功");
        });

        // add to cart (GoodDetailActivity.addToCart): specInfo [{goodsNumber, goodsSpecValueId, specName}]
        // (URL-encoded) says how many more of the goods go into the user's cart
        r.add("/wxApp/pub/shoppingcart/addgoodstocartusertype", req -> {
            JsonObject user = req.needUser();
            JsonObject g = State.find("goods", "goodsId", req.param("goodsid"));
            if (g == null || State.intOf(g, "goodsStatus") != 1) {
                return State.fail("商品已下架");
            }
            int userId = State.intOf(user, "userid");
            JsonObject cart = null;
            for (JsonObject c : State.filter("carts", "userId", userId)) {
                if (State.intOf(c, "goodsId") == State.intOf(g, "goodsId")) {
                    cart = c;
                }
            }
            int count = (cart == null ? 0 : State.intOf(cart, "goodsNumber")) + specCount(req.param("specInfo", ""));
            if (count > State.intOf(g, "stock")) {
                return State.fail("库存不足");
            }
            if (cart == null) {
                cart = new JsonObject();
                cart.addProperty("cartId", State.nextId("carts", "cartId"));
                cart.addProperty("userId", userId);
                cart.addProperty("goodsId", State.intOf(g, "goodsId"));
                cart.addProperty("addTime", State.now());
                State.table("carts").add(cart);
            }
            cart.addProperty("goodsNumber", count);
            return State.ok("加入购物车成功");
        });
        // buy now (GoodSelectDialog): checks the goods and count, answers the order line -> BuyNowInfoBean
        r.add("/wxApp/pub/shoppingcart/confirmorderlist2", req -> {
            JsonObject user = req.needUser();
            JsonObject g = State.find("goods", "goodsId", req.param("goodsid"));
            int num = req.intParam("goodsnum", 0);
            if (g == null || State.intOf(g, "goodsStatus") != 1) {
                return State.fail("商品已下架");
            }
            if (num < 1) {
                return State.fail("最低购买数量不可低于1");
            }
            if (num > State.intOf(g, "stock")) {
                return State.fail("库存不足");
            }
            JsonObject cart = new JsonObject();
            cart.addProperty("cartId", 0);
            cart.addProperty("userId", State.intOf(user, "userid"));
            cart.addProperty("goodsNumber", num);
            cart.addProperty("addTime", State.now());
            JsonObject line = CartRoutes.cartView(cart, g);
            line.addProperty("storeName", State.str(State.find("stores", "storeId", State.intOf(g, "storeId")), "storeName"));
            line.addProperty("newPrices", State.money(State.num(g, "ebuyPrice")));
            line.addProperty("gwPrices", State.money(State.num(g, "gwPrice")));
            line.addProperty("payMethod", State.str(g, "payMethod"));
            line.addProperty("integralCount", State.str(g, "integralCount"));
            line.addProperty("repertory", State.str(g, "stock"));
            return State.ok(line);
        });

        // ShopActivity: points zones -> IntegralSpecialBean
        r.add("/wxApp/visitor/integralZone/list", req -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject z : State.sortedBy(State.table("integral_zones"), "zoneSort")) {
                if (State.intOf(z, "zoneStatus") == 1) {
                    out.add(z);
                }
            }
            return State.ok(State.array(out));
        });
        // activity zones under parentid -> HomeDataBean
        r.add("/wxApp/visitor/home/listActivityOptimize", req -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject z : State.sortedBy(State.filter("activity_zones", "zoneparentid", req.param("parentid")), "zonepriority")) {
                out.add(z);
            }
            return State.ok(State.array(out));
        });
        // ZoneGoodListActivity: the goods of activity zone parentid -> ZoneGoodInfo
        r.add("/wxApp/visitor/home/listActivityByGood", req -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject g : State.filter("goods", "activityZoneId", req.param("parentid"))) {
                if (State.intOf(g, "goodsStatus") == 1) {
                    JsonObject v = new JsonObject();
                    v.addProperty("goodsId", State.intOf(g, "goodsId"));
                    v.addProperty("goodsName", State.str(g, "goodsName"));
                    v.addProperty("goodsImage", State.str(g, "goodsImage"));
                    v.addProperty("storeId", State.intOf(g, "storeId"));
                    v.addProperty("eBuyPrice", State.money(State.num(g, "ebuyPrice")));
                    v.addProperty("gwPrice", State.money(State.num(g, "gwPrice")));
                    out.add(v);
                }
            }
            return State.ok(State.array(out));
        });
    }

    /** One page of a goods list: {pageSize, data}; data is null when the first page is empty. */
    private static Object goodsPage(Req req) {
        List<JsonObject> rows = select(req, 0);
        JsonObject data = new JsonObject();
        data.addProperty("pageSize", PAGE_SIZE);
        if (!rows.isEmpty()) {
            data.add("data", listRows(rows, req.pageNo()));
        }
        return State.ok(data);
    }

    private static JsonArray listRows(List<JsonObject> rows, int page) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            JsonObject g = rows.get(i);
            JsonObject v = new JsonObject();
            v.addProperty("goodsId", State.intOf(g, "goodsId"));
            v.addProperty("goodsName", State.str(g, "goodsName"));
            v.addProperty("goodsImage", State.str(g, "goodsImage"));
            v.addProperty("goodsSpu", State.str(g, "goodsSpu"));
            v.addProperty("ebuyPrice", State.money(State.num(g, "ebuyPrice")));
            v.addProperty("gwPrice", State.money(State.num(g, "gwPrice")));
            v.addProperty("storeId", State.intOf(g, "storeId"));
            v.addProperty("storeName", State.str(State.find("stores", "storeId", State.intOf(g, "storeId")), "storeName"));
            v.addProperty("payMethod", State.intOf(g, "payMethod"));
            v.addProperty("integralCount", State.intOf(g, "integralCount"));
            out.add(v);
        }
        return out;
    }

    /**
     * The on-sale goods a list request asks for: cid (comma list of categories, any level), q
     * (words of the name, brand or category; "******" = any), zoneId / range (points goods),
     * store, pr (price range "a__b" or "f_a_b"), s (1 = in stock), fq ("分类_X", "品牌_X"), sort.
     */
    private static List<JsonObject> select(Req req, int storeId) {
        Set<Integer> cats = new HashSet<>();
        for (String c : req.param("cid", "").split(",")) {
            if (c.trim().matches("\\d+")) {
                addCategory(cats, Integer.parseInt(c.trim()));
            }
        }
        String q = req.param("q", "").trim();
        String zone = req.param("zoneId", "");
        double[] range = bounds(req.param("range", ""));
        double[] price = bounds(req.param("pr", ""));
        if (storeId == 0) {
            storeId = req.intParam("store", 0);
        }
        List<String> fq = new ArrayList<>(req.params("fq"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : State.table("goods")) {
            if (State.intOf(g, "goodsStatus") != 1
                    || (!req.param("cid", "").isEmpty() && !cats.contains(State.intOf(g, "categoryId")))
                    || (!q.isEmpty() && !q.equals("******") && !matches(g, q))
                    || (!zone.isEmpty() && !State.same(g.get("integralZoneId"), zone))
                    || (range != null && !within(State.intOf(g, "integralCount"), range))
                    || ((range != null || !zone.isEmpty() || req.path.endsWith("pageSearchZoneJson")) && State.intOf(g, "payMethod") != 2)
                    || (price != null && !within(State.num(g, "ebuyPrice"), price))
                    || (storeId != 0 && State.intOf(g, "storeId") != storeId)
                    || ("1".equals(req.param("s")) && State.intOf(g, "stock") <= 0)) {
                continue;
            }
            boolean facetsOk = true;
            for (String f : fq) {
                int u = f.indexOf('_');
                if (u < 0) {
                    continue;
                }
                String key = f.substring(0, u);
                String value = f.substring(u + 1);
                if (key.equals("分类") && !value.contains(categoryName(g))
                        || key.equals("品牌") && !value.contains(State.str(g, "brand"))) {
                    facetsOk = false;
                }
            }
            if (facetsOk) {
                out.add(g);
            }
        }
        Comparator<JsonObject> order;
        switch (req.intParam("sort", 0)) {
            case 1:
                order = Comparator.comparingInt((JsonObject g) -> State.intOf(g, "sales")).reversed();
                break;
            case 2:
                order = Comparator.comparingDouble(ShopRoutes::discount);
                break;
            case 3:
                order = Comparator.comparingInt((JsonObject g) -> State.filter("comments", "goodsId", State.intOf(g, "goodsId")).size()).reversed();
                break;
            case 4:
            case 6:
                order = Comparator.comparingDouble(g -> State.num(g, "ebuyPrice"));
                break;
            case 5:
            case 7:
                order = Comparator.comparingDouble((JsonObject g) -> State.num(g, "ebuyPrice")).reversed();
                break;
            default:
                order = Comparator.comparingInt(g -> State.intOf(g, "goodsId"));
        }
        out.sort(order);
        return out;
    }

    private static int storeParam(Req req) {
        return req.path.contains("/spec") && req.param("cid") == null && req.param("s", "").matches("\\d+")
                ? Integer.parseInt(req.param("s")) : 0;
    }

    private static void addCategory(Set<Integer> cats, int id) {
        if (cats.add(id)) {
            for (JsonObject c : State.filter("categories", "parentId", id)) {
                addCategory(cats, State.intOf(c, "id"));
            }
            JsonObject c = State.find("categories", "id", id);
            if (c != null && c.has("includes")) {
                for (JsonElement e : c.getAsJsonArray("includes")) {
                    addCategory(cats, e.getAsInt());
                }
            }
        }
    }

    private static boolean matches(JsonObject g, String q) {
        String text = State.str(g, "goodsName") + " " + State.str(g, "brand") + " " + categoryName(g);
        for (String w : q.split("\\s+")) {
            if (!text.contains(w)) {
                return false;
            }
        }
        return true;
    }

    private static String categoryName(JsonObject g) {
        return State.str(State.find("categories", "id", State.intOf(g, "categoryId")), "groupName");
    }

    /** "a__b", "f_a_b" or "f_a_" -> {low, high}; null when not given. */
    private static double[] bounds(String text) {
        String[] p = text.split("_", -1);
        if (p.length < 3) {
            return null;
        }
        String lo = p[p.length - 2].isEmpty() ? p[0] : p[p.length - 2];
        String hi = p[p.length - 1];
        try {
            double a = lo.isEmpty() ? 0 : Double.parseDouble(lo);
            double b = hi.isEmpty() ? Double.MAX_VALUE : Double.parseDouble(hi);
            return new double[]{Math.min(a, b), Math.max(a, b)};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean within(double v, double[] b) {
        return v >= b[0] && v <= b[1];
    }

    private static double discount(JsonObject g) {
        return State.num(g, "gwPrice") > 0 ? State.num(g, "ebuyPrice") / State.num(g, "gwPrice") : 1;
    }

    /** In stock for count in the area ("P_C_A_T" of area ids, or empty = anywhere). */
    static boolean hasStock(JsonObject g, String area, int count) {
        if (State.intOf(g, "stock") < Math.max(count, 1)) {
            return false;
        }
        if (g.has("noStockAreas") && area != null) {
            for (String a : area.split("_")) {
                for (JsonElement n : g.getAsJsonArray("noStockAreas")) {
                    if (n.getAsString().equals(a)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /** The area code of a stored address id, or "" when there is none. */
    private static String areaOfAddress(String addressId) {
        JsonObject a = State.table("addresses").isEmpty() ? null : State.find("addresses", "addressid", addressId);
        if (a == null) {
            return addressId;
        }
        return State.str(a, "provinceid") + "_" + State.str(a, "cityid") + "_" + State.str(a, "areaid");
    }

    /** The goodsNumber of add-to-cart's specInfo (1 when absent). */
    private static int specCount(String specInfo) {
        String json = specInfo.trim();
        if (json.startsWith("%")) {
            json = java.net.URLDecoder.decode(json, java.nio.charset.StandardCharsets.UTF_8);
        }
        try {
            JsonObject first = com.google.gson.JsonParser.parseString(json).getAsJsonArray().get(0).getAsJsonObject();
            return Math.max(1, State.intOf(first, "goodsNumber"));
        } catch (RuntimeException e) {
            return 1;
        }
    }

    private static JsonObject favorite(JsonObject user, String goodsId) {
        for (JsonObject f : State.filter("favorites", "userId", State.intOf(user, "userid"))) {
            if (State.same(f.get("goodsId"), goodsId)) {
                return f;
            }
        }
        return null;
    }

    private static JsonObject label(String text, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("label", text);
        o.addProperty("count", count);
        return o;
    }

    private static String specName(JsonObject g) {
        String s = State.str(g, "specInfo");
        return s.contains(":") ? s.substring(0, s.indexOf(':')) : "规格";
    }

    private static String specValue(JsonObject g) {
        String s = State.str(g, "specInfo");
        return s.contains(":") ? s.substring(s.indexOf(':') + 1) : s;
    }
}
