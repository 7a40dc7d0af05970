/*
 * Sends the app's backend requests through one lazily created singleton. Each request method
 * builds an asynchronous OkGo POST with form parameters to UrlManager.getBaseUrl() plus a path,
 * always adds platform "2", and hands the caller's StringCallback to execute, so results arrive
 * only through that callback. Calls made for the signed-in user read uid and token from
 * MyUserInstance when the method runs, while public lookups send only the ids they need and the
 * login-style calls add device fields from DeviceUtils and MyApp. check turns a Response into a
 * fastjson JSONObject, and swtichStatus reads its status field, tearing down the session and
 * opening LoginActivity2 on status "2". Most requests carry this singleton as their tag, but clear
 * cancels everything OkGo holds.
 */
package com.welvarix.live.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.welvarix.live.base.MyApp;
import com.welvarix.live.ui.act.LoginActivity2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.nasinet.nasinet.utils.AppManager;
import com.orhanobut.hawk.Hawk;

/**
 * Holds no per-request state: every method reads the base URL, the user record and the device data
 * at call time, so one shared instance can serve any screen. Nearly every request is tagged with
 * this same instance, so a cancel by this object's tag reaches all of those tagged requests
 * together, whichever screen started them.
 */
public class HttpUtils {


    /**
     * Created on the first getInstance call and then kept for the life of the process; no member
     * here resets it.
     */
    private static HttpUtils mSingleMode;
    private Context mContext;

    /**
     * Private, so getInstance is the only way to reach the shared instance.
     */
    private HttpUtils() {
    }

    /**
     * Synchronized on the class, so two threads calling for the first time together cannot both
     * see null and build two instances. Later calls still take the lock but only return the stored
     * object.
     */
    public synchronized static HttpUtils getInstance() {
        if (mSingleMode == null) {
            mSingleMode = new HttpUtils();
        }
        return mSingleMode;
    }

    /**
     * 检查当前账号有效
     *
     * @param brand    brand
     * @param callback callback
     */
    public void CheckActivation(String brand, StringCallback callback) {
        // Sends no uid or token, so it can run before anyone signs in. It sends login_platform and
        // platform as "2", the caller's brand, the app version code, DeviceUtils.getImei_md5, the
        // raw MyApp.oaid with StringUtil.md5 of it, and the UA string. The vivo_* login calls read
        // oaid through DeviceUtils instead. Each params call passes an empty boolean array as the
        // varargs replace flag, which leaves OkGo's default for a repeated key.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/user/checkActivation").tag(this)
                .params("login_platform", "2", new boolean[0])
                .params("platform", "2", new boolean[0])
                .params("brand", brand, new boolean[0])
                .params("app_ver", StringUtil.getVersionCode(MyApp.getInstance()), new boolean[0])
                .params("imei_md5", DeviceUtils.getImei_md5(MyApp.getInstance()), new boolean[0])
                .params("oaid_md5", StringUtil.md5(MyApp.oaid), new boolean[0])
                .params("oaid", MyApp.oaid, new boolean[0])
                .params("ua", DeviceUtils.getUA(MyApp.getInstance()), new boolean[0])
                .execute(callback);

    }

    /**
     * An authenticated call. uid and token come from whatever MyUserInstance record is current
     * when the method runs, not when the callback fires. videoid is the only item field posted to
     * Shortvideo/addShareCount.
     */
    public void addShareCount(String videoid, StringCallback callback) {
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/Shortvideo/addShareCount").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("videoid", videoid, new boolean[0])
                .execute(callback);
    }

    /**
     * 关注主播
     *
     * @param anchorid anchorid
     * @param type     type
     * @param callback callback
     */
    public void attentAnchor(String anchorid, String type, StringCallback callback) {
        // Posts the anchor id and a caller-chosen type string, unchanged, to Anchor/attentAnchor.
        // This class does not check type, so the server alone defines which values are accepted.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/Anchor/attentAnchor").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("anchorid", anchorid, new boolean[0])
                .params("type", type, new boolean[0])
                .execute(callback);
    }

    /**
     * Same endpoint and fields as attentAnchor, plus notify. attentAnchor leaves the notify field
     * out of the request entirely rather than sending it empty.
     */
    public void attentAnchorNotify(String anchorid, String type, String notify, StringCallback callback) {
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/Anchor/attentAnchor").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("anchorid", anchorid, new boolean[0])
                .params("type", type, new boolean[0])
                .params("notify", notify, new boolean[0])
                .execute(callback);
    }


    /**
     * 获取当前用主播下可用的红包
     */
    public void availablePackage(String anchorid, String not_only_room, StringCallback callback) {
        // not_only_room is passed through as the caller's string. tag is set before the params
        // here and after them in a few other methods. This makes no difference, because the OkGo
        // builder only collects settings until execute.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/luckymoney/availablePackage")
                .tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("anchorid", anchorid, new boolean[0])
                .params("not_only_room", not_only_room, new boolean[0])
                .execute(callback);
    }

    /**
     * 禁言或解禁
     *
     * @param anchorId anchorId
     * @param userId   userId
     * @param type     type
     * @param callback callback
     */
    public void banUser(String anchorId, String userId, String type, StringCallback callback) {
        // The acting user (uid and token) and the affected user (userid) are separate fields, with
        // anchorid sent alongside. type is passed through unchanged, and its meaning is the
        // server's.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/live/banUser")
                .tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("anchorid", anchorId, new boolean[0])
                .params("userid", userId, new boolean[0])
                .params("type", type, new boolean[0])
                .execute(callback);
    }

    /**
     * bindPhone
     */
    public void bindPhone(String mobile, String pwd, String smscode, StringCallback callback) {
        // mobile, pwd and smscode go out as form fields exactly as the caller passes them. Nothing
        // is trimmed, hashed or checked here, so the caller must pass final values.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/User/bindPhone").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("mobile", mobile, new boolean[0])
                .params("pwd", pwd, new boolean[0])
                .params("smscode", smscode, new boolean[0])
                .execute(callback);
    }

