// Stand-in for the app's backend (stubs/server): the H5 pages the app opens in its web views
// (privacy, about, rules, feedback/complaint forms, recharge, match data tabs), rendered from the
// server's own state. Recharge creates an order that stays unpaid: no payment is ever taken.
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

final class H5Pages {
    private H5Pages() {
    }

    static byte[] page(StubState s, String path, Map<String, String> params) {
        String title;
        StringBuilder body = new StringBuilder();
        String[] seg = path.split("/");
        if (path.startsWith("/mobile/privacy/")) {
            title = path.endsWith("/1") ? "用户协议" : "隐私政策";
            body.append("<p>").append(title).append("：本页面由测试服务器提供，说明应用如何使用账号、设备与观看记录等数据。</p>");
        } else if (path.equals("/mobile/about")) {
            title = "关于我们";
            body.append("<p>体育比分与直播应用（测试环境）。</p>");
        } else if (path.equals("/mobile/package-rules")) {
            title = "红包规则";
            body.append("<p>红包以金币购买，发出后24小时内可抢，未抢完的金币退回发送者。每人每个红包只能抢一次；");
            body.append("仅限关注者的红包需先关注主播。</p>");
        } else if (path.startsWith("/mobile/c2c-feedback/")) {
            boolean complain = path.endsWith("/complain");
            title = complain ? "举报" : "意见反馈";
            if (params.containsKey("content")) {
                JsonObject u = s.userByToken(params.getOrDefault("token", ""));
                String content = params.get("content").trim();
                if (content.isEmpty()) {
                    body.append("<p class=err>请填写内容</p>");
                } else {
                    JsonObject f = new JsonObject();
                    f.addProperty("kind", complain ? "complain" : "suggest");
                    f.addProperty("uid", u == null ? "" : u.get("id").getAsString());
                    f.addProperty("content", content);
                    f.addProperty("create_time", StubState.nowText());
                    synchronized (s) {
                        (complain ? s.reports : s.feedback).add(f);
                    }
                    body.append("<p>提交成功，感谢您的反馈</p>");
                }
            }
            body.append("<form method=get><input type=hidden name=uid value='").append(esc(params.getOrDefault("uid", "")))
                    .append("'><input type=hidden name=token value='").append(esc(params.getOrDefault("token", "")))
                    .append("'><textarea name=content></textarea><button type=submit>提交</button></form>");
        } else if (path.startsWith("/mobile/recharge")) {
            title = "充值";
            JsonObject u = s.userByToken(params.getOrDefault("token", ""));
            if (u == null) {
                body.append("<p class=err>请先登录</p>");
            } else if (params.containsKey("amount")) {
                JsonObject o = new JsonObject();
                int id = s.nextId();
                o.addProperty("id", String.valueOf(id));
                o.addProperty("resid", String.valueOf(id));
                o.addProperty("uid", u.get("id").getAsString());
                o.addProperty("consume_type", "9");
                o.addProperty("type", "1");
                o.addProperty("trano", "R" + id);
                o.addProperty("amount", parseAmount(params.get("amount")));
                o.addProperty("converted_amount", String.valueOf((int) (parseAmount(params.get("amount")) * 10)));
                o.addProperty("fee", "0.00");
                o.addProperty("rate", "10");
                o.addProperty("status", "1");
                o.addProperty("status_text", "待支付");
                o.addProperty("recharge_description", "金币充值");
                o.addProperty("remark", "支付未完成");
                o.addProperty("create_time", StubState.nowText());
                o.addProperty("update_time", StubState.nowText());
                synchronized (s) {
                    s.moneyOrders.add(0, o);
                }
                body.append("<p>订单 R").append(id).append(" 已创建，状态：待支付。支付未完成，金币未到账。</p>");
            } else {
                body.append("<p>当前金币：").append(StubState.gold(u)).append("</p>");
                body.append("<form method=get><input type=hidden name=token value='").append(esc(params.get("token")))
                        .append("'><select name=amount><option>6</option><option>30</option><option>98</option></select>")
                        .append("<button type=submit>去支付</button></form>");
            }
        } else if (seg.length >= 4 && path.startsWith("/mobile/")) {
            boolean basket = "basketball".equals(seg[2]);
            String tab = basket ? seg[3] : seg[2];
            String id = seg[seg.length - 1];
            JsonObject m = Views.match(s, basket ? 2 : 1, id);
            title = tabTitle(tab);
            if (m == null) {
                body.append("<p class=err>比赛不存在</p>");
            } else {
                JsonObject h = s.teams.get(m.get("home_id").getAsString());
                JsonObject a = s.teams.get(m.get("away_id").getAsString());
                body.append("<h2>").append(esc(h.get("name_zh").getAsString())).append(" ")
                        .append(m.get("home_score").getAsString()).append(" - ").append(m.get("away_score").getAsString())
                        .append(" ").append(esc(a.get("name_zh").getAsString())).append("</h2>");
                if (m.has("odd") && "index".equals(tab)) {
                    body.append("<pre>").append(esc(m.get("odd").toString())).append("</pre>");
                }
            }
        } else {
            title = "活动";
            body.append("<p>").append(esc(path)).append("</p>");
        }
        String html = "<!doctype html><html><head><meta charset=utf-8><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    private static double parseAmount(String v) {
        try {
            return Math.max(0, Double.parseDouble(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String tabTitle(String tab) {
        switch (tab) {
            case "happening":
                return "赛况";
            case "lineup":
                return "阵容";
            case "analysis":
                return "分析";
            case "index":
                return "指数";
            case "rank":
                return "排名";
            default:
                return tab;
        }
    }

    static String esc(String v) {
        if (v == null) {
            return "";
        }
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
    }
}
