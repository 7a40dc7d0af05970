/*
 * Turns stream quality codes into Chinese labels and icon resources, builds H5 match page URLs
 * carrying source, platform and channel query parameters, and decides from a status code whether a
 * match is live. Sport 1 means football; any other value takes the basketball path.
 */
package com.gallalio.simple.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.gallalio.simple.R;
import com.gallalio.simple.net.PSimAPIService;

public class PsimMatchUtils {


    /**
     * The combined language+quality codes are checked before bare "HD"/"SD" because "CNHD" also
     * contains "HD". The text after the first occurrence of the code is appended: "CNSD2" gives
     * "高清中文2", while "CNSD" alone splits into two empty parts and gives just "高清中文". Codes
     * containing none of these markers are returned unchanged.
     */
    public static String getVideoSourceText(String code) {
        if (TextUtils.isEmpty(code)) {
            return "高清直播";
        }
        if (code.contains("CNSD")) {
            return "高清中文" + code.split("CNSD", -1)[1];
        } else if (code.contains("ENSD")) {
            return "高清原声" + code.split("ENSD", -1)[1];
        } else if (code.contains("CNHD")) {
            return "超清中文" + code.split("CNHD", -1)[1];
        } else if (code.contains("ENHD")) {
            return "超清原声" + code.split("ENHD", -1)[1];
        } else if (code.contains("HD")) {
            return "超清直播" + code.split("HD", -1)[1];
        } else if (code.contains("SD")) {
            return "高清直播" + code.split("SD", -1)[1];
        }
        switch (code) {
            case "CNSD":
                return "高清中文";
            case "ENSD":
                return "高清原声";
            case "CNHD":
                return "超清中文";
            case "ENHD":
                return "超清原声";
            case "HD":
                return "超清直播";
            case "SD":
                return "高清直播";
            default:
                return code;
        }
    }

    /**
     * Same matching as getVideoSourceText, but bare HD/SD map to 录像 labels, and codes with no
     * marker become "高清录像" instead of being returned unchanged.
     */
    public static String getRecordVideoText(String code) {
        if (TextUtils.isEmpty(code)) {
            return "高清录像";
        }
        if (code.contains("CNSD")) {
            return "高清中文" + code.split("CNSD", -1)[1];
        } else if (code.contains("ENSD")) {
            return "高清原声" + code.split("ENSD", -1)[1];
        } else if (code.contains("CNHD")) {
            return "超清中文" + code.split("CNHD", -1)[1];
        } else if (code.contains("ENHD")) {
            return "超清原声" + code.split("ENHD", -1)[1];
        } else if (code.contains("HD")) {
            return "超清录像" + code.split("HD", -1)[1];
        } else if (code.contains("SD")) {
            return "高清录像" + code.split("SD", -1)[1];
        }
        switch (code) {
            case "CNSD":
                return "高清中文";
            case "ENSD":
                return "高清原声";
            case "CNHD":
                return "超清中文";
            case "ENHD":
                return "超清原声";
            case "HD":
                return "超清录像";
            case "SD":
                return "高清录像";
            default:
                return "高清录像";
        }
    }

    /**
     * Matches exact codes only, so "CNSD2", an empty code, "SD" and anything unknown all get
     * ic_sd.
     */
    public static int getVideoSourceImg(String code) {
        if (TextUtils.isEmpty(code)) {
            return R.mipmap.ic_sd;
        }
        switch (code) {
            case "CNSD":
                return R.mipmap.ic_cnsd;
            case "ENSD":
                return R.mipmap.ic_ensd;
            case "CNHD":
                return R.mipmap.ic_cnhd;
            case "ENHD":
                return R.mipmap.ic_enhd;
            case "HD":
                return R.mipmap.ic_hd;
            default:
                return R.mipmap.ic_sd;
        }
    }

