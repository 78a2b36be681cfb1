package emall.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Photovoltaic services III: farmer bank accounts (ICBC e-wallet cards A/B and the CEB account),
 * their SMS checks, open status, withholding agreements, balances and capital flow; company/partner
 * registration (constructionSide) with its uploads; notices (news, policy, standards, problems).
 *
 * <p>Data: farmer_accounts (balance in cents, appStatus 1 accepted .. 4 opened, extend2 30 = withholding
 * signed), capital_flows (daysAgo becomes busidate when first read), account_projects, registrations
 * (status 30 waiting for review, 40 rejected with checkIdea), pv_notices (type 1 news, 2 policy,
 * 3 standards, 4 common problems).
 */
final class ShineAccountRoutes {

    private ShineAccountRoutes() {
    }

    private static final String ACC = "farmer_accounts";
    /** corpSerno or send_no / journal number -> time of the last SMS (ms), for the resend interval. */
    private static final Map<String, Long> LAST_SEND = new HashMap<>();
    /** send_no (ICBC withholding) or journal number (CEB) -> account id. */
    private static final Map<String, Integer> PENDING = new HashMap<>();
    /** corpSerno of a card change -> the new bound card. */
    private static final Map<String, String> REBIND = new HashMap<>();
    private static final long RESEND_INTERVAL_MS = 60_000;

