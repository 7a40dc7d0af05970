// Stand-in for the app's backend (stubs/server): matches by date, sport and event, match detail,
// booking (follow) of matches, votes, search, quizzes and the expert plans ("red form").
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.PsimStubServer.StubError;

final class MatchRoutes {
    private MatchRoutes() {
    }

    static void register(PsimStubServer srv, StubState s) {
        srv.route(req -> dateMatch(s, req), "/api/race/getDateMatch");

        srv.route(req -> {
            req.user();
            boolean finished = "1".equals(req.str("isfinished"));
            Set<String> fe = ids(req.str("football_eventid"));
            Set<String> be = ids(req.str("basketball_eventid"));
            LocalDate today = LocalDate.now(StubState.ZONE);
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (int i = 0; i < 7; i++) {
                counts.put((finished ? today.minusDays(i) : today.plusDays(i)).format(StubState.DAY), 0);
            }
            for (JsonObject m : s.matches) {
                if (Views.finished(m) != finished || !eventAllowed(m, fe, be)) {
                    continue;
                }
                counts.computeIfPresent(day(m), (k, v) -> v + 1);
            }
            return counts;
        }, "/api/race/getRecentMatchCount");

        srv.route(req -> {
            // sport_id 0 (G's 热门 page) stands for every sport
            int sport = req.needNum("sport_id");
            JsonArray out = new JsonArray();
            for (JsonObject ev : s.events.values()) {
                if (sport != 0 && ev.get("sport_id").getAsInt() != sport || ev.get("is_hot").getAsInt() != 1) {
                    continue;
                }
                JsonObject tab = new JsonObject();
                tab.addProperty("name", ev.get("short_name_zh").getAsString());
                tab.add("data", eventItem(ev));
                out.add(tab);
            }
            return out;
        }, "/api/race/getRaceSubTab");

        srv.route(req -> {
            JsonObject o = new JsonObject();
            JsonArray event = new JsonArray();
            JsonArray team = new JsonArray();
            for (JsonObject ev : s.events.values()) {
                if (ev.get("is_hot").getAsInt() == 1) {
                    event.add(raceBean(ev, "event"));
                }
            }
            for (JsonObject t : s.teams.values()) {
                if (t.has("is_hot") && t.get("is_hot").getAsInt() == 1) {
                    team.add(raceBean(t, "team"));
                }
            }
            o.add("event", event);
            o.add("team", team);
            o.add("mixed", new JsonArray());
            return o;
        }, "/api/race/getRaceTag");

        srv.route(req -> matchInfo(s, req, 1), "/api/Football/getMatchInfo");
        srv.route(req -> matchInfo(s, req, 2), "/api/basketball/getMatchInfo");
        srv.route(req -> attentMatch(s, req, 1), "/api/Football/attentMatch");
        srv.route(req -> attentMatch(s, req, 2), "/api/basketball/attentMatch");
        srv.route(req -> attentList(s, req, 0), "/api/race/getAttentMatchlist");
        srv.route(req -> attentList(s, req, 1), "/api/football/getAttentMatchlist");
        srv.route(req -> attentList(s, req, 2), "/api/basketball/getAttentMatchlist");

        srv.route(req -> {
            JsonObject u = req.needUser();
            int sport = req.needNum("sport_id");
            String id = req.need("match_id");
            String item = req.need("vote_item");
            if (!item.equals("home") && !item.equals("away")) {
                throw new StubError(1, "参数错误: vote_item");
            }
            JsonObject m = Views.match(s, sport, id);
            if (m == null) {
                throw new StubError(1, "比赛不存在");
            }
            if (!(m.get("status").getAsInt() == 1 || Views.living(m))) {
                throw new StubError(1, "比赛已结束，无法投票");
            }
            synchronized (s) {
                Map<String, String> mine = s.votes.computeIfAbsent(u.get("id").getAsString(), k -> new LinkedHashMap<>());
                if (mine.containsKey(Views.key(m))) {
                    throw new StubError(1, "您已经投过票了");
                }
                mine.put(Views.key(m), item);
            }
            return new PsimStubServer.Ok("投票成功", Views.vote(s, m));
        }, "api/race/vote_race_team");

        srv.route(req -> {
            String uid = req.uid();
            String kw = req.need("keyword");
            JsonObject o = new JsonObject();
            JsonArray evs = new JsonArray();
            for (JsonObject ev : s.events.values()) {
                if (Views.contains(ev, "name_zh", kw) || Views.contains(ev, "short_name_zh", kw)) {
                    evs.add(eventItem(ev));
                }
            }
            JsonArray teams = new JsonArray();
            for (JsonObject t : s.teams.values()) {
                if (Views.contains(t, "name_zh", kw) || Views.contains(t, "short_name_zh", kw)) {
                    teams.add(teamItem(t));
                }
            }
            JsonArray ms = new JsonArray();
            JsonArray played = new JsonArray();
            for (JsonObject m : searchMatches(s, kw, 0, "", "")) {
                (Views.finished(m) ? played : ms).add(Views.matchOut(s, m, uid, false));
            }
            o.add("events", evs);
            o.add("teams", teams);
            o.add("matches", ms);
            o.add("matches_playback", played);
            return o;
        }, "/api/search/raceHome");

        srv.route(req -> {
            String uid = req.uid();
            List<JsonObject> found = searchMatches(s, req.str("keyword"), req.num("sport_id", 0), req.str("event_id"), req.str("team_id"));
            if (req.str("keyword").isEmpty() && req.str("event_id").isEmpty() && req.str("team_id").isEmpty()) {
                throw new StubError(1, "请输入搜索关键词");
            }
            boolean finished = "1".equals(req.str("isfinished"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : found) {
                if (Views.finished(m) == finished) {
                    out.add(Views.matchOut(s, m, uid, false));
                }
            }
            JsonObject o = new JsonObject();
            o.add("list", Views.arr(Views.page(out, req.page(), req.size(20))));
            o.addProperty("total_count", out.size());
            return o;
        }, "/api/search/matches");

        srv.route(req -> {
            String kw = req.need("keyword");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject ev : s.events.values()) {
                if (Views.contains(ev, "name_zh", kw) || Views.contains(ev, "short_name_zh", kw)) {
                    out.add(eventItem(ev));
                }
            }
            JsonObject o = new JsonObject();
            o.add("list", Views.arr(Views.page(out, req.page(), req.size(20))));
            o.addProperty("total_count", out.size());
            return o;
        }, "/api/search/events");

        srv.route(req -> {
            String kw = req.need("keyword");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : s.teams.values()) {
                if (Views.contains(t, "name_zh", kw) || Views.contains(t, "short_name_zh", kw)) {
                    out.add(teamItem(t));
                }
            }
            JsonObject o = new JsonObject();
            o.add("list", Views.arr(Views.page(out, req.page(), req.size(20))));
            o.addProperty("total_count", out.size());
            return o;
        }, "/api/search/teams");