    /**
     * buyDiamond
     *
     * @param itemid
     * @param type
     * @param callback
     */
    public void buyDiamond(String itemid, String type, StringCallback callback) {
        // Posts to recharge/getEplutusOrder. itemid and type pass through unchanged, and the order
        // details come back only in the callback's response body.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/recharge/getEplutusOrder").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("itemid", itemid, new boolean[0])
                .params("type", type, new boolean[0])
                .execute(callback);
    }

    /**
     * 购买vip
     *
     * @param level    level
     * @param type     type
     * @param callback callback
     */
    public void buyVip(String level, String type, StringCallback callback) {
        // Same shape as buyDiamond, but it posts to vip/getEplutusOrder and is keyed by level
        // instead of itemid.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/vip/getEplutusOrder").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("level", level, new boolean[0])
                .params("type", type, new boolean[0])
                .execute(callback);
    }

    public void cancelAccountApply(String content, StringCallback callback) {

        // Sends the caller's free text as content under the current uid and token. An empty string
        // still goes out as an empty field.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/user/cancelAccountApply").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("content", content, new boolean[0])
                .execute(callback);
    }

    /**
     * 将响应内容解析为JSONObject，响应为空时返回null
     *
     * @param body
     */
    public JSONObject check(Response<String> body) {
        // Only a null Response becomes null here. A non-null Response hands its body string
        // straight to fastjson, which decides what a non-object body yields. swtichStatus calls
        // getString on its argument, so a null result from this method must be caught before it is
        // passed there.
        if (body != null) {
            return JSON.parseObject(body.body());
        } else {
            return null;
        }

    }

    /**
     * Asks about the current user's relation to one anchor. uid and token identify who is asking,
     * and anchorid identifies the anchor.
     */
    public void checkAttent(String anchorid, StringCallback callback) {
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/Anchor/checkAttent").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("anchorid", anchorid, new boolean[0])
                .execute(callback);
    }

    /**
     * 检查是否为房管
     *
     * @param anchorid
     * @param callback
     */
    public void checkIsMgr(String anchorid, StringCallback callback) {
        // Sends the anchor id with the current uid and token, so the answer concerns the signed-in
        // user in that anchor's context.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/live/checkIsMgr").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("anchorid", anchorid, new boolean[0])
                .execute(callback);
    }

    /**
     * Cancels every request held by the global OkGo instance, not just those tagged with this
     * singleton, so requests issued from other classes stop too. It is also the only cancel in
     * this class that reaches getMomentInfo and getNewsInfo, which set no tag.
     */
    public void clear() {
        OkGo.getInstance().cancelAll();
    }

    /**
     * 动态收益流水
     *
     * @param page     page
     * @param callback callback
     */
    public void dongtaiProfit(String page, StringCallback callback) {
        // Posts to User/momentProfit with a fixed page size of "20". page passes through as a
        // string, so whether numbering starts at 0 or 1 is settled between the caller and the
        // server.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/User/momentProfit").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("page", page, new boolean[0])
                .params("size", "20", new boolean[0])
                .execute(callback);
    }

    public void editCashAccount(String alipay_name,String alipay_account,String smscode, StringCallback callback) {
        // The Java arguments are name, account, then smscode, but the fields are added account
        // first. Form fields are matched by name, so only the argument order matters to callers.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/withdraw/editCashAccount").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("alipay_account", alipay_account, new boolean[0])
                .params("alipay_name", alipay_name, new boolean[0])
                .params("smscode", smscode, new boolean[0])
                .execute(callback);
    }

    /**
     * 编辑用户信息
     *
     * @param avatar        头像
     * @param nick_name     昵称
     * @param signature     签名
     * @param gender        性别
     * @param height        身高
     * @param weight        体重
     * @param constellation 星座
     * @param city          城市
     * @param age           age
     * @param callback      callback
     */
    public void editUserInfo(String avatar, String nick_name, String signature, String gender, String height, String weight, String constellation, String city, String age, String career, String photos, StringCallback callback) {
        // Sends all eleven profile fields on every call, so a caller changing one field must still
        // supply the rest. signature is the third argument but is added last, which has no effect
        // because fields are matched by name. photos is a single string, so any list of photos
        // must be packed into it by the caller.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/User/editUserInfo").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("nick_name", nick_name, new boolean[0])
                .params("avatar", avatar, new boolean[0])
                .params("gender", gender, new boolean[0])
                .params("height", height, new boolean[0])
                .params("weight", weight, new boolean[0])
                .params("constellation", constellation, new boolean[0])
                .params("city", city, new boolean[0])
                .params("age", age, new boolean[0])
                .params("career", career, new boolean[0])
                .params("photos", photos, new boolean[0])
                .params("signature", signature, new boolean[0])
                .execute(callback);
    }

    /**
     * 编辑用户信息
     */
    public void editUserInfo2(String gender, String age, String height, String weight, String constellation, String career, String city, String signature, StringCallback callback) {
        // Posts to the same User/editUserInfo path as editUserInfo, but leaves nick_name, avatar
        // and photos out of the request rather than sending them empty. Its argument order also
        // differs (gender first), so calls to the two methods are not interchangeable position by
        // position.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/User/editUserInfo").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("gender", gender, new boolean[0])
                .params("age", age, new boolean[0])
                .params("height", height, new boolean[0])
                .params("weight", weight, new boolean[0])
                .params("constellation", constellation, new boolean[0])
                .params("career", career, new boolean[0])
                .params("city", city, new boolean[0])
                .params("signature", signature, new boolean[0])
                .execute(callback);
    }

    /**
     * 讲解宝贝
     */
    public void explainingGoods(String goodsid, String type, StringCallback callback) {
        // Only goodsid and a pass-through type accompany the acting user's uid and token. No
        // anchor or room id is included.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/live/explainingGoods").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("goodsid", goodsid, new boolean[0])
                .params("type", type, new boolean[0])
                .execute(callback);
    }

