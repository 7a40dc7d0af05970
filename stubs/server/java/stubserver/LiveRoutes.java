// Stand-in for the app's backend (stubs/server): home feed, live rooms, anchors and following,
// gifts, short videos, news, notifications and reports.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.PsimStubServer.StubError;

final class LiveRoutes {
    private LiveRoutes() {
    }

    static void register(PsimStubServer srv, StubState s) {
        srv.route(req -> {
            String uid = req.uid();
            JsonObject o = new JsonObject();
            List<JsonObject> ls = sortedLives(s);
            List<JsonObject> lv = new ArrayList<>();
            for (JsonObject l : Views.page(ls, req.page(), 10)) {
                lv.add(Views.liveOut(s, l, uid, false));
            }
            o.add("lives", Views.arr(lv));
            List<JsonObject> rec = new ArrayList<>();
            for (JsonObject m : s.matches) {
                if (!Views.finished(m) && m.has("recommend") && m.get("recommend").getAsInt() == 1) {
                    rec.add(m);
                }
            }
            rec.sort(Comparator.comparing((JsonObject m) -> !Views.living(m)).thenComparingLong(m -> m.get("time").getAsLong()));
            List<JsonObject> recOut = new ArrayList<>();
            for (JsonObject m : Views.page(rec, 1, 6)) {
                recOut.add(Views.matchOut(s, m, uid, false));
            }
            o.add("rec_matchs", Views.arr(recOut));
            o.add("short_videos", Views.arr(Views.page(videos(s), 1, 6)));
            JsonArray ads = new JsonArray();
            for (JsonObject n : s.news) {
                if (n.has("ad") && n.get("ad").getAsInt() == 1) {
                    JsonObject ad = new JsonObject();
                    ad.addProperty("id", n.get("id").getAsString());
                    ad.addProperty("title", n.get("title").getAsString());
                    ad.addProperty("image_url", n.get("litpic").getAsString());
                    ad.addProperty("jump_type", "1");
                    ad.addProperty("jump_url", s.host + "/h5/news/" + n.get("id").getAsString());
                    ads.add(ad);
                }
            }
            o.add("new_ads", ads);
            JsonArray anchors = new JsonArray();
            for (JsonObject u : s.users.values()) {
                if ("1".equals(u.get("is_anchor").getAsString())) {
                    anchors.add(Views.publicUser(s, u, uid));
                }
            }
            o.add("rec_anchors_all", anchors);
            WelvarixRoutes.homeExtras(s, o, anchors, uid);
            return o;
        }, "/api/home/getHomeData");

        srv.route(req -> {
            String uid = req.uid();
            String cat = req.str("categoryid");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : sortedLives(s)) {
                if (cat.isEmpty() || cat.equals("0") || l.get("categoryid").getAsString().equals(cat)) {
                    out.add(Views.liveOut(s, l, uid, false));
                }
            }
            return Views.arr(Views.page(out, req.page(), req.size(20)));
        }, "api/live/getLiveList");

        srv.route(req -> {
            String uid = req.uid();
            JsonObject l = Views.live(s, req.need("liveid"));
            if (l == null) {
                throw new StubError(1, "直播已结束");
            }
            return liveInfo(s, l, uid);
        }, "api/Live/getLiveInfo");

        srv.route(req -> {
            String uid = req.uid();
            String anchorId = req.need("anchorid");
            if (!s.users.containsKey(anchorId)) {
                throw new StubError(1, "主播不存在");
            }
            JsonObject l = Views.liveOfAnchor(s, anchorId);
            if (l == null) {
                throw new StubError(1, "主播未开播");
            }
            return Views.liveOut(s, l, uid, false);
        }, "api/live/getLiveByAnchor");

        srv.route(req -> {
            String uid = req.uid();
            String sport = req.str("sport_id");
            String matchId = req.str("match_id");
            String exclude = req.str("anchorid");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : sortedLives(s)) {
                if (!sport.isEmpty() && !sport.equals("0") && !l.get("sportid").getAsString().equals(sport)) {
                    continue;
                }
                if (!matchId.isEmpty() && !matchId.equals("0") && !l.get("matchid").getAsString().equals(matchId)) {
                    continue;
                }
                if (!exclude.isEmpty() && l.get("anchorid").getAsString().equals(exclude)) {
                    continue;
                }
                out.add(Views.liveOut(s, l, uid, false));
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", out.size());
            o.add("list", Views.arr(Views.page(out, req.page(), req.size(20))));
            return o;
        }, "api/live/getRealLives");

