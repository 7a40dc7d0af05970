// Stand-in for the app's backend (stubs/server): daily sign-in, tasks and their rewards, red
// packets (send, grab, histories) with the gold balance moving, bills and recharge records.
// Recharge itself happens on an H5 page; this server never marks a payment as paid.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.PsimStubServer.StubError;

final class AccountRoutes {
    private AccountRoutes() {
    }

    /** A red packet can be grabbed for this long; what is left then goes back to the sender. */
    static final long PACKET_TTL_SECONDS = 24 * 3600;
    static final int[] CHECKIN_REWARDS = {50, 60, 70, 80, 90, 100, 200};
    static final int RECHECKIN_COST = 200;

    static void register(PsimStubServer srv, StubState s) {
        // ---- sign-in and tasks ---------------------------------------------------------------

        srv.route(req -> taskInfo(s, req.needUser()), "/api/task/getTaskInfo");

        srv.route(req -> {
            JsonObject u = req.needUser();
            String uid = u.get("id").getAsString();
            boolean re = "1".equals(req.str("recheckin"));
            synchronized (s) {
                Set<String> days = s.checkins.computeIfAbsent(uid, k -> new LinkedHashSet<>());
                LocalDate today = LocalDate.now(StubState.ZONE);
                String t = today.format(StubState.DAY);
                String y = today.minusDays(1).format(StubState.DAY);
                if (re) {
                    if (!canSupply(days, today)) {
                        throw new StubError(1, "无需补签");
                    }
                    if (!s.moveGold(u, -RECHECKIN_COST, "checkin", "补签")) {
                        throw new StubError(1001, "金币不足，无法补签");
                    }
                    days.add(y);
                }
                if (days.contains(t)) {
                    if (re) {
                        JsonObject o = new JsonObject();
                        o.addProperty("award", 0);
                        return new PsimStubServer.Ok("补签成功", o);
                    }
                    throw new StubError(1, "今日已签到");
                }
                days.add(t);
                int streak = streak(days, today);
                int award = CHECKIN_REWARDS[(streak - 1) % CHECKIN_REWARDS.length];
                s.moveGold(u, award, "checkin", "签到奖励");
                addPoint(u, 10);
                JsonObject o = new JsonObject();
                o.addProperty("award", award);
                return new PsimStubServer.Ok("签到成功", o);
            }
        }, "/api/task/checkin");

        task(srv, s, "sendFirstGift", "/api/task/getSendFirstGiftAward");
        task(srv, s, "shareMessage", "/api/task/getShareMessageAward");
        task(srv, s, "watchLive", "/api/task/getWatchLiveAward");
        task(srv, s, "sendComment", "/api/task/getSendCommentAward");
        task(srv, s, "inviteFriend", "/api/task/getInviteFriendAward");
        task(srv, s, "sendGift", "/api/task/getSendGiftAward");
        task(srv, s, "shareLive", "/api/task/getShareLiveAward");

        stage(srv, s, "watchLive", "/api/task/addWatchLiveStage");
        stage(srv, s, "sendComment", "/api/task/addSendCommentStage");
        stage(srv, s, "shareMessage", "api/task/addShareMessageStage");

        // ---- red packets ---------------------------------------------------------------------

        srv.route(req -> {
            req.user();
            JsonObject o = new JsonObject();
            JsonArray gift = new JsonArray();
            JsonArray gold = new JsonArray();
            for (JsonObject it : s.luckyMoneyItems) {
                ("gift".equals(it.get("category").getAsString()) ? gift : gold).add(it.deepCopy());
            }
            o.add("gift", gift);
            o.add("gold", gold);
            return o;
        }, "/api/luckymoney/packageList");

        srv.route(req -> {
            JsonObject u = req.needUser();
            String lmId = req.need("lm_id");
            String anchorId = req.need("anchorid");
            String liveId = req.str("liveid");
            JsonObject item = null;
            for (JsonObject it : s.luckyMoneyItems) {
                if (it.get("id").getAsString().equals(lmId)) {
                    item = it;
                }
            }
            if (item == null) {
                throw new StubError(1, "红包类型不存在");
            }
            if (!s.users.containsKey(anchorId)) {
                throw new StubError(1, "主播不存在");
            }
            synchronized (s) {
                int price = item.get("amount").getAsInt();
                if (!s.moveGold(u, -price, "luckymoney", "发红包：" + item.get("title").getAsString())) {
                    throw new StubError(1001, "金币不足，请先充值");
                }
                JsonObject p = new JsonObject();
                int id = s.nextId();
                p.addProperty("id", id);
                p.addProperty("lm_id", item.get("id").getAsInt());
                p.addProperty("orderid", "LM" + id);
                p.addProperty("category", item.get("category").getAsString());
                p.addProperty("title", item.get("title").getAsString());
                p.addProperty("icon", item.get("icon").getAsString());
                p.addProperty("amount", String.valueOf(price));
                p.addProperty("gold_amount", item.get("gold_amount").getAsInt());
                p.addProperty("item_count", item.get("item_count").getAsInt());
                p.addProperty("left_count", item.get("item_count").getAsInt());
                p.addProperty("left_gold", item.get("gold_amount").getAsInt());
                p.addProperty("anchorid", anchorId);
                p.addProperty("liveid", liveId);
                p.addProperty("only_room", "1".equals(req.str("only_room")) ? "1" : "0");
                p.addProperty("only_attent", "1".equals(req.str("only_attent")) ? "1" : "0");
                p.addProperty("sender_uid", u.get("id").getAsString());
                p.addProperty("create_time", StubState.nowText());
                p.addProperty("create_time_stamp", StubState.nowSec());
                p.addProperty("duration_seconds", PACKET_TTL_SECONDS);
                p.addProperty("status", 1);
                p.addProperty("is_return", 0);
                if (item.has("items") && item.getAsJsonArray("items").size() > 0) {
                    p.add("gift", item.getAsJsonArray("items").get(0).deepCopy());
                }
                s.packets.add(0, p);
                JsonObject msg = packetMsg(s, p);
                JsonObject notice = new JsonObject();
                notice.add("package", msg);
                notice.add("sender", WelvarixRoutes.userOf(s, u.get("id").getAsString()));
                s.roomNotice(anchorId, "SendPackage", notice);
                return new PsimStubServer.Ok("红包已发出", msg);
            }
        }, "/api/luckymoney/sendPackage");

        srv.route(req -> {
            String uid = req.uid();
            String anchorId = req.str("anchorid");
            boolean notOnlyRoom = "1".equals(req.str("not_only_room"));
            JsonArray out = new JsonArray();
            synchronized (s) {
                expirePackets(s);
                for (JsonObject p : s.packets) {
                    if (p.get("status").getAsInt() != 1) {
                        continue;
                    }
                    boolean inRoom = !anchorId.isEmpty() && p.get("anchorid").getAsString().equals(anchorId);
                    boolean open = notOnlyRoom && "0".equals(p.get("only_room").getAsString());
                    if (!inRoom && !open) {
                        continue;
                    }
                    if (drewAlready(s, p, uid)) {
                        continue;
                    }
                    out.add(packetMsg(s, p));
                }
            }
            return out;
        }, "/api/luckymoney/availablePackage");

        srv.route(req -> {
            JsonObject u = req.needUser();
            String uid = u.get("id").getAsString();
            String orderId = req.need("orderid");
            synchronized (s) {
                expirePackets(s);
                JsonObject p = packet(s, orderId);
                if (p.get("status").getAsInt() != 1) {
                    throw new StubError(1, p.get("status").getAsInt() == 3 ? "红包已过期" : "红包已抢完");
                }
                if (drewAlready(s, p, uid)) {
                    throw new StubError(1, "您已经抢过这个红包了");
                }
                if ("1".equals(p.get("only_attent").getAsString()) && !s.followsAnchor(uid, p.get("anchorid").getAsString())) {
                    throw new StubError(1, "关注主播后才能抢红包");
                }
                int left = p.get("left_count").getAsInt();
                int leftGold = p.get("left_gold").getAsInt();
                int got;
                JsonObject giftItem = p.has("gift") ? p.getAsJsonObject("gift") : null;
                if (giftItem != null) {
                    // a gift packet hands out one gift per share, into the bag
                    got = giftItem.get("price").getAsInt();
                } else if (left == 1) {
                    got = leftGold;
                } else {
                    // random share, at least 1, leaving at least 1 for each remaining share
                    int max = Math.max(1, (leftGold / left) * 2);
                    got = Math.max(1, Math.min(leftGold - (left - 1), 1 + s.random.nextInt(max)));
                }
                p.addProperty("left_count", left - 1);
                p.addProperty("left_gold", leftGold - got);
                if (left - 1 == 0) {
                    p.addProperty("status", 2);
                    JsonObject notice = new JsonObject();
                    notice.add("package", packetMsg(s, p));
                    s.roomNotice(p.get("anchorid").getAsString(), "OneLuckyMoneyFinished", notice);
                }
                if (giftItem != null) {
                    Map<String, Integer> bag = s.bags.computeIfAbsent(uid, k -> new java.util.LinkedHashMap<>());
                    bag.merge(giftItem.get("giftid").getAsString(), 1, Integer::sum);
                } else {
                    s.moveGold(u, got, "luckymoney", "抢红包");
                }
                JsonObject d = new JsonObject();
                int id = s.nextId();
                d.addProperty("id", id);
                d.addProperty("lmoi_id", id);
                d.addProperty("lmo_id", p.get("id").getAsInt());
                d.addProperty("orderid", p.get("orderid").getAsString());
                d.addProperty("uid", Integer.parseInt(uid));
                d.addProperty("sender_uid", p.get("sender_uid").getAsString());
                d.addProperty("category", p.get("category").getAsString());
                d.addProperty("title", p.get("title").getAsString());
                d.addProperty("icon", p.get("icon").getAsString());
                d.addProperty("gold_amount", String.valueOf(got));
                d.addProperty("amount", got);
                d.addProperty("type", p.get("category").getAsString());
                d.addProperty("create_time", StubState.nowText());
                s.draws.add(0, d);
                JsonObject r = new JsonObject();
                r.addProperty("category", p.get("category").getAsString());
                r.addProperty("gold_amount", String.valueOf(got));
                r.addProperty("icon", giftItem != null ? giftItem.get("icon").getAsString() : p.get("icon").getAsString());
                r.addProperty("title", giftItem != null ? giftItem.get("title").getAsString() : p.get("title").getAsString());
                return new PsimStubServer.Ok("恭喜抢到红包", r);
            }
        }, "/api/luckymoney/drawPackage");

        srv.route(req -> {
            req.user();
            String orderId = req.need("orderid");
            List<JsonObject> out = new ArrayList<>();
            synchronized (s) {
                JsonObject p = packet(s, orderId);
                for (JsonObject d : s.draws) {
                    if (d.get("lmo_id").getAsInt() == p.get("id").getAsInt()) {
                        JsonObject r = d.deepCopy();
                        JsonObject du = s.users.get(d.get("uid").getAsString());
                        r.addProperty("nick_name", du == null ? "" : du.get("nick_name").getAsString());
                        r.addProperty("avatar", du == null ? "" : du.get("avatar").getAsString());
                        out.add(r);
                    }
                }
            }
            return Views.pageInfo(out, req.page(), req.size(20));
        }, "/api/luckymoney/packageWinnerList");

        srv.route(req -> {
            JsonObject u = req.needUser();
            String uid = u.get("id").getAsString();
            List<JsonObject> out = new ArrayList<>();
            synchronized (s) {
                for (JsonObject d : s.draws) {
                    if (d.get("uid").getAsString().equals(uid)) {
                        out.add(historyRow(s, d, packet(s, d.get("orderid").getAsString())));
                    }
                }
            }
            return Views.pageInfo(out, req.page(), req.size(20));
        }, "/api/luckymoney/drawHistoryList");

        srv.route(req -> {
            JsonObject u = req.needUser();
            String uid = u.get("id").getAsString();
            List<JsonObject> out = new ArrayList<>();
            synchronized (s) {
                expirePackets(s);
                for (JsonObject p : s.packets) {
                    if (p.get("sender_uid").getAsString().equals(uid)) {
                        JsonObject r = historyRow(s, null, p);
                        r.addProperty("status", p.get("status").getAsInt());
                        r.addProperty("is_return", p.get("is_return").getAsInt());
                        r.addProperty("isReturn", p.get("is_return").getAsInt());
                        r.addProperty("duration_seconds", p.get("duration_seconds").getAsInt());
                        r.addProperty("only_attent", Integer.parseInt(p.get("only_attent").getAsString()));
                        r.addProperty("only_liveroom", Integer.parseInt(p.get("only_room").getAsString()));
                        r.addProperty("lm_id", p.get("lm_id").getAsInt());
                        r.addProperty("liveid", p.get("liveid").getAsString().isEmpty() ? 0 : Integer.parseInt(p.get("liveid").getAsString()));
                        r.addProperty("anchorid", Integer.parseInt(p.get("anchorid").getAsString()));
                        out.add(r);
                    }
                }
            }
            return Views.pageInfo(out, req.page(), req.size(20));
        }, "/api/luckymoney/sendHistoryList");

        srv.route(req -> {
            JsonObject u = req.needUser();
            String uid = u.get("id").getAsString();
            List<JsonObject> out = new ArrayList<>();
            synchronized (s) {
                expirePackets(s);
                for (JsonObject p : s.packets) {
                    if (p.get("sender_uid").getAsString().equals(uid) && p.get("is_return").getAsInt() == 1) {
                        JsonObject r = historyRow(s, null, p);
                        r.addProperty("gold_amount", p.get("returned_gold").getAsInt());
                        r.addProperty("order_time", p.get("create_time").getAsString());
                        r.addProperty("create_time", p.get("return_time").getAsString());
                        out.add(r);
                    }
                }
            }
            return Views.pageInfo(out, req.page(), req.size(20));
        }, "/api/luckymoney/returnHistoryList");

        // ---- bills ---------------------------------------------------------------------------

        srv.route(req -> {
            req.needUser();
            JsonArray out = new JsonArray();
            for (JsonObject c : s.consumeTypes) {
                JsonObject o = c.deepCopy();
                o.addProperty("id", c.get("consume_type").getAsString());
                out.add(o);
            }
            return out;
        }, "/api/user/getProfitConsumeType");

        srv.route(req -> {
            JsonObject u = req.needUser();
            String uid = u.get("id").getAsString();
            String type = req.str("consume_type");
            List<JsonObject> out = new ArrayList<>();
            synchronized (s) {
                for (JsonObject r : s.profits) {
                    if (r.get("uid").getAsString().equals(uid) && (type.isEmpty() || type.equals("0") || r.get("consume_type").getAsString().equals(type))) {
                        out.add(r.deepCopy());
                    }
                }
            }
            return Views.pageInfo(out, req.page(), req.size(20));
        }, "/api/user/getProfitList");

        srv.route(req -> {
            JsonObject u = req.needUser();
            String uid = u.get("id").getAsString();
            String type = req.str("consume_type");
            List<JsonObject> out = new ArrayList<>();
            synchronized (s) {
                for (JsonObject o : s.moneyOrders) {
                    if (!o.get("uid").getAsString().equals(uid)) {
                        continue;
                    }
                    if (!type.isEmpty() && !type.equals("0") && !o.get("consume_type").getAsString().equals(type)) {
                        continue;
                    }
                    if ("true".equals(req.str("filter_trano")) && o.get("trano").getAsString().isEmpty()) {
                        continue;
                    }
                    out.add(o.deepCopy());
                }
            }
            return Views.pageInfo(out, req.page(), req.size(20));
        }, "/api/Order/getMoneyProfitList");

        srv.route(req -> {
            JsonObject u = req.needUser();
            String id = req.need("id");
            synchronized (s) {
                for (JsonObject o : s.moneyOrders) {
                    if (o.get("id").getAsString().equals(id) || o.get("resid").getAsString().equals(id)) {
                        if (!o.get("uid").getAsString().equals(u.get("id").getAsString())) {
                            break;
                        }
                        return o.deepCopy();
                    }
                }
            }
            throw new StubError(1, "记录不存在");
        }, "/api/Order/getProfitDetails");
    }