    /**
     * 获取支付宝账户信息
     */
    public void getAccount(StringCallback callback) {
        // Takes nothing but the callback. The account is identified only by the current uid and
        // token.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/withdraw/getAccount").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .execute(callback);
    }

    /**
     * 获取代理初始化信息
     */
    public void getAgentInfo(StringCallback callback) {
        // Like getAccount, the request carries only platform, uid and token, so the result depends
        // entirely on the signed-in user.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/agent/getAgentInfo").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .execute(callback);
    }

    /**
     * getAliPayOrder
     */
    public void getAliPayOrder(String itemid, StringCallback callback) {
        // Creates a recharge payment order from itemid. The shop variant getAliShopPayOrder posts
        // to shop/getAliPayOrder with order_no and total_fee instead.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/recharge/getAliPayOrder").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("itemid", itemid, new boolean[0])
                .execute(callback);
    }

    /**
     * shop getAliPayOrder
     */
    public void getAliShopPayOrder(String order_no, String total_fee, StringCallback callback) {
        // total_fee is sent exactly as given, so the caller decides units and formatting. For
        // example, "12.50" and "1250" reach the server as different strings.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/shop/getAliPayOrder").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("order_no", order_no, new boolean[0])
                .params("total_fee", total_fee, new boolean[0])
                .execute(callback);
    }

    /**
     * getAnchorInfo
     */
    public void getAnchorInfo(String anchorid, StringCallback callback) {
        // Sends uid but no token, so only the user id from MyUserInstance goes with the anchor id.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/Anchor/getAnchorInfo").tag(this)

                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("anchorid", anchorid, new boolean[0])
                .execute(callback);
    }

    /**
     * 获取主播排行榜
     *
     * @param type     type
     * @param callback callback
     */
    public void getAnchorRankList(String type, StringCallback callback) {
        // Needs no user identity: only type and platform are sent. tag is set after the params,
        // which is equivalent because nothing is applied until execute.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/Rank/getAnchorRankList")
                .params("type", type, new boolean[0])
                .params("platform", "2", new boolean[0])
                .tag(this)
                .execute(callback);
    }

    /**
     * getAttentAnchors
     *
     * @param page
     * @param callback
     */
    public void getAttentAnchors(int page, StringCallback callback) {
        // Uses the int overloads of params, with size fixed at 10. For example, page 3 covers
        // items 21 to 30 if the server counts pages from 1.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/Anchor/getAttentAnchors").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("page", page, new boolean[0])
                .params("size", 10, new boolean[0])
                .execute(callback);
    }


    //动态评论列表
    public void getCommentMomentReplys(String commentid, String lastid, StringCallback callback) {
        // An empty lastid means the first page, and the request then has no lastid field at all.
        // Any other value is sent as the cursor for the next batch of 20. lastid must not be null,
        // because equals is called on it and throws NullPointerException before any request is
        // built.
        if (lastid.equals("")) {
            OkGo.<String>post(UrlManager.getBaseUrl() + "api/Moment/getCommentReplys").tag(this)
                    .params("platform", "2", new boolean[0])
                    .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                    .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                    .params("commentid", commentid, new boolean[0])
                    .params("size", "20", new boolean[0])
                    .execute(callback);
        } else {
            OkGo.<String>post(UrlManager.getBaseUrl() + "api/Moment/getCommentReplys").tag(this)
                    .params("platform", "2", new boolean[0])
                    .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                    .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                    .params("commentid", commentid, new boolean[0])
                    .params("lastid", lastid, new boolean[0])
                    .params("size", "20", new boolean[0])
                    .execute(callback);
        }
    }

    /**
     * Same paging rule as getCommentMomentReplys, but it posts to shortvideo/getCommentReplys. ""
     * leaves lastid out, any other string is sent as the cursor, and null throws. Both branches
     * fix the size at "20".
     */
    public void getCommentReplys(String commentid, String lastid, StringCallback callback) {
        if (lastid.equals("")) {
            OkGo.<String>post(UrlManager.getBaseUrl() + "api/shortvideo/getCommentReplys").tag(this)
                    .params("platform", "2", new boolean[0])
                    .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                    .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                    .params("commentid", commentid, new boolean[0])
                    .params("size", "20", new boolean[0])
                    .execute(callback);
        } else {
            OkGo.<String>post(UrlManager.getBaseUrl() + "api/shortvideo/getCommentReplys").tag(this)
                    .params("platform", "2", new boolean[0])
                    .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                    .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                    .params("commentid", commentid, new boolean[0])
                    .params("lastid", lastid, new boolean[0])
                    .params("size", "20", new boolean[0])
                    .execute(callback);
        }
    }

    /**
     * getCommentShort
     *
     * @param videoid
     * @param lastid
     * @param callback
     */
    public void getCommentShort(String videoid, String lastid, StringCallback callback) {
        // Loads the comments of one video with the same cursor rule. lastid "" asks for the first
        // 20 with no lastid field, and a non-empty lastid is added to continue the paging.
        if (lastid.equals("")) {
            OkGo.<String>post(UrlManager.getBaseUrl() + "api/shortvideo/getComments").tag(this)
                    .params("platform", "2", new boolean[0])
                    .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                    .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                    .params("videoid", videoid, new boolean[0])
                    .params("size", "20", new boolean[0])
                    .execute(callback);
        } else {
            OkGo.<String>post(UrlManager.getBaseUrl() + "api/shortvideo/getComments").tag(this)
                    .params("platform", "2", new boolean[0])
                    .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                    .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                    .params("videoid", videoid, new boolean[0])
                    .params("lastid", lastid, new boolean[0])
                    .params("size", "20", new boolean[0])
                    .execute(callback);
        }
    }

    /**
     * 公共配置
     *
     * @param callback callback
     */
    public void getCommonConfig(StringCallback callback) {
        // Needs no identity. Like CheckActivation, it sends login_platform alongside platform,
        // both "2".
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/config/getCommonConfig").tag(this)
                .params("login_platform", "2", new boolean[0])
                .params("platform", "2", new boolean[0])
                .execute(callback);
    }


