package emall.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Photovoltaic services I: station applications (reservations) with their node statuses
 * (data/stations.json), site surveys (surveys.json), lease/O&M contracts signed by SMS code
 * (contracts.json), deposit contracts and their payments (deposits.json), installer companies and
 * their contacts (epc.json), contract templates (templates.json), projects (projects.json); the
 * service home: banners (shine_banners.json), provider types and providers, article columns and
 * articles, and the web pages ArticleDetailsActivity opens for them (/h5/shine/...).
 */
final class ShineRoutes {

    private ShineRoutes() {
    }

    static void register(Routes r) {
        // ShineServiceActivity: banners on show, provider sections, article columns and their articles
        r.add("/wxPhotovoltaic/administrator/carouselPicture/carouselPictureList", req ->
                State.ok(State.array(State.sortedBy(State.filter("shine_banners", "status", 1), "sort"))));
        r.add("/wxPhotovoltaic/company/emallServiceProviderApp/companyTypeList", req -> State.ok(State.array(State.table("provider_types"))));
        r.add("/wxPhotovoltaic/company/emallServiceProviderApp/pageList", req -> {
            List<JsonObject> all = State.filter("providers", "companyTypeId", req.intParam("companyTypeId", 0));
            JsonObject page = State.page(all, req.pageNo(), req.pageSize());
            JsonObject d = new JsonObject();
            d.addProperty("currentPage", page.get("current").getAsInt());
            d.addProperty("pageSize", page.get("size").getAsInt());
            d.addProperty("totalElements", all.size());
            d.addProperty("totalPage", page.get("pages").getAsInt());
            d.add("data", page.get("records"));
            return State.ok(d);
        });
        r.add("/wxPhotovoltaic/visitor/query/queryColumn", req -> State.ok(State.array(State.filter("columns", "columnStatus", 1))));
        r.add("/wxPhotovoltaic/visitor/query/queryArticle", req ->
                State.ok(State.array(State.sortedBy(State.filter("articles", "cloumnId", req.intParam("cloumnId", 0)), "articleSort"))));
        // the pages ArticleDetailsActivity opens: banner, article, column, provider, providers of a type
        r.addPrefix("/h5/shine/", req -> {
            String id = req.param("id", "");
            switch (req.path.substring("/h5/shine/".length())) {
                case "banner.html": {
                    JsonObject b = State.find("shine_banners", "id", id);
                    return b == null ? page(404, "页面不存在", "") : page(200, State.str(b, "activityName"), "<p>" + esc(State.str(b, "remark")) + "</p>");
                }
                case "article.html": {
                    JsonObject a = State.find("articles", "id", id);
                    return a == null ? page(404, "文章不存在", "") : page(200, State.str(a, "articleTittle"),
                            "<p>" + esc(State.str(a, "writingTime")) + "</p><p>" + esc(State.str(a, "articleSummary")) + "</p>");
                }
                case "column.html": {
                    JsonObject c = State.find("columns", "id", id);
                    StringBuilder body = new StringBuilder();
                    for (JsonObject a : State.filter("articles", "cloumnId", id)) {
                        body.append("<p>").append(esc(State.str(a, "articleTittle"))).append("</p>");
                    }
                    return c == null ? page(404, "栏目不存在", "") : page(200, State.str(c, "columnName"), body.toString());
                }
                case "provider.html": {
                    JsonObject p = State.find("providers", "companyId", id);
                    return p == null ? page(404, "服务商不存在", "") : page(200, State.str(p, "companyName"), "<p>" + esc(State.str(p, "companyProfile"))
                            + "</p><p>" + esc(State.str(p, "contactPhone")) + "</p><p>" + esc(State.str(p, "contactAddress")) + "</p>");
                }
                case "providers.html": {
                    JsonObject t = State.find("provider_types", "companyTypeId", id);
                    StringBuilder body = new StringBuilder();
                    for (JsonObject p : State.filter("providers", "companyTypeId", id)) {
                        body.append("<p>").append(esc(State.str(p, "companyName"))).append("</p>");
                    }
                    return t == null ? page(404, "页面不存在", "") : page(200, State.str(t, "companyTypeName"), body.toString());
                }
                default:
                    return page(404, "页面不存在", "");
            }
        });

        // SiteApplicationListActivity -> StationApplicationBean: the user's applications, newest first
        r.add("/wxPhotovoltaic/photovoltaic/reservation/list", req -> {
            JsonObject user = req.needUser();
            List<JsonElement> out = new ArrayList<>();
            List<JsonObject> rows = State.filter("stations", "userId", State.intOf(user, "userid"));
            rows.sort(Comparator.comparing(o -> State.str(o, "applyTime")));
            for (int i = rows.size() - 1; i >= 0; i--) {
                out.add(State.without(rows.get(i), "nodeList"));
            }
            return State.ok(State.array(out));
        });
        // SiteApplication(2)/ServiceReservation/SiteSurvey -> SiteApplicationBean: one application
        r.add("/wxPhotovoltaic/photovoltaic/reservation/get", req -> {
            JsonObject s = State.find("stations", "id", req.param("id", ""));
            return s == null ? State.fail("预约信息不存在") : State.ok(State.without(s, "nodeList"));
        });
        // ServiceReservationActivity: a new application (guests too), waiting for review
        r.add("/wxPhotovoltaic/photovoltaic/reservation/add", req -> {
            for (String f : new String[]{"areaNames", "detailAddress", "actualName", "phone", "appointmentTime"}) {
                if (req.param(f, "").isEmpty()) {
                    return State.fail("预约信息不完整");
                }
            }
            JsonObject user = req.user();
            JsonObject s = new JsonObject();
            for (Map.Entry<String, List<String>> e : req.form.entrySet()) {
                s.addProperty(e.getKey(), e.getValue().get(0));
            }
            String id = String.valueOf(State.nextId("stations", "id"));
            s.addProperty("id", id);
            s.addProperty("applyNo", "PV" + State.now().replaceAll("\\D", "").substring(0, 8) + String.format("%04d", Integer.parseInt(id)));
            s.addProperty("userId", user == null ? 0 : State.intOf(user, "userid"));
            s.addProperty("userType", req.intParam("userType", 1));
            s.addProperty("userName", user == null ? "" : State.str(user, "username"));
            s.addProperty("applyTime", State.now());
            s.addProperty("applyStatus", 10);
            s.addProperty("appointStatus", 10);
            s.addProperty("stepDesc", "电站申请");
            s.add("nodeList", new JsonArray());
            State.table("stations").add(s);
            return State.ok();
        });
        // SiteApplication(2) -> ReservationNodeStatBean {nodeList:[{whichNode, stepStatus}]}
        r.add("/wxPhotovoltaic/photovoltaic/reservation/getAppReservationNodeStat", req -> {
            req.needUser();
            JsonObject s = State.find("stations", "id", req.param("reservationId", ""));
            if (s == null) {
                return State.fail("预约信息不存在");
            }
            JsonObject d = new JsonObject();
            d.add("nodeList", s.has("nodeList") ? s.get("nodeList") : new JsonArray());
            return State.ok(d);
        });
        // SiteApplication(2) -> ContractAccordingBean: the contracts of an application
        r.add("/wxPhotovoltaic/company/buyer/contract/getEmallContractByProjectId", req -> {
            req.needUser();
            return State.ok(State.array(State.filter("contracts", "projectId", req.param("projectId", ""))));
        });
        // SigningContractFragment -> MySignDataBean {data:{data:[contract]}}: "40" signed, other values unsigned
        r.add("/wxPhotovoltaic/pub/contract/page", req -> {
            JsonObject user = req.needUser();
            boolean signed = "40".equals(req.param("contractStatic"));
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject c : State.filter("contracts", "ownerId", State.intOf(user, "userid"))) {
                if ("40".equals(State.str(c, "contractStatic")) == signed) {
                    out.add(c);
                }
            }
            JsonObject page = State.page(out, req.pageNo(), req.pageSize());
            page.add("data", page.get("records"));
            return State.ok(page);
        });
        // SiteSurveyActivity -> SiteSurveyBean: the survey of an application (none yet: no data)
        r.add("/wxPhotovoltaic/company/buyer/survey/getByReservationId", req -> {
            req.needUser();
            JsonObject s = State.find("surveys", "reservationId", req.param("reservationId", ""));
            return State.ok(s == null ? null : State.without(s, "examineOpinion"));
        });
        // SiteSurveyActivity -> HttpResBean: the EPC review opinion of a survey (businessType 30)
        r.add("/wxPhotovoltaic/epc/examine/getExamineOpinion", req -> {
            req.needUser();
            JsonObject s = State.find("surveys", "id", req.param("businessId", ""));
            return s == null || !s.has("examineOpinion") ? State.fail("暂无审核意见") : State.ok(State.str(s, "examineOpinion"));
        });