    static void task(PsimStubServer srv, StubState s, String name, String path) {
        srv.route(req -> award(s, req, name), path);
    }

    /** Pays out a task's award for the stages done and not yet paid. */
    static Object award(StubState s, StubRequest req, String name) throws StubError {
        JsonObject u = req.needUser();
        String uid = u.get("id").getAsString();
        JsonObject cfg = s.tasksConfig.getAsJsonObject(name);
        synchronized (s) {
            JsonObject item = stageItem(s, u, name);
            int stage = item.get("stage").getAsInt();
            int received = item.get("received").getAsInt();
            int max = item.get("stage_max").getAsInt();
            int want = req.has("amount") ? req.num("amount", 1) : stage - received;
            if (want <= 0 || received + want > Math.min(stage, max)) {
                throw new StubError(1, received >= max ? "奖励已领取" : "任务未完成");
            }
            int award = want * cfg.get("award").getAsInt();
            s.addStage(uid, name + "_received", want);
            s.moveGold(u, award, "task", cfg.get("title").getAsString());
            addPoint(u, want * 5);
            JsonObject o = new JsonObject();
            o.addProperty("award", award);
            return new PsimStubServer.Ok("领取成功", o);
        }
    }

    static void stage(PsimStubServer srv, StubState s, String name, String path) {
        srv.route(req -> {
            JsonObject u = req.needUser();
            synchronized (s) {
                JsonObject item = stageItem(s, u, name);
                if (item.get("stage").getAsInt() < item.get("stage_max").getAsInt()) {
                    s.addStage(u.get("id").getAsString(), name, 1);
                }
            }
            return "已记录";
        }, path);
    }