    static void register(Routes r) {
        String pub = "/wxPhotovoltaic/pub/account/";
        String gd = "/wxPhotovoltaic/pub/gdaccount/";

        // ------------------------------------------------------------ ICBC e-wallet
        r.add(pub + "getEmallFarmersAccountByUserId", req -> {
            JsonObject user = req.needUser();
            return State.ok(State.array(views(accounts("icbc", "ownerId", user.get("userid").getAsInt()))));
        });
        r.add(pub + "findemallFarmersAccountList", req ->
                State.ok(State.array(views(accounts("icbc", "idNumber", req.param("idNumber", ""))))));
        r.add(pub + "findProject", req -> State.ok(State.array(State.table("account_projects"))));
        // VerifiedActivity (name + ID number) and BankCardAuthenticationActivity (with the photos)
        r.add(pub + "uploadingUserImage", req -> {
            String name = val(req.param("custName"));
            String id = val(req.param("id_number"));
            if (name.isEmpty()) {
                return State.fail("请填写姓名");
            }
            if (!id.matches("\\d{17}[\\dXx]")) {
                return State.fail("身份证号码格式不正确");
            }
            JsonObject ident = State.find("account_identities", "idNumber", id.toUpperCase());
            if (ident == null) {
                ident = new JsonObject();
                ident.addProperty("idNumber", id.toUpperCase());
                State.table("account_identities").add(ident);
            }
            ident.addProperty("custName", name);
            ident.addProperty("frontImg", val(req.param("frontImg")));
            ident.addProperty("backImg", val(req.param("backImg")));
            // the identity is on file: cards waiting for it (pre-opened) are opened
            for (JsonObject a : State.filter(ACC, "bank", "icbc")) {
                if (id.equalsIgnoreCase(State.str(a, "idNumber")) && State.intOf(a, "appStatus") == 2) {
                    a.addProperty("appStatus", 4);
                }
            }
            return State.ok("上传成功");
        });
        r.add(pub + "emallFarmersAccountAdd", req -> {
            JsonObject b = req.jsonObject();
            String card = val(req.param("bindMedium"));
            String phone = val(req.param("ownerIphone"));
            String id = val(req.param("idNumber"));
            if (!card.matches("\\d{16,19}")) {
                return State.fail("银行卡号格式不正确");
            }
            if (!phone.matches("1\\d{10}")) {
                return State.fail("预留手机号格式不正确");
            }
            if (!id.matches("\\d{17}[\\dXx]") || val(req.param("custName")).isEmpty()) {
                return State.fail("请先完成实名认证");
            }
            if (State.find("account_projects", "accountOrgNo", val(req.param("extend3"))) == null) {
                return State.fail("请选择项目");
            }
            JsonObject user = req.user();
            JsonObject a = new JsonObject();
            a.addProperty("accountId", State.nextId(ACC, "accountId"));
            a.addProperty("bank", "icbc");
            a.addProperty("ownerId", user == null ? 0 : user.get("userid").getAsInt());
            for (String f : new String[]{"custName", "bindMedium", "ownerIphone", "ownerAddress", "identityZImg", "identityFImg", "extend3"}) {
                a.addProperty(f, val(req.param(f)));
            }
            a.addProperty("idNumber", id.toUpperCase());
            a.addProperty("extend1", "B".equals(req.param("extend1")) ? "B" : "A");
            for (String f : new String[]{"birthday", "signDate", "validityPeriod"}) {
                a.addProperty(f, longOf(b.has(f) && !b.get(f).isJsonNull() ? b.get(f).getAsString() : null));
            }
            String number = "621226" + digits(13);
            a.addProperty("cardNumber", number);
            a.addProperty("mediumId", number);
            a.addProperty("corpSerno", "ICBC" + System.currentTimeMillis() + digits(4));
            a.addProperty("clearFlag", 1);
            a.addProperty("extend2", 0);
            a.addProperty("accountStatic", "0");
            a.addProperty("appStatus", 1);
            a.addProperty("balance", 0);
            a.addProperty("createTime", System.currentTimeMillis());
            State.table(ACC).add(a);
            sms(State.str(a, "corpSerno"), phone);
            return State.ok(view(a));
        });
        r.add(pub + "sendAccountIphoneMessage", req -> {
            JsonObject a = State.find(ACC, "corpSerno", val(req.param("corpSerno")));
            if (a == null) {
                return State.fail("开户流水不存在");
            }
            if (!canSend(State.str(a, "corpSerno"))) {
                return State.fail("发送间隔过短，验证码未失效！");
            }
            sms(State.str(a, "corpSerno"), State.str(a, "ownerIphone"));
            return State.ok();
        });
        // shared path: SignPayContractActivity (another part) checks a code by phone (iphone) on it too; a prefix
        // route, so an exact route of that part does not clash with it; this one serves both forms
        r.addPrefix(pub + "checkAccountIphoneMessage", req -> {
            if (req.param("corpSerno") == null) {
                req.needUser();
                return State.checkSms(req.param("iphone", ""), req.param("iphoneCode", "")) ? State.ok() : State.fail("验证码错误");
            }
            JsonObject a = State.find(ACC, "corpSerno", val(req.param("corpSerno")));
            if (a == null) {
                return State.fail("开户流水不存在");
            }
            String phone = State.str(a, "ownerIphone");
            if (!State.checkSms(phone, val(req.param("iphoneCode")))) {
                return State.fail("验证码错误");
            }
            State.clearSms(phone);
            boolean identified = State.find("account_identities", "idNumber", State.str(a, "idNumber")) != null;
            a.addProperty("appStatus", identified ? 4 : 2);
            return State.ok(view(a));
        });
        r.add(pub + "getAccountOpenQuery", req -> {
            JsonObject a = State.find(ACC, "corpSerno", val(req.param("openCorpSerno")));
            if (a == null) {
                return State.fail("开户流水不存在");
            }
            JsonObject d = new JsonObject();
            d.addProperty("appStatus", State.intOf(a, "appStatus"));
            d.addProperty("mediumId", State.str(a, "mediumId"));
            d.addProperty("returnCode", 0);
            d.addProperty("success", true);
            return State.ok(d);
        });
        r.add(pub + "emallFarmersAccountUpdate", req -> {
            JsonObject a = State.find(ACC, "accountId", req.intParam("accountId", -1));
            if (a == null) {
                return State.fail("账户不存在");
            }
            a.addProperty("accountStatic", val(req.param("accountStatic")));
            return State.ok();
        });
        // ICBC fund-withholding agreement: SMS to the card's phone, then sign with the code
        r.add(pub + "mobileVerify", req -> {
            JsonObject a = State.find(ACC, "cardNumber", val(req.param("acct_no")));
            if (a == null || !State.str(a, "idNumber").equalsIgnoreCase(val(req.param("id_no")))) {
                return State.fail("账户信息不符");
            }
            String sendNo = "SN" + digits(12);
            PENDING.put(sendNo, State.intOf(a, "accountId"));
            State.sendSms(val(req.param("mobile")));
            return State.ok(sendNo);
        });
        r.add(pub + "entrustprtlMng", req -> {
            Integer id = PENDING.get(val(req.param("send_no")));
            if (id == null) {
                return State.fail("请先获取验证码");
            }
            String phone = val(req.param("mobile"));
            if (!State.checkSms(phone, val(req.param("verify_code")))) {
                return State.fail("验证码错误");
            }
            State.clearSms(phone);
            PENDING.remove(val(req.param("send_no")));
            State.find(ACC, "accountId", id).addProperty("extend2", 30);
            return okMsg("签约成功");
        });
        // balance (cents) and capital flow of the user's own card
        r.add(pub + "getAccountBalanceQuery", req -> {
            JsonObject a = ownCard(req, val(req.param("mediumId")));
            if (a == null) {
                return State.fail("账户不存在");
            }
            JsonObject d = new JsonObject();
            d.addProperty("accountBalance", String.valueOf((long) State.num(a, "balance")));
            d.addProperty("holdBalance", "0");
            d.addProperty("mediumStatus", "0");
            d.addProperty("returnCode", 0);
            d.addProperty("success", true);
            return State.ok(d);
        });
        r.add(pub + "getAccountDetailQuery", req -> {
            String medium = val(req.param("medium_id"));
            if (ownCard(req, medium) == null) {
                return State.fail("账户不存在");
            }
            LocalDate begin = date(req.param("begin_date"));
            LocalDate end = date(req.param("end_date"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : State.filter("capital_flows", "mediumId", medium)) {
                LocalDate day = LocalDate.parse(busidate(f));
                if ((begin == null || !day.isBefore(begin)) && (end == null || !day.isAfter(end))) {
                    rows.add(f);
                }
            }
            rows.sort(Comparator.comparing((JsonObject f) -> busidate(f) + State.str(f, "busitime")).reversed());
            int page = Math.max(1, req.intParam("page", 1));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * 10; i < Math.min(rows.size(), page * 10); i++) {
                out.add(State.without(rows.get(i), "daysAgo"));
            }
            JsonObject d = new JsonObject();
            d.add("orderDetail", out);
            d.addProperty("page", page);
            d.addProperty("recordNum", rows.size());
            d.addProperty("nextpageFlag", rows.size() > page * 10 ? 1 : 0);
            d.addProperty("returnCode", 0);
            d.addProperty("success", true);
            return State.ok(d);
        });

        // ChangeBindingCardActivity: a new bound card for one e-wallet card, confirmed with an SMS code
        r.add("/capitalWeb/pub/account/useraccountGh", req -> {
            JsonObject a = State.find(ACC, "cardNumber", val(req.param("cardNumber")));
            String card = val(req.param("bindMedium"));
            if (a == null) {
                return State.fail("账户不存在");
            }
            if (!card.matches("\\d{16,19}")) {
                return State.fail("银行卡号格式不正确");
            }
            String serno = "GH" + System.currentTimeMillis() + digits(4);
            PENDING.put(serno, State.intOf(a, "accountId"));
            REBIND.put(serno, card);
            State.sendSms(State.str(a, "ownerIphone"));
            return State.ok(serno);
        });
        r.add("/capitalWeb/pub/account/checkAccountIphoneMessage", req -> {
            String serno = val(req.param("corpSerno"));
            Integer id = REBIND.containsKey(serno) ? PENDING.get(serno) : null;
            if (id == null) {
                return State.fail("换绑流水不存在");
            }
            JsonObject a = State.find(ACC, "accountId", id);
            if (!State.checkSms(State.str(a, "ownerIphone"), val(req.param("iphoneCode")))) {
                return State.fail("验证码错误");
            }
            State.clearSms(State.str(a, "ownerIphone"));
            PENDING.remove(serno);
            a.addProperty("bindMedium", REBIND.remove(serno));
            return State.ok(view(a));
        });

        // ------------------------------------------------------------ CEB (光大) account
        r.add(gd + "getEmallFarmersAccountByUserId", req -> {
            JsonObject user = req.user();
            List<JsonObject> own = user == null ? new ArrayList<>() : accounts("ceb", "ownerId", user.get("userid").getAsInt());
            return State.ok(own.isEmpty() ? null : view(own.get(0)));
        });
        r.add(gd + "initializeFarmersAccount", req -> {
            String name = val(req.param("cifName"));
            String id = val(req.param("idNo"));
            if (name.isEmpty() || id.isEmpty()) {
                return State.fail("开户信息不完整");
            }
            JsonObject payload = new JsonObject();
            payload.addProperty("cifName", name);
            payload.addProperty("idNo", id);
            payload.addProperty("cifPhoneCode", val(req.param("cifPhoneCode")));
            String data = Base64.getUrlEncoder().withoutPadding().encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8));
            JsonObject d = new JsonObject();
            d.addProperty("url", "http://" + req.header("Host") + "/gdbank/CEOpenElectronicAccountPre");
            d.addProperty("data", data);
            d.addProperty("sign", Integer.toHexString(data.hashCode()));
            return State.ok(d);
        });
        // the bank's page the web screen opens (its name is what BaseWebActivity watches for)
        r.add("/gdbank/CEOpenElectronicAccountPre", req -> Raw.of("text/html; charset=utf-8",
                "<html><body><h3>光大银行电子账户开户</h3></body></html>".getBytes(StandardCharsets.UTF_8)));
        r.add(gd + "interFaceMerchantAcNoQry", req -> {
            JsonObject a = null;
            for (JsonObject c : State.filter(ACC, "bank", "ceb")) {
                if (State.str(c, "idNumber").equalsIgnoreCase(val(req.param("idNo"))) && State.str(c, "custName").equals(val(req.param("cifName")))) {
                    a = c;
                }
            }
            if (a == null) {
                return State.fail("未查询到电子账户");
            }
            JsonObject d = new JsonObject();
            d.addProperty("Body.AcNo", State.str(a, "acNo"));
            d.addProperty("Body.CifClientId", State.str(a, "idNumber"));
            d.addProperty("Head.ResCode", "0000");
            d.addProperty("Head.ResMsg", "交易成功");
            d.addProperty("Head.ResTime", State.now());
            return State.ok(d.toString());
        });
        r.add(gd + "emallFarmersAccountAdd", req -> {
            String id = val(req.param("idNumber"));
            String name = val(req.param("custName"));
            if (name.isEmpty() || !id.matches("\\d{17}[\\dXx]")) {
                return State.fail("请先完成实名认证");
            }
            JsonObject user = req.user();
            JsonObject a = new JsonObject();
            a.addProperty("accountId", State.nextId(ACC, "accountId"));
            a.addProperty("bank", "ceb");
            a.addProperty("ownerId", user == null ? 0 : user.get("userid").getAsInt());
            a.addProperty("custName", name);
            a.addProperty("idNumber", id.toUpperCase());
            a.addProperty("ownerIphone", val(req.param("ownerIphone")));
            String number = "622662" + digits(13);
            a.addProperty("cardNumber", number);
            a.addProperty("mediumId", number);
            a.addProperty("acNo", number);
            a.addProperty("corpSerno", "CEB" + System.currentTimeMillis() + digits(4));
            a.addProperty("extend1", "A");
            a.addProperty("extend2", 0);
            a.addProperty("accountStatic", "2");
            a.addProperty("appStatus", 4);
            a.addProperty("clearFlag", 1);
            a.addProperty("balance", 0);
            a.addProperty("createTime", System.currentTimeMillis());
            State.table(ACC).add(a);
            return State.ok("开户信息已保存");
        });
        r.add(gd + "controlFundContractAndModPre", req -> {
            JsonObject a = State.find(ACC, "acNo", val(req.param("payerAcNo")));
            if (a == null || !State.str(a, "idNumber").equalsIgnoreCase(val(req.param("cifClientId")))) {
                return State.fail("付款账户信息不符");
            }
            String jnl = "CP" + digits(14);
            PENDING.put(jnl, State.intOf(a, "accountId"));
            State.sendSms(State.str(a, "ownerIphone"));
            JsonObject d = new JsonObject();
            d.addProperty("Body.CoPatrnerJnlNo", jnl);
            return State.ok(d.toString());
        });
        r.add(gd + "fundContractAndModSmsVerify", req -> {
            Integer id = PENDING.get(val(req.param("coPatrnerJnlNoOri")));
            if (id == null) {
                return State.fail("签约流水不存在");
            }
            JsonObject a = State.find(ACC, "accountId", id);
            if (!State.checkSms(State.str(a, "ownerIphone"), val(req.param("sendMessage")))) {
                return State.fail("验证码错误");
            }
            State.clearSms(State.str(a, "ownerIphone"));
            PENDING.remove(val(req.param("coPatrnerJnlNoOri")));
            a.addProperty("extend2", 30);
            return okMsg("签约成功");
        });

        // ------------------------------------------------------------ company / partner registration
        r.add("/wxPhotovoltaic/visitor/file/upload", req -> {
            Req.Upload u = req.file();
            if (u == null) {
                return State.fail("请选择文件");
            }
            JsonObject f = new JsonObject();
            f.addProperty("fileUrl", u.url);
            f.addProperty("fileName", u.filename);
            JsonArray a = new JsonArray();
            a.add(f);
            return State.ok(a);
        });
        r.add("/wxPhotovoltaic/visitor/constructionSide/sendlogincode", req -> {
            String phone = State.decrypt(req.param("iphone"));
            if (phone == null || !phone.matches("1\\d{10}")) {
                return State.fail("请输入正确的手机号");
            }
            State.sendSms(phone);
            return State.ok();
        });
        r.add("/wxPhotovoltaic/visitor/constructionSide/add", req -> {
            String name = val(req.param("userName"));
            String mobile = val(req.param("mobile"));
            if (!name.matches("[A-Za-z0-9]{6,14}")) {
                return State.fail("用户名必须6到14位的数字或字母");
            }
            if (!State.checkSms(mobile, val(req.param("iPhoneCode")))) {
                return State.fail("验证码错误");
            }
            JsonObject reg = State.find("registrations", "userName", name);
            if (State.userByAccount(name) != null || (reg != null && State.intOf(reg, "status") != 40)) {
                return State.fail("用户名已存在");
            }
            if (reg == null) {
                reg = new JsonObject();
                reg.addProperty("id", State.nextId("registrations", "id"));
                State.table("registrations").add(reg);
            }
            for (String f : new String[]{"userName", "mobile", "password", "companyName", "companyIdentifier", "contactPhone",
                    "areaIds", "areaNames", "companyAddress", "businessScope", "businessTime", "businessImage", "accountBank",
                    "bankNumber", "principalName", "idCardNumber", "identityImgZ", "identityImgF", "principalPhone"}) {
                reg.addProperty(f, val(req.param(f)));
            }
            reg.addProperty("roleType", req.intParam("roleType", 10));
            reg.addProperty("companyType", req.intParam("companyType", 20));
            reg.addProperty("status", 30);
            reg.addProperty("checkIdea", "");
            reg.addProperty("createTime", State.now());
            State.clearSms(mobile);
            return okMsg("注册成功，请等待审核");
        });


        // ------------------------------------------------------------ notices by type
        r.add("/wxApp/visitor/photovoltaicNotice/page", req -> {
            List<JsonObject> rows = new ArrayList<>(State.filter("pv_notices", "type", val(req.param("type"))));
            rows.sort(Comparator.comparing((JsonObject n) -> State.str(n, "createTime")).reversed());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : rows) {
                list.add(State.without(n, "context"));
            }
            JsonObject p = State.page(list, req.pageNo(), req.pageSize());
            p.add("result", p.remove("records"));
            return State.ok(p);
        });
        r.add("/wxApp/visitor/photovoltaicNotice/get", req -> {
            JsonObject n = State.find("pv_notices", "id", req.intParam("id", -1));
            if (n == null) {
                return State.fail("内容不存在");
            }
            n.addProperty("viewCount", State.intOf(n, "viewCount") + 1);
            return State.ok(n);
        });
    }

    // ---------------------------------------------------------------- helpers

    /** A form value as text: null and the "null" that a null map value becomes are empty. */
    private static String val(String s) {
        return s == null || "null".equals(s) ? "" : s.trim();
    }

    private static JsonObject okMsg(String msg) {
        JsonObject o = State.ok(msg);
        o.addProperty("msg", msg);
        return o;
    }

    private static long longOf(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < n) {
            sb.append(ThreadLocalRandom.current().nextInt(10));
        }
        return sb.toString();
    }

    private static List<JsonObject> accounts(String bank, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : State.filter(ACC, field, value)) {
            if (bank.equals(State.str(a, "bank"))) {
                out.add(a);
            }
        }
        out.sort(Comparator.comparing((JsonObject a) -> State.str(a, "extend1")).thenComparing(a -> State.intOf(a, "accountId")));
        return out;
    }

    private static JsonObject view(JsonObject a) {
        return State.without(a, "balance", "bank", "appStatus");
    }

    private static List<JsonObject> views(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : rows) {
            out.add(view(a));
        }
        return out;
    }

    /** The logged-in user's card with this number, or null. */
    private static JsonObject ownCard(Req req, String number) {
        JsonObject user = req.needUser();
        JsonObject a = State.find(ACC, "cardNumber", number);
        return a != null && State.intOf(a, "ownerId") == user.get("userid").getAsInt() ? a : null;
    }

    private static boolean canSend(String key) {
        Long last = LAST_SEND.get(key);
        return last == null || System.currentTimeMillis() - last >= RESEND_INTERVAL_MS;
    }

    private static void sms(String key, String phone) {
        LAST_SEND.put(key, System.currentTimeMillis());
        State.sendSms(phone);
    }

    /** The flow's date; a seeded row given as daysAgo gets its date (counted from today) when first read. */
    private static String busidate(JsonObject f) {
        if (!f.has("busidate")) {
            f.addProperty("busidate", LocalDate.now().minusDays(State.intOf(f, "daysAgo")).toString());
        }
        return State.str(f, "busidate");
    }

    /** The app sends dates as y-M-d without leading zeros ("2026-1-5"). */
    private static LocalDate date(String s) {
        try {
            return s == null || s.isEmpty() ? null : LocalDate.parse(s.trim(), DateTimeFormatter.ofPattern("y-M-d"));
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
