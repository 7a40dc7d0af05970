// Stand-in for the app's backend (stubs/server): the part of the in-memory state only the W
// version (com.welvarix.live) asks for: mall goods and orders, addresses, moments with comments,
// likes, collections and unlocks, room managers and bans, the gift log the contribution ranks and gift
// income come from, withdrawals, agent profits and the VIP price list. Seeded from the W keys of
// seed.json; users, balances, lives and matches stay in StubState and are shared with G. Every
// change is made holding the StubState lock, as the G routes do.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class WelvarixState {
    final StubState s;
    JsonArray liveCategory = new JsonArray();
    final List<JsonObject> scrollAds = new ArrayList<>();
    /** The platform's activities, newest first: id, title, thumb_url, start_time, end_time. */
    final List<JsonObject> activities = new ArrayList<>();
    final List<JsonObject> announcements = new ArrayList<>();
    /** The platform's notices to every user (W's system messages), newest first. */
    final List<JsonObject> systemMessages = new ArrayList<>();
    final List<JsonObject> newsCategories = new ArrayList<>();
    final List<JsonObject> vipPrices = new ArrayList<>();
    final List<JsonObject> goods = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> addresses = new ArrayList<>();
    final List<JsonObject> moments = new ArrayList<>();
    final List<JsonObject> comments = new ArrayList<>();
    /** Room managers: {anchorid, mgrid, create_time}. */
    final List<JsonObject> managers = new ArrayList<>();
    /** Anchor id -> the ids banned from the room's chat (the room's black_list). */
    final Map<String, Set<String>> bans = new HashMap<>();
    /** Every gift sent: {uid, anchorid, liveid, giftid, count, coin, create_time}. */
    final List<JsonObject> giftLog = new ArrayList<>();
    final List<JsonObject> withdrawals = new ArrayList<>();
    final List<JsonObject> agentProfits = new ArrayList<>();
    /** Match id -> technical figures (type code -> [home, away]); text-live lines of the matches. */
    JsonObject matchStats = new JsonObject();
    final List<JsonObject> textLives = new ArrayList<>();
    /** Moment unlocks: {uid, momentid, author, coin, create_time}. */
    final List<JsonObject> unlocks = new ArrayList<>();
    /** uid -> liked moment ids, liked comment ids, collected moment ids, collected video ids. */
    final Map<String, Set<String>> momentLikes = new HashMap<>();
    final Map<String, Set<String>> commentLikes = new HashMap<>();
    final Map<String, Set<String>> momentCollects = new HashMap<>();
    final Map<String, Set<String>> videoCollects = new HashMap<>();
    /** Notifications about moments (NotifyMsg): 1 liked a moment, 2 commented on it, 3 liked a comment. */
    final List<JsonObject> notifies = new ArrayList<>();

    private WelvarixState(StubState s) {
        this.s = s;
    }

    static WelvarixState seed(StubState s, JsonObject seed) {
        WelvarixState w = new WelvarixState(s);
        if (seed.has("live_category")) {
            w.liveCategory = seed.getAsJsonArray("live_category").deepCopy();
        }
        copy(seed, "scroll_ads", w.scrollAds);
        copy(seed, "activities", w.activities);
        for (JsonObject a : w.activities) {
            ZonedDateTime start = ZonedDateTime.now(StubState.ZONE).minusDays(a.remove("start_days_ago").getAsInt());
            a.addProperty("start_time", start.format(StubState.DT));
            a.addProperty("end_time", start.plusDays(a.remove("days").getAsInt()).format(StubState.DT));
        }
        copy(seed, "announcements", w.announcements);
        copy(seed, "system_messages", w.systemMessages);
        copy(seed, "news_categories", w.newsCategories);
        copy(seed, "vip_prices", w.vipPrices);
        copy(seed, "goods", w.goods);
        copy(seed, "addresses", w.addresses);
        copy(seed, "moments", w.moments);
        copy(seed, "moment_comments", w.comments);
        copy(seed, "room_managers", w.managers);
        copy(seed, "gift_log", w.giftLog);
        copy(seed, "withdrawals", w.withdrawals);
        copy(seed, "agent_profits", w.agentProfits);
        copy(seed, "text_lives", w.textLives);
        if (seed.has("match_stats")) {
            w.matchStats = seed.getAsJsonObject("match_stats").deepCopy();
        }
        for (JsonObject g : w.giftLog) {
            JsonObject gift = LiveRoutes.gift(s, g.get("giftid").getAsString());
            g.addProperty("coin", gift == null ? 0 : gift.get("price").getAsInt() * g.get("count").getAsInt());
        }
        return w;
    }

    /** Copies a seed list; "days_ago", where given, becomes create_time. */
    private static void copy(JsonObject seed, String key, List<JsonObject> into) {
        if (!seed.has(key)) {
            return;
        }
        for (JsonElement e : seed.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (o.has("days_ago")) {
                int daysAgo = o.remove("days_ago").getAsInt();
                o.addProperty("create_time", ZonedDateTime.now(StubState.ZONE).minusDays(daysAgo).minusMinutes(1).format(StubState.DT));
            }
            into.add(o);
        }
    }

    /** Called when a gift is sent (G's and W's gift paths both end here). */
    void giftSent(String uid, String anchorId, String liveId, JsonObject gift, int count) {
        JsonObject g = new JsonObject();
        g.addProperty("uid", uid);
        g.addProperty("anchorid", anchorId);
        g.addProperty("liveid", liveId);
        g.addProperty("giftid", gift.get("id").getAsInt());
        g.addProperty("count", count);
        g.addProperty("coin", gift.get("price").getAsInt() * count);
        g.addProperty("create_time", StubState.nowText());
        synchronized (s) {
            giftLog.add(0, g);
        }
    }

    /** Tells a user someone liked or commented on what they wrote (never about oneself). */
    void notify(int category, String from, String to, String targetId) {
        if (from.equals(to) || !s.users.containsKey(to)) {
            return;
        }
        JsonObject n = new JsonObject();
        n.addProperty("id", s.nextId());
        n.addProperty("is_read", 0);
        n.addProperty("category", category);
        n.addProperty("touid", Integer.parseInt(to));
        n.addProperty("uid", Integer.parseInt(from));
        n.addProperty("target_id", Integer.parseInt(targetId));
        n.addProperty("create_time", StubState.nowText());
        JsonObject who = new JsonObject();
        JsonObject u = s.users.get(from);
        who.addProperty("id", Integer.parseInt(from));
        who.addProperty("nick_name", u == null ? "" : u.get("nick_name").getAsString());
        who.addProperty("avatar", u == null ? "" : u.get("avatar").getAsString());
        n.add("user", who);
        synchronized (s) {
            notifies.add(0, n);
        }
    }

    /** The moment notifications sent to a user, newest first. */
    List<JsonObject> notifiesTo(String uid) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (s) {
            for (JsonObject n : notifies) {
                if (n.get("touid").getAsString().equals(uid)) {
                    out.add(n.deepCopy());
                }
            }
        }
        return out;
    }

    static Set<String> set(Map<String, Set<String>> m, String uid) {
        return m.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    JsonObject moment(String id) {
        for (JsonObject m : moments) {
            if (m.get("id").getAsString().equals(id)) {
                return m;
            }
        }
        return null;
    }

    JsonObject comment(String id) {
        for (JsonObject c : comments) {
            if (c.get("id").getAsString().equals(id)) {
                return c;
            }
        }
        return null;
    }

    JsonObject good(String id) {
        for (JsonObject g : goods) {
            if (g.get("id").getAsString().equals(id)) {
                return g;
            }
        }
        return null;
    }

    boolean unlocked(String uid, String momentId) {
        for (JsonObject u : unlocks) {
            if (u.get("uid").getAsString().equals(uid) && u.get("momentid").getAsString().equals(momentId)) {
                return true;
            }
        }
        return false;
    }

    boolean isManager(String anchorId, String uid) {
        for (JsonObject m : managers) {
            if (m.get("anchorid").getAsString().equals(anchorId) && m.get("mgrid").getAsString().equals(uid)) {
                return true;
            }
        }
        return false;
    }
}
