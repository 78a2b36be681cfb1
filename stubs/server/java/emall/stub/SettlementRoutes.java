package emall.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Owner settlements (list, detail with the household accounts, payment voucher upload), company
 * announcements, account-opening questions (with their page) and station repair records (list, file).
 *
 * <p>Data: settlements (status 1..10 as StatementsActivity shows them; 5 waiting for the voucher, 6 voucher
 * in, which can be uploaded again; settlementHouseRecords the accounts), company_notices and
 * account_problems (pv_notices' shape: title, sources, createTime, context), repairs (RepairRecordBean
 * rows; status 4 waiting for review, 5 rejected, 6 approved).
 */
final class SettlementRoutes {

    private SettlementRoutes() {
    }

    private static final String PROBLEM_PAGE = "/h5/accountProblem/problem.html";

    static void register(Routes r) {
        String s = "/businessWeb/company/settlement/";
        r.add(s + "findByOwnerId", req -> {
            JsonObject user = req.needUser();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : State.filter("settlements", "ownerId", State.intOf(user, "userid"))) {
                rows.add(State.without(o, "settlementHouseRecords"));
            }
            rows.sort(Comparator.comparing((JsonObject o) -> State.str(o, "settlementMouth")).reversed());
            return State.ok(State.page(rows, req.pageNo(), req.pageSize()));
        });
        r.add(s + "getSettlementById", req -> {
            JsonObject o = owned(req);
            if (o == null) {
                return State.fail("结算单不存在");
            }
            JsonObject d = new JsonObject();
            d.add("settlementHouseRecords", o.has("settlementHouseRecords") ? o.get("settlementHouseRecords").deepCopy() : new JsonArray());
            return State.ok(d);
        });
        r.add(s + "uploadPaymentVoucher", req -> {
            JsonObject o = owned(req);
            if (o == null) {
                return State.fail("结算单不存在");
            }
            int status = State.intOf(o, "status");
            if (status != 5 && status != 6) {
                return State.fail("当前状态不可上传付款凭证");
            }
            String url = req.param("paymentVoucherUrl", "").trim();
            if (url.isEmpty() || "null".equals(url)) {
                return State.fail("请上传付款凭证");
            }
            o.addProperty("ownerPaymentVoucher", url);
            o.addProperty("status", 6);
            o.addProperty("updateTime", State.now());
            return State.ok();
        });

        // AnnouncementActivity -> HomeAnnouncementBean, newest first, one page (pageNum, pageSize) at a time
        r.add("/communityWeb/company/notice/queryNotice", req -> {
            List<JsonObject> rows = new ArrayList<>(State.table("company_notices"));
            rows.sort(Comparator.comparing((JsonObject n) -> State.str(n, "createTime")).reversed());
            JsonArray out = new JsonArray();
            for (JsonElement e : State.page(rows, req.pageNo(), req.pageSize()).getAsJsonArray("records")) {
                JsonObject n = e.getAsJsonObject();
                JsonObject v = new JsonObject();
                v.addProperty("id", State.intOf(n, "id"));
                v.addProperty("title", State.str(n, "title"));
                v.addProperty("publisher", State.str(n, "sources"));
                v.addProperty("releaseTime", State.str(n, "createTime"));
                v.addProperty("content", State.str(n, "context"));
                v.addProperty("sort", State.intOf(n, "sort"));
                out.add(v);
            }
            return State.ok(out);
        });

        // OpenAccountProblemActivity -> [{id, title, url}]; ArticleDetailsActivity opens url?id=ID
        r.add("/communityWeb/companyApp/column/accountOpeningProblem", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : State.sortedBy(State.table("account_problems"), "id")) {
                JsonObject v = new JsonObject();
                v.addProperty("id", State.intOf(p, "id"));
                v.addProperty("title", State.str(p, "title"));
                v.addProperty("url", "https://api.example" + PROBLEM_PAGE);
                out.add(v);
            }
            return State.ok(out);
        });
        r.add(PROBLEM_PAGE, req -> {
            JsonObject p = State.find("account_problems", "id", req.param("id", ""));
            String title = p == null ? "内容不存在" : State.str(p, "title");
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                    + esc(title) + "</h1>" + (p == null ? "" : State.str(p, "context")) + "</body></html>";
            return new Raw(p == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });

        // PowerStationRepairActivity: a station's repair records, searched by owner name or contract number
        r.add("/devopsWeb/assets/problemFeedbackList", req -> {
            req.needUser();
            String name = req.param("ownerName", "");
            String contract = req.param("contractNo", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : State.filter("repairs", "powerId", req.param("powerId", ""))) {
                if (State.str(o, "ownerName").contains(name) && State.str(o, "contractNo").contains(contract)) {
                    rows.add(o);
                }
            }
            rows.sort(Comparator.comparingDouble((JsonObject o) -> State.num(o, "id")).reversed());
            return State.ok(State.page(rows, req.pageNo(), req.pageSize()));
        });
        // EpcAddRepairActivity: files a repair for the station; owner, contract and EPC come from the station
        r.add("/devopsWeb/assets/problemFeedback", req -> {
            req.needUser();
            JsonObject st = State.find("stations", "id", req.param("powerId", ""));
            if (st == null) {
                return State.fail("电站不存在");
            }
            String people = req.param("feedBackPeople", "").trim();
            String phone = req.param("feedBackPhone", "").trim();
            if (people.isEmpty()) {
                return State.fail("请填写反馈人姓名");
            }
            if (!phone.matches("1\\d{10}")) {
                return State.fail("请填写正确的手机号码");
            }
            JsonObject contract = State.find("contracts", "ownerId", State.intOf(st, "userId"));
            JsonObject o = new JsonObject();
            o.addProperty("id", State.nextId("repairs", "id"));
            o.addProperty("powerId", State.intOf(st, "id"));
            o.addProperty("ownerId", State.intOf(st, "userId"));
            o.addProperty("ownerName", State.str(st, "actualName"));
            o.addProperty("ownerMobile", State.str(st, "phone"));
            o.addProperty("powerAddress", State.str(st, "areaNames") + State.str(st, "detailAddress"));
            o.addProperty("contractNo", State.str(contract, "contractNumber"));
            o.addProperty("epcCompanyName", State.str(contract, "thirdCompany"));
            o.addProperty("projectName", State.str(st, "projcetName"));
            o.addProperty("feedBackPeople", people);
            o.addProperty("feedBackPhone", phone);
            o.addProperty("onSiteRepair", req.intParam("onSiteRepair", 1));
            o.addProperty("appointment", req.intParam("appointment", 0));
            o.addProperty("appointmentDateStart", req.param("appointmentDateStart", ""));
            o.addProperty("appointmentDateEnd", req.param("appointmentDateEnd", ""));
            o.addProperty("poblemDescription", req.param("poblemDescription", ""));
            o.addProperty("status", 4);
            o.addProperty("createTime", State.now());
            State.table("repairs").add(o);
            return State.ok();
        });
    }

    /** The settlement named by settlementId when it belongs to the signed-in user, else null. */
    private static JsonObject owned(Req req) {
        JsonObject user = req.needUser();
        JsonObject o = State.find("settlements", "id", req.param("settlementId", ""));
        return o != null && State.intOf(o, "ownerId") == State.intOf(user, "userid") ? o : null;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