        // deposits: DepositContractBean {emallDepositContract, emallPhotovoltaicSecurityDeposit}
        r.add("/wxPhotovoltaic/pub/contract/depositContractByReservationId", req -> {
            req.needUser();
            return State.ok(depositView(State.find("deposits", "reservationId", req.param("reservationId", ""))));
        });
        // DepositContractActivity -> DepositDataBean: a WeChat prepay order (paid only by WeChat's notice, which never comes here)
        r.add("/complex/company/farmer/securityDeposit/paySecurityDeposit", req -> {
            req.needUser();
            JsonObject d = State.find("deposits", "reservationId", req.param("reservationId", ""));
            if (d == null) {
                return State.fail("暂无保证金合同");
            }
            if (State.intOf(d, "paymentStatus") == 20) {
                return State.fail("保证金已支付");
            }
            d.addProperty("paymentOrderNo", "BZJ" + State.randomCode(12));
            d.addProperty("paymentMethod", req.intParam("paymentMethod", 20));
            d.addProperty("paymentStatus", 10);
            JsonObject pay = new JsonObject();
            pay.addProperty("appId", "wx0000000000000000");
            pay.addProperty("partnerId", "1900000109");
            pay.addProperty("prepayId", "wx" + State.randomCode(20));
            pay.addProperty("wxPackage", "Sign=WXPay");
            pay.addProperty("nonceStr", State.randomCode(16));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // As with the order payment, the sign is random rather than a signature computed over
            // these fields with the merchant's key as WeChat Pay requires, so WeChat cannot accept
            // this prepay request.
            pay.addProperty("sign", State.randomCode(32));
            return State.ok(pay);
        });
        // SignPayContractActivity -> SignPayContractBean: signs the deposit contract (status 50)
        r.add("/wxPhotovoltaic/pub/contract/signDeposit", req -> {
            req.needUser();
            JsonObject d = State.find("deposits", "contractNumber", req.param("contractNumber", ""));
            if (d == null) {
                return State.fail("合同不存在");
            }
            if (!State.checkSms(State.str(d, "ownerIphone"), req.param("iphoneCode", ""))) {
                return State.fail("验证码错误");
            }
            State.clearSms(State.str(d, "ownerIphone"));
            d.addProperty("contractStatic", "50");
            return State.ok(depositContract(d));
        });

