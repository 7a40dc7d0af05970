// Stand-in for the app's backend (stubs/server): the in-memory state every route reads and
// changes, seeded from seed.json (accounts, config, matches, lives, anchors, news, videos,
// experts, red packets, balances). Nothing is written to disk.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.KeySpec;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class StubState {
    /** The app shows match days and times in GMT+8. */
    public static final ZoneId ZONE = ZoneId.of("GMT+8");
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final long TOKEN_TTL_SECONDS = 30L * 24 * 3600;
    /** How many of a room's last chat messages come with its history_message. */
    static final int ROOM_HISTORY = 20;
    static final long GUEST_TTL_SECONDS = 7L * 24 * 3600;

    final String host;
    final SecureRandom random = new SecureRandom();
    final AtomicInteger ids = new AtomicInteger(200000);

    JsonObject config;
    JsonObject launchAd;
    JsonObject homePopAd;
    JsonArray liveBadge;
    JsonArray emoji;
    public volatile int maintenance;

    /** Accounts and guests by id; password hashes and salts are kept apart from the user data. */
    final Map<String, JsonObject> users = new java.util.concurrent.ConcurrentSkipListMap<>();
    final Map<String, String> accountToId = new HashMap<>();
    final Map<String, String[]> passwords = new HashMap<>();
    final Map<String, String[]> tokens = new HashMap<>(); // token -> {uid, expiresEpochSecond}
    public final Map<String, JsonObject> guests = new java.util.concurrent.ConcurrentHashMap<>();

    /** Verification codes: mobile -> {code, sentEpochSecond}; captcha uuid -> text. */
    final Map<String, String[]> smsCodes = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();

    final Map<String, JsonObject> events = new LinkedHashMap<>();
    final Map<String, JsonObject> teams = new LinkedHashMap<>();
    public final List<JsonObject> matches = new ArrayList<>();
    public final List<JsonObject> lives = new ArrayList<>();
    final List<JsonObject> news = new ArrayList<>();
    final List<JsonObject> shortVideos = new ArrayList<>();
    final List<JsonObject> experts = new ArrayList<>();
    final List<JsonObject> plans = new ArrayList<>();
    final List<JsonObject> quizzes = new ArrayList<>();
    final List<JsonObject> gifts = new ArrayList<>();
    final List<JsonObject> luckyMoneyItems = new ArrayList<>();
    final List<JsonObject> consumeTypes = new ArrayList<>();
    final List<JsonObject> chat = new ArrayList<>();

    /** uid -> followed anchor id -> notify flag. */
    final Map<String, Map<String, Integer>> anchorFollows = new HashMap<>();
    /** uid -> followed match keys "sport:id". */
    final Map<String, Set<String>> matchFollows = new HashMap<>();
    /** uid -> "sport:id" -> vote item. */
    final Map<String, Map<String, String>> votes = new HashMap<>();
    /** uid -> unlocked plan ids. */
    final Map<String, Set<String>> unlockedPlans = new HashMap<>();

    /** Balance history (账单): each row has uid, consume_type, gold/money change, remark, time. */
    final List<JsonObject> profits = new ArrayList<>();
    /**
     * Recharge / withdraw orders (余额明细). status as the app's recharge screens read it: 1 in
     * progress (an order made here stays so, since no payment is ever taken), 2 credited, 3 closed.
     */
    final List<JsonObject> moneyOrders = new ArrayList<>();
    /** Red packets sent, their shares and the draws. */
    final List<JsonObject> packets = new ArrayList<>();
    final List<JsonObject> draws = new ArrayList<>();
    /** uid -> "yyyy-MM-dd" check-in days. */
    public final Map<String, Set<String>> checkins = new HashMap<>();
    /** uid + day -> stage counters (watchLive, sendComment, shareMessage, ...). */
    final Map<String, JsonObject> taskStages = new HashMap<>();
    /** uid -> bag gifts: giftid -> amount. */
    final Map<String, Map<String, Integer>> bags = new HashMap<>();
    public final List<JsonObject> reports = new ArrayList<>();
    public final List<JsonObject> feedback = new ArrayList<>();
    public final List<JsonObject> cancelApplies = new ArrayList<>();
    final List<JsonObject> activations = new ArrayList<>();
    final List<JsonObject> uploadKeys = new ArrayList<>();
    /** WeChat/QQ accounts as their provider would have verified them: "wx:openid" -> account. */
    final Map<String, JsonObject> thirdAccounts = new HashMap<>();
    JsonObject tasksConfig;
    /** What only the W version asks for (mall, moments, room managers, ...). */
    WelvarixState w;

    private StubState(String host) {
        this.host = host;
    }

    static StubState load(String host) {
        StubState s = new StubState(host);
        try (InputStream in = StubState.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("seed.json not on the class path (stubserver/seed.json)");
            }
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{host}", host);
            s.seed(JsonParser.parseString(text).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return s;
    }

    private void seed(JsonObject seed) {
        maintenance = seed.get("maintenance").getAsInt();
        config = seed.getAsJsonObject("config");
        launchAd = seed.getAsJsonObject("launch_ad");
        homePopAd = seed.getAsJsonObject("home_pop_ad");
        liveBadge = seed.getAsJsonArray("live_badge");
        emoji = seed.getAsJsonArray("emoji");
        tasksConfig = seed.getAsJsonObject("tasks");
        String now = nowText();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            String pwd = u.remove("password").getAsString();
            String id = u.get("id").getAsString();
            u.addProperty("regist_time", now);
            u.addProperty("status", "1");
            JsonObject profile = u.has("profile") ? u.getAsJsonObject("profile") : new JsonObject();
            profile.addProperty("uid", id);
            u.add("profile", profile);
            JsonObject invite = new JsonObject();
            invite.addProperty("invite_code", inviteCode(id));
            invite.addProperty("uid", id);
            u.add("invite", invite);
            users.put(id, u);
            if (u.has("account") && !u.get("account").getAsString().isEmpty()) {
                accountToId.put(u.get("account").getAsString(), id);
            }
            setPassword(id, pwd);
        }
        for (JsonElement e : seed.getAsJsonArray("events")) {
            events.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("teams")) {
            teams.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
        LocalDate today = LocalDate.now(ZONE);
        for (JsonElement e : seed.getAsJsonArray("matches")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            if (m.has("min")) {
                // kick-off relative to now (matches under way or starting soon)
                m.addProperty("time", nowSec() + m.remove("min").getAsLong() * 60);
            } else {
                LocalDate day = today.plusDays(m.remove("day").getAsInt());
                LocalTime t = LocalTime.parse(m.remove("hm").getAsString());
                m.addProperty("time", ZonedDateTime.of(day, t, ZONE).toEpochSecond());
            }
            matches.add(m);
        }
        for (JsonElement e : seed.getAsJsonArray("lives")) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            l.addProperty("start_stamp", String.valueOf(System.currentTimeMillis() / 1000 - l.get("started_min_ago").getAsInt() * 60L));
            l.remove("started_min_ago");
            lives.add(l);
        }
        addAll(seed, "news", news);
        for (JsonObject n : news) {
            // the app reads pubdate as epoch seconds
            LocalDateTime at = LocalDateTime.parse(n.get("pubdate").getAsString().replace(' ', 'T'));
            n.addProperty("pubdate", String.valueOf(at.atZone(ZONE).toEpochSecond()));
        }
        addAll(seed, "short_videos", shortVideos);
        addAll(seed, "experts", experts);
        addAll(seed, "plans", plans);
        addAll(seed, "quizzes", quizzes);
        addAll(seed, "gifts", gifts);
        addAll(seed, "luckymoney", luckyMoneyItems);
        addAll(seed, "consume_types", consumeTypes);
        for (JsonElement e : seed.getAsJsonArray("third_accounts")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            thirdAccounts.put(a.get("third_source").getAsString() + ":" + a.get("openid").getAsString(), a);
        }
        for (JsonElement e : seed.getAsJsonArray("follows")) {
            JsonObject f = e.getAsJsonObject();
            anchorFollows.computeIfAbsent(f.get("uid").getAsString(), k -> new LinkedHashMap<>())
                    .put(f.get("anchorid").getAsString(), 1);
        }
        for (JsonElement e : seed.getAsJsonArray("money_orders")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("create_time", ZonedDateTime.now(ZONE).minusDays(o.remove("days_ago").getAsInt()).format(DT));
            o.addProperty("update_time", o.get("create_time").getAsString());
            moneyOrders.add(o);
        }
        w = WelvarixState.seed(this, seed);
    }

    private static void addAll(JsonObject seed, String key, List<JsonObject> into) {
        for (JsonElement e : seed.getAsJsonArray(key)) {
            into.add(e.getAsJsonObject().deepCopy());
        }
    }

    // ---- time -------------------------------------------------------------------------------

    static String nowText() {
        return ZonedDateTime.now(ZONE).format(DT);
    }

    static String today() {
        return LocalDate.now(ZONE).format(DAY);
    }

    static long nowSec() {
        return System.currentTimeMillis() / 1000;
    }

    int nextId() {
        return ids.incrementAndGet();
    }

    // ---- accounts ---------------------------------------------------------------------------

    static String inviteCode(String id) {
        return Integer.toString(Integer.parseInt(id) * 7 + 100000, 36).toUpperCase();
    }

    synchronized void setPassword(String uid, String pwd) {
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        String s = Base64.getEncoder().encodeToString(salt);
        passwords.put(uid, new String[]{s, hash(pwd, salt)});
    }

    synchronized boolean checkPassword(String uid, String pwd) {
        String[] p = passwords.get(uid);
        if (p == null) {
            return false;
        }
        byte[] salt = Base64.getDecoder().decode(p[0]);
        return MessageDigest.isEqual(hash(pwd, salt).getBytes(StandardCharsets.US_ASCII), p[1].getBytes(StandardCharsets.US_ASCII));
    }

    private static String hash(String pwd, byte[] salt) {
        try {
            KeySpec spec = new PBEKeySpec(pwd.toCharArray(), salt, 10000, 256);
            byte[] h = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            return Base64.getEncoder().encodeToString(h);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new session token for the user; earlier tokens of the same user stop working. */
    synchronized String issueToken(String uid) {
        tokens.values().removeIf(t -> t[0].equals(uid));
        byte[] b = new byte[24];
        random.nextBytes(b);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        tokens.put(token, new String[]{uid, String.valueOf(nowSec() + TOKEN_TTL_SECONDS)});
        return token;
    }

    synchronized JsonObject userByToken(String token) {
        String[] t = tokens.get(token);
        if (t == null) {
            return null;
        }
        if (Long.parseLong(t[1]) < nowSec()) {
            tokens.remove(token);
            return null;
        }
        return users.get(t[0]);
    }

    synchronized void dropTokens(String uid) {
        tokens.values().removeIf(t -> t[0].equals(uid));
    }

    /** Ends every session of the user except the one with this token. */
    synchronized void dropTokensBut(String uid, String keep) {
        tokens.entrySet().removeIf(e -> e.getValue()[0].equals(uid) && !e.getKey().equals(keep));
    }

    /** IM signature stand-in: an opaque per-user value (the IM stand-in does not check it). */
    String imSign(String uid) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] h = md.digest(("txim:" + uid + ":" + host).getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(h);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public JsonObject user(String id) {
        return users.get(id);
    }

    public String userIdByAccount(String account) {
        return accountToId.get(account);
    }

    /** The text of the picture code drawn for a uuid (what the user reads off the image). */
    public synchronized String captchaText(String uuid) {
        return captchas.get(uuid);
    }

    /** The last SMS code sent to a mobile (what the user would read on the phone). */
    public synchronized String smsCode(String mobile) {
        String[] c = smsCodes.get(mobile);
        return c == null ? null : c[0];
    }

    /** The text of the captcha image fetched with this uuid. */
    public synchronized String captcha(String uuid) {
        return captchas.get(uuid);
    }

    // ---- balances ---------------------------------------------------------------------------

    static int gold(JsonObject u) {
        return u.has("gold") && !u.get("gold").isJsonNull() ? (int) Double.parseDouble(u.get("gold").getAsString()) : 0;
    }

    /** Moves a user's gold by delta and writes the bill row; refuses to go below zero. */
    synchronized boolean moveGold(JsonObject u, int delta, String consumeType, String remark) {
        int g = gold(u) + delta;
        if (g < 0) {
            return false;
        }
        u.addProperty("gold", String.valueOf(g));
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId());
        row.addProperty("uid", u.get("id").getAsString());
        row.addProperty("consume_type", consumeType);
        row.addProperty("consume_type_name", consumeTypeName(consumeType));
        row.addProperty("coin_count", delta);
        row.addProperty("gold", delta);
        row.addProperty("balance", g);
        row.addProperty("remark", remark);
        // The bill rows the app shows read content (the text) and amount (the signed change).
        row.addProperty("content", remark);
        row.addProperty("amount", (delta > 0 ? "+" : "") + delta);
        row.addProperty("create_time", nowText());
        profits.add(0, row);
        return true;
    }

    String consumeTypeName(String type) {
        for (JsonObject c : consumeTypes) {
            if (c.get("consume_type").getAsString().equals(type)) {
                return c.get("name").getAsString();
            }
        }
        return type;
    }

    // ---- follows ----------------------------------------------------------------------------

    synchronized boolean followsAnchor(String uid, String anchorId) {
        return uid != null && anchorFollows.getOrDefault(uid, Map.of()).containsKey(anchorId);
    }

    synchronized int fansOf(String anchorId) {
        int n = 0;
        for (Map<String, Integer> m : anchorFollows.values()) {
            if (m.containsKey(anchorId)) {
                n++;
            }
        }
        return n;
    }

    synchronized boolean followsMatch(String uid, String key) {
        return uid != null && matchFollows.getOrDefault(uid, Set.of()).contains(key);
    }

    synchronized Set<String> matchKeys(String uid) {
        return new HashSet<>(matchFollows.getOrDefault(uid, Set.of()));
    }

    // ---- tasks ------------------------------------------------------------------------------

    synchronized JsonObject stages(String uid) {
        return taskStages.computeIfAbsent(uid + "@" + today(), k -> new JsonObject());
    }

    synchronized int stage(String uid, String name) {
        JsonObject s = stages(uid);
        return s.has(name) ? s.get(name).getAsInt() : 0;
    }

    synchronized void addStage(String uid, String name, int by) {
        JsonObject s = stages(uid);
        s.addProperty(name, stage(uid, name) + by);
    }

    /** The room group's last chat messages (RoomMessage), oldest first, as a room's history_message. */
    JsonArray roomHistory(String anchorId) {
        JsonArray out = new JsonArray();
        for (com.tencent.imsdk.v2.V2TIMMessage m : com.tencent.imsdk.v2.StandInImServer.groupMessages("LIVEROOM_" + anchorId)) {
            if (m.getElemType() == com.tencent.imsdk.v2.V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                JsonObject o = JsonParser.parseString(new String(m.getCustomElem().getData(), StandardCharsets.UTF_8)).getAsJsonObject();
                if ("RoomMessage".equals(o.get("Action").getAsString())) {
                    out.add(o);
                }
            }
        }
        while (out.size() > ROOM_HISTORY) {
            out.remove(0);
        }
        return out;
    }

    /** Posts {Action, Data} into the anchor's room group as the IM admin, as a backend does through the IM service. */
    void roomNotice(String anchorId, String action, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("Action", action);
        o.add("Data", data);
        com.tencent.imsdk.v2.StandInImServer.sendGroupCustomMessage(config.get("txim_admin").getAsString(), "LIVEROOM_" + anchorId,
                o.toString().getBytes(StandardCharsets.UTF_8));
    }
}
