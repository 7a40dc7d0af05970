// Stand-in for the app's backend (stubs/server): the paths only the W version (com.welvarix.live)
// calls, through HttpUtils (OkGo) and APIService (Retrofit), answered from the same state as the
// G paths (one user, one balance, the same matches and lives) with the {status, msg, data}
// envelope: live lists and searches, mall and orders with addresses, moments with comments,
// likes, collections and unlocks, room managers, contribution ranks, income and withdrawal logs,
// the VIP price list (buying answers unpaid), news categories, activities and match extras.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import stubserver.PsimStubServer.StubError;

final class WelvarixRoutes {
    private WelvarixRoutes() {
    }

    static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    static void register(PsimStubServer srv, StubState s) {
        WelvarixState w = s.w;
        lives(srv, s);
        search(srv, s);
        moments(srv, s, w);
        mall(srv, s, w);
        rooms(srv, s, w);
        income(srv, s, w);
        misc(srv, s, w);
    }

    // ---- lives ---------------------------------------------------------------------------------

    private static void lives(PsimStubServer srv, StubState s) {
        srv.route(req -> {
            String uid = req.uid();
            return Views.arr(Views.page(livesOut(s, LiveRoutes.sortedLives(s), uid), req.page(), req.size(20)));
        }, "/api/live/getHotLives");

        srv.route(req -> {
            String uid = req.uid();
            String cat = req.str("categoryid");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : LiveRoutes.sortedLives(s)) {
                if (cat.isEmpty() || cat.equals("0") || l.get("categoryid").getAsString().equals(cat)) {
                    out.add(l);
                }
            }
            return Views.arr(Views.page(livesOut(s, out, uid), req.page(), req.size(20)));
        }, "/api/live/getLivesByCategory");

        // Live home: the rooms of anchors the user follows, then the others as recommendations.
        srv.route(req -> {
            String uid = req.uid();
            List<JsonObject> attent = new ArrayList<>();
            List<JsonObject> rec = new ArrayList<>();
            for (JsonObject l : LiveRoutes.sortedLives(s)) {
                (s.followsAnchor(uid, l.get("anchorid").getAsString()) ? attent : rec).add(l);
            }
            JsonObject o = new JsonObject();
            o.add("attent_anchors", Views.arr(livesOut(s, attent, uid)));
            o.addProperty("attent_count", attent.size());
            o.add("rec_anchors", Views.arr(livesOut(s, rec, uid)));
            return o;
        }, "/api/live/getLiveHomeData");

