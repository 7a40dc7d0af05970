// Stand-in for the app's backend (stubs/server): maintenance flag, common config, guest identity,
// captcha and SMS codes, register, login, password and profile changes, account requests.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import stubserver.PsimStubServer.StubError;

final class UserRoutes {
    private UserRoutes() {
    }

    static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");
    static final long SMS_TTL = 300;
    static final long SMS_INTERVAL = 60;

    static void register(PsimStubServer srv, StubState s) {
        // Maintenance check: a JSON envelope; status 1 means "under maintenance".
        srv.route(req -> {
            throw new StubError(s.maintenance == 1 ? 1 : 0, s.maintenance == 1 ? "系统维护中" : "正常");
        }, "/status.txt");

        srv.route(req -> {
            req.user();
            JsonObject data = new JsonObject();
            data.add("config", s.config.deepCopy());
            data.add("launch_ad", s.launchAd.deepCopy());
            data.add("live_badge", s.liveBadge.deepCopy());
            data.add("emoji", s.emoji.deepCopy());
            data.add("live_category", s.w.liveCategory.deepCopy());
            return data;
        }, "api/config/getCommonConfig");

        srv.route(req -> {
            req.user();
            return s.homePopAd.deepCopy();
        }, "/api/config/getHomePopAd");

        srv.route(req -> guest(s, req), "api/user/getGuestInfo");

        srv.route(req -> captchaImage(s, req), "api/user/smsCaptcha");

        srv.route(req -> sendCode(s, req), "/api/user/sendCode");

        srv.route(req -> {
            JsonObject u = req.needUser();
            String mobile = req.need("mobile");
            boolean checkMobile = !"1".equals(req.str("no_check_mobile"));
            if (checkMobile && !mobile.equals(u.get("account").getAsString())) {
                throw new StubError(1, "手机号与当前账号不一致");
            }
            return issueSms(s, mobile);
        }, "api/user/sendVerifyCode");

        srv.route(req -> {
            String account = req.need("account");
            String pwd = req.need("pwd");
            String code = req.need("smscode");
            checkMobile(account);
            checkPwd(pwd);
            synchronized (s) {
                if (s.accountToId.containsKey(account)) {
                    throw new StubError(1, "该手机号已注册");
                }
                useSms(s, account, code);
                String id = String.valueOf(s.nextId());
                JsonObject u = newUser(s, id, account, "用户" + account.substring(7));
                String inviter = req.str("invite_code");
                u.addProperty("login_action", "regist");
                s.users.put(id, u);
                s.accountToId.put(account, id);
                s.setPassword(id, pwd);
                if (!inviter.isEmpty()) {
                    u.addProperty("agentid", inviter);
                }
                return Views.selfUser(s, u, s.issueToken(id));
            }
        }, "/api/user/regist");

        srv.route(req -> {
            String account = req.need("account");
            String pwd = req.need("pwd");
            synchronized (s) {
                String id = s.accountToId.get(account);
                if (id == null) {
                    throw new StubError(1, "账号不存在");
                }
                JsonObject u = s.users.get(id);
                if ("0".equals(u.get("status").getAsString())) {
                    throw new StubError(1, "账号已注销");
                }
                if (!s.checkPassword(id, pwd)) {
                    throw new StubError(1, "账号或密码错误");
                }
                u.addProperty("login_action", "login");
                return Views.selfUser(s, u, s.issueToken(id));
            }
        }, "/api/user/login");

        srv.route(req -> {
            String mobile = req.need("mobile");
            String pwd = req.need("pwd");
            String code = req.need("smscode");
            checkMobile(mobile);
            checkPwd(pwd);
            synchronized (s) {
                String id = s.accountToId.get(mobile);
                if (id == null) {
                    throw new StubError(1, "该手机号未注册");
                }
                useSms(s, mobile, code);
                s.setPassword(id, pwd);
                JsonObject u = s.users.get(id);
                JsonObject caller = req.user();
                if (caller != null && caller.get("id").getAsString().equals(id)) {
                    // changed from the account's own settings: that session goes on, others end
                    s.dropTokensBut(id, req.str("token"));
                    return Views.selfUser(s, u, req.str("token"));
                }
                s.dropTokens(id);
                return Views.selfUser(s, u, s.issueToken(id));
            }
        }, "/api/user/changePwd");

        srv.route(req -> {
            JsonObject u = req.needUser();
            String mobile = req.need("mobile");
            String code = req.need("smscode");
            checkMobile(mobile);
            synchronized (s) {
                String other = s.accountToId.get(mobile);
                if (other != null && !other.equals(u.get("id").getAsString())) {
                    throw new StubError(1, "该手机号已绑定其他账号");
                }
                useSms(s, mobile, code);
                String old = u.has("account") ? u.get("account").getAsString() : "";
                s.accountToId.remove(old);
                s.accountToId.put(mobile, u.get("id").getAsString());
                u.addProperty("account", mobile);
                if (req.has("pwd")) {
                    checkPwd(req.str("pwd"));
                    s.setPassword(u.get("id").getAsString(), req.str("pwd"));
                }
                return null;
            }
        }, "/api/User/bindPhone", "api/User/bindPhone");

        srv.route(req -> {
            JsonObject u = req.needUser();
            return Views.selfUser(s, u, req.str("token"));
        }, "/api/User/getUserInfo");

        srv.route(req -> {
            JsonObject u = req.needUser();
            synchronized (s) {
                if (req.params.containsKey("nick_name")) {
                    String nick = req.str("nick_name");
                    if (nick.isEmpty() || nick.length() > 16) {
                        throw new StubError(1, "昵称长度为1-16个字符");
                    }
                    for (JsonObject o : s.users.values()) {
                        if (o != u && nick.equals(o.get("nick_name").getAsString())) {
                            throw new StubError(1, "昵称已被占用");
                        }
                    }
                    u.addProperty("nick_name", nick);
                }
                if (req.has("avatar")) {
                    u.addProperty("avatar", req.str("avatar"));
                }
                JsonObject profile = u.getAsJsonObject("profile");
                if (req.has("age")) {
                    int age = req.num("age", 0);
                    if (age < 1 || age > 120) {
                        throw new StubError(1, "年龄不正确");
                    }
                    profile.addProperty("age", String.valueOf(age));
                }
                if (req.params.containsKey("signature")) {
                    String sig = req.str("signature");
                    if (sig.length() > 100) {
                        throw new StubError(1, "签名不能超过100个字");
                    }
                    profile.addProperty("signature", sig);
                }
                return Views.selfUser(s, u, req.str("token"));
            }
        }, "api/User/editUserInfo");

        srv.route(req -> {
            String id = req.need("id");
            JsonObject u = s.users.get(id);
            if (u == null) {
                u = s.guests.get(id);
                if (u == null) {
                    throw new StubError(1, "用户不存在");
                }
                return u.deepCopy();
            }
            return Views.publicUser(s, u, req.uid());
        }, "api/user/getUserBasicInfo");

        srv.route(req -> {
            req.user();
            String id = req.need("userid");
            JsonObject u = s.users.get(id);
            if (u == null) {
                throw new StubError(1, "用户不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("last_online", u.has("last_online") ? u.get("last_online").getAsString() : StubState.nowText());
            return o;
        }, "api/user/getUserLastOnline");

        srv.route(req -> {
            JsonObject u = req.needUser();
            String content = req.str("content");
            synchronized (s) {
                JsonObject a = new JsonObject();
                a.addProperty("uid", u.get("id").getAsString());
                a.addProperty("content", content);
                a.addProperty("create_time", StubState.nowText());
                s.cancelApplies.add(a);
                u.addProperty("status", "0");
                s.dropTokens(u.get("id").getAsString());
            }
            return null;
        }, "api/user/cancelAccountApply");

        srv.route(req -> {
            JsonObject a = new JsonObject();
            for (String k : new String[]{"login_platform", "brand", "app_ver", "oaid", "uid"}) {
                a.addProperty(k, req.str(k));
            }
            a.addProperty("time", StubState.nowText());
            synchronized (s) {
                s.activations.add(a);
            }
            return null;
        }, "api/user/checkActivation", "api/user/checkDayRetention");

        // Third-party sign-in: the WeChat/QQ SDK stand-ins hand out one account per platform; the
        // seed holds them as their provider would have verified them (openid and access token).
        srv.route(req -> {
            JsonObject third = thirdAccount(s, req, req.str("third_source"));
            JsonObject o = new JsonObject();
            synchronized (s) {
                JsonObject u = third.has("uid") ? s.users.get(third.get("uid").getAsString()) : null;
                o.addProperty("bind_phone", u != null && !u.get("account").getAsString().isEmpty() ? "1" : "0");
            }
            return o;
        }, "/api/user/checkThirdBindPhone");
        srv.route(req -> thirdLogin(s, req, "wx"), "/api/user/wxlogin");
        srv.route(req -> thirdLogin(s, req, "qq"), "/api/user/qqlogin");

        srv.route(req -> {
            req.needUser();
            return new JsonArray();
        }, "/api/user/getUserThirdPrivateAgent");

        // Upload keys: short-lived credentials for the object store named in the config (the app's
        // upload stand-in asks for them before it stores a file).
        srv.route(req -> tempKeys(s, req.needUser().get("id").getAsString()), "api/Config/getTempKeysForCos");
        srv.route(req -> {
            checkSum(req, "log:");
            return tempKeys(s, "log");
        }, "api/config/getTempKeysForCosLog");
        srv.route(req -> {
            JsonObject o = new JsonObject();
            o.addProperty("success", 0);
            o.addProperty("new_captcha", true);
            return o;
        }, "api/config/gt");

        srv.route(req -> {
            JsonObject u = req.needUser();
            String me = u.get("id").getAsString();
            List<JsonObject> fans = new ArrayList<>();
            synchronized (s) {
                for (var e : s.anchorFollows.entrySet()) {
                    if (e.getValue().containsKey(me) && s.users.containsKey(e.getKey())) {
                        JsonObject f = Views.anchor(s, e.getKey(), me);
                        fans.add(f);
                    }
                }
            }
            return Views.arr(Views.page(fans, req.page(), req.size(20)));
        }, "/api/User/getFans");
    }

    /** PSimQCloudData: temporary credentials, valid for 30 minutes. */
    static JsonObject tempKeys(StubState s, String owner) {
        long now = StubState.nowSec();
        byte[] b = new byte[24];
        JsonObject cred = new JsonObject();
        s.random.nextBytes(b);
        cred.addProperty("tmpSecretId", "AKID" + java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b));
        s.random.nextBytes(b);
        cred.addProperty("tmpSecretKey", java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b));
        s.random.nextBytes(b);
        cred.addProperty("sessionToken", java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b));
        JsonObject o = new JsonObject();
        o.add("credentials", cred);
        o.addProperty("startTime", now);
        o.addProperty("expiredTime", now + 1800);
        o.addProperty("expiration", java.time.Instant.ofEpochSecond(now + 1800).toString());
        o.addProperty("requestId", java.util.UUID.randomUUID().toString());
        synchronized (s) {
            JsonObject issued = o.deepCopy();
            issued.addProperty("owner", owner);
            s.uploadKeys.add(issued);
        }
        return o;
    }

    static JsonObject newUser(StubState s, String id, String account, String nick) {
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("account", account);
        u.addProperty("nick_name", nick);
        u.addProperty("avatar", s.host + "/static/avatar/default.png");
        u.addProperty("gold", "0");
        u.addProperty("money", "0.00");
        u.addProperty("user_level", "1");
        u.addProperty("vip_level", "0");
        u.addProperty("vip_date", "");
        u.addProperty("is_anchor", "0");
        u.addProperty("is_anchor_admin", "0");
        u.addProperty("is_admin_expert", "0");
        u.addProperty("is_gift_sender", "0");
        u.addProperty("is_no_popad", "0");
        u.addProperty("is_no_qrad", "0");
        u.addProperty("is_operate", "0");
        u.addProperty("create_from_backend", "0");
        u.addProperty("agentid", "0");
        u.addProperty("status", "1");
        u.addProperty("regist_time", StubState.nowText());
        JsonObject profile = new JsonObject();
        profile.addProperty("uid", id);
        profile.addProperty("age", "18");
        profile.addProperty("gender", "0");
        profile.addProperty("signature", "");
        u.add("profile", profile);
        JsonObject invite = new JsonObject();
        invite.addProperty("invite_code", StubState.inviteCode(id));
        invite.addProperty("uid", id);
        u.add("invite", invite);
        return u;
    }

    /** The verified third-party account the openid and access token name, or an error. */
    static JsonObject thirdAccount(StubState s, StubRequest req, String source) throws StubError {
        String openid = req.need("openid");
        String token = req.need("access_token");
        synchronized (s) {
            JsonObject a = s.thirdAccounts.get(source + ":" + openid);
            if (a == null || !token.equals(a.get("access_token").getAsString())) {
                throw new StubError(1, "授权已失效，请重新授权");
            }
            return a;
        }
    }

    /**
     * wxlogin/qqlogin: signs the third-party account in, making its user on the first sign-in.
     * With account and smscode it binds that phone first: a user already registered on the phone
     * takes the third-party account, otherwise the phone becomes this user's account.
     */
    static Object thirdLogin(StubState s, StubRequest req, String source) throws StubError {
        JsonObject third = thirdAccount(s, req, source);
        String account = req.str("account");
        String action = "login";
        synchronized (s) {
            JsonObject u = third.has("uid") ? s.users.get(third.get("uid").getAsString()) : null;
            if (!account.isEmpty()) {
                checkMobile(account);
                useSms(s, account, req.need("smscode"));
                String owner = s.accountToId.get(account);
                if (owner != null) {
                    u = s.users.get(owner);
                } else if (u != null) {
                    s.accountToId.remove(u.get("account").getAsString());
                }
            }
            if (u == null) {
                String id = String.valueOf(s.nextId());
                u = newUser(s, id, "", third.get("nick_name").getAsString());
                u.addProperty("avatar", third.get("avatar").getAsString());
                s.users.put(id, u);
                action = "regist";
            }
            String id = u.get("id").getAsString();
            if ("0".equals(u.get("status").getAsString())) {
                throw new StubError(1, "账号已注销");
            }
            if (!account.isEmpty() && !s.accountToId.containsKey(account)) {
                u.addProperty("account", account);
                s.accountToId.put(account, id);
            }
            third.addProperty("uid", id);
            u.addProperty("login_action", action);
            return Views.selfUser(s, u, s.issueToken(id));
        }
    }

    static void checkMobile(String m) throws StubError {
        if (!MOBILE.matcher(m).matches()) {
            throw new StubError(1, "手机号格式不正确");
        }
    }

    static void checkPwd(String p) throws StubError {
        if (p.length() < 6 || p.length() > 16) {
            throw new StubError(1, "密码长度为6-16位");
        }
    }

    /** check_sum = MD5(prefix + "timestamp=<t>&random_num=<n>"), the way the client signs it. */
    static void checkSum(StubRequest req, String prefix) throws StubError {
        String t = req.need("timestamp");
        String n = req.need("random_num");
        String sum = req.need("check_sum");
        long ts;
        try {
            ts = Long.parseLong(t);
        } catch (NumberFormatException e) {
            throw new StubError(1, "参数错误: timestamp");
        }
        if (Math.abs(StubState.nowSec() - ts) > 24 * 3600) {
            throw new StubError(1, "请求已过期，请校准手机时间");
        }
        if (!md5(prefix + "timestamp=" + t + "&random_num=" + n).equalsIgnoreCase(sum)) {
            throw new StubError(1, "签名错误");
        }
    }

    static String md5(String text) {
        try {
            byte[] h = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : h) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object guest(StubState s, StubRequest req) throws StubError {
        checkSum(req, "");
        synchronized (s) {
            String id = String.valueOf(s.nextId());
            JsonObject g = new JsonObject();
            g.addProperty("userid", id);
            g.addProperty("id", id);
            g.addProperty("nick_name", "游客" + id.substring(id.length() - 4));
            g.addProperty("avatar", s.host + "/static/avatar/default.png");
            g.addProperty("txim_sign", s.imSign(id));
            g.addProperty("expire_time", ZonedDateTime.now(StubState.ZONE).plusSeconds(StubState.GUEST_TTL_SECONDS).format(StubState.DT));
            s.guests.put(id, g);
            return g.deepCopy();
        }
    }

    private static Object captchaImage(StubState s, StubRequest req) throws StubError {
        String uuid = req.need("code");
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            text.append(s.random.nextInt(10));
        }
        synchronized (s) {
            s.captchas.put(uuid, text.toString());
        }
        return new PsimStubServer.Raw(200, "image/png", CaptchaPng.render(text.toString(), s.random));
    }

    private static Object sendCode(StubState s, StubRequest req) throws StubError {
        String mobile = req.need("mobile");
        checkMobile(mobile);
        // W's screens ask for the SMS code with the mobile alone (they show no picture code); a
        // request that names a picture code (G) must carry its text.
        if (!req.has("code") && !req.has("captcha")) {
            return issueSms(s, mobile);
        }
        if (!req.has("code") || !req.has("captcha")) {
            throw new StubError(1, "请输入图形验证码");
        }
        String want;
        synchronized (s) {
            want = s.captchas.remove(req.str("code"));
        }
        if (want == null || !want.equalsIgnoreCase(req.str("captcha"))) {
            throw new StubError(1, "图形验证码错误");
        }
        return issueSms(s, mobile);
    }

    static JsonObject issueSms(StubState s, String mobile) throws StubError {
        checkMobile(mobile);
        synchronized (s) {
            String[] last = s.smsCodes.get(mobile);
            if (last != null && StubState.nowSec() - Long.parseLong(last[1]) < SMS_INTERVAL) {
                throw new StubError(1, "发送过于频繁，请稍后再试");
            }
            String code = String.format("%06d", s.random.nextInt(1000000));
            s.smsCodes.put(mobile, new String[]{code, String.valueOf(StubState.nowSec())});
            // No SMS is sent. The code appears only in the server's console output and through
            // StubState.smsCode, which is where a tester reads it before calling register,
            // changePwd, bindPhone or a third-party login.
            System.out.println("[stub sms] " + mobile + " code " + code);
        }
        JsonObject o = new JsonObject();
        o.addProperty("mobile", mobile);
        o.addProperty("expire", SMS_TTL);
        return o;
    }

    static void useSms(StubState s, String mobile, String code) throws StubError {
        synchronized (s) {
            String[] c = s.smsCodes.get(mobile);
            if (c == null || !c[0].equals(code)) {
                throw new StubError(1, "验证码错误");
            }
            if (StubState.nowSec() - Long.parseLong(c[1]) > SMS_TTL) {
                s.smsCodes.remove(mobile);
                throw new StubError(1, "验证码已过期");
            }
            s.smsCodes.remove(mobile);
        }
    }
}
