package com.welvarix.live.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Text of comments and chat messages as the lists show it.
 */
public class TextRender {

    /**
     * A comment's text, ready for a TextView ("" for none).
     */
    public static CharSequence renderChatMessage(String content) {
        return new SpannableStringBuilder(TextUtils.isEmpty(content) ? "" : content);
    }

    /**
     * A text already built (e.g. by repOther), ready for a TextView.
     */
    public static CharSequence renderChatMessage2(CharSequence content) {
        return content == null ? "" : content;
    }

    /**
     * A reply to someone: "回复 name：content", the name in the accent colour.
     */
    public static CharSequence repOther(String name, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder("回复 ");
        int start = builder.length();
        builder.append(TextUtils.isEmpty(name) ? "" : name);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6A00")), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("：").append(TextUtils.isEmpty(content) ? "" : content);
        return builder;
    }
}
