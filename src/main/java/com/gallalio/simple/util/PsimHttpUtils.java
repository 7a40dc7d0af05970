/*
 * Wraps the app's backend HTTP API in a lazily created singleton. Each request method posts one
 * form request with OkGo to a path under PsimUrlManager.getBaseUrl() and hands the raw string
 * reply to the caller's StringCallback. Most methods first check that PsimUserInstance holds a
 * user with user info and attach its id and token; without one they send nothing and the callback
 * is never called. Every request carries a tag, so cancelByTag and cancelAll can drop pending
 * calls. check parses a reply body into JSON, and swtichStatus reads its status field to decide
 * between success, a forced update dialog, a logout, or a toast.
 */
package com.gallalio.simple.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.gallalio.common.model.ErrData;
import com.gallalio.common.tools.PsimActivityManager;
import com.gallalio.simple.base.PsimApp;
import com.gallalio.simple.dialog.PSimUpdateDialog;
import com.gallalio.simple.ui.act.PSimPhoneLoginActivity;
import com.tencent.smtt.utils.Md5Utils;
import com.yalantis.ucrop.util.BitmapUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.security.SecureRandom;
import java.util.Random;

public class PsimHttpUtils {

    /**
     * Sole instance, created on the first getInstance call and kept for the life of the process,
     * so mUpdateDialog below is shared by every caller.
     */
    private static PsimHttpUtils mSingleMode;

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private PsimHttpUtils() {

    }

    /**
     * synchronized makes the null check and the creation one step, so two threads calling at once
     * still end up sharing one object.
     */
    public static synchronized PsimHttpUtils getInstance() {
        if (mSingleMode == null) {
            mSingleMode = new PsimHttpUtils();
        }
        return mSingleMode;
    }

    /**
     * Sends device activation data with no user guard, so it runs even before login. brand carries
     * the referfer argument, app_ver is read from the app context, imei_md5 is always empty, and
     * the OAID is sent both raw and as an MD5 hash.
     */
    public void CheckActivation(String referfer, StringCallback stringCallback) {
        String oaid = "";
        try {
            // If hashing throws, the exception is swallowed and oaid_md5 stays the empty string
            // while the raw oaid is still sent.
            oaid = PsimStringUtil.md5(PsimApp.oaid);
        } catch (Exception e) {
        }
        OkGo.<String>post(PsimUrlManager.getBaseUrl() + "api/user/checkActivation")
                .tag("CheckActivation")
                .params("login_platform", "2")
                .params("platform", "2")
                .params("brand", referfer)
                .params("app_ver", PsimStringUtil.getVersionCode(PsimApp.getContextInstance()))
                .params("imei_md5", "")
                .params("oaid_md5", oaid)
                .params("oaid", PsimApp.oaid)
                .params("ua", PsimDeviceUtils.getUA(PsimApp.getContextInstance()))
                .execute(stringCallback);
    }

    /**
     * 会员基础信息
     */
    public void getUserBasicInfo(String uid, StringCallback stringCallback) {
        // No uid or token is sent, so this lookup runs whether or not anyone is logged in.
        OkGo.<String>post(PsimUrlManager.getBaseUrl() + "api/user/getUserBasicInfo")
                .tag("getUserBasicInfo")
                .params("platform", "2")
                .params("id", uid)
                .execute(stringCallback);
    }

    /**
     * 赛程 详情
     */
    public void getMatchInfo(boolean isBa, String marchId, StringCallback stringCallback) {
        // Guard used by most methods here: without a user object and its user info the request is
        // skipped silently and stringCallback never fires, so a caller must not wait on a reply it
        // may never get.
        if (PsimUserInstance.getInstance() != null && PsimUserInstance.getInstance().getUserinfo() != null) {
            // isBa picks the sport path: true posts to api/basketball/getMatchInfo, false to
            // api/Football/getMatchInfo. Both share the tag getMatchInfo, so one cancelByTag call
            // cancels either.
            OkGo.<String>post(PsimUrlManager.getBaseUrl() + (isBa ? "api/basketball/getMatchInfo" : "api/Football/getMatchInfo"))
                    .tag("getMatchInfo")
                    .params("matchid", marchId)
                    .params("platform", "2")
                    .params("uid", PsimUserInstance.getInstance().getUserinfo().getId())
                    .params("token", PsimUserInstance.getInstance().getUserinfo().getToken())
                    .execute(stringCallback);
        }
    }


