package com.welvarix.live.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.welvarix.live.net.APIService;

/**
 * Links to the match pages of the H5 site (index, analysis, happening, lineup) with the app's
 * source, platform and channel.
 */
public class MatchUtils {

    /**
     * Appends source, platform and the stored channel, using '&' if the url already has a query.
     * The url must not be null.
     */
    public static String getSkinH5Url(String url){

        if(url.contains("?")) {
            url += "&sp_source=25&platform=2&channel_code=" + SPUtils.getInstance().getString("channel");
        }else {
            url += "?sp_source=25&platform=2&channel_code=" +SPUtils.getInstance().getString("channel");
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
        // Any sport other than 1 gets the basketball page.
        if (sport == 1) {
            url = APIService.H5_prep + "/mobile/index/" + matchID;
        } else {
            url = APIService.H5_prep + "/mobile/basketball/index/" + matchID;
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
            url = APIService.H5_prep +"/mobile/analysis/"+matchID ;
        } else {
            url = APIService.H5_prep +"/mobile/basketball/analysis/"+matchID ;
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
            url = APIService.H5_prep + "/mobile/happening/" + matchID;
        } else {
            url = APIService.H5_prep + "/mobile/basketball/happening/" + matchID;
        }
        return getSkinH5Url(url);
    }

    /**
     * 获取阵容
     * @param matchID
     * @return
     */
    public static String getLineupUrl(String matchID){
        String url = APIService.H5_prep + "/mobile/lineup/" + matchID;
        return getSkinH5Url(url);
    }

    /**
     * The same links for a sport id given as text, as the match and live entities carry it.
     */
    public static String getIndexUrl(String sport, String matchID) {
        return getIndexUrl("1".equals(sport) ? 1 : 2, matchID);
    }

    public static String getAnalysisUrl(String sport, String matchID) {
        return getAnalysisUrl("1".equals(sport) ? 1 : 2, matchID);
    }

    public static String getHappeningUrl(String sport, String matchID) {
        return getHappeningUrl("1".equals(sport) ? 1 : 2, matchID);
    }
}