    /**
     * getExpertPlanListAll
     *
     * @param sportId
     * @param matchid
     * @param isfinish
     * @param callback
     */
    public void getExpertPlanListAll(String sportId, String matchid, String isfinish, StringCallback callback) {
        // Asks for page "1" with size "20000", so the whole list is requested in one response
        // instead of being paged. sportId, matchid and isfinish go out under the field names
        // sport_id, match_id and is_finished, unchanged.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/redform/getExpertPlanList").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("sport_id", sportId, new boolean[0])
                .params("match_id", matchid, new boolean[0])
                .params("is_finished", isfinish, new boolean[0])
                .params("page", "1", new boolean[0])
                .params("size", "20000", new boolean[0])
                .execute(callback);
    }

    /**
     * getFans
     */
    public void getFans(String page, StringCallback callback) {
        // Size is fixed at 20 through the int overload. page is a String here, while
        // getAttentAnchors takes an int.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/User/getFans").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("page", page, new boolean[0])
                .params("size", 20, new boolean[0])
                .execute(callback);
    }

    /**
     * 获取礼物配置
     */
    public void getGiftList(StringCallback callback) {
        // Only platform is sent, so the request is the same whoever is signed in.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/Gift/getGiftList").tag(this)
                .params("platform", "2", new boolean[0])
                .execute(callback);
    }

    /**
     * 获取推荐宝贝
     */
    public void getGoodsList(String anchorId, StringCallback callback) {
        // Sends anchorid and platform only, with no uid or token.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/live/getGoodsList").tag(this)
                .params("platform", "2", new boolean[0])
                .params("anchorid", anchorId, new boolean[0])
                .execute(callback);
    }

    public void getInviteList(String page, StringCallback callback) {
        // Same paging shape as getProfitLog, with size fixed at 10 and page passed through as a
        // string.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/agent/getInviteList").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("page", page, new boolean[0])
                .params("size", 10, new boolean[0])
                .execute(callback);
    }

    /**
     * 获取该主播动态列表
     */
    public void getListByUser(String authorid, StringCallback callback) {
        // Always asks for page 1 with size "20" and sends no token, so this method cannot fetch
        // any later page.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/Moment/getListByUser").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("authorid", authorid, new boolean[0])
                .params("page", 1, new boolean[0])
                .params("size", "20", new boolean[0])
                .execute(callback);
    }

    /**
     * 获取某个主播的当前直播
     *
     * @param anchorid anchorid
     * @param callback callback
     */
    public void getLiveByAnchor(String anchorid, StringCallback callback) {
        // Concatenating "" with anchorid turns a null argument into the literal text "null". For
        // example, getLiveByAnchor(null, cb) sends anchorid as the four-letter string null.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/live/getLiveByAnchor").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("anchorid", "" + anchorid, new boolean[0])
                .execute(callback);
    }

    /**
     * 获取直播详情
     *
     * @param liveid   liveid
     * @param callback
     */
    public void getLiveInfo(String liveid, StringCallback callback) {
        // Anonymous form of the live-info request, sending only platform and liveid.
        // getLiveInfoUidToken posts to the same Live/getLiveInfo path and adds uid and token.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/Live/getLiveInfo").tag(this)
                .params("platform", "2", new boolean[0])
                .params("liveid", liveid, new boolean[0])
                .execute(callback);
    }

    /**
     * 获取直播详情
     *
     * @param liveid   liveid
     * @param callback callback
     */
    public void getLiveInfoUidToken(String liveid, StringCallback callback) {
        // Identical to getLiveInfo except that it also sends the current uid and token.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/Live/getLiveInfo").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("liveid", liveid, new boolean[0])
                .execute(callback);
    }

    /**
     * @param page
     */
    public void getLiveLog(String page, StringCallback callback) {
        // Pages the current user's entries at 10 per page, with page passed through as a string.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/User/getLiveLog").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("page", page, new boolean[0])
                .params("size", 10, new boolean[0])
                .execute(callback);
    }

    /**
     * 获取比赛详情
     *
     * @param isbasketball isbasketball
     * @param matchid      matchid
     * @param callback     callback
     */
    public void getMatchInfo(boolean isbasketball, String matchid, StringCallback callback) {
        // The flag picks the path: true gives api/basketball/getMatchInfo and false gives
        // api/Football/getMatchInfo, each capitalised as written. The parentheses are required,
        // because without them + would bind first and the String would then be used as the
        // condition, which does not compile.
        OkGo.<String>post(UrlManager.getBaseUrl() + (isbasketball ? "api/basketball/getMatchInfo" : "api/Football/getMatchInfo")).tag(this)
                .params("matchid", matchid, new boolean[0])
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .execute(callback);
    }

    /**
     * getMomentInfo
     *
     * @param monmentid
     * @param callback
     */
    public void getMomentInfo(String monmentid, StringCallback callback) {
        // Sends the moment id under the field name id. No tag is set, so a cancel by this
        // singleton's tag does not stop it; only clear does.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/moment/getMomentInfo")
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("id", monmentid, new boolean[0])
                .execute(callback);
    }

    /**
     * getNews
     */
    public void getNewsInfo(String newsid, String fr, StringCallback callback) {
        // Also untagged, like getMomentInfo. The news id goes out as id, and fr is passed through
        // unchanged.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/sportnews/getNews")
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("id", newsid, new boolean[0])
                .params("fr", fr, new boolean[0])
                .execute(callback);
    }

    /**
     * getPriceList
     */
    public void getPriceList(StringCallback callback) {
        // Sends only platform, so it does not depend on the signed-in user.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/recharge/getPriceList").tag(this)
                .params("platform", "2", new boolean[0])
                .execute(callback);
    }

    /**
     * get收益流水
     */
    public void getProfitLog(String page, StringCallback callback) {
        // Posts to agent/getProfitLog at 10 per page, unlike giftProfit and dongtaiProfit, which
        // use "20".
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/agent/getProfitLog").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("page", page, new boolean[0])
                .params("size", 10, new boolean[0])
                .execute(callback);
    }

