/*
 * Maps an id given as a string to a fixed display name. Any id not listed gives null.
 */
package com.welvarix.live.util;

public class CompanyNameUtils {

    /**
     * 转换公司名称
     */
    public static String getName(String id) {

        // Ids are compared as exact strings, so 02 or " 2" do not match. A null id throws
        // NullPointerException on the first equals call.
        if (id.equals("2")) {
            return "BET365";

        } else if (id.equals("3")) {

            return "皇冠";
        } else if (id.equals("4")) {
            return "10BET";
        } else if (id.equals("5")) {
            return "立博";
        } else if (id.equals("6")) {
            return "明陞";
        } else if (id.equals("7")) {
            return "澳彩";
        } else if (id.equals("8")) {

            return "SNAI";
        } else if (id.equals("9")) {
            return "威廉";
        } else if (id.equals("10")) {
            return "易胜博";
        } else if (id.equals("11")) {

            return "韦德";
        } else if (id.equals("12")) {
            return "EuroBet";
        } else if (id.equals("13")) {
            return "Inter wetten";
        } else if (id.equals("14")) {


            return "12bet";
        } else if (id.equals("16")) {
            return "利记";
        } else if (id.equals("17")) {
            return "18Bet";
        } else if (id.equals("18")) {
            return "Fun88";
        } else if (id.equals("19")) {
            return "竞彩官方";
        } else if (id.equals("21")) {
            return "188";
        } else if (id.equals("22")) {
            return "平博";
        }
        // Reached for 1, 15, 20, anything above 22 and any non-numeric text, so callers must check
        // for null before displaying the result.
        return null;
    }


}
