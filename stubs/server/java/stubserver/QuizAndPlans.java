// Stand-in for the app's backend (stubs/server): match quizzes (guessing with gold) and the expert
// plans ("red form"): lists, expert pages, and unlocking a plan with gold.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import stubserver.PsimStubServer.StubError;

final class QuizAndPlans {
    private QuizAndPlans() {
    }

    static void register(PsimStubServer srv, StubState s) {
        srv.route(req -> {
            req.user();
            int sport = req.num("sport_id", 0);
            String matchId = req.str("match_id");
            String exclude = req.str("exclude_match_id");
            String finished = req.str("is_finished");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : s.quizzes) {
                if (sport != 0 && q.get("sport_id").getAsInt() != sport) {
                    continue;
                }
                if (!matchId.isEmpty() && !matchId.equals("0") && !q.get("match_id").getAsString().equals(matchId)) {
                    continue;
                }
                if (!exclude.isEmpty() && q.get("match_id").getAsString().equals(exclude)) {
                    continue;
                }
                if (!finished.isEmpty() && !q.get("is_finished").getAsString().equals(finished)) {
                    continue;
                }
                out.add(quizOut(s, q));
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", out.size());
            o.add("list", Views.arr(Views.page(out, req.page(), req.size(20))));
            return o;
        }, "/api/racequiz/getQuizList");

        srv.route(req -> {
            JsonObject u = req.user();
            JsonObject q = quiz(s, req.need("quiz_id"));
            JsonObject o = new JsonObject();
            o.add("quiz", quizOut(s, q));
            int sum = 0;
            JsonArray mine = new JsonArray();
            synchronized (s) {
                for (JsonElement e : q.getAsJsonArray("votes")) {
                    JsonObject v = e.getAsJsonObject();
                    if (u != null && v.get("uid").getAsString().equals(u.get("id").getAsString())) {
                        sum += v.get("amount").getAsInt();
                        mine.add(v.get("vote_item").getAsString());
                    }
                }
            }
            o.addProperty("quizId", q.get("id").getAsString());
            o.addProperty("sum_amount", String.valueOf(sum));
            o.add("user_votes", mine);
            return o;
        }, "/api/racequiz/getQuizBalance");

        srv.route(req -> {
            JsonObject u = req.needUser();
            JsonObject q = quiz(s, req.need("quiz_id"));
            int amount = req.needNum("amount");
            String item = req.need("vote_item");
            if (amount <= 0) {
                throw new StubError(1, "竞猜金额不正确");
            }
            boolean known = false;
            for (JsonElement e : q.getAsJsonArray("options")) {
                known |= e.getAsJsonObject().get("item").getAsString().equals(item);
            }
            if (!known) {
                throw new StubError(1, "参数错误: vote_item");
            }
            JsonElement end = quizOut(s, q).get("end_time");
            if (!"0".equals(q.get("is_finished").getAsString())
                    || (end != null && end.getAsLong() * 1000 <= System.currentTimeMillis())) {
                throw new StubError(1, "竞猜已截止");
            }
            synchronized (s) {
                if (!s.moveGold(u, -amount, "quiz", "竞猜下注")) {
                    throw new StubError(1, "金币不足");
                }
                JsonObject v = new JsonObject();
                v.addProperty("uid", u.get("id").getAsString());
                v.addProperty("amount", amount);
                v.addProperty("vote_item", item);
                q.getAsJsonArray("votes").add(v);
            }
            return new PsimStubServer.Ok("竞猜成功", quizOut(s, q));
        }, "api/racequiz/voteQuiz");

        // ---- red form --------------------------------------------------------------------------

        srv.route(req -> {
            String uid = req.uid();
            JsonObject o = new JsonObject();
            o.add("banners", new JsonArray());
            List<JsonObject> ex = new ArrayList<>();
            for (JsonObject e : s.experts) {
                ex.add(expertOut(s, e, uid, false));
            }
            o.add("experts", Views.arr(ex));
            List<JsonObject> ps = new ArrayList<>();
            for (JsonObject p : s.plans) {
                ps.add(planOut(s, p, uid));
            }
            o.add("plans", Views.arr(Views.page(ps, 1, 10)));
            List<JsonObject> races = raceItems(s, uid);
            o.add("races", Views.arr(Views.page(races, 1, 10)));
            o.addProperty("races_count", races.size());
            return o;
        }, "api/redform/home");

        srv.route(req -> {
            List<JsonObject> races = raceItems(s, req.uid());
            JsonObject o = new JsonObject();
            o.addProperty("count", races.size());
            o.add("list", Views.arr(Views.page(races, req.page(), req.size(20))));
            return o;
        }, "api/redform/getRaceList");

        srv.route(req -> {
            String uid = req.uid();
            List<JsonObject> ex = new ArrayList<>();
            for (JsonObject e : s.experts) {
                ex.add(expertOut(s, e, uid, true));
            }
            ex.sort(Comparator.comparingDouble((JsonObject e) -> -e.get("win_rate").getAsDouble()));
            JsonObject o = new JsonObject();
            o.addProperty("count", ex.size());
            o.add("list", Views.arr(Views.page(ex, req.page(), req.size(20))));
            return o;
        }, "api/redform/getExpertList");

        srv.route(req -> {
            String uid = req.uid();
            JsonObject e = expert(s, req.need("expert_id"));
            JsonObject o = new JsonObject();
            o.add("expert", expertOut(s, e, uid, true));
            JsonArray sale = new JsonArray();
            JsonArray done = new JsonArray();
            for (JsonObject p : s.plans) {
                if (p.get("expert_id").getAsString().equals(e.get("uid").getAsString())) {
                    ("0".equals(p.get("plan_status").getAsString()) ? sale : done).add(planOut(s, p, uid));
                }
            }
            o.add("forsale_plans", sale);
            o.add("plans", done);
            return o;
        }, "api/redform/getExpertHome");

        srv.route(req -> {
            String uid = req.uid();
            int sport = req.num("sport_id", 0);
            String matchId = req.str("match_id");
            String expertId = req.str("expert_id");
            String finished = req.has("is_history") ? req.str("is_history") : req.str("is_finished");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : s.plans) {
                if (sport != 0 && p.get("sport_id").getAsInt() != sport) {
                    continue;
                }
                if (!matchId.isEmpty() && !matchId.equals("0") && !p.get("match_id").getAsString().equals(matchId)) {
                    continue;
                }
                if (!expertId.isEmpty() && !p.get("expert_id").getAsString().equals(expertId)) {
                    continue;
                }
                if (!finished.isEmpty() && ("1".equals(finished) == "0".equals(p.get("plan_status").getAsString()))) {
                    continue;
                }
                out.add(planOut(s, p, uid));
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", out.size());
            o.add("list", Views.arr(Views.page(out, req.page(), req.size(20))));
            return o;
        }, "api/redform/getExpertPlanList");

        srv.route(req -> {
            String uid = req.uid();
            int sport = req.needNum("sport_id");
            String matchId = req.need("match_id");
            JsonArray out = new JsonArray();
            for (JsonObject p : s.plans) {
                if (p.get("sport_id").getAsInt() == sport && p.get("match_id").getAsString().equals(matchId)) {
                    out.add(planOut(s, p, uid));
                }
            }
            return out;
        }, "api/redform/getLiveExpertPlanList");

        srv.route(req -> planOut(s, plan(s, req.need("plan_id")), req.uid()), "api/redform/getExpertPlan");

        srv.route(req -> {
            JsonObject u = req.needUser();
            JsonObject p = plan(s, req.need("plan_id"));
            String uid = u.get("id").getAsString();
            synchronized (s) {
                Set<String> mine = s.unlockedPlans.computeIfAbsent(uid, k -> new LinkedHashSet<>());
                if (mine.contains(p.get("id").getAsString()) || p.get("expert_id").getAsString().equals(uid)) {
                    throw new StubError(1, "方案已解锁");
                }
                int price = p.get("unlock_price").getAsInt();
                if (!s.moveGold(u, -price, "redform", "解锁方案：" + p.get("title").getAsString())) {
                    throw new StubError(1, "金币不足，请先充值");
                }
                mine.add(p.get("id").getAsString());
                p.addProperty("buy_count", p.get("buy_count").getAsInt() + 1);
            }
            return new PsimStubServer.Ok("解锁成功", planOut(s, p, uid));
        }, "api/redform/unlockExpertPlan");
    }