        // contracts: SMS code to the owner's phone (RSA-encrypted), then sign the lease (20) or the O&M contract (40)
        r.add("/wxPhotovoltaic/pub/contract/sendMessageByContract", req -> {
            String phone = State.decrypt(req.param("telephone", ""));
            if (phone == null || phone.isEmpty()) {
                return State.fail("手机号不正确");
            }
            State.sendSms(phone);
            return State.ok();
        });
        r.add("/wxPhotovoltaic/pub/contract/sign", req -> sign(req, "20"));
        r.add("/wxPhotovoltaic/pub/contract/signYw", req -> sign(req, "40"));
        // OperationMaintenanceContractActivity -> CeneratePreviewContractBean: stores the O&M part (25 saved, 30 to sign)
        r.add("/wxPhotovoltaic/company/buyer/contract/previewZLSignByTemplate", req -> {
            req.needUser();
            JsonObject c = State.find("contracts", "contractId", req.param("contractId", ""));
            if (c == null) {
                return State.fail("合同不存在");
            }
            for (Map.Entry<String, List<String>> e : req.form.entrySet()) {
                if (!e.getKey().equals("contractId")) {
                    c.addProperty(e.getKey(), e.getValue().get(0));
                }
            }
            if (!c.has("ywContractNumber")) {
                c.addProperty("ywContractNumber", State.str(c, "contractNumber") + "-YW");
            }
            return State.ok(c);
        });
        // PartyDataBean: installer companies (roleType 10) or the contacts of company parenId (roleType 40)
        r.add("/wxPhotovoltaic/pub/contract/epcList", req -> {
            List<JsonElement> out = new ArrayList<>();
            String parent = req.param("parenId", "");
            for (JsonObject e : State.filter("epc", "roleType", req.intParam("roleType", 10))) {
                if (State.intOf(e, "roleType") == 10 || State.str(e, "parentId").equals(parent)) {
                    out.add(e);
                }
            }
            return State.ok(State.array(out));
        });
        // PhotovoltaicContractActivity -> ProjectDataBean: one project
        r.add("/wxPhotovoltaic/administrator/project/get", req -> {
            JsonObject p = State.find("projects", "id", req.param("id", ""));
            return p == null ? State.fail("项目不存在") : State.ok(p);
        });
        // ContractTemplateBean: the contract templates of a project
        r.add("/wxPhotovoltaic/administrator/project/modeUrlList", req -> State.ok(State.array(State.table("templates"))));
        // the contract PDF (ShowPdf/SignOnline/SignPayContract/ShowDepositPdf) and its images
        r.add("/wxPhotovoltaic/pub/contract/examinePdf", req -> {
            String number = req.param("contractNumber", "");
            JsonObject c = State.find("contracts", "contractNumber", number);
            if (c == null) {
                c = State.find("deposits", "contractNumber", number);
            }
            return c == null ? Raw.text(404, "no contract") : Raw.of("application/pdf", pdf(number + " " + req.param("filetype", "")));
        });
        r.add("/wxPhotovoltaic/pub/contract/examineImg", req -> Raw.placeholder(req.param("fileName", "contract.png")));
    }

    private static Object sign(Req req, String status) {
        req.needUser();
        JsonObject c = State.find("contracts", "contractNumber", req.param("contractNumber", ""));
        if (c == null) {
            return State.fail("合同不存在");
        }
        String phone = State.str(c, "ownerIphone");
        if (!State.checkSms(phone, req.param("iphoneCode", ""))) {
            return State.fail("验证码错误");
        }
        State.clearSms(phone);
        c.addProperty("contractStatic", status);
        if (status.equals("40")) {
            c.addProperty("signingZlTime", System.currentTimeMillis());
        } else {
            c.addProperty("signingTime", State.now());
        }
        return State.ok(c);
    }

    /** EmallDepositContractBean: the deposit contract's own fields. */
    private static JsonObject depositContract(JsonObject d) {
        JsonObject c = new JsonObject();
        for (String f : new String[]{"earnestMoney", "idNumber", "contractStatic", "contractNumber", "ownerIphone"}) {
            c.addProperty(f, State.str(d, f));
        }
        return c;
    }

    /** The deposit contract and, once a payment was ordered, the payment. */
    static JsonObject depositView(JsonObject d) {
        JsonObject v = new JsonObject();
        if (d == null) {
            return v;
        }
        v.add("emallDepositContract", depositContract(d));
        if (d.has("paymentOrderNo")) {
            JsonObject p = new JsonObject();
            p.addProperty("paymentStatus", State.intOf(d, "paymentStatus"));
            p.addProperty("paymentOrderNo", State.str(d, "paymentOrderNo"));
            p.addProperty("paymentTime", State.str(d, "paymentTime"));
            p.addProperty("paymentMethod", State.intOf(d, "paymentMethod"));
            v.add("emallPhotovoltaicSecurityDeposit", p);
        }
        return v;
    }

    private static Raw page(int status, String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
        return new Raw(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A one-page PDF that shows the text. */
    static byte[] pdf(String text) {
        String content = "BT /F1 14 Tf 72 720 Td (" + text.replaceAll("[^\\x20-\\x7e]|[()\\\\]", "?") + ") Tj ET";
        String[] objs = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) {
            sb.append(String.format("%010d 00000 n \n", o));
        }
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
