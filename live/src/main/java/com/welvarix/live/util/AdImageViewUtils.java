/*
 * Turns one of a fixed set of category titles into a mipmap resource id, looked up by name in the
 * caller's own package.
 */
package com.welvarix.live.util;

import android.content.Context;

public class AdImageViewUtils {



    /**
     * Titles must match exactly and case-sensitively, and a null title throws NullPointerException
     * from the string switch.
     */
    public static int getAdImageViewId(Context context, String title){
        int id = 0;
        switch (title){
            case "国际足球":
                id = context.getResources().getIdentifier("international_football", "mipmap", context.getPackageName());
                break;
            case "国际篮球":
                // This title and the NBA case below resolve to the same all_nba resource.
                id = context.getResources().getIdentifier("all_nba", "mipmap", context.getPackageName());
                break;
            case "综合":
                id = context.getResources().getIdentifier("all_complex", "mipmap", context.getPackageName());
                break;
            case "国内足球":
                id = context.getResources().getIdentifier("all_football", "mipmap", context.getPackageName());
                break;
            case "NBA":
                id = context.getResources().getIdentifier("all_nba", "mipmap", context.getPackageName());
                break;
            case "CBA":
                id = context.getResources().getIdentifier("all_cba", "mipmap", context.getPackageName());
                break;
        }
        // Stays 0 for any title not listed, and also when getIdentifier finds no resource with
        // that name, so callers should treat 0 as no image.
        return id;
    }

}