        srv.route(req -> {
            String uid = req.needUser().get("id").getAsString();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : LiveRoutes.sortedLives(s)) {
                if (s.followsAnchor(uid, l.get("anchorid").getAsString())) {
                    out.add(l);
                }
            }
            return Views.arr(Views.page(livesOut(s, out, uid), req.page(), req.size(20)));
        }, "/api/live/getAttentAnchorLive");

        srv.route(req -> {
            String uid = req.uid();
            String kw = req.need("keyword");
            return Views.arr(Views.page(livesOut(s, findLives(s, kw), uid), req.page(), req.size(20)));
        }, "/api/live/searchLive");

        srv.route(req -> matchAnchors(s, req, 1), "/api/live/getMatchAnchors");
        srv.route(req -> matchAnchors(s, req, 2), "/api/live/getBasketballMatchAnchors");

        // Paid rooms (room_type 2) charge their price in gold for each billing period watched.
        srv.route(req -> {
            JsonObject u = req.needUser();
            JsonObject l = Views.live(s, req.need("liveid"));
            if (l == null) {
                throw new StubError(1, "直播已结束");
            }
            if (!"2".equals(str(l, "room_type")) || l.get("anchorid").getAsString().equals(u.get("id").getAsString())) {
                return new PsimStubServer.Ok("无需付费", null);
            }
            int price = (int) Double.parseDouble(str(l, "price").isEmpty() ? "0" : str(l, "price"));
            synchronized (s) {
                if (!s.moveGold(u, -price, "live", "付费直播：" + l.get("title").getAsString())) {
                    throw new StubError(1, "金币不足，请先充值");
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("gold", u.get("gold").getAsString());
            return new PsimStubServer.Ok("扣费成功", o);
        }, "/api/live/timeBilling");
    }

    static List<JsonObject> livesOut(StubState s, List<JsonObject> lives, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : lives) {
            out.add(Views.liveOut(s, l, uid, false));
        }
        return out;
    }

    static List<JsonObject> findLives(StubState s, String kw) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : LiveRoutes.sortedLives(s)) {
            JsonObject a = s.users.get(l.get("anchorid").getAsString());
            if (Views.contains(l, "title", kw) || a != null && Views.contains(a, "nick_name", kw)
                    || l.get("anchorid").getAsString().equals(kw)) {
                out.add(l);
            }
        }
        return out;
    }

    static Object matchAnchors(StubState s, StubRequest req, int sport) throws StubError {
        String uid = req.uid();
        String matchId = req.need("matchid");
        if (Views.match(s, sport, matchId) == null) {
            throw new StubError(1, "比赛不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonObject l : Views.livesOfMatch(s, sport, matchId)) {
            JsonObject a = s.users.get(l.get("anchorid").getAsString());
            if (a != null) {
                out.add(Views.publicUser(s, a, uid));
            }
        }
        return out;
    }

    // ---- searches, matches, news -----------------------------------------------------------------

    private static void search(PsimStubServer srv, StubState s) {
        srv.route(req -> {
            String uid = req.uid();
            String kw = req.need("keyword");
            return Views.arr(Views.page(findAnchors(s, kw, uid), req.page(), req.size(20)));
        }, "api/Anchor/searchAnchor");

        srv.route(req -> {
            String uid = req.uid();
            String kw = req.need("keyword");
            JsonObject o = new JsonObject();
            o.add("anchors", Views.arr(Views.page(findAnchors(s, kw, uid), 1, 10)));
            o.add("lives", Views.arr(Views.page(livesOut(s, findLives(s, kw), uid), 1, 10)));
            o.add("matches", Views.arr(Views.page(matchesOut(s, MatchRoutes.searchMatches(s, kw, 0, "", ""), uid), 1, 10)));
            return o;
        }, "/api/search/searchMultiple");

        srv.route(req -> {
            String uid = req.uid();
            List<JsonObject> all = MatchRoutes.searchMatches(s, req.need("keyword"), 0, "", "");
            JsonObject o = new JsonObject();
            o.add("matches", Views.arr(matchesOut(s, Views.page(all, req.page(), req.size(20)), uid)));
            o.addProperty("total_count", all.size());
            return o;
        }, "/api/race/searchMatch");

        srv.route(req -> {
            String kw = req.need("keyword");
            JsonArray out = new JsonArray();
            for (JsonObject ev : s.events.values()) {
                if (Views.contains(ev, "name_zh", kw) || Views.contains(ev, "short_name_zh", kw)) {
                    out.add(MatchRoutes.raceBean(ev, "event"));
                }
            }
            for (JsonObject t : s.teams.values()) {
                if (Views.contains(t, "name_zh", kw) || Views.contains(t, "short_name_zh", kw)) {
                    out.add(MatchRoutes.raceBean(t, "team"));
                }
            }
            return out;
        }, "/api/race/getRaceSearch");

        // Recommended matches not finished yet, live ones first (sport 0 = both).
        srv.route(req -> recMatch(s, req, 0), "/api/race/getRecMatch");
        srv.route(req -> recMatch(s, req, 1), "/api/football/getRecMatch");
        srv.route(req -> recMatch(s, req, 2), "/api/basketball/getRecMatch");

        // The events with matches on a day, per sport, with their match counts.
        srv.route(req -> {
            LocalDate d;
            try {
                d = req.has("date") ? LocalDate.parse(req.str("date")) : LocalDate.now(StubState.ZONE);
            } catch (DateTimeParseException e) {
                throw new StubError(1, "参数错误: date");
            }
            String day = d.format(StubState.DAY);
            JsonObject o = new JsonObject();
            JsonArray allEvents = new JsonArray();
            int total = 0;
            for (int sport = 1; sport <= 2; sport++) {
                Map<String, Integer> counts = new LinkedHashMap<>();
                for (JsonObject m : s.matches) {
                    if (m.get("sport_id").getAsInt() == sport && MatchRoutes.day(m).equals(day)) {
                        counts.merge(m.get("event_id").getAsString(), 1, Integer::sum);
                    }
                }
                JsonArray events = new JsonArray();
                int n = 0;
                for (Map.Entry<String, Integer> e : counts.entrySet()) {
                    JsonObject ev = s.events.get(e.getKey());
                    if (ev != null) {
                        JsonObject item = MatchRoutes.eventItem(ev);
                        item.addProperty("match_count", e.getValue());
                        events.add(item);
                        allEvents.add(item.deepCopy());
                        n += e.getValue();
                    }
                }
                JsonObject se = new JsonObject();
                se.add("event", events);
                se.addProperty("match_total", n);
                o.add(sport == 1 ? "football" : "basketball", se);
                total += n;
            }
            o.add("event", allEvents);
            o.addProperty("match_total", total);
            return o;
        }, "/api/race/getEventByDate");

        // A match's technical figures, one row per type code.
        srv.route(req -> {
            JsonObject m = Views.match(s, 1, req.need("matchid"));
            if (m == null) {
                throw new StubError(1, "比赛不存在");
            }
            String id = m.get("id").getAsString();
            JsonArray out = new JsonArray();
            JsonObject stats = s.w.matchStats.has(id) ? s.w.matchStats.getAsJsonObject(id) : new JsonObject();
            for (Map.Entry<String, JsonElement> e : stats.entrySet()) {
                JsonArray v = e.getValue().getAsJsonArray();
                JsonObject d = new JsonObject();
                d.addProperty("id", id + "-" + e.getKey());
                d.addProperty("match_id", id);
                d.addProperty("type", e.getKey());
                d.addProperty("home", v.get(0).getAsInt());
                d.addProperty("away", v.get(1).getAsInt());
                out.add(d);
            }
            return out;
        }, "/api/Football/getMatchData");

        // The match's odds, one row per company (the stand-in has one company).
        srv.route(req -> {
            JsonObject m = Views.match(s, 1, req.need("matchid"));
            if (m == null) {
                throw new StubError(1, "比赛不存在");
            }
            JsonObject o = new JsonObject();
            JsonObject odd = m.has("odd") && m.get("odd").isJsonObject() ? m.getAsJsonObject("odd") : new JsonObject();
            for (String k : new String[]{"asia", "bs", "eu"}) {
                JsonArray rows = new JsonArray();
                if (odd.has(k) && odd.get(k).isJsonObject()) {
                    JsonObject r = odd.getAsJsonObject(k).deepCopy();
                    r.addProperty("company_id", "1");
                    rows.add(r);
                }
                o.add(k, rows);
            }
            return o;
        }, "/api/Football/getMatchOdd");

        // Text-live lines of a match newer than startid, newest first.
        srv.route(req -> {
            String matchId = req.need("matchid");
            if (Views.match(s, 1, matchId) == null) {
                throw new StubError(1, "比赛不存在");
            }
            int start = req.num("startid", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : s.w.textLives) {
                if (l.get("match_id").getAsString().equals(matchId) && l.get("id").getAsInt() > start) {
                    out.add(0, l.deepCopy());
                }
            }
            return Views.arr(out);
        }, "/api/Football/getTliveData");

        srv.route(req -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : s.w.newsCategories) {
                out.add(c.deepCopy());
            }
            return out;
        }, "/api/sportnews/getNewsCategory");

        srv.route(req -> Views.pageInfo(newsOf(s, req.str("type")), req.page(), req.size(20)), "/api/sportnews/getNewsList");

        srv.route(req -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : s.w.newsCategories) {
                JsonObject o = new JsonObject();
                o.addProperty("name", c.get("name").getAsString());
                o.addProperty("app_bg_img", c.get("app_bg_img").getAsString());
                o.addProperty("category", c.get("category").getAsString());
                o.add("news", Views.arr(Views.page(newsOf(s, c.get("category").getAsString()), 1, 4)));
                out.add(o);
            }
            return out;
        }, "/api/sportnews/getMultipleNewsList");
    }

    static List<JsonObject> findAnchors(StubState s, String kw, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : s.users.values()) {
            if ("1".equals(str(u, "is_anchor")) && (Views.contains(u, "nick_name", kw) || u.get("id").getAsString().equals(kw))) {
                out.add(Views.anchor(s, u.get("id").getAsString(), uid));
            }
        }
        return out;
    }

    static List<JsonObject> matchesOut(StubState s, List<JsonObject> ms, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : ms) {
            out.add(Views.matchOut(s, m, uid, false));
        }
        return out;
    }

    static Object recMatch(StubState s, StubRequest req, int sport) throws StubError {
        List<JsonObject> rec = new ArrayList<>();
        for (JsonObject m : s.matches) {
            if ((sport == 0 || m.get("sport_id").getAsInt() == sport) && !Views.finished(m)
                    && m.has("recommend") && m.get("recommend").getAsInt() == 1) {
                rec.add(m);
            }
        }
        rec.sort(Comparator.comparing((JsonObject m) -> !Views.living(m)).thenComparingLong(m -> m.get("time").getAsLong()));
        JsonObject o = new JsonObject();
        o.add("matchs", Views.arr(matchesOut(s, Views.page(rec, req.page(), req.size(20)), req.uid())));
        o.addProperty("total_count", rec.size());
        return o;
    }

    static List<JsonObject> newsOf(StubState s, String category) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : s.news) {
            if (category.isEmpty() || category.equals("0") || n.get("sport_id").getAsString().equals(category)) {
                JsonObject o = n.deepCopy();
                o.remove("body");
                out.add(o);
            }
        }
        out.sort(Comparator.comparingLong((JsonObject n) -> -n.get("pubdate").getAsLong()));
        return out;
    }

    // ---- moments ---------------------------------------------------------------------------------

    private static void moments(PsimStubServer srv, StubState s, WelvarixState w) {
        srv.route(req -> {
            String uid = req.uid();
            List<JsonObject> all = momentsWhere(w, m -> true);
            all.sort(Comparator.comparingInt((JsonObject m) -> -m.get("like_count").getAsInt()));
            return moments(s, w, Views.page(all, req.page(), req.size(20)), uid);
        }, "/api/Moment/getMomentHot");

        srv.route(req -> {
            String uid = req.needUser().get("id").getAsString();
            List<JsonObject> all = momentsWhere(w, m -> s.followsAnchor(uid, m.get("uid").getAsString()));
            return moments(s, w, Views.page(all, req.page(), req.size(20)), uid);
        }, "/api/Moment/getMomentAttent");

        srv.route(req -> {
            String uid = req.needUser().get("id").getAsString();
            String status = req.str("status");
            List<JsonObject> all = new ArrayList<>();
            synchronized (s) {
                for (JsonObject m : w.moments) {
                    if (m.get("uid").getAsString().equals(uid) && (status.isEmpty() || status.equals(str(m, "status")))) {
                        all.add(0, m);
                    }
                }
            }
            return moments(s, w, Views.page(all, req.page(), req.size(20)), uid);
        }, "/api/Moment/getMyTrendList");

        srv.route(req -> {
            String uid = req.uid();
            String author = req.need("authorid");
            if (!s.users.containsKey(author)) {
                throw new StubError(1, "用户不存在");
            }
            List<JsonObject> all = momentsWhere(w, m -> m.get("uid").getAsString().equals(author));
            return moments(s, w, Views.page(all, req.page(), req.size(20)), uid);
        }, "api/Moment/getListByUser");

        srv.route(req -> {
            String uid = req.needUser().get("id").getAsString();
            List<JsonObject> all = new ArrayList<>();
            synchronized (s) {
                for (String id : WelvarixState.set(w.momentCollects, uid)) {
                    JsonObject m = w.moment(id);
                    if (m != null) {
                        all.add(0, m);
                    }
                }
            }
            return moments(s, w, Views.page(all, req.page(), req.size(20)), uid);
        }, "/api/Moment/getCollection");

        srv.route(req -> {
            String uid = req.uid();
            String kw = req.need("keyword");
            List<JsonObject> all = momentsWhere(w, m -> Views.contains(m, "content", kw));
            return moments(s, w, Views.page(all, req.page(), req.size(20)), uid);
        }, "/api/Moment/searchMoment");

        srv.route(req -> {
            String uid = req.uid();
            JsonObject m = w.moment(req.need("id"));
            if (m == null || !"1".equals(str(m, "status")) && !m.get("uid").getAsString().equals(uid)) {
                throw new StubError(1, "动态不存在或已删除");
            }
            return momentOut(s, w, m, uid);
        }, "api/moment/getMomentInfo");

        srv.route(req -> {
            JsonObject u = req.needUser();
            String uid = u.get("id").getAsString();
            String type = req.has("type") ? req.str("type") : "1";
            String title = req.str("title");
            if (title.isEmpty() && !req.has("image_url") && !req.has("video_url")) {
                throw new StubError(1, "请输入动态内容");
            }
            int price = req.num("unlock_price", 0);
            if (price < 0) {
                throw new StubError(1, "解锁价格不正确");
            }
            if (price > 0 && !req.has("blur_image_url")) {
                throw new StubError(1, "付费动态需要上传模糊图");
            }
            JsonObject m = new JsonObject();
            m.addProperty("id", String.valueOf(s.nextId()));
            m.addProperty("uid", uid);
            m.addProperty("type", type);
            m.addProperty("content", title);
            m.addProperty("image_url", req.str("image_url"));
            m.addProperty("blur_image_url", req.str("blur_image_url"));
            JsonArray photos = new JsonArray();
            for (String p : req.str("image_url").split(",")) {
                if (!p.trim().isEmpty()) {
                    photos.add(p.trim());
                }
            }
            m.add("photos", photos);
            m.addProperty("video_url", req.str("video_url"));
            m.addProperty("single_display_type", req.str("single_display_type"));
            m.addProperty("unlock_price", String.valueOf(price));
            m.addProperty("like_count", 0);
            // New moments wait for review (status 0; 1 approved, 2 rejected), as the user's
            // moment tabs show them.
            m.addProperty("status", "0");
            m.addProperty("create_time", StubState.nowText());
            synchronized (s) {
                w.moments.add(m);
            }
            return new PsimStubServer.Ok("发布成功，等待审核", momentOut(s, w, m, uid));
        }, "/api/Moment/publish");

        // Unlocking a paid moment moves the viewer's gold to the author and writes both bills.
        srv.route(req -> {
            JsonObject u = req.needUser();
            String uid = u.get("id").getAsString();
            JsonObject m = needMoment(w, req.need("momentid"));
            int price = Integer.parseInt(str(m, "unlock_price").isEmpty() ? "0" : str(m, "unlock_price"));
            String author = m.get("uid").getAsString();
            synchronized (s) {
                if (price == 0 || author.equals(uid) || w.unlocked(uid, m.get("id").getAsString())) {
                    throw new StubError(1, "该动态无需解锁");
                }
                if (!s.moveGold(u, -price, "moment", "解锁动态")) {
                    throw new StubError(1, "金币不足，请先充值");
                }
                JsonObject a = s.users.get(author);
                if (a != null) {
                    s.moveGold(a, price, "moment", "动态被解锁");
                }
                JsonObject row = new JsonObject();
                row.addProperty("uid", uid);
                row.addProperty("momentid", m.get("id").getAsString());
                row.addProperty("author", author);
                row.addProperty("coin", price);
                row.addProperty("create_time", StubState.nowText());
                synchronized (s) {
                    w.unlocks.add(0, row);
                }
            }
            return new PsimStubServer.Ok("解锁成功", momentOut(s, w, m, uid));
        }, "/api/Moment/unlockMoment");

        srv.route(req -> {
            String uid = req.needUser().get("id").getAsString();
            JsonObject m = needMoment(w, req.need("momentid"));
            return like(w, w.momentLikes, m, uid, 1);
        }, "api/Moment/likeMoment");

        srv.route(req -> {
            String uid = req.needUser().get("id").getAsString();
            JsonObject m = needMoment(w, req.need("momentid"));
            return collect(w, w.momentCollects, uid, m.get("id").getAsString(), req.need("type"));
        }, "/api/Moment/collectMoment");

        // Comments of a moment (top level, newest first), paged by the last id seen.
        srv.route(req -> {
            String uid = req.uid();
            String momentId = req.need("momentid");
            needMoment(w, momentId);
            return comments(s, w, c -> c.get("momentid").getAsString().equals(momentId) && "0".equals(str(c, "rootid")), req, uid);
        }, "/api/Moment/getMomentDetail");

        srv.route(req -> {
            String uid = req.uid();
            String root = req.need("commentid");
            needComment(w, root);
            return comments(s, w, c -> str(c, "rootid").equals(root), req, uid);
        }, "/api/Moment/getMomentCommentReplys");

        srv.route(req -> {
            JsonObject u = req.needUser();
            String uid = u.get("id").getAsString();
            JsonObject m = needMoment(w, req.need("momentid"));
            String content = req.need("content");
            if (content.length() > 200) {
                throw new StubError(1, "评论内容不能超过200字");
            }
            String root = req.has("rootid") ? req.str("rootid") : "0";
            String to = req.has("tocommentid") ? req.str("tocommentid") : "0";
            if (!"0".equals(root) && w.comment(root) == null || !"0".equals(to) && w.comment(to) == null) {
                throw new StubError(1, "评论不存在或已删除");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(s.nextId()));
            c.addProperty("momentid", m.get("id").getAsString());
            c.addProperty("uid", uid);
            c.addProperty("content", content);
            c.addProperty("rootid", root);
            c.addProperty("tocommentid", to);
            c.addProperty("touid", req.has("touid") ? req.str("touid") : "0");
            c.addProperty("like_count", 0);
            c.addProperty("create_time", StubState.nowText());
            synchronized (s) {
                w.comments.add(c);
            }
            s.addStage(uid, "sendComment", 1);
            w.notify(2, uid, m.get("uid").getAsString(), m.get("id").getAsString());
            return new PsimStubServer.Ok("评论成功", commentOut(s, w, c, uid));
        }, "api/Moment/publishComment");

        srv.route(req -> {
            String uid = req.needUser().get("id").getAsString();
            JsonObject c = needComment(w, req.need("commentid"));
            return like(w, w.commentLikes, c, uid, 3);
        }, "api/Moment/likeComment");

        // Short-video collections (the share dialog's collect button).
        srv.route(req -> {
            String uid = req.needUser().get("id").getAsString();
            String id = req.need("videoid");
            boolean found = false;
            for (JsonObject v : s.shortVideos) {
                found |= v.get("id").getAsString().equals(id);
            }
            if (!found) {
                throw new StubError(1, "视频不存在或已删除");
            }
            return collect(w, w.videoCollects, uid, id, req.need("type"));
        }, "api/Shortvideo/collect");
    }

    static JsonObject needMoment(WelvarixState w, String id) throws StubError {
        JsonObject m = w.moment(id);
        if (m == null) {
            throw new StubError(1, "动态不存在或已删除");
        }
        return m;
    }

    static JsonObject needComment(WelvarixState w, String id) throws StubError {
        JsonObject c = w.comment(id);
        if (c == null) {
            throw new StubError(1, "评论不存在或已删除");
        }
        return c;
    }

    /**
     * Likes the moment or comment for the user; a like of what the user already likes leaves it
     * liked and the count as it was. The author is told of a new like (category 1 moment, 3 comment).
     */
    static Object like(WelvarixState w, Map<String, Set<String>> likes, JsonObject target, String uid, int category) {
        boolean liked;
        synchronized (w.s) {
            Set<String> mine = WelvarixState.set(likes, uid);
            String id = target.get("id").getAsString();
            liked = mine.add(id);
            if (liked) {
                target.addProperty("like_count", target.get("like_count").getAsInt() + 1);
            }
        }
        if (liked) {
            w.notify(category, uid, target.get("uid").getAsString(), target.get("id").getAsString());
        }
        JsonObject o = new JsonObject();
        o.addProperty("liked", 1);
        o.addProperty("like_count", target.get("like_count").getAsInt());
        return new PsimStubServer.Ok("点赞成功", o);
    }

    /** Collects (type 1) or drops (type 0) an item in the user's collection. */
    static Object collect(WelvarixState w, Map<String, Set<String>> collections, String uid, String id, String type) throws StubError {
        synchronized (w.s) {
            Set<String> mine = WelvarixState.set(collections, uid);
            if ("1".equals(type)) {
                mine.add(id);
                return new PsimStubServer.Ok("收藏成功", null);
            } else if ("0".equals(type)) {
                mine.remove(id);
                return new PsimStubServer.Ok("已取消收藏", null);
            }
        }
        throw new StubError(1, "参数错误: type");
    }

    interface Test {
        boolean ok(JsonObject o);
    }

    /** Published moments matching the test, newest first. */
    static List<JsonObject> momentsWhere(WelvarixState w, Test t) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (w.s) {
            for (JsonObject m : w.moments) {
                if ("1".equals(str(m, "status")) && t.ok(m)) {
                    out.add(0, m);
                }
            }
        }
        return out;
    }

    static JsonArray moments(StubState s, WelvarixState w, List<JsonObject> ms, String uid) {
        JsonArray a = new JsonArray();
        for (JsonObject m : ms) {
            a.add(momentOut(s, w, m, uid));
        }
        return a;
    }

    /** A moment as Trend; a paid moment not unlocked by the viewer shows only its blurred image. */
    static JsonObject momentOut(StubState s, WelvarixState w, JsonObject m, String uid) {
        JsonObject o = m.deepCopy();
        String id = m.get("id").getAsString();
        String author = m.get("uid").getAsString();
        o.add("user", userOf(s, author));
        int comments = 0;
        synchronized (s) {
            for (JsonObject c : w.comments) {
                if (c.get("momentid").getAsString().equals(id)) {
                    comments++;
                }
            }
            o.addProperty("liked", WelvarixState.set(w.momentLikes, uid).contains(id) ? "1" : "0");
            o.addProperty("collected", WelvarixState.set(w.momentCollects, uid).contains(id) ? "1" : "0");
        }
        o.addProperty("comment_count", String.valueOf(comments));
        o.addProperty("like_count", String.valueOf(m.get("like_count").getAsInt()));
        boolean free = "0".equals(str(m, "unlock_price")) || str(m, "unlock_price").isEmpty();
        boolean open = free || author.equals(uid) || w.unlocked(uid, id);
        o.addProperty("unlocked", open ? "1" : "0");
        if (!open) {
            JsonArray blur = new JsonArray();
            blur.add(str(m, "blur_image_url"));
            o.addProperty("image_url", str(m, "blur_image_url"));
            o.add("photos", blur);
            o.addProperty("video_url", "");
        }
        return o;
    }

    static Object comments(StubState s, WelvarixState w, Test t, StubRequest req, String uid) throws StubError {
        long last = req.num("lastid", 0);
        int size = req.size(20);
        List<JsonObject> all = new ArrayList<>();
        synchronized (s) {
            for (JsonObject c : w.comments) {
                if (t.ok(c) && (last <= 0 || c.get("id").getAsLong() < last)) {
                    all.add(c);
                }
            }
        }
        all.sort(Comparator.comparingLong((JsonObject c) -> -c.get("id").getAsLong()));
        JsonArray out = new JsonArray();
        for (JsonObject c : Views.page(all, 1, size)) {
            out.add(commentOut(s, w, c, uid));
        }
        return out;
    }

    /** A comment as MomentDetail; liked only when the viewer likes it (absent otherwise). */
    static JsonObject commentOut(StubState s, WelvarixState w, JsonObject c, String uid) {
        JsonObject o = c.deepCopy();
        String id = c.get("id").getAsString();
        o.add("user", userOf(s, c.get("uid").getAsString()));
        String to = str(c, "touid");
        if (!to.isEmpty() && !"0".equals(to) && s.users.containsKey(to)) {
            o.add("touser", userOf(s, to));
        }
        int replies = 0;
        synchronized (s) {
            for (JsonObject r : w.comments) {
                if (str(r, "rootid").equals(id)) {
                    replies++;
                }
            }
            if (WelvarixState.set(w.commentLikes, uid).contains(id)) {
                o.addProperty("liked", "1");
            }
        }
        o.addProperty("reply_count", String.valueOf(replies));
        o.addProperty("like_count", String.valueOf(c.get("like_count").getAsInt()));
        return o;
    }

    /** Tells the anchor's room that the user became a manager or stopped being one (RoomNotification). */
    static void managerNotice(StubState s, String anchorId, String mgrId, String type) {
        JsonObject notify = new JsonObject();
        notify.addProperty("type", type);
        notify.add("user", userOf(s, mgrId));
        JsonObject notice = new JsonObject();
        notice.add("notify", notify);
        s.roomNotice(anchorId, "RoomNotification", notice);
    }

    /** A user as W's User entity: id, nick_name, avatar, user_level, age, profile. */
    static JsonObject userOf(StubState s, String id) {
        JsonObject u = s.users.get(id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        if (u == null) {
            return o;
        }
        o.addProperty("nick_name", str(u, "nick_name"));
        o.addProperty("avatar", str(u, "avatar"));
        o.addProperty("user_level", u.has("user_level") ? str(u, "user_level") : "1");
        o.addProperty("vip_level", u.has("vip_level") ? str(u, "vip_level") : "0");
        JsonObject profile = u.has("profile") ? u.getAsJsonObject("profile").deepCopy() : new JsonObject();
        o.addProperty("age", profile.has("age") ? profile.get("age").getAsString() : "");
        o.add("profile", profile);
        return o;
    }

    // ---- mall, orders, addresses ---------------------------------------------------------------

    private static void mall(PsimStubServer srv, StubState s, WelvarixState w) {
        srv.route(req -> {
            List<JsonObject> on = new ArrayList<>();
            synchronized (s) {
                for (JsonObject g : w.goods) {
                    if (g.get("status").getAsInt() == 1) {
                        on.add(g.deepCopy());
                    }
                }
            }
            return new PsimStubServer.Paged(Views.arr(Views.page(on, req.page(), req.size(20))), on.size());
        }, "/api/shop/getGoodList");

        // An exchange pays the goods' gold price, writes the bill and the order, shipped to the
        // user's default address.
        srv.route(req -> {
            JsonObject u = req.needUser();
            String uid = u.get("id").getAsString();
            JsonObject g = w.good(req.need("good_id"));
            if (g == null || g.get("status").getAsInt() != 1) {
                throw new StubError(1, "商品不存在或已下架");
            }
            int n = req.num("exc_number", 1);
            if (n <= 0) {
                throw new StubError(1, "兑换数量不正确");
            }
            synchronized (s) {
                JsonObject addr = null;
                for (JsonObject a : w.addresses) {
                    if (a.get("uid").getAsString().equals(uid) && (addr == null || "1".equals(str(a, "isdefault")))) {
                        addr = a;
                    }
                }
                if (addr == null) {
                    throw new StubError(1, "请先添加收货地址");
                }
                int stock = g.has("stock") ? g.get("stock").getAsInt() : Integer.MAX_VALUE;
                if (stock < n) {
                    throw new StubError(1, "库存不足");
                }
                int total = (int) Double.parseDouble(g.get("price").getAsString()) * n;
                if (!s.moveGold(u, -total, "shop", "兑换商品：" + g.get("title").getAsString() + "x" + n)) {
                    throw new StubError(1, "金币不足，请先充值");
                }
                if (g.has("stock")) {
                    g.addProperty("stock", stock - n);
                }
                JsonObject o = new JsonObject();
                int id = s.nextId();
                o.addProperty("id", id);
                o.addProperty("uid", uid);
                o.addProperty("order_number", "S" + id);
                o.addProperty("good_id", g.get("id").getAsInt());
                o.addProperty("exc_number", n);
                o.addProperty("total_price", String.valueOf(total));
                o.addProperty("status", 0);
                o.addProperty("create_time", StubState.nowText());
                o.add("good", g.deepCopy());
                o.add("address", addr.deepCopy());
                synchronized (s) {
                    w.orders.add(0, o);
                }
                JsonArray data = new JsonArray();
                data.add(o.get("order_number").getAsString());
                return new PsimStubServer.Ok("兑换成功", data);
            }
        }, "/api/shop/order");

        srv.route(req -> {
            String uid = req.needUser().get("id").getAsString();
            List<JsonObject> mine = new ArrayList<>();
            synchronized (s) {
                for (JsonObject o : w.orders) {
                    if (o.get("uid").getAsString().equals(uid)) {
                        mine.add(o.deepCopy());
                    }
                }
            }
            return new PsimStubServer.Paged(Views.arr(Views.page(mine, req.page(), req.size(20))), mine.size());
        }, "/api/shop/getOrderList");

        srv.route(req -> {
            String uid = req.needUser().get("id").getAsString();
            return Views.arr(addressesOf(w, uid));
        }, "/api/address/getUserAddressList");

        srv.route(req -> address(w, req.needUser().get("id").getAsString(), req.need("id")).deepCopy(),
                "/api/address/getUserAddress");

        srv.route(req -> {
            String uid = req.needUser().get("id").getAsString();
            JsonObject a = new JsonObject();
            a.addProperty("id", String.valueOf(s.nextId()));
            a.addProperty("uid", uid);
            fillAddress(a, req);
            synchronized (s) {
                if (addressesOf(w, uid).isEmpty()) {
                    a.addProperty("isdefault", "1");
                }
                setDefault(w, uid, a);
                w.addresses.add(a);
            }
            return new PsimStubServer.Ok("添加成功", a.deepCopy());
        }, "/api/address/addAddress");

        srv.route(req -> {
            String uid = req.needUser().get("id").getAsString();
            JsonObject a = address(w, uid, req.need("id"));
            JsonObject edited = a.deepCopy();
            fillAddress(edited, req);
            synchronized (s) {
                for (Map.Entry<String, JsonElement> e : edited.entrySet()) {
                    a.add(e.getKey(), e.getValue());
                }
                setDefault(w, uid, a);
            }
            return new PsimStubServer.Ok("修改成功", a.deepCopy());
        }, "/api/address/editAddrsss");

        srv.route(req -> {
            String uid = req.needUser().get("id").getAsString();
            JsonObject a = address(w, uid, req.need("id"));
            synchronized (s) {
                w.addresses.remove(a);
                if ("1".equals(str(a, "isdefault"))) {
                    List<JsonObject> rest = addressesOf(w, uid);
                    if (!rest.isEmpty()) {
                        address(w, uid, rest.get(0).get("id").getAsString()).addProperty("isdefault", "1");
                    }
                }
            }
            return new PsimStubServer.Ok("删除成功", "删除成功");
        }, "/api/address/delAddress");
    }

    static List<JsonObject> addressesOf(WelvarixState w, String uid) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (w.s) {
            for (JsonObject a : w.addresses) {
                if (a.get("uid").getAsString().equals(uid)) {
                    out.add(a.deepCopy());
                }
            }
        }
        out.sort(Comparator.comparing((JsonObject a) -> !"1".equals(str(a, "isdefault"))));
        return out;
    }

    static JsonObject address(WelvarixState w, String uid, String id) throws StubError {
        synchronized (w.s) {
            for (JsonObject a : w.addresses) {
                if (a.get("uid").getAsString().equals(uid) && a.get("id").getAsString().equals(id)) {
                    return a;
                }
            }
        }
        throw new StubError(1, "收货地址不存在");
    }

    static void fillAddress(JsonObject a, StubRequest req) throws StubError {
        String[][] fields = {{"name", "收货人"}, {"mobile", "手机号"}, {"province", "省份"}, {"city", "城市"},
                {"district", "区县"}, {"address", "详细地址"}};
        for (String[] f : fields) {
            if (req.has(f[0])) {
                a.addProperty(f[0], req.str(f[0]));
            }
            if (!a.has(f[0]) || str(a, f[0]).isEmpty()) {
                throw new StubError(1, "请填写" + f[1]);
            }
        }
        if (!MOBILE.matcher(str(a, "mobile")).matches()) {
            throw new StubError(1, "请输入正确的手机号");
        }
        if (req.has("default")) {
            a.addProperty("isdefault", "1".equals(req.str("default")) ? "1" : "0");
        } else if (!a.has("isdefault")) {
            a.addProperty("isdefault", "0");
        }
    }

    /** Only one default address per user. */
    static void setDefault(WelvarixState w, String uid, JsonObject chosen) {
        if (!"1".equals(str(chosen, "isdefault"))) {
            return;
        }
        for (JsonObject a : w.addresses) {
            if (a != chosen && a.get("uid").getAsString().equals(uid)) {
                a.addProperty("isdefault", "0");
            }
        }
    }

    // ---- room managers, contribution ranks -----------------------------------------------------

    private static void rooms(PsimStubServer srv, StubState s, WelvarixState w) {
        srv.route(req -> {
            String me = req.needUser().get("id").getAsString();
            List<JsonObject> out = new ArrayList<>();
            synchronized (s) {
                for (JsonObject m : w.managers) {
                    if (m.get("anchorid").getAsString().equals(me) && s.users.containsKey(m.get("mgrid").getAsString())) {
                        JsonObject o = m.deepCopy();
                        o.addProperty("id", m.get("anchorid").getAsString() + "-" + m.get("mgrid").getAsString());
                        o.add("user", Views.publicUser(s, s.users.get(m.get("mgrid").getAsString()), me));
                        out.add(o);
                    }
                }
            }
            return Views.arr(Views.page(out, req.page(), req.size(20)));
        }, "/api/live/getMgrList");

        // The anchor (the caller) makes a user a manager of the room (type 1) or drops one (0).
        srv.route(req -> {
            JsonObject u = req.needUser();
            String me = u.get("id").getAsString();
            if (!"1".equals(str(u, "is_anchor"))) {
                throw new StubError(1, "只有主播可以设置房管");
            }
            String mgr = req.need("mgrid");
            String type = req.need("type");
            if (!s.users.containsKey(mgr)) {
                throw new StubError(1, "用户不存在");
            }
            if (mgr.equals(me)) {
                throw new StubError(1, "不能设置自己为房管");
            }
            synchronized (s) {
                if ("1".equals(type)) {
                    if (w.isManager(me, mgr)) {
                        throw new StubError(1, "该用户已经是房管");
                    }
                    JsonObject m = new JsonObject();
                    m.addProperty("anchorid", me);
                    m.addProperty("mgrid", mgr);
                    m.addProperty("create_time", StubState.nowText());
                    w.managers.add(m);
                    managerNotice(s, me, mgr, "RoomNotifyTypeSetManager");
                    return new PsimStubServer.Ok("设置成功", null);
                } else if ("0".equals(type)) {
                    if (!w.managers.removeIf(m -> m.get("anchorid").getAsString().equals(me) && m.get("mgrid").getAsString().equals(mgr))) {
                        throw new StubError(1, "该用户不是房管");
                    }
                    managerNotice(s, me, mgr, "RoomNotifyTypeCancelManager");
                    return new PsimStubServer.Ok("已取消房管", null);
                }
            }
            throw new StubError(1, "参数错误: type");
        }, "api/live/setRoomMgr");

        // Whether the caller manages the anchor's room.
        srv.route(req -> {
            String me = req.needUser().get("id").getAsString();
            String anchor = anchorParam(s, req);
            JsonObject o = new JsonObject();
            synchronized (s) {
                o.addProperty("is_mgr", w.isManager(anchor, me) ? "1" : "0");
            }
            return o;
        }, "api/live/checkIsMgr");

        // The anchor or one of the room's managers bans a user from the room's chat (type 1) or lifts it (0).
        srv.route(req -> {
            String me = req.needUser().get("id").getAsString();
            String anchor = anchorParam(s, req);
            String user = req.need("userid");
            String type = req.need("type");
            if (!s.users.containsKey(user)) {
                throw new StubError(1, "用户不存在");
            }
            synchronized (s) {
                if (!me.equals(anchor) && !w.isManager(anchor, me)) {
                    throw new StubError(1, "只有主播或房管可以禁言");
                }
                if ("1".equals(type)) {
                    WelvarixState.set(w.bans, anchor).add(user);
                    JsonObject ban = new JsonObject();
                    ban.add("user", userOf(s, user));
                    JsonObject notice = new JsonObject();
                    notice.add("ban", ban);
                    s.roomNotice(anchor, "Banuser", notice);
                    return new PsimStubServer.Ok("禁言成功", null);
                } else if ("0".equals(type)) {
                    WelvarixState.set(w.bans, anchor).remove(user);
                    return new PsimStubServer.Ok("已解除禁言", null);
                }
            }
            throw new StubError(1, "参数错误: type");
        }, "api/live/banUser");

        srv.route(req -> {
            String anchor = anchorParam(s, req);
            return rank(s, w, g -> g.get("anchorid").getAsString().equals(anchor), LocalDateTime.now(StubState.ZONE).minusDays(7));
        }, "/api/Rank/getContributeRankByWeek");

        srv.route(req -> {
            String anchor = anchorParam(s, req);
            return rank(s, w, g -> g.get("anchorid").getAsString().equals(anchor), LocalDateTime.now(StubState.ZONE).minusDays(30));
        }, "/api/Rank/getContributeRankByMonth");
    }

    /** The room's senders by gift value (getLiveInfo's contribute list). */
    static JsonArray contribute(StubState s, JsonObject live) {
        String liveId = live.get("liveid").getAsString();
        JsonArray out = rank(s, s.w, g -> g.get("liveid").getAsString().equals(liveId), null);
        for (JsonElement e : out) {
            e.getAsJsonObject().addProperty("liveid", liveId);
            e.getAsJsonObject().addProperty("anchorid", live.get("anchorid").getAsString());
            e.getAsJsonObject().addProperty("id", liveId + "-" + e.getAsJsonObject().get("uid").getAsString());
        }
        return out;
    }

    static String anchorParam(StubState s, StubRequest req) throws StubError {
        String anchor = req.need("anchorid");
        if (!s.users.containsKey(anchor)) {
            throw new StubError(1, "主播不存在");
        }
        return anchor;
    }

    /** Senders ranked by the gold their gifts were worth (since the given time, if any). */
    static JsonArray rank(StubState s, WelvarixState w, Test t, LocalDateTime since) {
        Map<String, Integer> sum = new LinkedHashMap<>();
        synchronized (s) {
            for (JsonObject g : w.giftLog) {
                if (!t.ok(g)) {
                    continue;
                }
                if (since != null && LocalDateTime.parse(g.get("create_time").getAsString(), StubState.DT).isBefore(since)) {
                    continue;
                }
                sum.merge(g.get("uid").getAsString(), g.get("coin").getAsInt(), Integer::sum);
            }
        }
        List<Map.Entry<String, Integer>> rows = new ArrayList<>(sum.entrySet());
        rows.sort(Comparator.comparingInt((Map.Entry<String, Integer> e) -> -e.getValue()));
        JsonArray out = new JsonArray();
        int n = 1;
        for (Map.Entry<String, Integer> e : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("uid", e.getKey());
            o.addProperty("intimacy", String.valueOf(e.getValue()));
            o.addProperty("coin_count", String.valueOf(e.getValue()));
            o.addProperty("rank", n++);
            o.add("user", userOf(s, e.getKey()));
            out.add(o);
        }
        return out;
    }

    // ---- income, withdrawals, VIP ----------------------------------------------------------------

    private static void income(PsimStubServer srv, StubState s, WelvarixState w) {
        // Gifts the user (as anchor) received, newest first, as GiftIncome rows.
        srv.route(req -> {
            String me = req.needUser().get("id").getAsString();
            List<JsonObject> rows = new ArrayList<>();
            synchronized (s) {
                for (JsonObject g : w.giftLog) {
                    if (g.get("anchorid").getAsString().equals(me)) {
                        JsonObject gift = LiveRoutes.gift(s, g.get("giftid").getAsString());
                        JsonObject sender = s.users.get(g.get("uid").getAsString());
                        JsonObject o = new JsonObject();
                        o.addProperty("coin_count", String.valueOf(g.get("coin").getAsInt()));
                        o.addProperty("content", (sender == null ? "" : str(sender, "nick_name")) + " 送出 "
                                + (gift == null ? "" : gift.get("title").getAsString()) + "x" + g.get("count").getAsInt());
                        o.addProperty("create_time", g.get("create_time").getAsString());
                        o.add("gift", gift == null ? new JsonObject() : gift);
                        o.add("user", userOf(s, g.get("uid").getAsString()));
                        rows.add(o);
                    }
                }
            }
            return Views.arr(Views.page(rows, req.page(), req.size(20)));
        }, "api/User/giftProfit");

        // Unlocks of the user's paid moments, as GiftIncome rows (no gift).
        srv.route(req -> {
            String me = req.needUser().get("id").getAsString();
            List<JsonObject> rows = new ArrayList<>();
            synchronized (s) {
                for (JsonObject un : w.unlocks) {
                    if (un.get("author").getAsString().equals(me)) {
                        JsonObject buyer = s.users.get(un.get("uid").getAsString());
                        JsonObject o = new JsonObject();
                        o.addProperty("coin_count", String.valueOf(un.get("coin").getAsInt()));
                        o.addProperty("content", (buyer == null ? "" : str(buyer, "nick_name")) + " 解锁了你的动态");
                        o.addProperty("create_time", un.get("create_time").getAsString());
                        o.addProperty("momentid", un.get("momentid").getAsString());
                        o.add("user", userOf(s, un.get("uid").getAsString()));
                        rows.add(o);
                    }
                }
            }
            return Views.arr(Views.page(rows, req.page(), req.size(20)));
        }, "api/User/momentProfit");

        srv.route(req -> withdrawLog(s, w, req, "anchor"), "api/withdraw/withdrawlog");
        srv.route(req -> withdrawLog(s, w, req, "agent"), "api/agent/withdrawlog");

        srv.route(req -> {
            String me = req.needUser().get("id").getAsString();
            List<JsonObject> rows = new ArrayList<>();
            synchronized (s) {
                for (JsonObject p : w.agentProfits) {
                    if (p.get("uid").getAsString().equals(me)) {
                        rows.add(p.deepCopy());
                    }
                }
            }
            return Views.arr(Views.page(rows, req.page(), req.size(20)));
        }, "api/agent/getProfitLog");

        // The VIP levels with their prices (the screen reads the whole reply's data array).
        srv.route(req -> {
            JsonArray out = new JsonArray();
            for (JsonObject v : w.vipPrices) {
                out.add(v.deepCopy());
            }
            return out;
        }, "api/vip/getVipPriceList");

        // Buying a VIP level makes an order that stays unpaid: no payment provider is reachable.
        srv.route(req -> vipOrder(s, w, req, "alipay"), "api/vip/getAliPayOrder");
        srv.route(req -> vipOrder(s, w, req, "wxpay"), "api/vip/getWxPayOrder");
        srv.route(req -> vipOrder(s, w, req, req.has("type") ? req.str("type") : "eplutus"), "api/vip/getEplutusOrder");
    }

    static Object withdrawLog(StubState s, WelvarixState w, StubRequest req, String kind) throws StubError {
        String me = req.needUser().get("id").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        synchronized (s) {
            for (JsonObject o : w.withdrawals) {
                if (o.get("uid").getAsString().equals(me) && o.get("kind").getAsString().equals(kind)) {
                    rows.add(0, o.deepCopy());
                }
            }
        }
        rows.sort(Comparator.comparing((JsonObject o) -> o.get("create_time").getAsString()).reversed());
        return Views.arr(Views.page(rows, req.page(), req.size(20)));
    }

    static Object vipOrder(StubState s, WelvarixState w, StubRequest req, String channel) throws StubError {
        JsonObject u = req.needUser();
        String level = req.need("level");
        JsonObject price = null;
        for (JsonObject v : w.vipPrices) {
            if (v.get("level").getAsString().equals(level)) {
                price = v;
            }
        }
        if (price == null) {
            throw new StubError(1, "会员等级不存在");
        }
        JsonObject o = new JsonObject();
        int id = s.nextId();
        o.addProperty("id", String.valueOf(id));
        o.addProperty("resid", String.valueOf(id));
        o.addProperty("uid", u.get("id").getAsString());
        o.addProperty("consume_type", "vip");
        o.addProperty("type", "1");
        o.addProperty("trano", "V" + id);
        o.addProperty("amount", Double.parseDouble(price.get("price").getAsString()));
        o.addProperty("pay_channel", channel);
        o.addProperty("status", "1");
        o.addProperty("status_text", "待支付");
        o.addProperty("recharge_description", price.get("name").getAsString());
        o.addProperty("remark", "支付未完成");
        o.addProperty("create_time", StubState.nowText());
        o.addProperty("update_time", o.get("create_time").getAsString());
        synchronized (s) {
            s.moneyOrders.add(0, o);
        }
        JsonObject data = o.deepCopy();
        data.addProperty("order_no", "V" + id);
        data.addProperty("paid", "0");
        return new PsimStubServer.Ok("订单已创建，支付未完成", data);
    }

    // ---- config, tasks, gifts to a match room, follows --------------------------------------------

    private static void misc(PsimStubServer srv, StubState s, WelvarixState w) {
        srv.route(req -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : w.scrollAds) {
                out.add(a.deepCopy());
            }
            return out;
        }, "/api/config/getHomeScrollAd");

        // The activities (the My tab's banners); list_type processing keeps those under way now.
        srv.route(req -> {
            String now = StubState.nowText();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : w.activities) {
                if (!"processing".equals(req.str("list_type"))
                        || (a.get("start_time").getAsString().compareTo(now) <= 0 && now.compareTo(a.get("end_time").getAsString()) < 0)) {
                    out.add(a.deepCopy());
                }
            }
            return Views.pageInfo(out, req.page(), req.size(10));
        }, "/api/Activity/getActivityList");

        AccountRoutes.stage(srv, s, "readInfo", "/api/task/addReadInfoStage");
        AccountRoutes.stage(srv, s, "shareLive", "/api/task/addShareLiveStage");
        AccountRoutes.task(srv, s, "readInfo", "/api/task/getReadInfoAward");
        // The first login of the day counts as done once the user asks with a valid session.
        srv.route(req -> {
            JsonObject u = req.needUser();
            synchronized (s) {
                if (s.stage(u.get("id").getAsString(), "appFirstLogin") == 0) {
                    s.addStage(u.get("id").getAsString(), "appFirstLogin", 1);
                }
            }
            return AccountRoutes.award(s, req, "appFirstLogin");
        }, "/api/task/getAppFirstLoginAward");

        // Is the user following this (category "race": match id; "anchor": anchor id)?
        srv.route(req -> {
            String uid = req.uid();
            String id = req.need("id");
            String cat = req.str("category");
            if ("anchor".equals(cat)) {
                return s.followsAnchor(uid, id);
            }
            for (JsonObject m : s.matches) {
                if (m.get("id").getAsString().equals(id) && s.followsMatch(uid, Views.key(m))) {
                    return true;
                }
            }
            return false;
        }, "/api/user/isAttent");

        // A gift sent in a match room (relateid = match id) goes to the anchor of the match's
        // first live room, if any; the gold moves and the bill is written either way.
        srv.route(req -> {
            JsonObject u = req.needUser();
            String me = u.get("id").getAsString();
            String matchId = req.need("relateid");
            int count = req.num("count", 1);
            if (count <= 0) {
                throw new StubError(1, "参数错误: count");
            }
            JsonObject g = LiveRoutes.gift(s, req.need("giftid"));
            if (g == null) {
                throw new StubError(1, "礼物不存在");
            }
            JsonObject room = null;
            for (JsonObject l : s.lives) {
                if (l.get("matchid").getAsString().equals(matchId) && room == null) {
                    room = l;
                }
            }
            boolean matchExists = false;
            for (JsonObject m : s.matches) {
                matchExists |= m.get("id").getAsString().equals(matchId);
            }
            if (!matchExists) {
                throw new StubError(1, "比赛不存在");
            }
            synchronized (s) {
                int price = g.get("price").getAsInt() * count;
                if (!s.moveGold(u, -price, "gift", "赠送礼物：" + g.get("title").getAsString() + "x" + count)) {
                    throw new StubError(1, "金币不足，请先充值");
                }
                u.addProperty("is_gift_sender", "1");
                s.addStage(me, "sendGift", count);
                if (room != null) {
                    w.giftSent(me, room.get("anchorid").getAsString(), room.get("liveid").getAsString(), g, count);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("gold", u.get("gold").getAsString());
            return new PsimStubServer.Ok("赠送成功", o);
        }, "/api/Gift/sendGiftToAdmin");
    }

    // ---- what W reads in the replies it shares with G ----------------------------------------------

    /** getHomeData: W's home reads the anchors as rec_anchors, the announcements and hot lives. */
    static void homeExtras(StubState s, JsonObject o, JsonArray anchors, String uid) {
        o.add("rec_anchors", anchors.deepCopy());
        o.add("hot", Views.arr(Views.page(livesOut(s, LiveRoutes.sortedLives(s), uid), 1, 10)));
        JsonArray ann = new JsonArray();
        for (JsonObject a : s.w.announcements) {
            ann.add(a.deepCopy());
        }
        o.add("announcement", ann);
    }

    /** getAnchorInfo: moments, contributors (intimacys), gifts received, age and last online. */
    static void anchorExtras(StubState s, JsonObject o, String anchorId) {
        o.addProperty("moment_count", String.valueOf(momentsWhere(s.w, m -> m.get("uid").getAsString().equals(anchorId)).size()));
        JsonArray ranks = rank(s, s.w, g -> g.get("anchorid").getAsString().equals(anchorId), null);
        for (JsonElement e : ranks) {
            JsonObject r = e.getAsJsonObject();
            r.addProperty("anchorid", anchorId);
            r.addProperty("id", anchorId + "-" + r.get("uid").getAsString());
        }
        o.add("intimacys", ranks);
        JsonArray shown = new JsonArray();
        Set<String> seen = new java.util.HashSet<>();
        synchronized (s) {
            for (JsonObject g : s.w.giftLog) {
                if (g.get("anchorid").getAsString().equals(anchorId) && seen.add(g.get("giftid").getAsString())) {
                    JsonObject gift = LiveRoutes.gift(s, g.get("giftid").getAsString());
                    if (gift != null) {
                        shown.add(gift);
                    }
                }
            }
        }
        o.add("gift_show", shown);
        JsonObject profile = o.has("profile") && o.get("profile").isJsonObject() ? o.getAsJsonObject("profile") : new JsonObject();
        o.addProperty("age", profile.has("age") ? profile.get("age").getAsString() : "");
        o.addProperty("last_online", Views.liveOfAnchor(s, anchorId) != null ? StubState.nowText() : str(s.users.get(anchorId), "regist_time"));
    }

    /** A match as W's MatchList also reads it: kick-off time and the streams of its live rooms. */
    static void matchExtras(StubState s, JsonObject m, JsonObject o, JsonArray lives) {
        // the kick-off of the half under way: a football match in its second half (status 4) or later
        // kicked off again 45 minutes of play and the 15-minute break after its first kick-off
        boolean secondHalf = m.get("sport_id").getAsInt() == 1 && m.get("status").getAsInt() >= 4 && Views.living(m);
        o.addProperty("kickoff_time", m.get("time").getAsLong() + (secondHalf ? 60 * 60 : 0));
        if (lives.size() == 0) {
            return;
        }
        JsonObject live = new JsonObject();
        live.addProperty("match_id", m.get("id").getAsString());
        live.addProperty("sport_id", m.get("sport_id").getAsString());
        live.addProperty("match_status", m.get("status").getAsString());
        live.addProperty("match_time", m.get("time").getAsString());
        JsonObject home = s.teams.get(m.get("home_id").getAsString());
        JsonObject away = s.teams.get(m.get("away_id").getAsString());
        JsonObject ev = s.events.get(m.get("event_id").getAsString());
        live.addProperty("home", home == null ? "" : str(home, "short_name_zh"));
        live.addProperty("away", away == null ? "" : str(away, "short_name_zh"));
        live.addProperty("comp", ev == null ? "" : str(ev, "short_name_zh"));
        for (int i = 0; i < 3; i++) {
            live.addProperty("pushurl" + (i + 1), i < lives.size() ? str(lives.get(i).getAsJsonObject(), "pull_url") : "");
        }
        o.add("live", live);
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }
}