    static JsonObject quiz(StubState s, String id) throws StubError {
        for (JsonObject q : s.quizzes) {
            if (q.get("id").getAsString().equals(id)) {
                return q;
            }
        }
        throw new StubError(1, "竞猜不存在");
    }

    static JsonObject quizOut(StubState s, JsonObject q) {
        JsonObject o = q.deepCopy();
        o.remove("votes");
        JsonObject m = Views.match(s, q.get("sport_id").getAsInt(), q.get("match_id").getAsString());
        if (m != null) {
            o.addProperty("home_name_zh", s.teams.get(m.get("home_id").getAsString()).get("name_zh").getAsString());
            o.addProperty("away_name_zh", s.teams.get(m.get("away_id").getAsString()).get("name_zh").getAsString());
            o.addProperty("match_time", m.get("time").getAsLong());
            // Votes close at kick-off (seconds, as the quiz list's countdown reads end_time).
            o.addProperty("end_time", m.get("time").getAsLong());
            o.addProperty("match_status", m.get("status").getAsString());
        }
        int total = 0;
        synchronized (s) {
            for (JsonElement e : q.getAsJsonArray("votes")) {
                total += e.getAsJsonObject().get("amount").getAsInt();
            }
        }
        o.addProperty("total_amount", total);
        return o;
    }