    /**
     * 直播间 详情
     */
    public void getLiveInfo(String liveId, StringCallback stringCallback) {
        // Anonymous form of the live room lookup; getLiveInfoUidToken hits the same path with user
        // credentials under a different tag.
        OkGo.<String>post(PsimUrlManager.getBaseUrl() + "api/Live/getLiveInfo")
                .tag("getLiveInfo")
                .params("platform", "2")
                .params("liveid", liveId)
                .execute(stringCallback);
    }


    public void getLiveByAnchor(String anchorId, StringCallback stringCallback) {
        if (PsimUserInstance.getInstance() != null && PsimUserInstance.getInstance().getUserinfo() != null) {
            // The anchor id is concatenated onto an empty string, so a null anchorId is sent as
            // the text "null" rather than left out.
            OkGo.<String>post(PsimUrlManager.getBaseUrl() + "api/live/getLiveByAnchor")
                    .tag("getLiveByAnchor")
                    .params("platform", "2")
                    .params("uid", PsimUserInstance.getInstance().getUserinfo().getId())
                    .params("token", PsimUserInstance.getInstance().getUserinfo().getToken())
                    .params("anchorid", "" + anchorId)
                    .execute(stringCallback);
        }
    }

    /**
     * 直播间 详情（带用户信息）
     */
    public void getLiveInfoUidToken(String liveId, StringCallback stringCallback) {
        if (PsimUserInstance.getInstance() != null && PsimUserInstance.getInstance().getUserinfo() != null) {
            // Same endpoint as getLiveInfo but tagged getLiveInfoUidToken, so cancelling one tag
            // leaves the other's requests running.
            OkGo.<String>post(PsimUrlManager.getBaseUrl() + "api/Live/getLiveInfo")
                    .tag("getLiveInfoUidToken")
                    .params("platform", "2")
                    .params("uid", PsimUserInstance.getInstance().getUserinfo().getId())
                    .params("token", PsimUserInstance.getInstance().getUserinfo().getToken())
                    .params("liveid", liveId)
                    .execute(stringCallback);
        }
    }

    /**
     * 修改头像 等用户信息
     */

    public void editUserInfo(String avatar, String nickName, String mSignature, String age, StringCallback stringCallback) {
        if (PsimUserInstance.getInstance() != null && PsimUserInstance.getInstance().getUserinfo() != null) {
            // All four profile fields are posted on every call; none is omitted when the caller
            // leaves it unchanged.
            OkGo.<String>post(PsimUrlManager.getBaseUrl() + "api/User/editUserInfo")
                    .tag("editUserInfo")
                    .params("platform", "2")
                    .params("uid", PsimUserInstance.getInstance().getUserinfo().getId())
                    .params("token", PsimUserInstance.getInstance().getUserinfo().getToken())
                    .params("nick_name", nickName)
                    .params("avatar", avatar)
                    .params("age", age)
                    .params("signature", mSignature)
                    .execute(stringCallback);
        }
    }

    /**
     * 关注 主播
     */
    public void attentAnchor(String anchorId, String type, StringCallback stringCallback) {
        if (PsimUserInstance.getInstance() != null && PsimUserInstance.getInstance().getUserinfo() != null) {
            // type is forwarded unchanged; its values are chosen by the caller.
            OkGo.<String>post(PsimUrlManager.getBaseUrl() + "api/Anchor/attentAnchor")
                    .tag("attentAnchor")
                    .params("platform", "2")
                    .params("uid", PsimUserInstance.getInstance().getUserinfo().getId())
                    .params("token", PsimUserInstance.getInstance().getUserinfo().getToken())
                    .params("anchorid", anchorId)
                    .params("type", type)
                    .execute(stringCallback);
        }
    }


    /**
     * 关注 主播 消息提醒
     */
    public void attentAnchorNotify(String anchorId, String type, String notify, StringCallback stringCallback) {
        if (PsimUserInstance.getInstance() != null && PsimUserInstance.getInstance().getUserinfo() != null) {
            // Posts to the same api/Anchor/attentAnchor path as attentAnchor, adding only notify,
            // under its own tag attentAnchorNotify, so the two calls cancel independently.
            OkGo.<String>post(PsimUrlManager.getBaseUrl() + "api/Anchor/attentAnchor")
                    .tag("attentAnchorNotify")
                    .params("platform", "2")
                    .params("uid", PsimUserInstance.getInstance().getUserinfo().getId())
                    .params("token", PsimUserInstance.getInstance().getUserinfo().getToken())
                    .params("anchorid", anchorId)
                    .params("type", type)
                    .params("notify", notify)
                    .execute(stringCallback);
        }
    }

