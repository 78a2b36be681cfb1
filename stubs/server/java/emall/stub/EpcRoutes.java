package emall.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * EPC selection (county-wide farmers): the farmer's own record (data/epc_farmers.json), projects
 * (projects.json), the EPC companies serving a project with their area and towns (epc_areas.json,
 * companies and contacts from epc.json), villages (villages.json), purchase clues of stations
 * (epc_clues.json), the committed selections (epc_choices.json) and their contracts (the
 * contracts of the selection's station, contracts.json); EPC quotes of a reservation
 * (epc_quotes.json) and awarding or scrapping them on the reservation (stations.json).
 */
final class EpcRoutes {

    private static final String FARMER = "/formWeb/farmer/entiretyChooseEpc/";

    private EpcRoutes() {
    }

    static void register(Routes r) {
        // EpcSelectionActivity: the logged-in farmer, or a farmer found by ID card and name
        r.add(FARMER + "getFarmerInfoByUser", req -> {
            JsonObject f = State.find("epc_farmers", "userId", State.intOf(req.needUser(), "userid"));
            return f == null ? State.fail("未查询到业主信息") : State.ok(farmerView(f));
        });
        r.add(FARMER + "getFarmerInfoByIdCard", req -> {
            JsonObject f = State.find("epc_farmers", "idNumber", req.param("idCard", "").toUpperCase());
            if (f == null || !State.str(f, "custName").equals(req.param("custName", "").trim())) {
                return State.fail("未查询到业主信息");
            }
            return State.ok(farmerView(f));
        });
        // EcpProjectActivity: projects whose name contains the search text
        r.add(FARMER + "findProjectList", req -> {
            String name = req.param("projectName", "");
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject p : State.table("projects")) {
                if (State.str(p, "projectName").contains(name)) {
                    JsonObject v = new JsonObject();
                    v.addProperty("id", State.intOf(p, "id"));
                    v.addProperty("projectName", State.str(p, "projectName"));
                    v.addProperty("accountOrgNo", State.str(p, "contractNo"));
                    out.add(v);
                }
            }
            return State.ok(State.array(out));
        });
        // EpcCompanyActivity: the companies serving the project, by name
        r.add(FARMER + "findInfoByIdCard", req -> {
            JsonObject d = new JsonObject();
            d.add("epcList", epcList(req.intParam("projectId", 0), req.param("epcCompanyName", "")));
            return State.ok(d);
        });
        // EpcSelectionActivity: the picked company's area in the project and its towns
        r.add(FARMER + "findByEpcTown", req -> {
            JsonObject a = area(req.intParam("epcId", 0), req.intParam("projectId", 0));
            return a == null ? State.fail("该EPC未覆盖此项目区域") : State.ok(State.without(a, "epcId", "projectId", "epcRegisterTime"));
        });
        // EpcContactActivity: the company's contacts
        r.add(FARMER + "getFarmerEpcContactByEpcId", req -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject c : State.filter("epc", "parentId", req.param("epcId", ""))) {
                if (State.intOf(c, "roleType") == 40) {
                    JsonObject v = new JsonObject();
                    v.addProperty("id", State.intOf(c, "id"));
                    v.addProperty("actualName", State.str(c, "actualName"));
                    v.addProperty("mobile", State.str(c, "mobile"));
                    out.add(v);
                }
            }
            return State.ok(State.array(out));
        });
        // ClueListActivity: clues whose name, phone or ID number contains the search text
        r.add(FARMER + "findPurchase", req -> {
            String q = req.param("requestParams", "").trim();
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject c : State.table("epc_clues")) {
                for (String f : new String[]{"actualName", "mobile", "identityNumber"}) {
                    if (!q.isEmpty() && State.str(c, f).contains(q)) {
                        out.add(c);
                        break;
                    }
                }
            }
            return State.ok(State.array(out));
        });
        // VillageActivity: a page of the project's villages by name
        r.add("/complex/company/buyer/village/page", req -> {
            req.needUser();
            String name = req.param("villageName", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : State.filter("villages", "projectId", req.intParam("projectId", 0))) {
                if (State.str(v, "villageName").contains(name)) {
                    rows.add(v);
                }
            }
            return State.ok(State.page(rows, req.pageNo(), req.pageSize()));
        });
        // EpcSelectionActivity submit (JSON body): the selection, waiting for review (10)
        r.add(FARMER + "commitEntiretyChooseEpc", req -> {
            for (String f : new String[]{"actualName", "identityNumber", "contactNumber", "detailAddress", "epcProjectCost"}) {
                if (req.param(f, "").trim().isEmpty()) {
                    return State.fail("请完善EPC选择信息");
                }
            }
            JsonObject project = State.find("projects", "id", req.intParam("projectId", 0));
            JsonObject epc = State.find("epc", "id", req.intParam("epcId", 0));
            JsonObject contact = State.find("epc", "id", req.intParam("epcContactId", 0));
            JsonObject village = State.find("villages", "id", req.intParam("farmersVillageId", 0));
            if (project == null) {
                return State.fail("请选择项目");
            }
            if (epc == null || area(State.intOf(epc, "id"), State.intOf(project, "id")) == null) {
                return State.fail("请选择EPC公司");
            }
            if (contact == null || !State.str(contact, "parentId").equals(State.str(epc, "id"))) {
                return State.fail("请选择EPC联系人");
            }
            if (village == null) {
                return State.fail("请选择村庄");
            }
            // the choice belongs to the farmer of that ID card (the request carries no token)
            JsonObject farmer = State.find("epc_farmers", "idNumber", req.param("identityNumber").toUpperCase());
            JsonObject user = farmer == null ? null : State.userById(State.intOf(farmer, "userId"));
            JsonObject c = new JsonObject();
            c.addProperty("id", State.nextId("epc_choices", "id"));
            c.addProperty("userId", user == null ? 0 : State.intOf(user, "userid"));
            c.addProperty("farmerId", farmer == null ? 0 : State.intOf(farmer, "id"));
            c.addProperty("stationInfoId", req.param("stationInfoId", ""));
            c.addProperty("projectId", State.intOf(project, "id"));
            c.addProperty("projectNo", State.str(project, "contractNo"));
            c.addProperty("projectName", State.str(project, "projectName"));
            c.addProperty("epcId", State.intOf(epc, "id"));
            c.addProperty("epcName", State.str(epc, "companyName"));
            c.addProperty("epcContactUser", State.intOf(contact, "id"));
            c.addProperty("epcContactName", State.str(contact, "actualName"));
            for (String f : new String[]{"epcContactPhone", "epcProjectCost", "actualName", "identityNumber", "contactNumber",
                    "areaIds", "areaSpNames", "areaNames", "detailAddress"}) {
                c.addProperty(f, req.param(f, ""));
            }
            c.addProperty("userName", user == null ? "" : State.str(user, "username"));
            c.addProperty("farmersVillageId", State.intOf(village, "id"));
            c.addProperty("farmersVillageName", State.str(village, "villageName"));
            c.addProperty("internetAccessMode", req.intParam("internetAccessMode", 0));
            c.addProperty("examineStatus", 10);
            c.addProperty("isContract", 0);
            c.addProperty("createTime", State.now());
            State.table("epc_choices").add(c);
            return State.ok();
        });
        // EpcSelectionActivity (by id) and the selection list tabs (ApplicationListFragment)
        r.add("/formWeb/company/entiretyChooseEpc/getCompanyEntiretyChooseEpc", req -> {
            req.needUser();
            JsonObject c = State.find("epc_choices", "id", req.intParam("chooseId", 0));
            return c == null ? State.fail("EPC选择不存在") : State.ok(c);
        });
        r.add(FARMER + "findPage", req -> {
            int userId = State.intOf(req.needUser(), "userid");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : State.filter("epc_choices", "examineStatus", req.intParam("examineStatus", 0))) {
                if (State.intOf(c, "userId") == userId) {
                    rows.add(0, c);
                }
            }
            return State.ok(State.page(rows, req.pageNo(), req.pageSize()));
        });
        // ContractDetailsActivity: reservationId is the selection's id; its contracts are those of its station
        r.add("/contractWeb/farmers/contract/getByReservationId", req -> {
            req.needUser();
            JsonObject c = State.find("epc_choices", "id", req.intParam("reservationId", 0));
            JsonObject s = c == null ? null : State.find("stations", "applyNo", State.str(c, "stationInfoId"));
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject k : s == null ? new ArrayList<JsonObject>() : State.filter("contracts", "projectId", State.str(s, "id"))) {
                boolean signed = "40".equals(State.str(k, "contractStatic"));
                JsonObject v = new JsonObject();
                v.addProperty("contractId", State.intOf(k, "contractId"));
                v.addProperty("contractName", State.str(k, "remark"));
                v.addProperty("status", signed);
                v.addProperty("signTime", signed ? State.str(k, "signingTime") : "");
                v.addProperty("contractUrl", "/wxPhotovoltaic/pub/contract/examinePdf?contractNumber=" + State.str(k, "contractNumber"));
                v.addProperty("contractNumber", State.str(k, "contractNumber"));
                v.addProperty("contractStatic", State.str(k, "contractStatic"));
                v.addProperty("ownerIphone", State.str(k, "ownerIphone"));
                out.add(v);
            }
            return State.ok(State.array(out));
        });
        r.add("/contractWeb/farmers/contract/getDetailsById", req -> {
            req.needUser();
            JsonObject k = State.find("contracts", "contractId", req.param("contractId", ""));
            if (k == null) {
                return State.fail("合同不存在");
            }
            JsonObject s = State.find("stations", "id", State.str(k, "projectId"));
            JsonObject c = s == null ? null : State.find("epc_choices", "stationInfoId", State.str(s, "applyNo"));
            JsonObject d = new JsonObject();
            d.addProperty("id", State.intOf(k, "contractId"));
            d.addProperty("contractNo", State.str(k, "contractNumber"));
            d.addProperty("farmersName", State.str(k, "ownerName"));
            d.addProperty("investName", State.str(k, "companyName"));
            d.addProperty("projectName", s == null ? "" : State.str(s, "projcetName"));
            d.addProperty("farmersProvince", State.str(k, "adderssOne"));
            d.addProperty("farmersCity", State.str(k, "adderssTwo"));
            d.addProperty("farmersArea", State.str(k, "adderssThree"));
            d.addProperty("farmersTown", "");
            d.addProperty("farmersVillage", State.str(k, "villageName"));
            d.addProperty("farmersAddress", s == null ? "" : State.str(s, "detailAddress"));
            d.addProperty("internetAccessMode", c == null ? 0 : State.intOf(c, "internetAccessMode"));
            return State.ok(d);
        });

        // EpcBidSelectionActivity: the quotes of a reservation; award one (60) or scrap the reservation (5)
        r.add("/personFormWeb/farmer/personEpcQuote/pageEpcQuoteRecord", req -> {
            req.needUser();
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject q : State.sortedBy(State.filter("epc_quotes", "reservationId", req.param("reservationId", "")), "epcQuoteAmount")) {
                out.add(q);
            }
            return State.ok(State.array(out));
        });
        r.add("/personFormWeb/farmer/personReservation/appointDeal", req -> {
            JsonObject user = req.needUser();
            JsonObject s = State.find("stations", "id", req.param("id", ""));
            if (s == null || State.intOf(s, "userId") != State.intOf(user, "userid")) {
                return State.fail("预约信息不存在");
            }
            int status = State.intOf(s, "appointStatus");
            if (status == 60 || status == 5) {
                return State.fail("该预约单已处理");
            }
            if (req.intParam("appointStatus", 0) == 5) {
                String cause = req.param("rejectCause", "").trim();
                if (cause.isEmpty()) {
                    return State.fail("请填写废标原因");
                }
                s.addProperty("appointStatus", 5);
                s.addProperty("rejectCause", cause);
                return State.ok();
            }
            if (req.intParam("appointStatus", 0) != 60) {
                return State.fail("操作类型不正确");
            }
            JsonObject q = State.find("epc_quotes", "id", req.intParam("epcQuoteRecordId", 0));
            if (q == null || !State.str(q, "reservationId").equals(State.str(s, "id"))) {
                return State.fail("请选择epc");
            }
            for (JsonObject o : State.filter("epc_quotes", "reservationId", State.str(s, "id"))) {
                o.addProperty("status", o == q ? 1 : 2);
            }
            s.addProperty("appointStatus", 60);
            s.addProperty("epcCompanyId", State.intOf(q, "epcId"));
            s.addProperty("epcCompanyName", State.str(q, "epcName"));
            s.addProperty("epcQuoteRecordId", State.intOf(q, "id"));
            s.addProperty("epcQuoteAmount", State.str(q, "epcQuoteAmount"));
            return State.ok();
        });
    }

    /** The farmer as BankAndEpcBean.DataBean: no EPC list when the farmer's company is fixed. */
    private static JsonObject farmerView(JsonObject f) {
        JsonObject v = f.deepCopy();
        v.remove("userId");
        if (State.intOf(f, "epcId") == 0) {
            v.add("epcList", epcList(State.intOf(f, "projectId"), ""));
        }
        return v;
    }

    /** The companies serving a project (any project for 0) whose name contains name, as EpcListBean rows. */
    private static JsonArray epcList(int projectId, String name) {
        JsonArray out = new JsonArray();
        List<Integer> seen = new ArrayList<>();
        for (JsonObject a : State.table("epc_areas")) {
            int epcId = State.intOf(a, "epcId");
            JsonObject e = State.find("epc", "id", epcId);
            if ((projectId != 0 && State.intOf(a, "projectId") != projectId) || seen.contains(epcId)
                    || e == null || !State.str(e, "companyName").contains(name)) {
                continue;
            }
            seen.add(epcId);
            List<JsonObject> contacts = State.filter("epc", "parentId", String.valueOf(epcId));
            JsonObject v = new JsonObject();
            v.addProperty("epcId", epcId);
            v.addProperty("epcCompanyName", State.str(e, "companyName"));
            v.addProperty("epcCompanyPhone", State.str(e, "contactPhone"));
            v.addProperty("epcCompanyAddress", State.str(e, "companyAddress"));
            v.addProperty("epcRegisterTime", State.str(a, "epcRegisterTime"));
            v.addProperty("epcPrincipalName", contacts.isEmpty() ? "" : State.str(contacts.get(0), "actualName"));
            v.addProperty("projectId", State.intOf(a, "projectId"));
            out.add(v);
        }
        return out;
    }

    private static JsonObject area(int epcId, int projectId) {
        for (JsonObject a : State.filter("epc_areas", "epcId", epcId)) {
            if (State.intOf(a, "projectId") == projectId) {
                return a;
            }
        }
        return null;
    }
}