    /** {received, stage, stage_max} of one task today (first-gift and invite count for ever). */
    static JsonObject stageItem(StubState s, JsonObject u, String name) {
        String uid = u.get("id").getAsString();
        JsonObject cfg = s.tasksConfig.getAsJsonObject(name);
        int stage;
        int received;
        if (name.equals("sendFirstGift")) {
            stage = "1".equals(u.get("is_gift_sender").getAsString()) ? 1 : 0;
            received = u.has("first_gift_received") ? u.get("first_gift_received").getAsInt() : 0;
            received = Math.max(received, s.stage(uid, name + "_received"));
            if (s.stage(uid, name + "_received") > 0) {
                u.addProperty("first_gift_received", 1);
            }
        } else if (name.equals("inviteFriend")) {
            int invited = 0;
            String code = StubState.inviteCode(uid);
            for (JsonObject o : s.users.values()) {
                if (o.has("agentid") && code.equals(o.get("agentid").getAsString())) {
                    invited++;
                }
            }
            stage = invited;
            received = u.has("invite_received") ? u.get("invite_received").getAsInt() : 0;
            received += s.stage(uid, name + "_received");
        } else {
            stage = s.stage(uid, name);
            received = s.stage(uid, name + "_received");
        }
        JsonObject o = new JsonObject();
        o.addProperty("stage", stage);
        o.addProperty("received", received);
        o.addProperty("stage_max", cfg.get("stage_max").getAsInt());
        return o;
    }