    /**
     * 获取系统消息
     *
     * @param lastid   lastid
     * @param callback callback
     */
    public void getSystemMsg(String lastid, StringCallback callback) {
        // Unlike the comment lists, lastid is always sent, so an empty string reaches the server
        // as an empty field instead of being left out. Each batch is 10.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/Message/getSystemMsg").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("lastid", lastid, new boolean[0])
                .params("size", 10, new boolean[0])
                .execute(callback);
    }

    /**
     * 获取COS临时密钥
     *
     * @param callback callback
     */
    public void getTempKeysForCos(StringCallback callback) {
        // Each call makes a fresh request: nothing here caches the returned keys, so the caller
        // owns any reuse or expiry handling.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/Config/getTempKeysForCos")
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .tag(this).execute(callback);
    }

    /**
     * 获取临时存储的user_key
     *
     * @param temp_uid temp_uid
     * @param callback callback
     */
    public void getTempUserKey(String temp_uid, StringCallback callback) {
        // Keyed by temp_uid only, with no uid or token, so it can run before the normal signed-in
        // state exists.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/user/getTempUserKey")
                .params("platform", "2", new boolean[0])
                .params("temp_uid", temp_uid, new boolean[0])
                .tag(this).execute(callback);
    }

    public void getTotalIntimacyRank(String anchorid, String page, StringCallback callback) {
        // A public ranking: anchorid and page, 20 per page, with no user identity.
        // getWeekIntimacyRank sends the same fields to Intimacy/getWeekIntimacyRank.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/Intimacy/getTotalIntimacyRank")
                .tag(this)
                .params("platform", "2", new boolean[0])
                .params("anchorid", anchorid, new boolean[0])
                .params("page", page, new boolean[0])
                .params("size", 20, new boolean[0])
                .execute(callback);
    }

    /**
     * 获取用户详细信息
     *
     * @param id       id
     * @param callback callback
     */
    public void getUserBasicInfo(String id, StringCallback callback) {
        // id here names the user being looked up, not the caller, so MyUserInstance is not read
        // and no token is sent.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/user/getUserBasicInfo").tag(this)
                .params("platform", "2", new boolean[0])
                .params("id", id, new boolean[0])
                .execute(callback);
    }

    /**
     * 获取用户详细信息
     *
     * @param callback callback
     */
    public void getUserInfo(StringCallback callback) {
        // The caller's own profile: nothing but the current uid and token identifies the user.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/user/getUserInfo").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .execute(callback);
    }

    /**
     * 获取成员排行榜
     *
     * @param type     type
     * @param callback callback
     */
    public void getUserRankList(String type, StringCallback callback) {
        // Like getAnchorRankList, only type and platform are sent, and the tag is set after the
        // params.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/Rank/getUserRankList")
                .params("type", type, new boolean[0])
                .params("platform", "2", new boolean[0])
                .tag(this)
                .execute(callback);
    }

    /**
     * getVipAliPayOrder
     */
    public void getVipAliPayOrder(String level, StringCallback callback) {
        // A VIP order keyed by level. getVipWxPayOrder sends the same fields to vip/getWxPayOrder.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/vip/getAliPayOrder").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("level", level, new boolean[0])
                .execute(callback);
    }

    /**
     * getVipPriceList
     */
    public void getVipPriceList(StringCallback callback) {
        // Public price list: only platform is sent.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/vip/getVipPriceList").tag(this)
                .params("platform", "2", new boolean[0])
                .execute(callback);
    }

    /**
     * getVipWxPayOrder
     */
    public void getVipWxPayOrder(String level, StringCallback callback) {
        // Same fields as getVipAliPayOrder, sent to vip/getWxPayOrder.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/vip/getWxPayOrder").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("level", level, new boolean[0])
                .execute(callback);
    }

    public void getWeekIntimacyRank(String anchorid, String page, StringCallback callback) {
        // Same fields and 20-per-page size as getTotalIntimacyRank, sent to the weekly path.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/Intimacy/getWeekIntimacyRank")
                .tag(this)
                .params("platform", "2", new boolean[0])
                .params("anchorid", anchorid, new boolean[0])
                .params("page", page, new boolean[0])
                .params("size", 20, new boolean[0])
                .execute(callback);
    }

    /**
     * getWxPayOrder
     */
    public void getWxPayOrder(String itemid, StringCallback callback) {
        // Recharge counterpart of getAliPayOrder, keyed by the same itemid field.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/recharge/getWxPayOrder").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("itemid", itemid, new boolean[0])
                .execute(callback);
    }

    /**
     * shop getWxPayOrder
     */
    public void getWxShopPayOrder(String order_no, String total_fee, StringCallback callback) {
        // Same fields as getAliShopPayOrder, sent to shop/getWxPayOrder. total_fee again goes out
        // exactly as the caller formats it.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/shop/getWxPayOrder").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("order_no", order_no, new boolean[0])
                .params("total_fee", total_fee, new boolean[0])
                .execute(callback);
    }

