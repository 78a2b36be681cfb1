package emall.stub;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

/**
 * The account: register (RegisterActivity), forgot password (ForgetPasswordActivity, ForgetPwdSecondActivity),
 * nickname and avatar (UserCenterActivity), login password (UpadateLoginPswActivity), pay password
 * (ModifyPayPswActivity) and bound phone (ModifyPhoneNumberActivity). SMS codes go through State.sendSms.
 */
final class AccountRoutes {

    /** Phones whose SMS and image code passed newVerifyCode1; each may set a new password once. */
    private static final Set<String> RESET_ALLOWED = new HashSet<>();

    private AccountRoutes() {
    }

    static void register(Routes r) {
        RESET_ALLOWED.clear();

        // RegisterActivity.sendSmsCode: telephone RSA-encrypted
        r.add("/wxPhotovoltaic/visitor/sendMessageByRegister", req -> {
            String phone = plain(req.param("telephone"));
            if (!isMobile(phone)) {
                return State.fail("请输入正确的手机号");
            }
            if (State.userByAccount(phone) != null) {
                return State.fail("该手机号已注册");
            }
            State.sendSms(phone);
            return State.ok();
        });
        // RegisterActivity.register: telephone and password RSA-encrypted, code the SMS code
        r.add("/wxPhotovoltaic/visitor/userInfoRegister", req -> {
            String phone = plain(req.param("telephone"));
            String password = plain(req.param("password"));
            if (!isMobile(phone)) {
                return State.fail("请输入正确的手机号");
            }
            if (State.userByAccount(phone) != null) {
                return State.fail("该手机号已注册");
            }
            if (!State.checkSms(phone, req.param("code"))) {
                return State.fail("验证码错误");
            }
            String bad = passwordProblem(password);
            if (bad != null) {
                return State.fail(bad);
            }
            JsonObject u = new JsonObject();
            u.addProperty("userid", State.nextId("users", "userid"));
            u.addProperty("username", phone);
            u.addProperty("password", password);
            u.addProperty("telephone", phone);
            u.addProperty("usernickname", "");
            u.addProperty("userTruename", "");
            u.addProperty("userEmail", "");
            u.addProperty("userHeadimg", "");
            u.addProperty("balance", 0);
            u.addProperty("registerBalance", 0);
            u.addProperty("userPoint", "0");
            u.addProperty("userUseState", 4);
            u.addProperty("userCheckState", 0);
            u.addProperty("accountType", "1");
            u.addProperty("roleid", 3);
            u.addProperty("parentId", 0);
            u.addProperty("userCreattime", System.currentTimeMillis());
            State.table("users").add(u);
            State.clearSms(phone);
            return withMsg(State.ok(), "注册成功");
        });

        // ForgetPasswordActivity.sendSmsCode: telephone RSA-encrypted, must belong to a user
        r.add("/wxApp/visitor/newSendMessageByForgetPass", req -> {
            String phone = plain(req.param("telephone"));
            if (!isMobile(phone)) {
                return State.fail("请输入正确的手机号");
            }
            if (State.find("users", "telephone", phone) == null) {
                return State.fail("该手机号未注册");
            }
            State.sendSms(phone);
            return State.ok();
        });
        // ForgetPasswordActivity.verifyCode: telephone (encrypted), code (SMS), imgCode + randCode (image code)
        r.add("/wxApp/visitor/newVerifyCode1", req -> {
            String phone = plain(req.param("telephone"));
            if (!State.checkImageCode(req.param("randCode", ""), req.param("imgCode"))) {
                return State.fail("图形验证码错误");
            }
            if (!State.checkSms(phone, req.param("code"))) {
                return State.fail("短信验证码错误");
            }
            State.clearSms(phone);
            RESET_ALLOWED.add(phone);
            return State.ok();
        });
        // ForgetPwdSecondActivity.updatePassword: newPass, newPassTwo, phone (all encrypted)
        r.add("/wxApp/visitor/updatePass", req -> {
            String phone = plain(req.param("phone"));
            JsonObject user = State.find("users", "telephone", phone);
            if (user == null || !RESET_ALLOWED.contains(phone)) {
                return State.fail("请先验证手机号");
            }
            String pass = plain(req.param("newPass"));
            if (pass == null || !pass.equals(plain(req.param("newPassTwo")))) {
                return State.fail("两次密码不一致");
            }
            String bad = passwordProblem(pass);
            if (bad != null) {
                return State.fail(bad);
            }
            user.addProperty("password", pass);
            RESET_ALLOWED.remove(phone);
            return State.ok();
        });

        // UpadateLoginPswActivity: JSON {oldPass, newPass, newPassTwo (encrypted), userId}, sent without a token
        r.add("/wxApp/pub/updatePass", req -> {
            JsonObject user = req.user() != null ? req.user() : State.userById(req.param("userId"));
            if (user == null) {
                return State.fail(State.NOT_LOGGED_IN, "登录已失效，请重新登录");
            }
            if (!State.str(user, "password").equals(plain(req.param("oldPass")))) {
                return State.fail("原始密码错误");
            }
            String pass = plain(req.param("newPass"));
            if (pass == null || !pass.equals(plain(req.param("newPassTwo")))) {
                return State.fail("两次新密码输入不一致！");
            }
            String bad = passwordProblem(pass);
            if (bad != null) {
                return State.fail(bad);
            }
            user.addProperty("password", pass);
            return State.ok();
        });

        // UserCenterActivity.updateNickname: usernickname
        r.add("/wxApp/pub/updateUser", req -> {
            JsonObject user = req.needUser();
            String nickname = req.param("usernickname", "").trim();
            if (nickname.isEmpty()) {
                return State.fail("请输入昵称");
            }
            user.addProperty("usernickname", nickname);
            return State.ok();
        });
        // UserCenterActivity.uploadAvatarFiles: multipart "file"; data = the new head path under /objimgsapp/
        r.add("/wxApp/pub/FileUpload/uploadhead", req -> {
            JsonObject user = req.needUser();
            Req.Upload f = req.file();
            if (f == null) {
                return State.fail("请选择图片");
            }
            String type = f.contentType == null ? "" : f.contentType.toLowerCase();
            if (!type.startsWith("image/") || type.contains("gif") || String.valueOf(f.filename).toLowerCase().endsWith(".gif")) {
                return State.fail("不支持上传动态图片，请更换");
            }
            String head = f.url.substring(1);
            user.addProperty("userHeadimg", head);
            return State.ok(head);
        });
        // The head path the app loads: /objimgsapp/upload/N/NAME is the uploaded file
        r.addPrefix("/objimgsapp/upload/", req -> {
            File f = State.uploadedFile(req.path.substring("/objimgsapp".length()));
            if (f == null) {
                return Raw.placeholder(req.path);
            }
            String type = Files.probeContentType(f.toPath());
            return Raw.of(type == null ? "application/octet-stream" : type, Files.readAllBytes(f.toPath()));
        });

        // ModifyPayPswActivity.sendPayCode: telephone (plain) must be the user's own
        r.add("/wxApp/pub/sendMessageByPayPass", req -> {
            JsonObject user = req.needUser();
            String phone = req.param("telephone", "");
            if (!phone.equals(State.str(user, "telephone"))) {
                return State.fail("请输入正确的手机号");
            }
            State.sendSms(phone);
            return State.ok();
        });
        // ModifyPayPswActivity.submitPayPassword: telephone, payPass, payPassTwo (encrypted), code
        r.add("/wxApp/pub/updatePayPass", req -> {
            JsonObject user = req.needUser();
            String phone = plain(req.param("telephone"));
            if (phone == null || !phone.equals(State.str(user, "telephone"))) {
                return State.fail("请输入正确的手机号");
            }
            if (!State.checkSms(phone, req.param("code"))) {
                return State.fail("验证码错误");
            }
            String pass = plain(req.param("payPass"));
            if (pass == null || !pass.matches("\\d{6}")) {
                return State.fail("支付密码应为6位数字");
            }
            if (!pass.equals(plain(req.param("payPassTwo")))) {
                return State.fail("两次密码不一致");
            }
            user.addProperty("payPassword", pass);
            State.clearSms(phone);
            return State.ok();
        });

        // ModifyPhoneNumberActivity.sendPhoneCode: telephone = the new number (plain)
        r.add("/wxApp/pub/sendMessageByTelPhone", req -> {
            req.needUser();
            String phone = req.param("telephone", "");
            if (!isMobile(phone)) {
                return State.fail("请输入正确的手机号");
            }
            if (State.userByAccount(phone) != null) {
                return State.fail("该手机号已被绑定");
            }
            State.sendSms(phone);
            return State.ok();
        });
        // ModifyPhoneNumberActivity: telephone = old, telephoneOne = new (both encrypted), code sent to the new one
        r.add("/wxApp/pub/updateTelphone", req -> {
            JsonObject user = req.needUser();
            String old = plain(req.param("telephone"));
            String phone = plain(req.param("telephoneOne"));
            if (old == null || !old.equals(State.str(user, "telephone"))) {
                return State.fail("原手机号不正确");
            }
            if (!isMobile(phone)) {
                return State.fail("请输入正确的手机号");
            }
            if (State.userByAccount(phone) != null) {
                return State.fail("该手机号已被绑定");
            }
            if (!State.checkSms(phone, req.param("code"))) {
                return State.fail("验证码错误");
            }
            user.addProperty("telephone", phone);
            State.clearSms(phone);
            return State.ok();
        });
    }

    /** An RSA-encrypted field in plain text; a field sent unencrypted stays as it is. */
    private static String plain(String value) {
        String p = State.decrypt(value);
        return p != null ? p.trim() : value == null ? null : value.trim();
    }

    private static boolean isMobile(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** The login password rules: 8-16 characters, letters and digits both present. */
    private static String passwordProblem(String password) {
        if (password == null || password.length() < 8 || password.length() > 16) {
            return "密码长度应为8~16位数字与字母组合";
        }
        if (!password.matches(".*[0-9].*") || !password.matches(".*[a-zA-Z].*")) {
            return "不能输入纯数字或纯字母的密码";
        }
        return null;
    }

    private static JsonObject withMsg(JsonObject reply, String msg) {
        reply.addProperty("msg", msg);
        return reply;
    }
}
