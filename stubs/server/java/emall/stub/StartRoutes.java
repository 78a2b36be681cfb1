package emall.stub;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Start and login: the launch bulletin, the version check (MainActivity, MineFragment), the image
 * code and login (LoginActivity), token refresh and logout, and the user data MineFragment shows.
 */
final class StartRoutes {

    private StartRoutes() {
    }

    static void register(Routes r) {
        // MainActivity.checkBulletinStatus -> NoticeBean {data:{emallConfigure}}
        r.add("/wxApp/visitor/appBulletin/getAppBulletinStatus", req -> {
            JsonObject data = new JsonObject();
            JsonObject config = State.find("configs", "configurename", "appBulletinStatus");
            if (config != null) {
                data.add("emallConfigure", config);
            }
            return State.ok(data);
        });
        // MainActivity.fetchBulletin -> CheckNoticeBean {data:{lastBulletin}}: the newest published one
        r.add("/wxApp/visitor/appBulletin/getAppBulletin", req -> {
            JsonObject last = null;
            for (JsonObject b : State.filter("bulletins", "status", 1)) {
                if (last == null || State.str(b, "createDate").compareTo(State.str(last, "createDate")) > 0) {
                    last = b;
                }
            }
            JsonObject data = new JsonObject();
            if (last != null) {
                data.add("lastBulletin", last);
            }
            return State.ok(data);
        });
        // VersionResult {data:{latest, emallAppVersion}} for systemType + versionNo
        r.add("/wxApp/visitor/appVersion/getNewVersion", req -> {
            JsonObject newest = null;
            for (JsonObject v : State.filter("versions", "systemType", req.param("systemType", "1"))) {
                if (newest == null || compareVersions(State.str(v, "versionNo"), State.str(newest, "versionNo")) > 0) {
                    newest = v;
                }
            }
            if (newest == null) {
                return State.fail("暂无版本信息");
            }
            JsonObject data = new JsonObject();
            data.addProperty("latest", compareVersions(req.param("versionNo", "0"), State.str(newest, "versionNo")) >= 0);
            data.add("emallAppVersion", newest);
            return State.ok(data);
        });

        // LoginActivity/ForgetPasswordActivity: a new image code for randCode; data is the image path
        r.add("/wxApp/visitor/changeImage", req -> {
            String key = req.param("randCode", "");
            State.newImageCode(key);
            return State.ok("/wxApp/visitor/imageCode?randCode=" + URLEncoder.encode(key, StandardCharsets.UTF_8)
                    + "&t=" + System.nanoTime());
        });
        r.add("/wxApp/visitor/imageCode", req -> {
            String code = State.lastImageCode(req.param("randCode", ""));
            return code == null ? Raw.text(404, "no image code") : Raw.captcha(code);
        });

        // LoginActivity: loginName + password RSA-encrypted; code/randCode an optional image code
        r.add("/wxApp/visitor/login", req -> {
            String account = State.decrypt(req.param("loginName"));
            String password = State.decrypt(req.param("password"));
            if (account == null || account.trim().isEmpty()) {
                return State.fail("请输入用户名/手机号");
            }
            if (password == null || password.isEmpty()) {
                return State.fail("请输入密码");
            }
            String imageCode = req.param("code", "");
            if (!imageCode.isEmpty() && !State.checkImageCode(req.param("randCode", ""), imageCode)) {
                return State.fail("图形验证码错误");
            }
            JsonObject user = State.userByAccount(account.trim());
            if (user == null || !password.equals(State.str(user, "password"))) {
                return State.fail("用户名或密码错误");
            }
            return State.ok(loginData(user, State.newToken(user)));
        });
        // UserInfoPresenter.logout
        r.add("/wxApp/visitor/loginOut", req -> {
            req.needUser();
            State.dropToken(req.token());
            return State.ok();
        });
        // HttpClientManager.TokenInterceptor.refreshToken -> HttpResBean {data: new token}
        r.add("/wxApp/visitor/checkToken", req -> {
            JsonObject user = req.needUser();
            State.dropToken(req.token());
            return State.ok(State.newToken(user));
        });

        // UserInfoPresenter.loadUserInfo -> UserDetailInfo {data: ParentUserInfoBean}
        r.add("/wxApp/pub/userinfo", req -> State.ok(State.userView(req.needUser())));
        // MineFragment.loadBalance -> UserBalanceBean {data: "1280.50"}
        r.add("/wxApp/pub/userBalance", req -> State.ok(State.money(State.num(req.needUser(), "balance"))));
        // MineFragment.fetchInviteCode -> HttpResBean {data: code}; made once per user
        r.add("/wxPhotovoltaic/pub/farmer/getInvitationCode", req -> {
            JsonObject user = req.needUser();
            if (State.str(user, "invitationCode").isEmpty()) {
                user.addProperty("invitationCode", State.randomCode(6));
            }
            return State.ok(State.str(user, "invitationCode"));
        });
    }

    /** UserInfo.DataBean: {token, parentUserInfo}. */
    static JsonObject loginData(JsonObject user, String token) {
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.add("parentUserInfo", State.userView(user));
        return data;
    }

    /** "1.10.0" > "1.9.2"; missing parts count as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(part(x, i), part(y, i));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static int part(String[] p, int i) {
        try {
            return i < p.length ? Integer.parseInt(p[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