    /**
     * getuserlevelinfo
     *
     * @param callback
     */
    public void getuserlevelinfo(StringCallback callback) {
        // The path is split over two literals that join to api/user/getuserlevelinfo, which is all
        // lowercase, unlike most other paths here.
        OkGo.<String>post(UrlManager.getBaseUrl() +
                "api/user/getuserlevelinfo").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(),
                        new boolean[0])
                .execute(callback);
    }

    /**
     * 礼物收益流水
     */
    public void giftProfit(String page, StringCallback callback) {
        // Posts to User/giftProfit with size "20", matching dongtaiProfit's paging.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/User/giftProfit").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("page", page, new boolean[0])
                .params("size", "20", new boolean[0])
                .execute(callback);
    }

    /**
     * 实名认证
     */
    public void identityAuth(String real_name, String id_num, String alipay_account, String alipay_name, String id_card_url, StringCallback callback) {
        // Sends five caller strings plus uid and token. id_card_url is a plain string field, and
        // this request carries no file data.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/auth/identityAuth").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("real_name", real_name, new boolean[0])
                .params("id_num", id_num, new boolean[0])
                .params("alipay_account", alipay_account, new boolean[0])
                .params("alipay_name", alipay_name, new boolean[0])
                .params("id_card_url", id_card_url, new boolean[0])
                .execute(callback);
    }

    /**
     * 点赞评论
     */
    public void likeComment(String commentId, StringCallback callback) {
        // For short-video comments. Moment comments go through likeMomentComment, which sends the
        // same commentid field to Moment/likeComment. No type field is sent.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/shortvideo/likeComment").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("commentid", commentId, new boolean[0])
                .execute(callback);
    }

    /**
     * @param momentid
     * @param callback
     */
    public void likeMoment(String momentid, StringCallback callback) {
        // Sends only momentid with the current uid and token, posted to Moment/likeMoment.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/Moment/likeMoment").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("momentid", momentid, new boolean[0])
                .execute(callback);
    }

    /**
     * @param commentId
     * @param callback
     */
    public void likeMomentComment(String commentId, StringCallback callback) {
        // Moment-side twin of likeComment, posting the same commentid field to Moment/likeComment.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/Moment/likeComment").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("commentid", commentId, new boolean[0])
                .execute(callback);
    }

    /**
     * 点赞
     */
    public void likeVideo(String videoid, String type, StringCallback callback) {
        // Unlike likeComment, it also sends a type field, passed through unchanged.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/shortvideo/likeVideo").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("videoid", videoid, new boolean[0])
                .params("type", type, new boolean[0])
                .execute(callback);
    }

    /**
     * 动态进入收藏或取消收藏
     *
     * @param momentid
     * @param type
     * @param callback
     */
    public void momentCollect(String momentid, String type, StringCallback callback) {
        // platform is added after the identity fields here, not first. Form fields are matched by
        // name, so this order has no effect on what the server reads.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/Moment/collectMoment").tag(this)
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("momentid", momentid, new boolean[0])
                .params("platform", "2", new boolean[0])
                .params("type", type, new boolean[0])
                .execute(callback);
    }


    /**
     * 支付保证金
     */
    public void payDeposit(String paychannal, StringCallback callback) {
        // The Java argument paychannal is sent under the field name pay_channel.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/shop/payDeposit").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("pay_channel", paychannal, new boolean[0])
                .execute(callback);
    }

    /**
     * QQ登录  废弃
     *
     * @param unionid
     * @param nick_name
     * @param gender
     * @param icon
     * @param callback
     */
    @Deprecated
    public void qqlogin(String unionid, String nick_name, String gender, String icon, StringCallback callback) {
        // Deprecated. It sends the profile fields with login_platform "2" and no device fields.
        // vivo_qqlogin and vivo_info_qqlogin post to the same user/qqlogin path and add brand,
        // imei_md5, oaid_md5, oaid and ua.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/user/qqlogin").tag(this)
                .params("platform", "2", new boolean[0])
                .params("unionid", unionid, new boolean[0])
                .params("nick_name", nick_name, new boolean[0])
                .params("gender", gender, new boolean[0])
                .params("icon", icon, new boolean[0])
                .params("login_platform", "2", new boolean[0])
                .execute(callback);

    }

    /**
     * 直播举报
     */
    public void reoprtAnchor(String relate_id, String content, String title, String img_urls, StringCallback callback) {
        // The path spelling reoprt is part of the route, so another spelling would address a
        // different path. relate_id goes out as relateid. reoprtMoment and reoprtShortvideo send
        // the same fields to their own reoprt paths.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/Anchor/reoprt").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("relateid", relate_id, new boolean[0])
                .params("content", content, new boolean[0])
                .params("title", title, new boolean[0])
                .params("img_urls", img_urls, new boolean[0])
                .execute(callback);

    }

    /**
     * 动态举报
     */
    public void reoprtMoment(String relate_id, String content, String title, String img_urls, StringCallback callback) {
        // img_urls is a single string, so several image URLs must be joined by the caller in
        // whatever form the server reads.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/Moment/reoprt").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("relateid", relate_id, new boolean[0])
                .params("content", content, new boolean[0])
                .params("title", title, new boolean[0])
                .params("img_urls", img_urls, new boolean[0])
                .execute(callback);

    }

    /**
     * 短视频举报
     *
     * @param relate_id
     * @param content
     * @param title
     * @param img_urls
     * @param callback
     */
    public void reoprtShortvideo(String relate_id, String content, String title, String img_urls, StringCallback callback) {
        // Same field set as reoprtAnchor and reoprtMoment, sent to shortvideo/reoprt.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/shortvideo/reoprt").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("relateid", relate_id, new boolean[0])
                .params("content", content, new boolean[0])
                .params("title", title, new boolean[0])
                .params("img_urls", img_urls, new boolean[0])
                .execute(callback);

    }

    /**
     * 搜索主播
     *
     * @param keyword  keyword
     * @param callback callback
     */
    public void searchAnchor(String keyword, StringCallback callback) {
        // keyword is sent unchanged and no page or size field is added, so a single response
        // carries whatever the server returns for it.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/Anchor/searchAnchor").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("keyword", keyword, new boolean[0])
                .execute(callback);
    }

    /**
     * 发送验证码
     *
     * @param mobile   mobile
     * @param callback callback
     */
    public void sendCode(String mobile, StringCallback callback) {
        // Sends only mobile and platform, so it works before sign-in. sendVerifyCode posts to
        // user/sendVerifyCode and also sends uid and token.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/user/sendCode").tag(this)
                .params("platform", "2", new boolean[0])
                .params("mobile", mobile, new boolean[0])
                .execute(callback);
    }

    public void sendJPushMessageTest(String title,
                                     String alert,
                                     String category,
                                     String target_id,
                                     String sport_id,
                                     String fr,
                                     StringCallback callback) {
        // Posts to Tempfunc/sendJpush with six caller strings plus uid and token. title, alert,
        // category, target_id, sport_id and fr all pass through unchanged.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/Tempfunc/sendJpush").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("title", title, new boolean[0])
                .params("alert", alert, new boolean[0])
                .params("category", category, new boolean[0])
                .params("target_id", target_id, new boolean[0])
                .params("sport_id", sport_id, new boolean[0])
                .params("fr", fr, new boolean[0])
                .execute(callback);
    }

    /**
     * sendVerifyCode
     *
     * @param mobile
     * @param callback
     */
    public void sendVerifyCode(String mobile, StringCallback callback) {
        // Differs from sendCode in path and in carrying the current uid and token along with
        // mobile.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/user/sendVerifyCode")
                .tag(this)
                .params("platform", "2", new boolean[0])
                .params("mobile", mobile, new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .execute(callback);
    }

    /**
     * rootid, tocommentid and touid are sent on every call, so a caller must supply all three even
     * for a comment that replies to nothing. Which value the server reads as none is its own rule.
     */
    public void setComment(String videoid, String content, String rootid, String tocommentid, String touid, StringCallback callback) {
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/shortvideo/setComment").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("videoid", videoid, new boolean[0])
                .params("content", content, new boolean[0])
                .params("rootid", rootid, new boolean[0])
                .params("tocommentid", tocommentid, new boolean[0])
                .params("touid", touid, new boolean[0])
                .execute(callback);
    }


    /**
     * 发表动态评论
     *
     * @param momentid
     * @param content
     * @param rootid
     * @param tocommentid
     * @param touid
     * @param callback
     */
    public void setMomentComment(String momentid, String content, String rootid, String tocommentid, String touid, StringCallback callback) {
        // Same five-field shape as setComment, but momentid replaces videoid and the path is
        // Moment/publishComment.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/Moment/publishComment").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("momentid", momentid, new boolean[0])
                .params("content", content, new boolean[0])
                .params("rootid", rootid, new boolean[0])
                .params("tocommentid", tocommentid, new boolean[0])
                .params("touid", touid, new boolean[0])
                .execute(callback);
    }

    /**
     * 设定房间管理员
     *
     * @param mgrid
     * @param type
     * @param callback
     */
    public void setRoomMgr(String mgrid, String type, StringCallback callback) {
        // Only the acting user's uid and token accompany mgrid and type; no anchor or room id is
        // sent.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/live/setRoomMgr").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("mgrid", mgrid, new boolean[0])
                .params("type", type, new boolean[0])
                .execute(callback);
    }

    /**
     * shortCollect
     *
     * @param videoId
     * @param type
     * @param callback
     */
    public void shortCollect(String videoId, String type, StringCallback callback) {
        // videoId goes out as videoid to Shortvideo/collect, with type passed through unchanged.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/Shortvideo/collect").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("videoid", videoId, new boolean[0])
                .params("type", type, new boolean[0])
                .execute(callback);
    }

    /**
     * 校验接口返回状态，0为成功，2为账号在其他地方登录
     */
    public boolean swtichStatus(JSONObject jsonObject) {
        // jsonObject must be non-null and should carry status. getString returns null for a
        // missing key, and switching on a null String throws NullPointerException. The match is on
        // text: a JSON number 0 becomes "0" through getString, so {"status":0} still counts as
        // success.
        switch (jsonObject.getString("status")) {
            case "2":
                // The Hawk entry USER_REGIST and the in-memory user record are both cleared before
                // LoginActivity2 is started, so anything read from them afterwards shows no
                // signed-in user.
                ToastUtils.showT("当前账号在其他地方登陆");
                Hawk.delete("USER_REGIST");
                //清除当前登录状态
                MyUserInstance.getInstance().setUserInfo(null);
                AppManager.getAppManager().startActivity(LoginActivity2.class);
                AppManager.getAppManager().finishAllActivity();
                // Returns false, so the response counts as failed even though the network call
                // itself completed.
                return false;
            case "0"://代码逻辑请求成功
                return true;
            // Any other status, such as "1" or "3", shows the server's msg and returns false. For
            // example, {"status":"3","msg":"x"} toasts x. If msg is absent, getString yields null
            // and that null is what reaches ToastUtils.showT.
            default:
                ToastUtils.showT(jsonObject.getString("msg"));
                return false;
        }

    }

    /**
     * 解锁专家文章
     *
     * @param plan_id  plan_id
     * @param callback callback
     */
    public void unlockExpertPlan(String plan_id, StringCallback callback) {
        // plan_id is passed through unchanged with the current uid and token.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/redform/unlockExpertPlan")
                .tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("plan_id", plan_id, new boolean[0])
                .execute(callback);
    }


    /**
     * userAuthInfo
     */
    public void userAuthInfo(StringCallback callback) {
        // Carries only platform, uid and token, so the result is the signed-in user's own record.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/User/userAuthInfo")
                .tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .execute(callback);
    }

    public void userbagList(StringCallback callback) {
        // Another identity-only request: it sends nothing beyond platform, uid and token.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/gift/userbagList").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .execute(callback);
    }

    /**
     * @param unionid
     * @param nick_name
     * @param gender
     * @param icon
     * @param callback
     */
    @Deprecated
    public void vivo_info_qqlogin(String unionid, String nick_name, String gender, String icon, StringCallback callback) {
        // Sends exactly the same path and fields as vivo_qqlogin. brand comes from the SPUtils
        // "channel" entry rather than an argument, and oaid is read through DeviceUtils rather
        // than MyApp.oaid as in CheckActivation.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/user/qqlogin").tag(this)
                .params("platform", "2", new boolean[0])
                .params("unionid", unionid, new boolean[0])
                .params("nick_name", nick_name, new boolean[0])
                .params("gender", gender, new boolean[0])
                .params("icon", icon, new boolean[0])
                .params("login_platform", "2", new boolean[0])
                .params("brand", SPUtils.getInstance().getString("channel"), new boolean[0])
                .params("imei_md5", DeviceUtils.getImei_md5(MyApp.getInstance()), new boolean[0])
                .params("oaid_md5", DeviceUtils.getOaid_md5(MyApp.getInstance()), new boolean[0])
                .params("oaid", DeviceUtils.getOaid(MyApp.getInstance()), new boolean[0])
                .params("ua", DeviceUtils.getUA(MyApp.getInstance()), new boolean[0])
                .execute(callback);

    }

    /**
     * 废弃
     *
     * @param wx_code
     * @param callback
     */
    @Deprecated
    public void vivo_info_wxlogin(String wx_code, StringCallback callback) {
        // Sends the same path and fields as vivo_wxlogin: the login code plus brand from SPUtils
        // "channel" and the DeviceUtils device fields.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/user/wxlogin").tag(this)
                .params("platform", "2", new boolean[0])
                .params("code", wx_code, new boolean[0])
                .params("login_platform", "2", new boolean[0])
                .params("brand", SPUtils.getInstance().getString("channel"), new boolean[0])
                .params("imei_md5", DeviceUtils.getImei_md5(MyApp.getInstance()), new boolean[0])
                .params("oaid_md5", DeviceUtils.getOaid_md5(MyApp.getInstance()), new boolean[0])
                .params("oaid", DeviceUtils.getOaid(MyApp.getInstance()), new boolean[0])
                .params("ua", DeviceUtils.getUA(MyApp.getInstance()), new boolean[0])
                .execute(callback);
    }

    /**
     * Deprecated twin of vivo_info_qqlogin, identical field for field.
     */
    @Deprecated
    public void vivo_qqlogin(String unionid, String nick_name, String gender, String icon, StringCallback callback) {
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/user/qqlogin").tag(this)
                .params("platform", "2", new boolean[0])
                .params("unionid", unionid, new boolean[0])
                .params("nick_name", nick_name, new boolean[0])
                .params("gender", gender, new boolean[0])
                .params("icon", icon, new boolean[0])
                .params("login_platform", "2", new boolean[0])
                .params("brand", SPUtils.getInstance().getString("channel"), new boolean[0])
                .params("imei_md5", DeviceUtils.getImei_md5(MyApp.getInstance()), new boolean[0])
                .params("oaid_md5", DeviceUtils.getOaid_md5(MyApp.getInstance()), new boolean[0])
                .params("oaid", DeviceUtils.getOaid(MyApp.getInstance()), new boolean[0])
                .params("ua", DeviceUtils.getUA(MyApp.getInstance()), new boolean[0])
                .execute(callback);
    }

    /**
     * Deprecated twin of vivo_info_wxlogin. Compared with wxlogin, it adds brand, imei_md5,
     * oaid_md5, oaid and ua.
     */
    @Deprecated
    public void vivo_wxlogin(String wx_code, StringCallback callback) {
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/user/wxlogin").tag(this)
                .params("platform", "2", new boolean[0])
                .params("code", wx_code, new boolean[0])
                .params("login_platform", "2", new boolean[0])
                .params("brand", SPUtils.getInstance().getString("channel"), new boolean[0])
                .params("imei_md5", DeviceUtils.getImei_md5(MyApp.getInstance()), new boolean[0])
                .params("oaid_md5", DeviceUtils.getOaid_md5(MyApp.getInstance()), new boolean[0])
                .params("oaid", DeviceUtils.getOaid(MyApp.getInstance()), new boolean[0])
                .params("ua", DeviceUtils.getUA(MyApp.getInstance()), new boolean[0])
                .execute(callback);
    }


    /**
     * Capital D: posts account, name and cash to agent/withDraw. The lowercase withdraw posts to
     * withdraw/withdraw, also sends diamond, and takes cash first. The two take three and four
     * strings before the callback, so the compiler rejects a call meant for one written with the
     * other's argument count.
     */
    public void withDraw(String alipay_account, String alipay_name, String cash, StringCallback callback) {
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/agent/withDraw")
                .tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("alipay_account", alipay_account, new boolean[0])
                .params("alipay_name", alipay_name, new boolean[0])
                .params("cash", cash, new boolean[0])
                .execute(callback);
    }

    public void withdraw(String cash, String diamond, String alipay_account, String alipay_name, StringCallback callback) {
        // Argument order is cash, diamond, account, name, unlike withDraw, which puts the account
        // details before cash.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/withdraw/withdraw").tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("cash", cash, new boolean[0])
                .params("diamond", diamond, new boolean[0])
                .params("alipay_account", alipay_account, new boolean[0])
                .params("alipay_name", alipay_name, new boolean[0])
                .execute(callback);
    }

    /**
     * 提现记录
     *
     * @param page
     */
    public void withdrawlog(String page, StringCallback callback) {
        // Posts to withdraw/withdrawlog at 10 per page. withdrawlog_agent sends the same fields to
        // agent/withdrawlog.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/withdraw/withdrawlog")
                .tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("page", page, new boolean[0])
                .params("size", 10, new boolean[0])
                .execute(callback);
    }

    /**
     * get提现记录
     *
     * @param page
     */
    public void withdrawlog_agent(String page, StringCallback callback) {
        // Agent-side twin of withdrawlog, with the same fields and the same size of 10.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/agent/withdrawlog")
                .tag(this)
                .params("platform", "2", new boolean[0])
                .params("uid", MyUserInstance.getInstance().getUserinfo().getId(), new boolean[0])
                .params("token", MyUserInstance.getInstance().getUserinfo().getToken(), new boolean[0])
                .params("page", page, new boolean[0])
                .params("size", 10, new boolean[0])
                .execute(callback);
    }

    /**
     * 微信登录
     *
     * @param wx_code  wx_code
     * @param callback callback
     */
    @Deprecated
    public void wxlogin(String wx_code, StringCallback callback) {
        // Deprecated. It sends only the code, platform and login_platform, without the device
        // fields that vivo_wxlogin adds.
        OkGo.<String>post(UrlManager.getBaseUrl() + "api/user/wxlogin").tag(this)
                .params("platform", "2", new boolean[0])
                .params("code", wx_code, new boolean[0])
                .params("login_platform", "2", new boolean[0])
                .execute(callback);
    }

}
