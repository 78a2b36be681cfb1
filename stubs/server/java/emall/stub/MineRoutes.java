package emall.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The user's own records (part 6): delivery addresses with their areas, invoice titles, follows,
 * browse records, points flows, balance cards and the applications made with an invitation code.
 *
 * <p>Tables: addresses {addressid, userid, addressName, mobPhone, telPhone, zipcode, provinceid,
 * provincename, cityid, cityname, areaid, areaname, fouridJd, fourName, addressInfo, isDefault "1"/"0"};
 * areas {areaId, areaCode, areaName, parentId, level}; invoices {userInvoiceId, cruserId, invoiceTitle,
 * taxnumber, invoiceEmail, invoiceMob, invoiceUserType 1/2, isDefault 1/0, invoiceState, crtime};
 * favorites {favId, userId, goodsId, addTime}; browse_records {userId, goodsId, date, time} (one a
 * user, goods and day: {@link #recordBrowse}); integral_flows {flowId, userId, flowTitle, associateNo,
 * changeTime, changeType 1 income / 2 expense, changeCount}; balance_cards {cardId, userId, cardNo,
 * categoryId, categoryName, validityBegin, validityEnd, state, balance, totalFee, desc};
 * stations (the reservation form's applications) are read by their invitation code, prop1.
 */
final class MineRoutes {

    private MineRoutes() {
    }

    static void register(Routes r) {
        // ------------------------------------------------------------ addresses (AddressListActivity)
        r.add("/wxApp/wx/address/addresslist", req -> {
            int uid = State.intOf(owner(req), "userid");
            List<JsonObject> rows = State.sortedBy(State.filter("addresses", "userid", uid), "addressid");
            rows.sort(Comparator.comparing(a -> !"1".equals(State.str(a, "isDefault"))));
            return State.ok(State.array(rows));
        });
        r.add("/wxApp/wx/address/setAddressAllDefaultById", req -> {
            int uid = State.intOf(owner(req), "userid");
            JsonObject a = ownAddress(uid, req.param("addressId"));
            if (a == null) {
                return State.fail("地址不存在");
            }
            for (JsonObject o : State.filter("addresses", "userid", uid)) {
                o.addProperty("isDefault", o == a ? "1" : "0");
            }
            return State.ok();
        });
        r.add("/wxApp/wx/address/delete", req -> {
            int uid = State.intOf(owner(req), "userid");
            JsonObject a = ownAddress(uid, req.param("addressId"));
            if (a == null) {
                return State.fail("地址不存在");
            }
            State.table("addresses").remove(a);
            return State.ok();
        });
        // AddAddressActivity
        r.add("/wxApp/wx/address/addaddress", req -> {
            int uid = State.intOf(owner(req), "userid");
            String bad = checkAddress(req);
            if (bad != null) {
                return State.fail(bad);
            }
            JsonObject a = new JsonObject();
            a.addProperty("addressid", State.nextId("addresses", "addressid"));
            a.addProperty("userid", uid);
            a.addProperty("isDefault", State.filter("addresses", "userid", uid).isEmpty() ? "1" : "0");
            fillAddress(a, req);
            State.table("addresses").add(a);
            return State.ok();
        });
        r.add("/wxApp/wx/address/updateaddress", req -> {
            int uid = State.intOf(owner(req), "userid");
            JsonObject a = ownAddress(uid, req.param("addressid"));
            if (a == null) {
                return State.fail("地址不存在");
            }
            String bad = checkAddress(req);
            if (bad != null) {
                return State.fail(bad);
            }
            fillAddress(a, req);
            return State.ok();
        });
        // AreaPresenter: provinces, then the children of a province, city or district
        r.add("/wxApp/visitor/address/getProvinceArea", req -> State.ok(areas(0)));
        r.add("/wxApp/visitor/address/getallareamains", req -> State.ok(areas(req.intParam("parentId", -1))));

        // ------------------------------------------------------------ invoices (InvoiceListActivity)
        r.add("/wxApp/visitor/invoice/getInvoiceList", req -> {
            int uid = State.intOf(owner(req), "userid");
            return State.ok(State.array(State.sortedBy(State.filter("invoices", "cruserId", uid), "userInvoiceId")));
        });
        r.add("/wxApp/visitor/invoice/setInvoiceDefault", req -> {
            int uid = State.intOf(owner(req), "userid");
            JsonObject inv = ownInvoice(uid, req.param("userInvoiceid"));
            if (inv == null) {
                return State.fail("发票不存在");
            }
            for (JsonObject o : State.filter("invoices", "cruserId", uid)) {
                o.addProperty("isDefault", o == inv ? 1 : 0);
            }
            return State.ok();
        });
        r.add("/wxApp/visitor/invoice/delete", req -> {
            int uid = State.intOf(owner(req), "userid");
            JsonObject inv = ownInvoice(uid, req.param("userInvoiceId"));
            if (inv == null) {
                return State.fail("发票不存在");
            }
            State.table("invoices").remove(inv);
            return State.ok();
        });
        // AddInvoiceActivity
        r.add("/wxApp/visitor/invoice/insertInvoice", req -> {
            int uid = State.intOf(owner(req), "userid");
            String bad = checkInvoice(req);
            if (bad != null) {
                return State.fail(bad);
            }
            JsonObject inv = new JsonObject();
            inv.addProperty("userInvoiceId", State.nextId("invoices", "userInvoiceId"));
            inv.addProperty("cruserId", uid);
            inv.addProperty("isDefault", State.filter("invoices", "cruserId", uid).isEmpty() ? 1 : 0);
            inv.addProperty("invoiceState", 1);
            inv.addProperty("crtime", State.now());
            fillInvoice(inv, req);
            State.table("invoices").add(inv);
            return State.ok();
        });
        r.add("/wxApp/visitor/invoice/updateInvoice", req -> {
            int uid = State.intOf(owner(req), "userid");
            JsonObject inv = ownInvoice(uid, req.param("userInvoiceId"));
            if (inv == null) {
                return State.fail("发票不存在");
            }
            String bad = checkInvoice(req);
            if (bad != null) {
                return State.fail(bad);
            }
            fillInvoice(inv, req);
            return State.ok();
        });

        // ------------------------------------------------------------ follows (NoticeGoodActivity)
        r.add("/wxApp/wx/attention/favoritegoodslist", req -> {
            int uid = State.intOf(owner(req), "userid");
            List<JsonObject> favs = State.sortedBy(State.filter("favorites", "userId", uid), "favId");
            List<JsonObject> goods = new ArrayList<>();
            for (int i = favs.size() - 1; i >= 0; i--) {
                JsonObject g = State.find("goods", "goodsId", State.intOf(favs.get(i), "goodsId"));
                if (g != null) {
                    goods.add(favoriteView(g, favs.get(i)));
                }
            }
            int size = 10;
            int current = Math.max(1, req.intParam("currentPage2", 1));
            JsonObject page = State.page(goods, current, size);
            JsonObject data = new JsonObject();
            data.addProperty("currentPage", current);
            data.addProperty("pages", State.intOf(page, "pages"));
            data.addProperty("total", goods.size());
            data.add("selectFavoritesGoods", page.get("records"));
            return State.ok(data);
        });
        // favIds: the goods ids, comma-separated
        r.add("/wxApp/wx/attention/batchDeleteFavorite", req -> {
            int uid = State.intOf(owner(req), "userid");
            List<String> ids = Arrays.asList(req.param("favIds", "").split(","));
            List<JsonObject> gone = new ArrayList<>();
            for (JsonObject f : State.filter("favorites", "userId", uid)) {
                if (ids.contains(State.str(f, "goodsId"))) {
                    gone.add(f);
                }
            }
            if (gone.isEmpty()) {
                return State.fail("请选择要取消关注的商品");
            }
            State.table("favorites").removeAll(gone);
            return State.ok();
        });

        // ------------------------------------------------------------ footprints (MyFootPrintsActivity)
        r.add("/wxApp/wx/browse/getAllFlowStatPage", req -> {
            int uid = State.intOf(owner(req), "userid");
            List<JsonObject> rows = new ArrayList<>(State.filter("browse_records", "userId", uid));
            rows.sort(Comparator.comparing((JsonObject o) -> State.str(o, "time")).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : rows) {
                JsonObject g = State.find("goods", "goodsId", State.intOf(b, "goodsId"));
                if (g != null) {
                    out.add(browseView(g, b));
                }
            }
            JsonObject page = State.page(out, req.intParam("currentPage", 1), req.intParam("pageSize", 10));
            JsonObject data = new JsonObject();
            data.addProperty("totalElements", out.size());
            data.add("data", page.get("records"));
            return State.ok(data);
        });
        r.add("/wxApp/wx/browse/delflowstat", req -> {
            int uid = State.intOf(owner(req), "userid");
            JsonObject hit = null;
            for (JsonObject b : State.filter("browse_records", "userId", uid)) {
                if (State.str(b, "date").equals(req.param("date")) && State.same(b.get("goodsId"), req.param("goodsId"))) {
                    hit = b;
                }
            }
            if (hit == null) {
                return State.fail("足迹不存在");
            }
            State.table("browse_records").remove(hit);
            return State.ok();
        });
        // The footprints screen's recommendations: goods whose name holds q
        r.add("/item/pageSearchJson", req -> {
            String q = req.param("q", "").toLowerCase();
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject g : State.table("goods")) {
                if (State.str(g, "goodsName").toLowerCase().contains(q)) {
                    hits.add(g);
                }
            }
            return State.ok(State.page(hits, req.pageNo(), req.pageSize()));
        });

        // ------------------------------------------------------------ points (IntegralFragment)
        // changeType "" = all, 1 = income, 2 = expense; oldest first (the screen reverses them)
        r.add("/wxApp/integral/flow/page", req -> {
            int uid = State.intOf(owner(req), "userid");
            String type = req.param("changeType", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : State.sortedBy(State.filter("integral_flows", "userId", uid), "changeTime")) {
                if (type.isEmpty() || "null".equals(type) || State.same(f.get("changeType"), type)) {
                    rows.add(f);
                }
            }
            JsonObject page = State.page(rows, req.intParam("pageNum", 1), req.intParam("pageSize", 10));
            JsonObject data = new JsonObject();
            data.addProperty("total", rows.size());
            data.add("data", page.get("records"));
            return State.ok(data);
        });

        // ------------------------------------------------------------ balance cards (MyBalanceActivity)
        r.add("/wxApp/wx/balance/findEcardMassage", req -> {
            int uid = State.intOf(owner(req), "userid");
            long now = System.currentTimeMillis();
            JsonArray usable = new JsonArray();
            JsonArray unusable = new JsonArray();
            for (JsonObject c : State.sortedBy(State.filter("balance_cards", "userId", uid), "cardId")) {
                boolean ok = State.intOf(c, "state") == 1 && State.num(c, "balance") > 0
                        && State.num(c, "validityBegin") <= now && State.num(c, "validityEnd") >= now;
                (ok ? usable : unusable).add(c);
            }
            JsonObject data = new JsonObject();
            data.addProperty("userId", uid);
            data.add("availableCardList", usable);
            data.add("disabledCardList", unusable);
            return State.ok(data);
        });

        // ------------------------------------------------------------ promotion (MyPromotionActivity)
        r.add("/wxPhotovoltaic/pub/farmer/getByReservationPage", req -> {
            req.needUser();
            String code = req.param("invitationCode", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : State.table("stations")) {
                if (!code.isEmpty() && code.equalsIgnoreCase(State.str(o, "prop1"))) {
                    JsonObject v = new JsonObject();
                    v.addProperty("actualName", State.str(o, "actualName"));
                    v.addProperty("phone", State.str(o, "phone"));
                    v.addProperty("applyTime", first(o, "applyTime", "createTime", "crtime", "appointmentTime"));
                    rows.add(v);
                }
            }
            JsonObject page = State.page(rows, req.intParam("pageNum", 1), req.intParam("pageSize", 10));
            JsonObject data = new JsonObject();
            data.addProperty("total", rows.size());
            data.add("data", page.get("records"));
            return State.ok(data);
        });
    }

    /**
     * Notes that the user opened a goods today (one record a goods and day, its time renewed);
     * for the goods detail route to call.
     */
    static void recordBrowse(JsonObject user, int goodsId) {
        if (user == null) {
            return;
        }
        String now = State.now();
        String day = now.substring(0, 10);
        int uid = State.intOf(user, "userid");
        for (JsonObject b : State.filter("browse_records", "userId", uid)) {
            if (State.intOf(b, "goodsId") == goodsId && day.equals(State.str(b, "date"))) {
                b.addProperty("time", now);
                return;
            }
        }
        JsonObject b = new JsonObject();
        b.addProperty("userId", uid);
        b.addProperty("goodsId", goodsId);
        b.addProperty("date", day);
        b.addProperty("time", now);
        State.table("browse_records").add(b);
    }

    /** The token's user; requests sent without a token name the user by userId. */
    private static JsonObject owner(Req req) {
        JsonObject u = req.user();
        if (u == null) {
            u = State.userById(req.param("userId"));
        }
        if (u == null) {
            throw new Req.NotLoggedIn();
        }
        return u;
    }

    private static JsonObject ownAddress(int uid, String id) {
        JsonObject a = State.find("addresses", "addressid", id);
        return a != null && State.intOf(a, "userid") == uid ? a : null;
    }

    private static JsonObject ownInvoice(int uid, String id) {
        JsonObject inv = State.find("invoices", "userInvoiceId", id);
        return inv != null && State.intOf(inv, "cruserId") == uid ? inv : null;
    }

    private static String checkAddress(Req req) {
        if (req.param("addressName", "").trim().isEmpty()) {
            return "请输入收货人姓名";
        }
        if (!req.param("mobPhone", "").trim().matches("1\\d{10}")) {
            return "请输入正确的手机号码";
        }
        if (State.find("areas", "areaCode", req.param("provinceid")) == null
                || State.find("areas", "areaCode", req.param("cityid")) == null
                || State.find("areas", "areaCode", req.param("areaid")) == null) {
            return "请选择地区信息";
        }
        if (req.param("addressInfo", "").trim().isEmpty()) {
            return "请输入详细地址";
        }
        return null;
    }

    private static void fillAddress(JsonObject a, Req req) {
        a.addProperty("addressName", req.param("addressName").trim());
        a.addProperty("mobPhone", req.param("mobPhone").trim());
        a.addProperty("telPhone", req.param("telPhone", ""));
        a.addProperty("zipcode", req.param("zipCode", ""));
        a.addProperty("addressInfo", req.param("addressInfo"));
        a.addProperty("provinceid", req.intParam("provinceid", 0));
        a.addProperty("provincename", areaName(req.param("provinceid")));
        a.addProperty("cityid", req.intParam("cityid", 0));
        a.addProperty("cityname", areaName(req.param("cityid")));
        a.addProperty("areaid", req.intParam("areaid", 0));
        a.addProperty("areaname", areaName(req.param("areaid")));
        JsonObject town = State.find("areas", "areaCode", req.param("fouridJd"));
        a.addProperty("fouridJd", town == null ? 0 : State.intOf(town, "areaId"));
        if (town == null) {
            a.add("fourName", null);
        } else {
            a.addProperty("fourName", State.str(town, "areaName"));
        }
    }

    private static String areaName(String code) {
        return State.str(State.find("areas", "areaCode", code), "areaName");
    }

    /** AddressBean.DataBean rows: the areas under parentId (0 = provinces). */
    private static JsonArray areas(int parentId) {
        JsonArray out = new JsonArray();
        for (JsonObject a : State.sortedBy(State.filter("areas", "parentId", parentId), "areaId")) {
            JsonObject v = new JsonObject();
            v.addProperty("areaName", State.str(a, "areaName"));
            v.addProperty("areaCode", State.str(a, "areaCode"));
            v.addProperty("status", false);
            out.add(v);
        }
        return out;
    }

    private static String checkInvoice(Req req) {
        String title = req.param("invoiceTitle", "").trim();
        if (!req.param("invoiceMob", "").trim().matches("1\\d{10}")) {
            return "请输入正确的手机号码";
        }
        if (!req.param("invoiceEmail", "").trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return "请输入正确邮箱地址";
        }
        if (title.isEmpty()) {
            return "请输入单位名称";
        }
        if (!"个人".equals(title) && !req.param("taxnumber", "").trim().matches("[0-9A-Za-z]{15,20}")) {
            return "请输入正确的纳税人识别码";
        }
        return null;
    }

    private static void fillInvoice(JsonObject inv, Req req) {
        String title = req.param("invoiceTitle").trim();
        boolean personal = "个人".equals(title);
        inv.addProperty("invoiceTitle", title);
        inv.addProperty("taxnumber", personal ? "" : req.param("taxnumber").trim());
        inv.addProperty("invoiceUserType", personal ? 1 : 2);
        inv.addProperty("invoiceEmail", req.param("invoiceEmail").trim());
        inv.addProperty("invoiceMob", req.param("invoiceMob").trim());
    }

    /** NoticeGoodInfo.SelectFavoritesGoodsBean for a followed goods. */
    private static JsonObject favoriteView(JsonObject g, JsonObject fav) {
        JsonObject v = new JsonObject();
        v.addProperty("goodsid", State.intOf(g, "goodsId"));
        v.addProperty("goodsName", State.str(g, "goodsName"));
        v.addProperty("goodsImage", State.str(g, "goodsImage"));
        v.addProperty("ebuyPrice", State.num(g, "ebuyPrice"));
        v.addProperty("gwPrice", State.num(g, "gwPrice"));
        v.addProperty("goodsSku", State.str(g, "sku"));
        v.addProperty("goodsSpu", State.str(g, "goodsSpu"));
        v.addProperty("goodsStatus", State.intOf(g, "goodsStatus"));
        v.addProperty("goodsInventory", State.intOf(g, "stock"));
        v.addProperty("storeid", State.intOf(g, "storeId"));
        v.addProperty("crtime", State.str(fav, "addTime"));
        return v;
    }

    /** BrowseRecord.DataBean for one record. */
    private static JsonObject browseView(JsonObject g, JsonObject b) {
        JsonObject v = new JsonObject();
        v.addProperty("goodsid", State.str(g, "goodsId"));
        v.addProperty("goodsname", State.str(g, "goodsName"));
        v.addProperty("goodsPrice", State.money(State.num(g, "ebuyPrice")));
        v.addProperty("goodsGwPrice", State.money(State.num(g, "gwPrice")));
        v.addProperty("goodsImg", State.str(g, "goodsImage"));
        v.addProperty("storeId", State.str(g, "storeId"));
        v.addProperty("date", State.str(b, "date"));
        return v;
    }

    private static String first(JsonObject o, String... fields) {
        for (String f : fields) {
            if (!State.str(o, f).isEmpty()) {
                return State.str(o, f);
            }
        }
        return "";
    }
}