        srv.route(req -> {
            req.user();
            JsonObject l = Views.live(s, req.need("liveid"));
            if (l == null) {
                throw new StubError(1, "直播已结束");
            }
            JsonObject o = new JsonObject();
            if (!l.has("operate_uid") || !s.users.containsKey(l.get("operate_uid").getAsString())) {
                o.addProperty("type", "unopened");
                return o;
            }
            o.addProperty("type", "chatroom");
            JsonObject oper = new JsonObject();
            String opUid = l.get("operate_uid").getAsString();
            oper.addProperty("uid", opUid);
            oper.addProperty("operate_announcement", l.has("operate_announcement") ? l.get("operate_announcement").getAsString() : "");
            oper.add("user", Views.publicUser(s, s.users.get(opUid), req.uid()));
            JsonObject data = new JsonObject();
            data.add("oper", oper);
            o.add("data", data);
            return o;
        }, "api/live/getLiveChat");

        srv.route(req -> {
            JsonObject u = req.needUser();
            String op = req.need("operate_uid");
            JsonObject l = Views.live(s, req.need("liveid"));
            if (l == null || !l.has("operate_uid") || !l.get("operate_uid").getAsString().equals(op)) {
                throw new StubError(1, "该直播间未开放私聊");
            }
            synchronized (s) {
                JsonArray friends = u.has("operate_friends") ? u.getAsJsonArray("operate_friends") : new JsonArray();
                if (!friends.toString().contains("\"" + op + "\"")) {
                    friends.add(op);
                }
                u.add("operate_friends", friends);
            }
            return new PsimStubServer.Ok("已添加运营为好友", "已添加运营为好友");
        }, "api/live/addOperateFriend");

        // ---- anchors -------------------------------------------------------------------------

        srv.route(req -> {
            JsonObject u = req.needUser();
            String me = u.get("id").getAsString();
            String haslive = req.str("haslive");
            List<JsonObject> out = new ArrayList<>();
            Map<String, Integer> mine;
            synchronized (s) {
                mine = new LinkedHashMap<>(s.anchorFollows.getOrDefault(me, Map.of()));
            }
            for (Map.Entry<String, Integer> e : mine.entrySet()) {
                JsonObject a = Views.anchor(s, e.getKey(), me);
                if (a == null) {
                    continue;
                }
                JsonObject l = Views.liveOfAnchor(s, e.getKey());
                if ("1".equals(haslive) && l == null || "0".equals(haslive) && l != null) {
                    continue;
                }
                a.addProperty("isattentnotify", e.getValue());
                if (l != null) {
                    a.add("live", Views.liveOut(s, l, me, false));
                }
                a.add("recent_matchs", recentMatches(s, e.getKey()));
                out.add(a);
            }
            return Views.arr(Views.page(out, req.page(), req.size(20)));
        }, "/api/Anchor/getAttentAnchors");

        srv.route(req -> {
            // W asks with the viewer's uid alone (no token) for its follow state.
            String uid = req.str("token").isEmpty() ? req.str("uid") : req.uid();
            String id = req.need("anchorid");
            JsonObject u = s.users.get(id);
            if (u == null) {
                throw new StubError(1, "主播不存在");
            }
            JsonObject o = Views.publicUser(s, u, uid);
            o.addProperty("moment_count", "0");
            WelvarixRoutes.anchorExtras(s, o, id);
            return o;
        }, "/api/Anchor/getAnchorInfo");

        srv.route(req -> {
            JsonObject u = req.needUser();
            String me = u.get("id").getAsString();
            String id = req.need("anchorid");
            String type = req.need("type");
            if (!s.users.containsKey(id)) {
                throw new StubError(1, "主播不存在");
            }
            if (id.equals(me)) {
                throw new StubError(1, "不能关注自己");
            }
            synchronized (s) {
                Map<String, Integer> mine = s.anchorFollows.computeIfAbsent(me, k -> new LinkedHashMap<>());
                if ("1".equals(type)) {
                    int notify = req.has("notify") ? req.num("notify", 1) : mine.getOrDefault(id, 1);
                    boolean had = mine.containsKey(id);
                    mine.put(id, notify);
                    return new PsimStubServer.Ok(had ? "设置成功" : "关注成功", null);
                } else if ("0".equals(type)) {
                    mine.remove(id);
                    return new PsimStubServer.Ok("已取消关注", null);
                }
            }
            throw new StubError(1, "参数错误: type");
        }, "/api/Anchor/attentAnchor");