    static Object taskInfo(StubState s, JsonObject u) {
        String uid = u.get("id").getAsString();
        JsonObject o = new JsonObject();
        synchronized (s) {
            Set<String> days = s.checkins.getOrDefault(uid, Set.of());
            LocalDate today = LocalDate.now(StubState.ZONE);
            boolean signed = days.contains(today.format(StubState.DAY));
            int streak = streak(days, today);
            o.addProperty("checkin", signed ? 1 : 0);
            o.addProperty("checkin_continuous", streak);
            // a broken run (W offers its make-up): the days of the run that ended the day before yesterday
            o.addProperty("checkin_nearest_contious", streak > 0 ? streak : streak(days, today.minusDays(1)));
            o.addProperty("checkin_continuous_accumulation_new", streak);
            int inCycle = streak == 0 ? 0 : ((streak - 1) % 7) + 1;
            o.addProperty("checkin_continuous_accumulation", inCycle);
            o.addProperty("checkin_nth", signed ? inCycle : (inCycle % 7) + 1);
            o.addProperty("checkin_nth_status", signed ? "signed" : canSupply(days, today) ? "supply" : "normal");
            o.addProperty("gold", StubState.gold(u));
            o.add("level", level(s, u));
            JsonObject tasks = new JsonObject();
            for (Map.Entry<String, JsonElement> e : s.tasksConfig.entrySet()) {
                tasks.add(e.getKey(), stageItem(s, u, e.getKey()));
            }
            o.add("tasks", tasks);
        }
        return o;
    }