    /**
     * Appends sp_source=25, platform=2 and the channel stored under "psim_channel", using "&" if
     * the url already has a query and "?" otherwise. For example, "/mobile/lineup/9" becomes
     * "/mobile/lineup/9?sp_source=25&platform=2&channel_code=…". url must not be null.
     */
    public static String getSkinH5Url(String url){

        if(url.contains("?")) {
            url += "&sp_source=25&platform=2&channel_code=" + SPUtils.getInstance().getString("psim_channel");
        }else {
            url += "?sp_source=25&platform=2&channel_code=" +SPUtils.getInstance().getString("psim_channel");
        }
        return url;
    }

    /**
     * 获取盘面链接
     * sport:1 足球
     * sport:2 篮球
     * @param matchID
     * @param sport
     * @return
     */
    public static String getIndexUrl(int sport,String matchID) {
        String url = "";
        // Only sport 1 takes the football path; every other value builds the basketball path.
        if (sport == 1) {
            url = PSimAPIService.H5_prep + "/mobile/index/" + matchID;
        } else {
            url = PSimAPIService.H5_prep + "/mobile/basketball/index/" + matchID;
        }
        return getSkinH5Url(url);
    }

    /**
     * 获取分析链接
     * sport:1 足球
     * sport:2 篮球
     * @param sport
     * @param matchID
     * @return
     */
    public static String getAnalysisUrl(int sport, String matchID) {
        String url = "";

        if (sport == 1) {
            url = PSimAPIService.H5_prep +"/mobile/analysis/"+matchID ;
        } else {
            url = PSimAPIService.H5_prep +"/mobile/basketball/analysis/"+matchID ;
        }
        return getSkinH5Url(url);
    }

    /**
     *获取比赛动态链接
     * @param sport
     * @param matchID
     * @return
     */
    public static String getHappeningUrl(int sport,String matchID) {
        String url = "";

        if (sport == 1) {
            url = PSimAPIService.H5_prep + "/mobile/happening/" + matchID;
        } else {
            url = PSimAPIService.H5_prep + "/mobile/basketball/happening/" + matchID;
        }
        return getSkinH5Url(url);
    }

    /**
     * 获取排行榜链接
     * @param rankId
     * @return
     */
    public static String getRankUrl(String rankId){
        // The query already holds sp_source=25, so getSkinH5Url continues it with "&" and the
        // result carries sp_source twice.
        String url  = String.format("%s/mobile/basketball/rank/%s?sp_source=%s",PSimAPIService.H5_prep,rankId,"25");
        return getSkinH5Url(url);
    }

    /**
     * 获取阵容
     * @param matchID
     * @return
     */
    public static String getLineupUrl(String matchID){
        String url = PSimAPIService.H5_prep + "/mobile/lineup/" + matchID;
        return getSkinH5Url(url);
    }
    /**
     * An empty url gives ""; a url already holding channel_code is returned as is. Otherwise the
     * channel is added, plus sp_source=25 if absent, e.g. "/a?x=1" with "c" gives
     * "/a?x=1&channel_code=c&sp_source=25".
     */
    public static String getChannelUrl(String url,String channel){
        if (TextUtils.isEmpty(url)){
            return "";
        }
        if (url.contains("channel_code=")){
            return url;
        }

        url = url.contains("?") ? (url + "&") : (url + "?");

        url += "channel_code=" + channel;

        if (!url.contains("sp_source")) {
            url += "&sp_source=25";
        }
        return url;
    }

    /**
     * sport:1 足球
     * sport:2 篮球
     * @param statusCode
     * @param sport
     * @return
     */
    public static boolean isLiving(String statusCode,int sport){
        if (TextUtils.isEmpty(statusCode)) {
            return false;
        }

        // A non-numeric status code throws NumberFormatException rather than returning false.
        int status = Integer.parseInt(statusCode);
        boolean isLive;
        if (sport == 1) {
            // Live ranges are inclusive: football 2–7, other sports 2–9, so status 8 is live only
            // for basketball.
            isLive = status >= 2 && status <= 7;
        }else{
            isLive = status >= 2 && status <= 9;
        }
        return isLive;
    }


}