        srv.route(req -> {
            String uid = req.uid();
            String id = req.need("anchorid");
            if (!s.users.containsKey(id)) {
                throw new StubError(1, "主播不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("attented", s.followsAnchor(uid, id) ? "1" : "0");
            o.addProperty("isattent", s.followsAnchor(uid, id) ? "1" : "0");
            return o;
        }, "api/Anchor/checkAttent");

        // ---- gifts ---------------------------------------------------------------------------

        srv.route(req -> Views.arr(s.gifts), "api/Gift/getGiftList");

        srv.route(req -> {
            JsonObject u = req.needUser();
            JsonArray out = new JsonArray();
            synchronized (s) {
                for (Map.Entry<String, Integer> e : s.bags.getOrDefault(u.get("id").getAsString(), Map.of()).entrySet()) {
                    if (e.getValue() <= 0) {
                        continue;
                    }
                    JsonObject item = new JsonObject();
                    item.addProperty("amount", e.getValue());
                    item.add("gift", gift(s, e.getKey()));
                    out.add(item);
                }
            }
            return out;
        }, "api/gift/userbagList");

        srv.route(req -> {
            JsonObject u = req.needUser();
            String anchorId = req.need("anchorid");
            String giftId = req.need("giftid");
            int count = req.num("count", 1);
            if (count <= 0) {
                throw new StubError(1, "参数错误: count");
            }
            JsonObject g = gift(s, giftId);
            if (g == null) {
                throw new StubError(1, "礼物不存在");
            }
            JsonObject anchor = s.users.get(anchorId);
            if (anchor == null) {
                throw new StubError(1, "主播不存在");
            }
            String me = u.get("id").getAsString();
            synchronized (s) {
                if ("1".equals(req.str("bag"))) {
                    Map<String, Integer> bag = s.bags.computeIfAbsent(me, k -> new LinkedHashMap<>());
                    int have = bag.getOrDefault(giftId, 0);
                    if (have < count) {
                        throw new StubError(1, "背包礼物数量不足");
                    }
                    bag.put(giftId, have - count);
                } else {
                    int price = g.get("price").getAsInt() * count;
                    if (!s.moveGold(u, -price, "gift", "赠送礼物：" + g.get("title").getAsString() + "x" + count)) {
                        throw new StubError(1, "金币不足，请先充值");
                    }
                }
                u.addProperty("is_gift_sender", "1");
                JsonObject room = Views.liveOfAnchor(s, anchorId);
                s.w.giftSent(me, anchorId, room == null ? "" : room.get("liveid").getAsString(), g, count);
                s.addStage(me, "sendGift", count);
                JsonObject l = Views.liveOfAnchor(s, anchorId);
                if (l != null) {
                    l.addProperty("hot", l.get("hot").getAsInt() + g.get("price").getAsInt() * count);
                }
            }
            g.addProperty("count", String.valueOf(count));
            g.addProperty("animat_type", g.get("animation").getAsString().isEmpty() ? "0" : "1");
            g.add("sender", WelvarixRoutes.userOf(s, me));
            JsonObject notice = new JsonObject();
            notice.add("gift", g);
            s.roomNotice(anchorId, "GiftAnimation", notice);
            JsonObject o = new JsonObject();
            o.addProperty("gold", u.get("gold").getAsString());
            return new PsimStubServer.Ok("赠送成功", o);
        }, "/api/Gift/sendGift");

        // ---- short videos, news --------------------------------------------------------------

        srv.route(req -> {
            req.user();
            JsonObject o = new JsonObject();
            o.add("list", Views.arr(Views.page(videos(s), req.page(), req.size(20))));
            return o;
        }, "/api/Shortvideo/getList");

        srv.route(req -> {
            req.user();
            String id = req.need("videoid");
            for (JsonObject v : s.shortVideos) {
                if (v.get("id").getAsString().equals(id)) {
                    synchronized (s) {
                        v.addProperty("play_count", v.get("play_count").getAsInt() + 1);
                    }
                    return videoOut(s, v);
                }
            }
            throw new StubError(1, "视频不存在或已删除");
        }, "/api/Shortvideo/getVideoInfo");

        srv.route(req -> {
            req.user();
            String id = req.need("id");
            JsonObject n = null;
            for (JsonObject x : s.news) {
                if (x.get("id").getAsString().equals(id)) {
                    n = x;
                }
            }
            if (n == null) {
                throw new StubError(1, "资讯不存在");
            }
            JsonObject o = n.deepCopy();
            synchronized (s) {
                n.addProperty("click", n.get("click").getAsInt() + 1);
            }
            JsonArray related = new JsonArray();
            for (JsonObject x : s.news) {
                if (x != n && x.get("sport_id").getAsInt() == n.get("sport_id").getAsInt() && related.size() < 5) {
                    JsonObject r = x.deepCopy();
                    r.remove("body");
                    related.add(r);
                }
            }
            o.add("related", related);
            if (!req.str("fr").isEmpty()) {
                o.addProperty("fr", req.str("fr"));
            }
            return o;
        }, "/api/sportnews/getNews");

        // ---- messages, reports ---------------------------------------------------------------

        srv.route(req -> {
            JsonObject u = req.needUser();
            String me = u.get("id").getAsString();
            List<JsonObject> out = new ArrayList<>();
            synchronized (s) {
                for (JsonObject d : s.draws) {
                    if (d.get("sender_uid").getAsString().equals(me)) {
                        JsonObject n = new JsonObject();
                        n.addProperty("id", d.get("id").getAsInt());
                        n.addProperty("is_read", 0);
                        n.addProperty("category", 1);
                        n.addProperty("touid", Integer.parseInt(me));
                        n.addProperty("uid", d.get("uid").getAsInt());
                        n.addProperty("target_id", d.get("lmo_id").getAsInt());
                        n.addProperty("create_time", d.get("create_time").getAsString());
                        JsonObject who = new JsonObject();
                        JsonObject du = s.users.get(d.get("uid").getAsString());
                        who.addProperty("id", d.get("uid").getAsInt());
                        who.addProperty("nick_name", du == null ? "" : du.get("nick_name").getAsString());
                        who.addProperty("avatar", du == null ? "" : du.get("avatar").getAsString());
                        n.add("user", who);
                        out.add(0, n);
                    }
                }
            }
            out.addAll(s.w.notifiesTo(me));
            out.sort(Comparator.comparing((JsonObject n) -> n.get("create_time").getAsString()).reversed());
            JsonObject o = new JsonObject();
            o.addProperty("total_count", out.size());
            o.add("notifies", Views.arr(Views.page(out, req.page(), req.size(20))));
            return o;
        }, "/api/message/getNotifyMsg");

        // The platform's notices, newest first, a page at a time after the last id seen.
        srv.route(req -> {
            req.needUser();
            String last = req.str("lastid");
            int size = req.size(10);
            JsonArray out = new JsonArray();
            boolean after = last.isEmpty();
            for (JsonObject m : s.w.systemMessages) {
                if (after && out.size() < size) {
                    out.add(m);
                }
                after = after || m.get("id").getAsString().equals(last);
            }
            return out;
        }, "api/PSimMessage/getSystemMsg", "api/Message/getSystemMsg");

        srv.route(req -> report(s, req, "shortvideo"), "api/shortvideo/reoprt");
        srv.route(req -> report(s, req, "anchor"), "api/Anchor/reoprt");
        srv.route(req -> report(s, req, "moment"), "api/Moment/reoprt");
    }

    static Object report(StubState s, StubRequest req, String kind) throws StubError {
        JsonObject u = req.needUser();
        String target = req.need("relateid");
        // The report screen sends the chosen reason as "title" and the optional description as
        // "content": a report needs one of the two.
        if (!req.has("content")) {
            req.need("title");
        }
        // The anchor path also takes the match screens' reports, whose relateid is the match id.
        if ("anchor".equals(kind) && !s.users.containsKey(target)
                && Views.match(s, 1, target) == null && Views.match(s, 2, target) == null) {
            throw new StubError(1, "举报对象不存在");
        }
        JsonObject r = new JsonObject();
        r.addProperty("kind", kind);
        r.addProperty("uid", u.get("id").getAsString());
        r.addProperty("relateid", target);
        r.addProperty("content", req.str("content"));
        r.addProperty("title", req.str("title"));
        r.addProperty("img_urls", req.str("img_urls"));
        r.addProperty("create_time", StubState.nowText());
        synchronized (s) {
            s.reports.add(r);
        }
        return new PsimStubServer.Ok("举报成功，我们会尽快处理", null);
    }

    static List<JsonObject> sortedLives(StubState s) {
        List<JsonObject> ls = new ArrayList<>(s.lives);
        ls.sort(Comparator.comparingInt((JsonObject l) -> -l.get("hot").getAsInt()));
        return ls;
    }

    static JsonObject liveInfo(StubState s, JsonObject l, String uid) {
        JsonObject o = new JsonObject();
        o.add("live", Views.liveOut(s, l, uid, false));
        int sport = l.get("sportid").getAsInt();
        String matchId = l.get("matchid").getAsString();
        o.addProperty("matchid", matchId);
        o.addProperty("sportid", String.valueOf(sport));
        JsonObject m = Views.match(s, sport, matchId);
        JsonArray anchors = new JsonArray();
        if (m != null) {
            JsonObject mo = Views.matchOut(s, m, uid, true);
            anchors = mo.getAsJsonArray("anchors");
            o.addProperty("is_race_quiz", mo.get("is_race_quiz").getAsString());
            o.addProperty("redform_plan_count", mo.get("redform_plan_count").getAsString());
            o.addProperty("is_redform", "0".equals(mo.get("redform_plan_count").getAsString()) ? "0" : "1");
            o.addProperty("is_lineup", m.has("is_lineup") ? m.get("is_lineup").getAsString() : "0");
            o.addProperty("is_odd", m.has("odd") ? "1" : "0");
            if (m.has("environment")) {
                o.add("environment", m.get("environment").deepCopy());
            }
            o.add("videos", mo.get("videos"));
        } else {
            o.addProperty("is_race_quiz", "0");
            o.addProperty("redform_plan_count", "0");
            o.addProperty("is_redform", "0");
            o.addProperty("is_lineup", "0");
            o.addProperty("is_odd", "0");
            o.add("videos", new JsonArray());
        }
        o.add("anchors", anchors);
        o.add("history_message", s.roomHistory(l.get("anchorid").getAsString()));
        o.add("contribute", WelvarixRoutes.contribute(s, l));
        return o;
    }

    static JsonArray recentMatches(StubState s, String anchorId) {
        JsonArray out = new JsonArray();
        JsonObject l = Views.liveOfAnchor(s, anchorId);
        if (l == null) {
            return out;
        }
        JsonObject m = Views.match(s, l.get("sportid").getAsInt(), l.get("matchid").getAsString());
        if (m != null) {
            JsonObject r = new JsonObject();
            r.addProperty("id", m.get("id").getAsString());
            r.addProperty("sport_id", m.get("sport_id").getAsString());
            r.addProperty("time", m.get("time").getAsString());
            r.add("hometeam", Views.team(s, m.get("home_id").getAsString()));
            r.add("awayteam", Views.team(s, m.get("away_id").getAsString()));
            JsonObject ev = s.events.get(m.get("event_id").getAsString());
            r.add("matchevent", ev == null ? new JsonObject() : ev.deepCopy());
            out.add(r);
        }
        return out;
    }

    static List<JsonObject> videos(StubState s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : s.shortVideos) {
            out.add(videoOut(s, v));
        }
        return out;
    }

    static JsonObject videoOut(StubState s, JsonObject v) {
        JsonObject o = v.deepCopy();
        JsonObject a = s.users.get(v.get("authorid").getAsString());
        if (a != null) {
            JsonObject author = new JsonObject();
            author.addProperty("id", a.get("id").getAsString());
            author.addProperty("nick_name", a.get("nick_name").getAsString());
            author.addProperty("avatar", a.get("avatar").getAsString());
            o.add("author", author);
        }
        return o;
    }

    static JsonObject gift(StubState s, String id) {
        for (JsonObject g : s.gifts) {
            if (g.get("id").getAsString().equals(id)) {
                return g.deepCopy();
            }
        }
        return null;
    }

}