    static JsonObject expert(StubState s, String uid) throws StubError {
        for (JsonObject e : s.experts) {
            if (e.get("uid").getAsString().equals(uid)) {
                return e;
            }
        }
        throw new StubError(1, "专家不存在");
    }

    static JsonObject plan(StubState s, String id) throws StubError {
        for (JsonObject p : s.plans) {
            if (p.get("id").getAsString().equals(id)) {
                return p;
            }
        }
        throw new StubError(1, "方案不存在");
    }

    /** PSimRedFormExpert. */
    static JsonObject expertOut(StubState s, JsonObject e, String viewerUid, boolean withRecent) {
        JsonObject o = e.deepCopy();
        String id = e.get("uid").getAsString();
        JsonObject u = s.users.get(id);
        if (u != null) {
            o.addProperty("nick_name", u.get("nick_name").getAsString());
            o.addProperty("avatar", u.get("avatar").getAsString());
        }
        o.addProperty("fans_count", String.valueOf(s.fansOf(id)));
        o.addProperty("is_attent", s.followsAnchor(viewerUid, id) ? "1" : "0");
        int count = 0;
        JsonArray recent = new JsonArray();
        for (JsonObject p : s.plans) {
            if (p.get("expert_id").getAsString().equals(id)) {
                count++;
                if (withRecent && recent.size() < 5) {
                    JsonObject r = p.deepCopy();
                    r.remove("predictions");
                    r.remove("play_prediction");
                    recent.add(r);
                }
            }
        }
        o.addProperty("plan_count", count);
        o.add("recent_plans", recent);
        return o;
    }