    /**
     * 获取系统消息
     */
    public void getSystemMsg(String lastId, StringCallback stringCallback) {
        if (PsimUserInstance.getInstance() != null && PsimUserInstance.getInstance().getUserinfo() != null) {
            // lastid is passed through from the caller, and the page size is fixed at 10 per
            // request.
            OkGo.<String>post(PsimUrlManager.getBaseUrl() + "api/PSimMessage/getSystemMsg")
                    .tag("getSystemMsg")
                    .params("platform", "2")
                    .params("uid", PsimUserInstance.getInstance().getUserinfo().getId())
                    .params("token", PsimUserInstance.getInstance().getUserinfo().getToken())
                    .params("lastid", lastId)
                    .params("size", 10)
                    .execute(stringCallback);
        }
    }

    public void getGiftList(StringCallback stringCallback) {
        // The gift list needs no user and is posted with only the platform field.
        OkGo.<String>post(PsimUrlManager.getBaseUrl() + "api/Gift/getGiftList")
                .tag("getGiftList")
                .params("platform", "2")
                .execute(stringCallback);
    }

    /**
     * 按标记取消请求
     */
    public void cancelByTag(String tag) {
        // Tags are the strings set by .tag(...) in each method, usually the method's own name. Any
        // exception from OkGo is printed and swallowed, so the caller never sees it.
        try {
            OkGo.getInstance().cancelTag(tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消全部请求
     */
    public void cancelAll() {
        try {
            // Goes through the shared OkGo instance, so it cancels every pending OkGo request, not
            // just those started here. Exceptions are printed and swallowed.
            OkGo.getInstance().cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void sendVerifyCode(String phone, String no_check_mobile, StringCallback stringCallback) {
        if (PsimUserInstance.getInstance() != null && PsimUserInstance.getInstance().getUserinfo() != null) {
            // A verification code is requested only when a user object with user info exists;
            // no_check_mobile is passed through as given.
            OkGo.<String>post(PsimUrlManager.getBaseUrl() + "api/user/sendVerifyCode")
                    .tag("sendVerifyCode")
                    .params("platform", "2")
                    .params("mobile", phone)
                    .params("no_check_mobile", no_check_mobile)
                    .params("uid", PsimUserInstance.getInstance().getUserinfo().getId())
                    .params("token", PsimUserInstance.getInstance().getUserinfo().getToken())
                    .execute(stringCallback);
        }
    }

    public void getConfigGt(StringCallback stringCallback) {
        // Fetches config without user credentials; the tag is set after the params, which does not
        // change the request.
        OkGo.<String>post(PsimUrlManager.getBaseUrl() + "api/config/gt")
                .params("platform", "2")
                .tag("getConfigGt")
                .execute(stringCallback);
    }


    public void getNewsInfo(String newsId, String fr, StringCallback stringCallback) {
        if (PsimUserInstance.getInstance() != null && PsimUserInstance.getInstance().getUserinfo() != null) {
            // fr is forwarded alongside the news id, and both come straight from the caller.
            OkGo.<String>post(PsimUrlManager.getBaseUrl() + "api/sportnews/getNews")
                    .tag("getNewsInfo")
                    .params("platform", "2")
                    .params("uid", PsimUserInstance.getInstance().getUserinfo().getId())
                    .params("token", PsimUserInstance.getInstance().getUserinfo().getToken())
                    .params("id", newsId)
                    .params("fr", fr)
                    .execute(stringCallback);
        }
    }

    public void availablePackage(String anchorid, String not_only_room, StringCallback stringCallback) {
        if (PsimUserInstance.getInstance() != null && PsimUserInstance.getInstance().getUserinfo() != null) {
            // not_only_room is passed through as a string, exactly as supplied.
            OkGo.<String>post(PsimUrlManager.getBaseUrl() + "api/luckymoney/availablePackage")
                    .tag("availablePackage")
                    .params("platform", "2")
                    .params("uid", PsimUserInstance.getInstance().getUserinfo().getId())
                    .params("token", PsimUserInstance.getInstance().getUserinfo().getToken())
                    .params("anchorid", anchorid)
                    .params("not_only_room", not_only_room)
                    .execute(stringCallback);
        }
    }

    public void addShareMessageStage(StringCallback stringCallback) {
        if (PsimUserInstance.getInstance() != null && PsimUserInstance.getInstance().getUserinfo() != null) {
            // Carries only the user's id and token; no share details are sent.
            OkGo.<String>post(PsimUrlManager.getBaseUrl() + "api/task/addShareMessageStage")
                    .tag("addShareMessageStage")
                    .params("platform", "2")
                    .params("uid", PsimUserInstance.getInstance().getUserinfo().getId())
                    .params("token", PsimUserInstance.getInstance().getUserinfo().getToken())
                    .execute(stringCallback);
        }
    }


    /**
     * 检测用户日留存
     */
    public void checkDayRetention(String referfer, StringCallback stringCallback) {
        // Stricter guard than most methods: the token must also be non-empty, so a user object
        // holding an empty token sends nothing.
        if (PsimUserInstance.getInstance() != null && PsimUserInstance.getInstance().getUserinfo() != null && !TextUtils.isEmpty(PsimUserInstance.getInstance().getUserinfo().getToken())) {
            String oaid = "";
            try {
                // Same fallback as in CheckActivation: a hashing failure leaves oaid_md5 empty.
                oaid = PsimStringUtil.md5(PsimApp.oaid);
            } catch (Exception e) {
            }
            // Posts the same device fields as CheckActivation plus uid and token.
            OkGo.<String>post(PsimUrlManager.getBaseUrl() + "api/user/checkDayRetention")
                    .tag("checkDayRetention")
                    .params("login_platform", "2")
                    .params("platform", "2")
                    .params("brand", referfer)
                    .params("app_ver", PsimStringUtil.getVersionCode(PsimApp.getContextInstance()))
                    .params("imei_md5", "")
                    .params("oaid_md5", oaid)
                    .params("oaid", PsimApp.oaid)
                    .params("uid", PsimUserInstance.getInstance().getUserinfo().getId())
                    .params("token", PsimUserInstance.getInstance().getUserinfo().getToken())
                    .params("ua", PsimDeviceUtils.getUA(PsimApp.getContextInstance()))
                    .execute(stringCallback);
        }
    }

    /**
     * 游客账号信息
     */
    public void getGuestUserInfo(String content, long timestamp, String number, StringCallback stringCallback) {
        // Chooses between two forms of one request. With a user whose token and id are both
        // non-empty, uid and token are added; otherwise the request goes anonymously.
        if (PsimUserInstance.getInstance() != null && PsimUserInstance.getInstance().getUserinfo() != null && !TextUtils.isEmpty(PsimUserInstance.getInstance().getUserinfo().getToken()) && !TextUtils.isEmpty(PsimUserInstance.getInstance().getUserinfo().getId())) {
            // Only the MD5 of content is sent, as check_sum; content itself is not posted, while
            // timestamp and number travel as plain fields.
            OkGo.<String>post(PsimUrlManager.getBaseUrl() + "api/user/getGuestInfo")
                    .params("platform", "2")
                    .params("uid", PsimUserInstance.getInstance().getUserinfo().getId())
                    .params("token", PsimUserInstance.getInstance().getUserinfo().getToken())
                    .params("timestamp", timestamp)
                    .params("random_num", number)
                    .params("check_sum", Md5Utils.getMD5(content))
                    .tag("getGuestUserInfo")
                    .execute(stringCallback);
        } else {
            // Anonymous branch: same path, tag and signed fields, just without uid and token.
            OkGo.<String>post(PsimUrlManager.getBaseUrl() + "api/user/getGuestInfo")
                    .params("platform", "2")
                    .params("timestamp", timestamp)
                    .params("random_num", number)
                    .params("check_sum", Md5Utils.getMD5(content))
                    .tag("getGuestUserInfo")
                    .execute(stringCallback);
        }
    }


    /**
     * Requests temporary upload keys, optionally after shrinking an image. With an empty
     * compressPath the keys are requested at once. Otherwise sourceFile is first cropped into
     * compressPath to fit maxWidth by maxHeight, and the key request starts only if that succeeds.
     * Nothing happens at all without a user.
     */
    public void getTempKeysForCos(String sourceFile, StringCallback stringCallback, String compressPath, int maxWidth, int maxHeight) {
        if (PsimUserInstance.getInstance() != null && PsimUserInstance.getInstance().getUserinfo() != null) {
            if (TextUtils.isEmpty(compressPath)) {
                OkGo.<String>post(PsimUrlManager.getBaseUrl() + "api/Config/getTempKeysForCos")
                        .params("platform", "2")
                        .params("uid", PsimUserInstance.getInstance().getUserinfo().getId())
                        .params("token", PsimUserInstance.getInstance().getUserinfo().getToken())
                        .tag("getTempKeysForCos")
                        .execute(stringCallback);
            } else {
                // Target file for the cropped image; the crop writes into it, and its path is what
                // onNext receives.
                File file = new File(compressPath);
                // The crop runs on the io scheduler, and the result is observed on the main
                // thread, so the OkGo call and any toast start there.
                Observable.create((ObservableOnSubscribe<String>) emitter -> {
                    try {
                        BitmapUtils.cropFileToTargetSize(sourceFile, file, maxWidth, maxHeight);
                        // onNext fires only after the crop returned without throwing, so the key
                        // request never runs for a failed crop.
                        emitter.onNext(compressPath);
                        emitter.onComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The original exception is printed and replaced by a fixed message, which
                        // onError below shows as a toast.
                        emitter.onError(new Throwable("获取图片失败"));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                    // The Disposable is not kept, so the chain cannot be cancelled from here and
                    // runs to completion.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        // The emitted path s is not sent; this request is identical to the one in
                        // the no-crop branch.
                        OkGo.<String>post(PsimUrlManager.getBaseUrl() + "api/Config/getTempKeysForCos")
                                .params("platform", "2")
                                .params("uid", PsimUserInstance.getInstance().getUserinfo().getId())
                                .params("token", PsimUserInstance.getInstance().getUserinfo().getToken())
                                .tag("getTempKeysForCos")
                                .execute(stringCallback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a crop failure the message is shown as a toast and stringCallback is
                        // never invoked.
                        if (e != null) {
                            PsimToastUtils.showT(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }
        }
    }

    /**
     * Signed request that needs no user: t is sent as the timestamp exactly as given, and a
     * two-digit random number joins it in the check sum.
     */
    public void getTempKeysForCosLog(String t, StringCallback stringCallback) {
        Random r = new SecureRandom();
        // nextInt(99) yields 0 to 98; taking that modulo 90 and adding 10 keeps the result between
        // 10 and 99, so it always has two digits. For example, a draw of 95 gives 95 % 90 = 5 and
        // then 15, and a draw of 3 gives 13.
        int number = r.nextInt(99);
        number = number % 90 + 10;
        // The check sum is the MD5 of this exact string, built from the same values sent as
        // separate fields; with t = "1000" and number 15 it hashes
        // log:timestamp=1000&random_num=15.
        String logInfo = "log:timestamp=" + t + "&random_num=" + number;
        OkGo.<String>post(PsimUrlManager.getBaseUrl() + "api/config/getTempKeysForCosLog")
                .params("platform", "2")
                .params("timestamp", t)
                .params("random_num", number)
                .params("check_sum", Md5Utils.getMD5(logInfo))
                .tag("getTempKeysForCosLog")
                .execute(stringCallback);
    }

    /**
     * 申请注销账户
     */
    public void cancelAccountApply(String mContent, StringCallback stringCallback) {
        if (PsimUserInstance.getInstance() != null && PsimUserInstance.getInstance().getUserinfo() != null) {
            // Guarded like the others; mContent is posted as the content field.
            OkGo.<String>post(PsimUrlManager.getBaseUrl() + "api/user/cancelAccountApply")
                    .params("platform", "2")
                    .params("uid", PsimUserInstance.getInstance().getUserinfo().getId())
                    .params("token", PsimUserInstance.getInstance().getUserinfo().getToken())
                    .tag("cancelAccountApply")
                    .params("content", mContent)
                    .execute(stringCallback);
        }
    }

    /**
     * Returns the body parsed as a fastjson JSONObject, or null when the response or its body is
     * null. swtichStatus reads its argument without a null check, so a null result must not be
     * passed to it.
     */
    public JSONObject check(Response<String> response) {
        return response != null && response.body() != null ? JSON.parseObject(response.body()) : null;
    }

    /**
     * 举报 短视频
     */
    public void reoprtShortvideo(String id, String type_id, String title, String content, StringCallback stringCallback) {
        if (PsimUserInstance.getInstance() != null && PsimUserInstance.getInstance().getUserinfo() != null) {
            // Fields do not follow the parameter names: id becomes relateid, type_id is sent as
            // content, and content is sent as img_urls, with title unchanged.
            OkGo.<String>post(PsimUrlManager.getBaseUrl() + "api/shortvideo/reoprt")
                    .tag("reoprtShortvideo")
                    .params("platform", "2")
                    .params("uid", PsimUserInstance.getInstance().getUserinfo().getId())
                    .params("token", PsimUserInstance.getInstance().getUserinfo().getToken())
                    .params("relateid", id)
                    .params("content", type_id)
                    .params("title", title)
                    .params("img_urls", content)
                    .execute(stringCallback);
        }
    }

    /**
     * 举报 主播
     */
    public void reoprtAnchor(String id, String type_id, String title, String content, StringCallback stringCallback) {
        if (PsimUserInstance.getInstance() != null && PsimUserInstance.getInstance().getUserinfo() != null) {
            // Same field mapping as reoprtShortvideo, posted to the anchor report path.
            OkGo.<String>post(PsimUrlManager.getBaseUrl() + "api/Anchor/reoprt")
                    .tag("reoprtAnchor")
                    .params("platform", "2")
                    .params("uid", PsimUserInstance.getInstance().getUserinfo().getId())
                    .params("token", PsimUserInstance.getInstance().getUserinfo().getToken())
                    .params("relateid", id)
                    .params("content", type_id)
                    .params("title", title)
                    .params("img_urls", content)
                    .execute(stringCallback);
        }
    }

    /**
     * 举报 动态
     */
    public void reoprtMoment(String id, String type_id, String title, String content, StringCallback stringCallback) {
        if (PsimUserInstance.getInstance() != null && PsimUserInstance.getInstance().getUserinfo() != null) {
            // Same field mapping as reoprtShortvideo, posted to the moment report path.
            OkGo.<String>post(PsimUrlManager.getBaseUrl() + "api/Moment/reoprt")
                    .tag("reoprtMoment")
                    .params("platform", "2")
                    .params("uid", PsimUserInstance.getInstance().getUserinfo().getId())
                    .params("token", PsimUserInstance.getInstance().getUserinfo().getToken())
                    .params("relateid", id)
                    .params("content", type_id)
                    .params("title", title)
                    .params("img_urls", content)
                    .execute(stringCallback);
        }
    }

    /**
     * 检查是否关注 主播
     */
    public void checkAttent(String anchorId, StringCallback stringCallback) {
        if (PsimUserInstance.getInstance() != null && PsimUserInstance.getInstance().getUserinfo() != null) {
            // Only queries the follow state; the answer arrives in the callback body.
            OkGo.<String>post(PsimUrlManager.getBaseUrl() + "api/Anchor/checkAttent")
                    .tag("checkAttent")
                    .params("platform", "2")
                    .params("uid", PsimUserInstance.getInstance().getUserinfo().getId())
                    .params("token", PsimUserInstance.getInstance().getUserinfo().getToken())
                    .params("anchorid", anchorId)
                    .execute(stringCallback);
        }
    }


    public void voteQuiz(String quiz_id, String amount, String vote_item, StringCallback stringCallback) {
        if (PsimUserInstance.getInstance() != null && PsimUserInstance.getInstance().getUserinfo() != null) {
            // amount and vote_item are passed through as strings, with no range check made here.
            OkGo.<String>post(PsimUrlManager.getBaseUrl() + "api/racequiz/voteQuiz")
                    .tag("voteQuiz")
                    .params("platform", "2")
                    .params("uid", PsimUserInstance.getInstance().getUserinfo().getId())
                    .params("token", PsimUserInstance.getInstance().getUserinfo().getToken())
                    .params("quiz_id", quiz_id)
                    .params("amount", amount)
                    .params("vote_item", vote_item)
                    .execute(stringCallback);
        }
    }

    public void userbagList(StringCallback stringCallback) {
        if (PsimUserInstance.getInstance() != null && PsimUserInstance.getInstance().getUserinfo() != null) {
            // Needs only the user's id and token.
            OkGo.<String>post(PsimUrlManager.getBaseUrl() + "api/gift/userbagList")
                    .tag("userbagList")
                    .params("platform", "2")
                    .params("uid", PsimUserInstance.getInstance().getUserinfo().getId())
                    .params("token", PsimUserInstance.getInstance().getUserinfo().getToken())
                    .execute(stringCallback);
        }
    }

    public void unlockExpertPlan(String plan_id, StringCallback stringCallback) {
        if (PsimUserInstance.getInstance() != null && PsimUserInstance.getInstance().getUserinfo() != null) {
            // plan_id is forwarded as given, with the user's id and token.
            OkGo.<String>post(PsimUrlManager.getBaseUrl() + "api/redform/unlockExpertPlan")
                    .tag("unlockExpertPlan")
                    .params("platform", "2")
                    .params("uid", PsimUserInstance.getInstance().getUserinfo().getId())
                    .params("token", PsimUserInstance.getInstance().getUserinfo().getToken())
                    .params("plan_id", plan_id)
                    .execute(stringCallback);
        }
    }

    /**
     * Maps a parsed reply's status field to an outcome, and only "0" returns true. "21" opens a
     * non-cancelable update dialog, "2" logs the user out and moves to PSimPhoneLoginActivity, and
     * any other status shows the reply's msg as a toast; all of these return false. It creates
     * dialogs and starts activities, so it belongs on the Android main thread.
     */
    public boolean swtichStatus(JSONObject check) {
        switch (check.getString("status")) {
            case "0":
                return true;
            case "21": {
                try {
                    // errData supplies the download link and notice text for the dialog. If it is
                    // absent or no activity is in front, nothing is shown, but false is still
                    // returned.
                    ErrData errData = check.getObject("errData", ErrData.class);
                    if (errData != null && PsimActivityManager.getAppManager().currentActivity() != null) {
                        // Stops repeated status 21 replies from stacking dialogs: while one is
                        // showing, later replies just return false.
                        if (mUpdateDialog != null && mUpdateDialog.isShowing()) {
                            return false;
                        }
                        mUpdateDialog = new PSimUpdateDialog(PsimActivityManager.getAppManager().currentActivity(), errData.getDl_android_url(), errData.getUpdate_notify_android());
                        mUpdateDialog.setCanceledOnTouchOutside(false);
                        // With both cancel flags off, back press and outside touches cannot
                        // dismiss the dialog; the only exit is the close action.
                        mUpdateDialog.setCancelable(false);
                        // Closing dismisses the dialog and then finishes every activity tracked by
                        // PsimActivityManager.
                        mUpdateDialog.setClose(() -> {
                            mUpdateDialog.dismiss();
                            PsimActivityManager.getAppManager().finishAllActivity();
                        });
                        mUpdateDialog.show();
                    }
                } catch (Exception e) {
                    // Any failure while reading errData or building the dialog is printed and
                    // swallowed, falling through to return false.
                    e.printStackTrace();
                }
                return false;
            }
            case "2":
                //需要重新登录
                PsimToastUtils.showT("登录信息已过期请重新登陆");
                //清除信息
                SPUtils.getInstance().remove("USER_REGIST");
                // The in-memory user is cleared after the saved USER_REGIST entry is removed, so
                // the guards in the request methods skip user-bound calls from then on.
                if (PsimUserInstance.getInstance() != null) {
                    PsimUserInstance.getInstance().setUserInfo(null);
                }
                // The login activity is started before the others are finished, so it is the
                // screen that remains once the rest are closed.
                PsimActivityManager.getAppManager().startActivity(PSimPhoneLoginActivity.class);
                PsimActivityManager.getAppManager().finishOthersActivity(PSimPhoneLoginActivity.class);
                return false;
            default:
                // Any status not listed above, including unknown ones, only shows the msg text
                // from the same reply.
                PsimToastUtils.showT(check.getString("msg"));
                return false;
        }
    }

    /**
     * Last update dialog created by swtichStatus. It is kept on the singleton so that its
     * isShowing check covers replies from every request.
     */
    private PSimUpdateDialog mUpdateDialog;
}