    /** Days signed in a row, ending today (if signed) or yesterday. */
    static int streak(Set<String> days, LocalDate today) {
        LocalDate d = days.contains(today.format(StubState.DAY)) ? today : today.minusDays(1);
        int n = 0;
        while (days.contains(d.format(StubState.DAY))) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    /** Yesterday was missed, the day before was signed and today is still open: make-up allowed. */
    static boolean canSupply(Set<String> days, LocalDate today) {
        return !days.contains(today.format(StubState.DAY))
                && !days.contains(today.minusDays(1).format(StubState.DAY))
                && days.contains(today.minusDays(2).format(StubState.DAY));
    }

    static void addPoint(JsonObject u, int p) {
        int now = u.has("point") ? u.get("point").getAsInt() : 0;
        u.addProperty("point", now + p);
    }

    /** PSimMyLevel: current level, next level (null at the top) and points. */
    static JsonObject level(StubState s, JsonObject u) {
        int point = u.has("point") ? u.get("point").getAsInt() : 0;
        int[] thresholds = {0, 100, 300, 700, 1500, 3000};
        int lv = 1;
        for (int i = 0; i < thresholds.length; i++) {
            if (point >= thresholds[i]) {
                lv = i + 1;
            }
        }
        u.addProperty("user_level", String.valueOf(lv));
        JsonObject o = new JsonObject();
        JsonObject cur = new JsonObject();
        cur.addProperty("level", lv);
        cur.addProperty("point", thresholds[lv - 1]);
        o.add("level", cur);
        if (lv < thresholds.length) {
            JsonObject next = new JsonObject();
            next.addProperty("level", lv + 1);
            next.addProperty("point", thresholds[lv]);
            o.add("next", next);
        }
        o.addProperty("point", point);
        return o;
    }

    // ---- red packet helpers -------------------------------------------------------------------

    static JsonObject packet(StubState s, String orderId) throws StubError {
        for (JsonObject p : s.packets) {
            if (p.get("orderid").getAsString().equals(orderId)) {
                return p;
            }
        }
        throw new StubError(1, "红包不存在");
    }

    static boolean drewAlready(StubState s, JsonObject p, String uid) {
        if (uid == null || uid.isEmpty()) {
            return false;
        }
        for (JsonObject d : s.draws) {
            if (d.get("lmo_id").getAsInt() == p.get("id").getAsInt() && d.get("uid").getAsString().equals(uid)) {
                return true;
            }
        }
        return false;
    }

    /** Packets past their time go back to the sender with whatever gold is left. */
    static void expirePackets(StubState s) {
        long now = StubState.nowSec();
        for (JsonObject p : s.packets) {
            if (p.get("status").getAsInt() == 1 && now - p.get("create_time_stamp").getAsLong() > p.get("duration_seconds").getAsLong()) {
                p.addProperty("status", 3);
                int left = p.get("left_gold").getAsInt();
                if (left > 0) {
                    JsonObject sender = s.users.get(p.get("sender_uid").getAsString());
                    if (sender != null) {
                        s.moveGold(sender, left, "luckymoney", "红包退回");
                    }
                    p.addProperty("is_return", 1);
                    p.addProperty("returned_gold", left);
                    p.addProperty("return_time", StubState.nowText());
                }
            }
        }
    }

    /** PSimRedPacketMsg. */
    static JsonObject packetMsg(StubState s, JsonObject p) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "orderid", "amount", "create_time", "create_time_stamp", "duration_seconds", "liveid",
                "anchorid", "only_attent", "only_room", "gold_amount", "item_count", "category", "status"}) {
            o.add(k, p.get(k).deepCopy());
        }
        o.addProperty("sort", 0);
        JsonObject su = s.users.get(p.get("sender_uid").getAsString());
        JsonObject sender = new JsonObject();
        sender.addProperty("id", Integer.parseInt(p.get("sender_uid").getAsString()));
        sender.addProperty("nick_name", su == null ? "" : su.get("nick_name").getAsString());
        sender.addProperty("avatar", su == null ? "" : su.get("avatar").getAsString());
        sender.addProperty("user_level", su == null ? 1 : Integer.parseInt(su.get("user_level").getAsString()));
        o.add("sender", sender);
        o.addProperty("nick_name", sender.get("nick_name").getAsString());
        JsonArray items = new JsonArray();
        JsonObject it = new JsonObject();
        JsonObject g = p.has("gift") ? p.getAsJsonObject("gift") : null;
        it.addProperty("id", p.get("lm_id").getAsInt());
        it.addProperty("lm_id", p.get("lm_id").getAsInt());
        it.addProperty("giftid", g == null ? 0 : g.get("giftid").getAsInt());
        it.addProperty("title", g == null ? p.get("title").getAsString() : g.get("title").getAsString());
        it.addProperty("icon", g == null ? p.get("icon").getAsString() : g.get("icon").getAsString());
        it.addProperty("price", g == null ? Integer.parseInt(p.get("amount").getAsString()) : g.get("price").getAsInt());
        it.addProperty("gold_amount", p.get("gold_amount").getAsInt());
        it.addProperty("item_count", p.get("item_count").getAsInt());
        it.addProperty("status", p.get("status").getAsInt());
        items.add(it);
        o.add("items", items);
        return o;
    }

    /** One history row, in both key spellings the app's history entities read. */
    static JsonObject historyRow(StubState s, JsonObject draw, JsonObject p) {
        JsonObject r = new JsonObject();
        JsonObject sender = s.users.get(p.get("sender_uid").getAsString());
        JsonObject anchor = s.users.get(p.get("anchorid").getAsString());
        String senderName = sender == null ? "" : sender.get("nick_name").getAsString();
        String anchorName = anchor == null ? "" : anchor.get("nick_name").getAsString();
        int id = draw == null ? p.get("id").getAsInt() : draw.get("id").getAsInt();
        int gold = draw == null ? p.get("gold_amount").getAsInt() : Integer.parseInt(draw.get("gold_amount").getAsString());
        String time = draw == null ? p.get("create_time").getAsString() : draw.get("create_time").getAsString();
        r.addProperty("id", id);
        r.addProperty("uid", Integer.parseInt(draw == null ? p.get("sender_uid").getAsString() : draw.get("uid").getAsString()));
        r.addProperty("lmo_id", p.get("id").getAsInt());
        r.addProperty("lmoId", p.get("id").getAsInt());
        r.addProperty("lmoi_id", id);
        r.addProperty("lmoiId", id);
        r.addProperty("orderid", p.get("orderid").getAsString());
        r.addProperty("category", p.get("category").getAsString());
        r.addProperty("type", p.get("category").getAsString());
        r.addProperty("title", p.get("title").getAsString());
        r.addProperty("icon", p.get("icon").getAsString());
        r.addProperty("amount", p.get("amount").getAsString());
        r.addProperty("gold_amount", gold);
        r.addProperty("goldAmount", gold);
        // A draw row names who sent the packet; the sender's own send and return rows name the
        // anchor whose room it went to (the app shows them as "主播:" + nickName).
        String rowName = draw == null ? anchorName : senderName;
        r.addProperty("nick_name", rowName);
        r.addProperty("nickName", rowName);
        r.addProperty("anchor_name", anchorName);
        r.addProperty("anchorName", anchorName);
        r.addProperty("avatar", sender == null ? "" : sender.get("avatar").getAsString());
        String from = "1".equals(p.get("only_room").getAsString()) ? "来自" + anchorName + "的直播间" : "来自" + senderName;
        r.addProperty("sender_from_text", from);
        r.addProperty("senderFromText", from);
        r.addProperty("create_time", time);
        r.addProperty("createTime", time);
        r.addProperty("order_time", p.get("create_time").getAsString());
        r.addProperty("orderTime", p.get("create_time").getAsString());
        return r;
    }

}