    /** PSimRedFormPlans / PSimGetExpertPlan: the prediction text is shown only once unlocked. */
    static JsonObject planOut(StubState s, JsonObject p, String viewerUid) {
        JsonObject o = p.deepCopy();
        o.remove("play_prediction");
        o.remove("play_type");
        o.remove("play_data");
        String id = p.get("id").getAsString();
        boolean unlocked;
        synchronized (s) {
            unlocked = viewerUid != null && !viewerUid.isEmpty()
                    && (s.unlockedPlans.getOrDefault(viewerUid, Set.of()).contains(id) || p.get("expert_id").getAsString().equals(viewerUid));
        }
        boolean over = !"0".equals(p.get("plan_status").getAsString());
        o.addProperty("is_unlock", unlocked || over ? 1 : 0);
        if (!(unlocked || over)) {
            o.addProperty("recommend_reason", "");
        }
        try {
            o.add("expert", expertOut(s, expert(s, p.get("expert_id").getAsString()), viewerUid, false));
        } catch (StubError e) {
            o.add("expert", new JsonObject());
        }
        JsonArray preds = new JsonArray();
        JsonObject m = Views.match(s, p.get("sport_id").getAsInt(), p.get("match_id").getAsString());
        if (m != null) {
            JsonObject h = s.teams.get(m.get("home_id").getAsString());
            JsonObject a = s.teams.get(m.get("away_id").getAsString());
            JsonObject ev = s.events.get(m.get("event_id").getAsString());
            JsonObject pr = new JsonObject();
            pr.addProperty("id", p.get("id").getAsInt());
            pr.addProperty("plan_id", p.get("id").getAsInt());
            pr.addProperty("sport_id", m.get("sport_id").getAsInt());
            pr.addProperty("match_id", m.get("id").getAsInt());
            pr.addProperty("match_status", m.get("status").getAsInt());
            pr.addProperty("match_timestamp", m.get("time").getAsLong());
            pr.addProperty("home_name_zh", h.get("name_zh").getAsString());
            pr.addProperty("home_short_name_zh", h.get("short_name_zh").getAsString());
            pr.addProperty("home_logo", h.get("logo").getAsString());
            pr.addProperty("away_name_zh", a.get("name_zh").getAsString());
            pr.addProperty("away_short_name_zh", a.get("short_name_zh").getAsString());
            pr.addProperty("away_logo", a.get("logo").getAsString());
            pr.addProperty("event_name_zh", ev.get("name_zh").getAsString());
            pr.addProperty("event_short_name_zh", ev.get("short_name_zh").getAsString());
            pr.addProperty("home_score", m.get("home_score").getAsString());
            pr.addProperty("away_score", m.get("away_score").getAsString());
            pr.addProperty("is_attent_match", s.followsMatch(viewerUid, Views.key(m)) ? "1" : "0");
            pr.addProperty("play_type", p.get("play_type").getAsInt());
            pr.addProperty("play_data", p.get("play_data").getAsString());
            pr.addProperty("play_prediction", unlocked || over ? p.get("play_prediction").getAsString() : "");
            pr.addProperty("play_result", p.has("play_result") ? p.get("play_result").getAsString() : "");
            pr.addProperty("status", 1);
            List<JsonObject> ls = Views.livesOfMatch(s, m.get("sport_id").getAsInt(), m.get("id").getAsString());
            if (!ls.isEmpty()) {
                pr.add("live", Views.liveOut(s, ls.get(0), viewerUid, false));
            }
            preds.add(pr);
        }
        o.add("predictions", preds);
        return o;
    }

    /** PSimRedFormRace: matches that have plans, with their plan count. */
    static List<JsonObject> raceItems(StubState s, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.matches) {
            int count = 0;
            for (JsonObject p : s.plans) {
                if (p.get("sport_id").getAsInt() == m.get("sport_id").getAsInt() && p.get("match_id").getAsString().equals(m.get("id").getAsString())) {
                    count++;
                }
            }
            if (count == 0) {
                continue;
            }
            JsonObject h = s.teams.get(m.get("home_id").getAsString());
            JsonObject a = s.teams.get(m.get("away_id").getAsString());
            JsonObject ev = s.events.get(m.get("event_id").getAsString());
            JsonObject r = new JsonObject();
            r.addProperty("match_id", m.get("id").getAsInt());
            r.addProperty("sport_id", m.get("sport_id").getAsInt());
            r.addProperty("match_status", m.get("status").getAsInt());
            r.addProperty("match_timestamp", m.get("time").getAsLong());
            r.addProperty("home_name_zh", h.get("name_zh").getAsString());
            r.addProperty("home_short_name_zh", h.get("short_name_zh").getAsString());
            r.addProperty("home_logo", h.get("logo").getAsString());
            r.addProperty("away_name_zh", a.get("name_zh").getAsString());
            r.addProperty("away_short_name_zh", a.get("short_name_zh").getAsString());
            r.addProperty("away_logo", a.get("logo").getAsString());
            r.addProperty("event_name_zh", ev.get("name_zh").getAsString());
            r.addProperty("event_short_name_zh", ev.get("short_name_zh").getAsString());
            r.addProperty("is_attent", s.followsMatch(uid, Views.key(m)) ? "1" : "0");
            r.addProperty("plan_count", count);
            out.add(r);
        }
        return out;
    }
}
