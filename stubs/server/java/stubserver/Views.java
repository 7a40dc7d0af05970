// Stand-in for the app's backend (stubs/server): turns the in-memory records into the JSON shapes
// the app's entity classes read (field names are the keys the app's getters name).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Views {
    private Views() {
    }

    /** A user as PSimUserRegist, without the private session fields. */
    static JsonObject publicUser(StubState s, JsonObject u, String viewerUid) {
        JsonObject o = u.deepCopy();
        o.remove("account");
        o.remove("token");
        o.remove("gold");
        o.remove("money");
        for (String k : new String[]{"point", "operate_friends", "first_gift_received", "invite_received", "invite", "login_action"}) {
            o.remove(k);
        }
        String id = u.get("id").getAsString();
        o.addProperty("fans_count", String.valueOf(s.fansOf(id)));
        o.addProperty("attent_count", String.valueOf(s.anchorFollows.getOrDefault(id, Map.of()).size()));
        o.addProperty("isattent", s.followsAnchor(viewerUid, id) ? "1" : "0");
        JsonObject live = liveOfAnchor(s, id);
        if (live != null) {
            o.add("live", liveOut(s, live, viewerUid, false));
        }
        return o;
    }

    /** The logged-in user's own record (PSimUserRegist) with balances and, when given, token. */
    static JsonObject selfUser(StubState s, JsonObject u, String token) {
        JsonObject o = u.deepCopy();
        String id = u.get("id").getAsString();
        o.addProperty("fans_count", String.valueOf(s.fansOf(id)));
        o.addProperty("attent_count", String.valueOf(s.anchorFollows.getOrDefault(id, Map.of()).size()));
        o.addProperty("txim_sign", s.imSign(id));
        if (token != null) {
            o.addProperty("token", token);
        } else {
            o.remove("token");
        }
        return o;
    }

    /** An anchor as PSimAnchor (inside a live) or PSimAttentUser (in follow lists). */
    static JsonObject anchor(StubState s, String anchorId, String viewerUid) {
        JsonObject u = s.users.get(anchorId);
        if (u == null) {
            return null;
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", anchorId);
        a.addProperty("nick_name", u.get("nick_name").getAsString());
        a.addProperty("avatar", u.get("avatar").getAsString());
        a.addProperty("user_level", u.has("user_level") ? u.get("user_level").getAsString() : "1");
        a.addProperty("fans_count", s.fansOf(anchorId));
        a.addProperty("isattent", s.followsAnchor(viewerUid, anchorId) ? "1" : "0");
        a.add("profile", u.get("profile").deepCopy());
        a.addProperty("anchor_level", u.has("anchor_level") ? u.get("anchor_level").getAsString() : "1");
        return a;
    }

    static JsonObject liveOfAnchor(StubState s, String anchorId) {
        for (JsonObject l : s.lives) {
            if (l.get("anchorid").getAsString().equals(anchorId)) {
                return l;
            }
        }
        return null;
    }

    /** A live room as PSimHotLive. */
    static JsonObject liveOut(StubState s, JsonObject l, String viewerUid, boolean withMatch) {
        JsonObject o = l.deepCopy();
        String anchorId = l.get("anchorid").getAsString();
        JsonObject a = anchor(s, anchorId, viewerUid);
        o.add("anchor", a);
        o.addProperty("nick_name", a == null ? "" : a.get("nick_name").getAsString());
        JsonArray banned = new JsonArray();
        synchronized (s) {
            for (String id : s.w.bans.getOrDefault(anchorId, Set.of())) {
                banned.add(Long.parseLong(id));
            }
        }
        o.add("black_list", banned);
        JsonObject rorace = new JsonObject();
        rorace.addProperty("match_id", l.get("matchid").getAsString());
        rorace.addProperty("sport_id", l.get("sportid").getAsString());
        o.add("rorace", rorace);
        o.add("matchInfo", rorace.deepCopy());
        if (withMatch) {
            JsonObject m = match(s, l.get("sportid").getAsInt(), l.get("matchid").getAsString());
            if (m != null) {
                o.add("match", matchOut(s, m, viewerUid, false));
            }
        }
        return o;
    }

    static JsonObject live(StubState s, String liveId) {
        for (JsonObject l : s.lives) {
            if (l.get("liveid").getAsString().equals(liveId)) {
                return l;
            }
        }
        return null;
    }

    static List<JsonObject> livesOfMatch(StubState s, int sport, String matchId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : s.lives) {
            if (l.get("sportid").getAsInt() == sport && l.get("matchid").getAsString().equals(matchId)) {
                out.add(l);
            }
        }
        return out;
    }

    static JsonObject match(StubState s, int sport, String id) {
        for (JsonObject m : s.matches) {
            if (m.get("sport_id").getAsInt() == sport && m.get("id").getAsString().equals(id)) {
                return m;
            }
        }
        return null;
    }

    static String key(JsonObject m) {
        return m.get("sport_id").getAsInt() + ":" + m.get("id").getAsString();
    }

    static JsonObject team(StubState s, String id) {
        JsonObject t = s.teams.get(id);
        return t == null ? new JsonObject() : t.deepCopy();
    }

    /** Football is live at status 2..7, other sports at 2..9 (as the app's isLiving reads it). */
    static boolean living(JsonObject m) {
        int st = m.get("status").getAsInt();
        return m.get("sport_id").getAsInt() == 1 ? st >= 2 && st <= 7 : st >= 2 && st <= 9;
    }

    static boolean finished(JsonObject m) {
        int st = m.get("status").getAsInt();
        return m.get("sport_id").getAsInt() == 1 ? st == 8 : st == 10;
    }

    /** A match as PSimMatchList; detail adds anchors, lives, videos and votes. */
    static JsonObject matchOut(StubState s, JsonObject m, String viewerUid, boolean detail) {
        JsonObject o = new JsonObject();
        int sport = m.get("sport_id").getAsInt();
        String id = m.get("id").getAsString();
        for (Map.Entry<String, JsonElement> e : m.entrySet()) {
            if (!e.getKey().equals("home_id") && !e.getKey().equals("away_id") && !e.getKey().equals("event_id")) {
                o.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        o.addProperty("status", m.get("status").getAsString());
        o.add("hometeam", team(s, m.get("home_id").getAsString()));
        o.add("awayteam", team(s, m.get("away_id").getAsString()));
        JsonObject ev = s.events.get(m.get("event_id").getAsString());
        o.add("matchevent", ev == null ? new JsonObject() : ev.deepCopy());
        o.addProperty("attented", s.followsMatch(viewerUid, key(m)) ? "1" : "0");
        JsonArray anchors = new JsonArray();
        JsonArray livesArr = new JsonArray();
        for (JsonObject l : livesOfMatch(s, sport, id)) {
            JsonObject au = s.users.get(l.get("anchorid").getAsString());
            if (au != null) {
                JsonObject a = publicUser(s, au, viewerUid);
                anchors.add(a);
            }
            livesArr.add(liveOut(s, l, viewerUid, false));
        }
        o.add("anchors", anchors);
        o.addProperty("video_type", livesArr.size() > 0 ? "live" : finished(m) && m.has("videos") ? "playback" : "");
        if (!o.has("videos")) {
            o.add("videos", new JsonArray());
        }
        WelvarixRoutes.matchExtras(s, m, o, livesArr);
        if (detail) {
            o.add("lives", livesArr);
            if (anchors.size() > 0) {
                o.add("room_anchor", anchors.get(0).deepCopy());
                if (o.getAsJsonObject("room_anchor").has("live")) {
                    // the match room's chat history; a live room's comes with its live info
                    JsonObject live = o.getAsJsonObject("room_anchor").getAsJsonObject("live");
                    live.add("history_message", s.roomHistory(live.get("anchorid").getAsString()));
                }
            }
            o.add("match_vote", vote(s, m));
            o.addProperty("is_race_quiz", hasQuiz(s, sport, id) ? "1" : "0");
            int planCount = 0;
            for (JsonObject p : s.plans) {
                if (p.get("sport_id").getAsInt() == sport && p.get("match_id").getAsString().equals(id)) {
                    planCount++;
                }
            }
            o.addProperty("redform_plan_count", String.valueOf(planCount));
        }
        return o;
    }

    static boolean hasQuiz(StubState s, int sport, String id) {
        for (JsonObject q : s.quizzes) {
            if (q.get("sport_id").getAsInt() == sport && q.get("match_id").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** Vote counts (PSimMatchVot): seed counts plus the votes users cast here. */
    static JsonObject vote(StubState s, JsonObject m) {
        int home = m.has("home_votes") ? m.get("home_votes").getAsInt() : 0;
        int away = m.has("away_votes") ? m.get("away_votes").getAsInt() : 0;
        String k = key(m);
        synchronized (s) {
            for (Map<String, String> v : s.votes.values()) {
                String item = v.get(k);
                if ("home".equals(item)) {
                    home++;
                } else if ("away".equals(item)) {
                    away++;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("hometeam_vote", String.valueOf(home));
        o.addProperty("awayteam_vote", String.valueOf(away));
        return o;
    }

    /** A page of a list: the slice for page/size (page counts from 1). */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static JsonArray arr(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }

    /** PSimPageInfo: {list, count, total_count, page, size}. */
    static JsonObject pageInfo(List<JsonObject> all, int page, int size) {
        JsonObject o = new JsonObject();
        o.add("list", arr(page(all, page, size)));
        o.addProperty("count", all.size());
        o.addProperty("total_count", all.size());
        o.addProperty("page", page);
        o.addProperty("size", size);
        return o;
    }

    static boolean contains(JsonObject o, String field, String keyword) {
        return o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().contains(keyword);
    }
}
