// Stand-in for the app's backend (stubs/server): one parsed request (query, form body and the
// token/uid pair) with the checks every route shares.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

public class StubRequest {
    public final String method;
    public final String path;
    public final Map<String, String> params;
    private final StubState state;

    StubRequest(String method, String path, Map<String, String> params, StubState state) {
        this.method = method;
        this.path = path;
        this.params = params;
        this.state = state;
    }

    /** The value, or "" when absent. */
    public String str(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    public boolean has(String name) {
        return !str(name).isEmpty();
    }

    /** A parameter the call can't do without: missing gives the backend's parameter error. */
    public String need(String name) throws PsimStubServer.StubError {
        String v = str(name);
        if (v.isEmpty()) {
            throw new PsimStubServer.StubError(1, "参数错误: 缺少" + name);
        }
        return v;
    }

    public int num(String name, int def) throws PsimStubServer.StubError {
        String v = str(name);
        if (v.isEmpty()) {
            return def;
        }
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new PsimStubServer.StubError(1, "参数错误: " + name + "格式不正确");
        }
    }

    public int needNum(String name) throws PsimStubServer.StubError {
        need(name);
        return num(name, 0);
    }

    public int page() throws PsimStubServer.StubError {
        return Math.max(1, num("page", 1));
    }

    public int size(int def) throws PsimStubServer.StubError {
        int s = num("size", def);
        return s <= 0 ? def : Math.min(s, 100);
    }

    /**
     * The caller's account for calls that also serve guests: null when no token is sent or the
     * token no longer checks out (the answer is then the one a guest gets).
     */
    public JsonObject user() {
        String token = str("token");
        if (token.isEmpty()) {
            return null;
        }
        JsonObject u = state.userByToken(token);
        if (u == null) {
            return null;
        }
        String uid = str("uid");
        if (!uid.isEmpty() && !uid.equals(u.get("id").getAsString())) {
            return null;
        }
        return u;
    }

    /**
     * A call that needs an account: no token is "please log in" (status 1); a token that is
     * unknown, expired, replaced by a later login or sent with another uid ends the session
     * (status 2, the app then goes back to its login screen).
     */
    public JsonObject needUser() throws PsimStubServer.StubError {
        if (str("token").isEmpty()) {
            throw new PsimStubServer.StubError(1, "请先登录");
        }
        JsonObject u = user();
        if (u == null) {
            throw new PsimStubServer.StubError(2, "登录信息已过期，请重新登录");
        }
        return u;
    }

    /** The caller's user id, or "" for a guest. */
    public String uid() {
        JsonObject u = user();
        return u == null ? "" : u.get("id").getAsString();
    }
}