        srv.route(req -> {
            String uid = req.uid();
            String anchorId = req.need("anchorid");
            if (!s.users.containsKey(anchorId)) {
                throw new StubError(1, "主播不存在");
            }
            JsonArray ms = new JsonArray();
            for (JsonObject l : s.lives) {
                if (l.get("anchorid").getAsString().equals(anchorId)) {
                    JsonObject m = Views.match(s, l.get("sportid").getAsInt(), l.get("matchid").getAsString());
                    if (m != null) {
                        ms.add(Views.matchOut(s, m, uid, false));
                    }
                }
            }
            for (JsonObject m : s.matches) {
                if (m.has("anchor_ids") && m.get("anchor_ids").toString().contains("\"" + anchorId + "\"") && !Views.finished(m)) {
                    ms.add(Views.matchOut(s, m, uid, false));
                }
            }
            JsonObject o = new JsonObject();
            o.add("matchs", ms);
            return o;
        }, "api/anchor/getAnchorMatch");

        QuizAndPlans.register(srv, s);
    }

    static String day(JsonObject m) {
        return Instant.ofEpochSecond(m.get("time").getAsLong()).atZone(StubState.ZONE).toLocalDate().format(StubState.DAY);
    }

    /** "0" or empty = every event of the sport, "-1" = none of it, else a comma list of ids. */
    static Set<String> ids(String v) {
        Set<String> out = new HashSet<>();
        if (v == null || v.isEmpty() || v.equals("0")) {
            return null;
        }
        for (String p : v.split(",")) {
            if (!p.trim().isEmpty()) {
                out.add(p.trim());
            }
        }
        return out;
    }

    static boolean eventAllowed(JsonObject m, Set<String> football, Set<String> basketball) {
        Set<String> allowed = m.get("sport_id").getAsInt() == 1 ? football : basketball;
        return allowed == null || allowed.contains(m.get("event_id").getAsString());
    }

    static boolean teamAllowed(JsonObject m, Set<String> football, Set<String> basketball) {
        Set<String> allowed = m.get("sport_id").getAsInt() == 1 ? football : basketball;
        return allowed == null || allowed.contains(m.get("home_id").getAsString()) || allowed.contains(m.get("away_id").getAsString());
    }

    private static Object dateMatch(StubState s, StubRequest req) throws StubError {
        String uid = req.uid();
        String date = req.str("date");
        LocalDate d;
        try {
            // W's score page sends the day as yyyyMMdd, G's as yyyy-MM-dd
            d = date.isEmpty() ? LocalDate.now(StubState.ZONE)
                    : LocalDate.parse(date, date.contains("-") ? DateTimeFormatter.ISO_LOCAL_DATE : DateTimeFormatter.BASIC_ISO_DATE);
        } catch (DateTimeParseException e) {
            throw new StubError(1, "参数错误: date");
        }
        String dayText = d.format(StubState.DAY);
        // isfinished: 1 finished, 3 not started yet, 4 under way; any other value every match not
        // finished; none (W) every match. islive 1 (W): only matches under way
        String cond = req.str("isfinished");
        boolean finished = "1".equals(cond);
        boolean live = "1".equals(req.str("islive"));
        boolean multiple = "1".equals(req.str("multiple_days"));
        boolean hot = "1".equals(req.str("ishot"));
        Set<String> fe = ids(req.str("football_eventids"));
        Set<String> be = ids(req.str("basketball_eventids"));
        Set<String> ft = ids(req.str("football_teamids"));
        Set<String> bt = ids(req.str("basketball_teamids"));
        boolean detail = "1".equals(req.str("detail"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.matches) {
            if (req.has("isfinished") && Views.finished(m) != finished || !eventAllowed(m, fe, be) || !teamAllowed(m, ft, bt)
                    || live && !Views.living(m)
                    || "3".equals(cond) && Views.living(m) || "4".equals(cond) && !Views.living(m)) {
                continue;
            }
            String md = day(m);
            // matches under way stay listed whatever day they kicked off
            if (multiple ? md.compareTo(dayText) < 0 && !Views.living(m) : !md.equals(dayText)) {
                continue;
            }
            if (hot) {
                JsonObject ev = s.events.get(m.get("event_id").getAsString());
                boolean isHot = ev != null && ev.get("is_hot").getAsInt() == 1 || m.has("recommend") && m.get("recommend").getAsInt() == 1;
                if (!isHot) {
                    continue;
                }
            }
            out.add(m);
        }
        Comparator<JsonObject> byTime = Comparator.comparingLong(m -> m.get("time").getAsLong());
        if ("time_rev".equals(req.str("sort"))) {
            out.sort(byTime.reversed());
        } else {
            // live matches first, then by kick-off
            out.sort(Comparator.comparing((JsonObject m) -> !Views.living(m)).thenComparing(byTime));
        }
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject m : Views.page(out, req.page(), req.size(20))) {
            views.add(Views.matchOut(s, m, uid, detail));
        }
        JsonObject o = new JsonObject();
        o.add("matchs", Views.arr(views));
        o.addProperty("total_count", out.size());
        return o;
    }

    private static Object matchInfo(StubState s, StubRequest req, int sport) throws StubError {
        String uid = req.uid();
        String id = req.need("matchid");
        JsonObject m = Views.match(s, sport, id);
        if (m == null) {
            throw new StubError(1, "比赛不存在");
        }
        return Views.matchOut(s, m, uid, true);
    }

    private static Object attentMatch(StubState s, StubRequest req, int sport) throws StubError {
        JsonObject u = req.needUser();
        String id = req.need("matchid");
        String type = req.need("type");
        JsonObject m = Views.match(s, sport, id);
        if (m == null) {
            throw new StubError(1, "比赛不存在");
        }
        synchronized (s) {
            Set<String> mine = s.matchFollows.computeIfAbsent(u.get("id").getAsString(), k -> new java.util.LinkedHashSet<>());
            if ("1".equals(type)) {
                if (Views.finished(m)) {
                    throw new StubError(1, "比赛已结束");
                }
                mine.add(Views.key(m));
                return new PsimStubServer.Ok("关注成功", null);
            } else if ("0".equals(type)) {
                mine.remove(Views.key(m));
                return new PsimStubServer.Ok("已取消关注", null);
            }
        }
        throw new StubError(1, "参数错误: type");
    }

    private static Object attentList(StubState s, StubRequest req, int sport) throws StubError {
        JsonObject u = req.needUser();
        String uid = u.get("id").getAsString();
        boolean finished = "1".equals(req.str("isfinished"));
        Set<String> keys = s.matchKeys(uid);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.matches) {
            if (!keys.contains(Views.key(m)) || (sport != 0 && m.get("sport_id").getAsInt() != sport)) {
                continue;
            }
            if (req.has("isfinished") && Views.finished(m) != finished) {
                continue;
            }
            out.add(m);
        }
        out.sort(Comparator.comparingLong(m -> m.get("time").getAsLong()));
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject m : Views.page(out, req.page(), req.size(20))) {
            views.add(Views.matchOut(s, m, uid, true));
        }
        JsonObject o = new JsonObject();
        o.add("matchs", Views.arr(views));
        o.addProperty("total_count", out.size());
        return o;
    }

    static List<JsonObject> searchMatches(StubState s, String kw, int sport, String eventId, String teamId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.matches) {
            if (sport != 0 && m.get("sport_id").getAsInt() != sport) {
                continue;
            }
            if (!eventId.isEmpty() && !eventId.equals("0") && !m.get("event_id").getAsString().equals(eventId)) {
                continue;
            }
            if (!teamId.isEmpty() && !teamId.equals("0") && !m.get("home_id").getAsString().equals(teamId)
                    && !m.get("away_id").getAsString().equals(teamId)) {
                continue;
            }
            if (!kw.isEmpty()) {
                JsonObject h = s.teams.get(m.get("home_id").getAsString());
                JsonObject a = s.teams.get(m.get("away_id").getAsString());
                JsonObject ev = s.events.get(m.get("event_id").getAsString());
                boolean hit = false;
                for (JsonObject o : new JsonObject[]{h, a, ev}) {
                    if (o != null && (Views.contains(o, "name_zh", kw) || Views.contains(o, "short_name_zh", kw))) {
                        hit = true;
                    }
                }
                if (!hit) {
                    continue;
                }
            }
            out.add(m);
        }
        out.sort(Comparator.comparingLong(m -> m.get("time").getAsLong()));
        return out;
    }

    /** An event in the shape both the sub-tab data and the search list read. */
    static JsonObject eventItem(JsonObject ev) {
        JsonObject o = ev.deepCopy();
        o.addProperty("event_id", ev.get("id").getAsInt());
        o.addProperty("eventId", ev.get("id").getAsInt());
        o.addProperty("sportId", ev.get("sport_id").getAsInt());
        o.addProperty("nameZh", ev.get("name_zh").getAsString());
        o.addProperty("shortNameZh", ev.get("short_name_zh").getAsString());
        o.addProperty("type", "event");
        return o;
    }

    static JsonObject teamItem(JsonObject t) {
        JsonObject o = t.deepCopy();
        o.addProperty("team_id", t.get("id").getAsInt());
        o.addProperty("eventId", t.get("id").getAsInt());
        o.addProperty("event_id", t.get("id").getAsInt());
        o.addProperty("sportId", t.get("sport_id").getAsInt());
        o.addProperty("nameZh", t.get("name_zh").getAsString());
        o.addProperty("shortNameZh", t.get("short_name_zh").getAsString());
        o.addProperty("type", "team");
        return o;
    }

    /** PSimRaceBean: a hot search tag. */
    static JsonObject raceBean(JsonObject o, String category) {
        JsonObject r = new JsonObject();
        r.addProperty("name", o.get("short_name_zh").getAsString());
        r.addProperty("sport", o.get("sport_id").getAsInt() == 1 ? "football" : "basketball");
        r.addProperty("target_category", category);
        r.addProperty("target_id", o.get("id").getAsInt());
        return r;
    }

}
