package emall.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * Screens nothing in the program starts, which the host can still start: the shop's fund flow
 * (CapitalFlowActivity, CapitalFlowDetailActivity), car-rental driver registration (CarRentalActivity),
 * low-carbon certificates (LowCarbonCertificateActivity) and group buying (GroupListActivity,
 * MyGroupListActivity). Data: fund_records.json, certificates.json, groups.json; car users are kept
 * in the table "car_users".
 */
final class MoreRoutes {

    private MoreRoutes() {
    }

    static void register(Routes r) {
        // settlementType -1 all, 0 expense, 1 income; settlementTime a year
        r.add("/wxApp/wx/fund/getFunRecordList", req -> {
            JsonObject user = req.needUser();
            int type = Integer.parseInt(req.param("settlementType", "-1"));
            String year = req.param("settlementTime", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : State.filter("fund_records", "userId", State.intOf(user, "userid"))) {
                boolean income = State.str(f, "fundVariation").startsWith("+");
                String fy = String.valueOf(Instant.ofEpochMilli((long) State.num(f, "settlementTime")).atZone(ZoneId.of("Asia/Shanghai")).getYear());
                if ((type == -1 || (type == 1) == income) && (year.isEmpty() || year.equals(fy))) {
                    rows.add(f);
                }
            }
            rows.sort((a, b) -> Double.compare(State.num(b, "settlementTime"), State.num(a, "settlementTime")));
            JsonObject p = State.page(rows, req.pageNo(), req.pageSize());
            JsonObject data = new JsonObject();
            data.add("data", p.get("records"));
            data.add("totalElements", p.get("total"));
            data.add("pageSize", p.get("size"));
            data.add("currentPage", p.get("current"));
            data.add("totalPage", p.get("pages"));
            return State.ok(data);
        });
        r.add("/wxApp/wx/fund/fundDatil", req -> {
            JsonObject user = req.needUser();
            JsonObject f = State.find("fund_records", "id", req.param("id"));
            if (f == null || State.intOf(f, "userId") != State.intOf(user, "userid")) {
                return State.fail("记录不存在");
            }
            return State.ok(f);
        });

        r.add("/statisticWeb/visitor/carUser/getCarUser", req -> {
            JsonObject car = State.find("car_users", "userId", req.param("userId"));
            return car == null ? State.ok() : State.ok(car);
        });
        // a new registration waits for review (status 10)
        r.add("/statisticWeb/visitor/carUser/addCarUser", req -> {
            String userId = req.param("eshopUserId");
            JsonObject car = State.find("car_users", "userId", userId);
            if (car == null) {
                car = new JsonObject();
                car.addProperty("userId", userId);
                State.table("car_users").add(car);
            }
            for (String f : new String[]{"actualName", "telephone", "idCard", "birthday", "gender", "isForever",
                    "drvingLicensePhotoZ", "drvingLicensePhotoF", "drvingLicenseExpiration", "idCardPhotoZ", "idCardPhotoF"}) {
                car.addProperty(f, req.param(f, ""));
            }
            car.addProperty("status", 10);
            return State.ok();
        });

        // LowCarbonCertificateActivity sends the user id, not the token
        r.add("/wxApp/pub/orderCertificate/page", req -> {
            List<JsonObject> rows = State.filter("certificates", "userId", req.param("userId"));
            JsonObject data = new JsonObject();
            data.add("data", State.page(rows, req.pageNo(), req.pageSize()).get("records"));
            return State.ok(data);
        });

        // the teams of one goods that are still open
        r.add("/WxActivity/group/buy/getGroupPage", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : State.filter("groups", "goodsId", req.param("goodsId"))) {
                if (State.intOf(g, "groupStatus") == 1) {
                    rows.add(State.without(g, "members"));
                }
            }
            return State.ok(State.page(rows, req.pageNo(), req.pageSize()));
        });
        r.add("/WxActivity/group/buy/checkApplyGroup", req -> {
            JsonObject user = req.needUser();
            JsonObject g = State.find("groups", "id", req.param("id"));
            if (g == null || State.intOf(g, "groupStatus") != 1) {
                return State.fail("该团已结束");
            }
            for (JsonElement m : g.getAsJsonArray("members")) {
                if (m.getAsInt() == State.intOf(user, "userid")) {
                    return State.fail("您已在该团中");
                }
            }
            return State.intOf(g, "countPerson") >= State.intOf(g, "groupNum") ? State.fail("该团人数已满") : State.ok();
        });
        // the teams the user is in
        r.add("/WxActivity/group/buy/getGroupDetailPage", req -> {
            JsonObject user = req.needUser();
            int uid = State.intOf(user, "userid");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : State.table("groups")) {
                JsonArray members = g.getAsJsonArray("members");
                for (JsonElement m : members) {
                    if (m.getAsInt() == uid) {
                        JsonObject row = State.without(g, "members", "id");
                        row.addProperty("groupId", State.intOf(g, "id"));
                        row.addProperty("isLeader", State.intOf(g, "leaderUserId") == uid ? 1 : 0);
                        rows.add(row);
                    }
                }
            }
            return State.ok(State.page(rows, req.pageNo(), req.pageSize()));
        });
    }
}
