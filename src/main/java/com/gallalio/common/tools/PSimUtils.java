/*
 * Turns custom chat markup into styled text and bundles device and time helpers. getClickaSpan and
 * setImageSpan split text on pqlink( and pqimg( tokens, cut each segment into a URL, a title and
 * trailing text, and record character ranges that later get click and color spans. Link clicks in
 * both go through openWebPage after posting a LiveItemCliclEvent on the default EventBus.
 * setImageSpan also loads each image with Glide and sets the text on the view from the load
 * callbacks, on the view's UI thread. The remaining helpers are independent: brand and HarmonyOS
 * checks, foreground detection, width-weighted input limits, number and time formatting.
 */
package com.gallalio.common.tools;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.orhanobut.logger.Logger;
import com.gallalio.common.R;
import com.gallalio.common.event.LiveItemCliclEvent;
import com.gallalio.common.model.NoUnderLineSpan;
import com.gallalio.common.model.PSimFormatLinkData;
import com.gallalio.common.model.PSimLinkData;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no fields. Only isHuaWei and getPhoneBrand are instance methods; every other member is
 * static.
 */
public class PSimUtils {


    /**
     * Returns true when the brand string from getPhoneBrand contains any one of the listed markers
     * as a substring.
     */
    public boolean isHuaWei() {
        String brand = getPhoneBrand();
        if (brand.contains("HUAWEI")
                || brand.contains("OCE")
                || brand.contains("huawei")
                || brand.contains("honor")) return true;
        else return false;
    }

    /**
     * Build.MANUFACTURER is lowercased before it is returned; a null or empty value yields the
     * literal "unknown", so callers never get null.
     */
    public String getPhoneBrand() {
        String ret = Build.MANUFACTURER;
        if (ret != null && ret.length() > 0) {
            return ret.toLowerCase();
        }
        return "unknown";
    }

    /**
     * Reads font color tags out of the markup in text, then colors the matching words in the text
     * already shown by tv. The markup is only parsed for name and color pairs and is never put
     * into tv, so tv must already hold the rendered words as a Spannable.
     */
    public static void setUrlColor(String text, TextView tv) {
        List<PSimLinkData> dataList = new ArrayList<>();
        // The total pattern finds each whole tag; the two smaller patterns then run on that match
        // alone, so color and name are pulled from the same tag. Example: font color="#FF0000"
        // size=2>Bob</font> gives name Bob and color #FF0000.
        Pattern patterntotal = Pattern.compile("font color=\"(.*?)\"(.*?)>(.*?)</font>");
        Pattern patterncolor = Pattern.compile("font color=\"(.*?)\"");
        Pattern patternname = Pattern.compile(">(.*?)</font>");
        Matcher matchertotal = patterntotal.matcher(text);
        while (matchertotal.find()) {
            PSimLinkData data = new PSimLinkData();
            String all = matchertotal.group();
            Matcher matchercolor = patterncolor.matcher(all);
            Matcher matchername = patternname.matcher(all);
            // The name match still carries the leading ">" and the closing tag, so those, plus any
            // &nbsp; entity, are stripped and the result trimmed before it is stored.
            if (matchername.find()) {
                String name = matchername.group();
                name = name.replace("</font>", "");
                name = name.replace(">", "");
                name = name.replace("&nbsp;", "");
                name = name.trim();
                data.setText(name);
            }
            if (matchercolor.find()) {
                String color = matchercolor.group();
                color = color.replace("font color=\"", "");
                color = color.replace("\"", "");
                color = color.trim();
                data.setColor(color);
            }
            // Each tag adds an entry even when neither part was found, so the list has one item
            // per tag in text order.
            dataList.add(data);
        }


        String textContent = tv.getText().toString(); // 获取TextView的文本内容  
        // Without a Spannable the text cannot take spans in place, so the method returns with no
        // change.
        if (!(tv.getText() instanceof Spannable)) {
            return;
        }
        Spannable spanText = (Spannable) tv.getText(); // 如果TextView是通过setText(Spannable)设置的，可以直接获取  

        for (int i = 0; i < dataList.size(); i++) {
            PSimLinkData data = dataList.get(i);
            Log.e("test", "text=" + data.getText() + " color=" + data.getColor());
            // Only the first occurrence of each name in the view text gets colored, because
            // indexOf finds the earliest match. Color.parseColor throws IllegalArgumentException
            // on a color string it does not recognise, and nothing here catches that.
            if (!TextUtils.isEmpty(data.getText()) && textContent.contains(data.getText())) {
                spanText.setSpan(new ForegroundColorSpan(Color.parseColor(data.getColor())), textContent.indexOf(data.getText()), textContent.indexOf(data.getText()) + data.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Covers the whole text after the color spans are in place, so every underline in the view
        // is affected, not only the colored names.
        spanText.setSpan(new NoUnderLineSpan(), 0, spanText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); //去掉原本的下划线
    }

    /**
     * 打开H5界面
     *
     * @param mUrl
     * @param mContext
     */
    public static void openWebPage(String mUrl, Context mContext) {
        // A null or empty URL does nothing.
        if (!(TextUtils.isEmpty(mUrl))) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");

                Uri contentUrl;
                if (mUrl.startsWith("http")) {
                    contentUrl = Uri.parse(mUrl);
                } else {
                    contentUrl = Uri.parse("http://" + mUrl);
                }
                // Starting an activity from a non-activity context such as the application context
                // requires a new task, which is why the flag is added there.
                if (!(mContext instanceof Activity)) {//不是activity要加FLAG_ACTIVITY_NEW_TASK
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                intent.setData(contentUrl);
                // Failures such as no app being able to handle the view intent are printed and
                // swallowed, so callers get no signal.
                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 解析pqlink(...)格式的文本，生成带超链接的SpannableString
     */
    public static SpannableString getClickaSpan(String content, int normalTextColor, boolean isMgr, Context context) {
        SpannableString tag;
        // Replacement order matters: the literal backslash-n is turned into a newline first, so
        // input like <br\n> written with a literal backslash also becomes the <br\n> form that the
        // third replace catches.
        if (content != null) {
            content = content.replace("\\n", "\n");
            content = content.replace("<br>", "\n");
            content = content.replace("<br\n>", "\n");
        } else {
            content = "";
        }
        // Text with no pqlink( token skips all parsing and gets one color span over its full
        // length in the else branch.
        if (content.indexOf("pqlink(") != -1) {
            int startLinkIndex = 0;
            int startIndex = 0;
            int endIndex = 0;
            StringBuilder spannableString = new StringBuilder();
            ArrayList<PSimFormatLinkData> res = new ArrayList<>();
            final String[] linkDatas = content.split("pqlink\\(");

            for (String linkData : linkDatas) {
                if (TextUtils.isEmpty(linkData)) {
                    continue;
                }
                PSimFormatLinkData data = new PSimFormatLinkData();
                String linkUrl = "";
                String otherText = "";
                String title;
                if (linkData.contains("http")) {
                    if (linkData.contains("###")) {
                        startIndex = linkData.indexOf("###");
                        linkUrl = linkData.substring(0, startIndex);
                        title = linkData.substring(startIndex + 3, linkData.length());
                    } else {
                        if (linkData.contains(")")) {
                            endIndex = linkData.indexOf(")");
                            linkUrl = linkData.substring(0, endIndex);
                            otherText = linkData.substring(endIndex + 1, linkData.length());
                            title = "";
                        } else {
                            linkUrl = linkData;
                            title = "";
                        }
                    }
                } else {
                    if (linkData.contains("www.")) {
                        if (linkData.contains("###")) {
                            startIndex = linkData.indexOf("###");
                            linkUrl = "https://" + linkData.substring(0, startIndex);
                            title = linkData.substring(startIndex + 3, linkData.length());
                        } else {
                            if (linkData.contains(")")) {
                                endIndex = linkData.indexOf(")");
                                linkUrl = "https://" + linkData.substring(0, endIndex);
                                otherText = linkData.substring(endIndex + 1, linkData.length());
                                title = "";
                            } else {
                                linkUrl = linkData;
                                title = "";
                            }
                        }
                    } else {
                        // Plain segments keep linkUrl empty, so they later get the normal text
                        // color and no click span. Text before "###" is dropped in that case.
                        title = linkData;
                        if (linkData.contains("###")) {
                            startIndex = linkData.indexOf("###");
                            title = linkData.substring(startIndex + 3, linkData.length());
                        }
                    }
                }

                // lastIndexOf keeps any inner parentheses in the title; text after the last ")"
                // becomes trailing text. In the Hello example, "Site) end" becomes title Site and
                // trailing text " end".
                if (title.contains(")")) {
                    endIndex = title.lastIndexOf(")");
                    if (endIndex + 1 < title.length()) {
                        otherText = title.substring(endIndex + 1, title.length());
                    }
                    title = title.substring(0, endIndex);
                }
                // Removes every ")" left in the URL, not only a trailing one.
                if (linkUrl.contains(")")) {
                    linkUrl = linkUrl.replace(")", "");
                }
                data.setTitle(title);
                data.setLink(linkUrl);
                data.setOtherText(otherText);
                // With no title the URL itself is the visible text. The recorded range always
                // covers only the visible link text, and any trailing text follows it outside the
                // range.
                if (TextUtils.isEmpty(title)) {
                    if (TextUtils.isEmpty(otherText)) {
                        spannableString.append(linkUrl);
                        data.setStartLinkIndex(startLinkIndex);
                        data.setEndLinkIndex(startLinkIndex + linkUrl.length());
                    } else {
                        spannableString.append(linkUrl);
                        spannableString.append(otherText);
                        data.setStartLinkIndex(startLinkIndex);
                        data.setEndLinkIndex(startLinkIndex + linkUrl.length());
                    }
                } else {
                    spannableString.append(title);
                    data.setStartLinkIndex(startLinkIndex);
                    data.setEndLinkIndex(startLinkIndex + title.length());
                    if (!TextUtils.isEmpty(otherText)) {
                        spannableString.append(otherText);
                    }
                }

                res.add(data);
                // Advancing to the builder length keeps each range absolute in the final string.
                // In the Hello example "Hello " is 0 to 6, Site is 6 to 10, and " end" follows
                // uncolored by the link.
                startLinkIndex = spannableString.length();
            }

            // Spans are applied only after the whole string is built, because SpannableString text
            // cannot grow afterwards.
            tag = new SpannableString(spannableString);
            for (PSimFormatLinkData data : res) {
                String linkUrl = data.getLink();
                String otherText = data.getOtherText();
                // Each span captures its own URL and the given context; a click posts the event
                // before opening the page, and any exception there is ignored.
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View pView) {
                        try {
                            Logger.e("ClickableSpan.onClick");
                            if (TextUtils.isEmpty(linkUrl)) return;
                            EventBus.getDefault().post(new LiveItemCliclEvent());
                            openWebPage(linkUrl, context);
                        } catch (Exception e) {
                            //不处理
                        }
                    }
                };
                if (!TextUtils.isEmpty(linkUrl)) {
                    // The link range gets both the click span and the link color; trailing text
                    // right after it gets the plain color.
                    tag.setSpan(clickableSpan, data.getStartLinkIndex(), data.getEndLinkIndex(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_link_text));
                    tag.setSpan(colorSpan, data.getStartLinkIndex(), data.getEndLinkIndex(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    if (!TextUtils.isEmpty(otherText)) {
                        // normalTextColor goes through getResources().getColor, so it must be a
                        // color resource id, not a color value. isMgr overrides it with the
                        // manager message color.
                        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(context.getResources().getColor(isMgr ? R.color.color_mgr_msg_text : normalTextColor));
                        tag.setSpan(colorSpan1, data.getEndLinkIndex(), data.getEndLinkIndex() + otherText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                } else {
                    //没有超链接
                    ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(context.getResources().getColor(isMgr ? R.color.color_mgr_msg_text : normalTextColor));
                    tag.setSpan(colorSpan1, data.getStartLinkIndex(), data.getEndLinkIndex(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }

        } else {
            // The whole text gets the plain or manager color.
            tag = new SpannableString(content);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(isMgr ? R.color.color_mgr_msg_text : normalTextColor));
            tag.setSpan(colorSpan, 0, content.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return tag;
    }

    /**
     * 解析pqimg(...)与pqlink(...)格式的文本，加载图片并设置链接样式
     */
    public static ArrayList<PSimFormatLinkData> setImageSpan(String content, TextView contentView, Context context, Class activityClass) {
        // LinkMovementMethod is what lets ClickableSpans in the view react to taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        // Line breaks are normalized exactly as in getClickaSpan.
        if (content != null) {
            content = content.replace("\\n", "\n");
            content = content.replace("<br>", "\n");
            content = content.replace("<br\n>", "\n");
        } else {
            content = "";
        }
        Logger.e("setImageSpan " + content);
        int startIndex = 0;
        int endIndex = 0;
        StringBuilder spannableString = new StringBuilder();
        // Kept as a one-element array so the callbacks could read it. Nothing here changes it, so
        // link ranges are used as built.
        final int[] offset = {0};
        ArrayList<PSimFormatLinkData> res = new ArrayList<>();
        ArrayList<PSimFormatLinkData> imgRes = new ArrayList<>();
        // Link parsing matches getClickaSpan, but runs on content with image tokens removed, so
        // the ranges in res refer to text without any images.
        if (content.indexOf("pqlink(") != -1) {
            // The non-greedy pattern drops each pqimg( token up to its first ")", along with the
            // URL inside it.
            String cleanContent = content.replaceAll("pqimg\\((.*?)\\)", "");
            final String[] linkDatas = cleanContent.split("pqlink\\(");
            int startLinkIndex = 0;

            for (String linkData : linkDatas) {
                if (TextUtils.isEmpty(linkData)) {
                    continue;
                }
                PSimFormatLinkData data = new PSimFormatLinkData();
                String linkUrl = "";
                String otherText = "";
                String title;
                if (linkData.contains("http")) {
                    if (linkData.contains("###")) {
                        startIndex = linkData.indexOf("###");
                        linkUrl = linkData.substring(0, startIndex);
                        title = linkData.substring(startIndex + 3, linkData.length());
                    } else {
                        if (linkData.contains(")")) {
                            endIndex = linkData.indexOf(")");
                            linkUrl = linkData.substring(0, endIndex);
                            otherText = linkData.substring(endIndex + 1, linkData.length());
                            title = "";
                        } else {
                            linkUrl = linkData;
                            title = "";
                        }
                    }
                } else {
                    if (linkData.contains("www.")) {
                        if (linkData.contains("###")) {
                            startIndex = linkData.indexOf("###");
                            linkUrl = "https://" + linkData.substring(0, startIndex);
                            title = linkData.substring(startIndex + 3, linkData.length());
                        } else {
                            if (linkData.contains(")")) {
                                endIndex = linkData.indexOf(")");
                                linkUrl = "https://" + linkData.substring(0, endIndex);
                                otherText = linkData.substring(endIndex + 1, linkData.length());
                                title = "";
                            } else {
                                linkUrl = linkData;
                                title = "";
                            }
                        }
                    } else {
                        title = linkData;
                        if (linkData.contains("###")) {
                            startIndex = linkData.indexOf("###");
                            title = linkData.substring(startIndex + 3, linkData.length());
                        }
                    }
                }

                if (title.contains(")")) {
                    endIndex = title.lastIndexOf(")");
                    if (endIndex + 1 < title.length()) {
                        otherText = title.substring(endIndex + 1, title.length());
                    }
                    title = title.substring(0, endIndex);
                }
                if (linkUrl.contains(")")) {
                    linkUrl = linkUrl.replace(")", "");
                }
                data.setTitle(title);
                data.setLink(linkUrl);
                data.setOtherText(otherText);
                if (TextUtils.isEmpty(title)) {
                    if (TextUtils.isEmpty(otherText)) {
                        spannableString.append(linkUrl);
                        data.setStartLinkIndex(startLinkIndex);
                        data.setEndLinkIndex(startLinkIndex + linkUrl.length());
                    } else {
                        spannableString.append(linkUrl);
                        spannableString.append(otherText);
                        data.setStartLinkIndex(startLinkIndex);
                        data.setEndLinkIndex(startLinkIndex + linkUrl.length());
                    }
                } else {
                    spannableString.append(title);
                    data.setStartLinkIndex(startLinkIndex);
                    data.setEndLinkIndex(startLinkIndex + title.length());
                    if (!TextUtils.isEmpty(otherText)) {
                        spannableString.append(otherText);
                    }
                }

                res.add(data);
                startLinkIndex = spannableString.length();
            }
        }

        // Only content holding an image token gets spans, a view update and a result. Otherwise
        // the method returns null and the view text is left unchanged, even when links were
        // parsed.
        if (content.indexOf("pqimg(") != -1) {
            StringBuilder linkContent = new StringBuilder();
            // Each segment after the split starts with an image URL; trailing text and titles
            // supply the visible characters.
            final String[] imgLinks = content.split("pqimg\\(");
            int startLinkIndex = 0;
            for (String linkData : imgLinks) {
                if (TextUtils.isEmpty(linkData)) {
                    continue;
                }
                PSimFormatLinkData data = new PSimFormatLinkData();
                String linkUrl = "";
                String otherText = "";
                String title;
                if (linkData.contains("http")) {
                    if (linkData.contains("###")) {
                        startIndex = linkData.indexOf("###");
                        linkUrl = linkData.substring(0, startIndex);
                        title = linkData.substring(startIndex + 3, linkData.length());
                    } else {
                        if (linkData.contains(")")) {
                            endIndex = linkData.indexOf(")");
                            linkUrl = linkData.substring(0, endIndex);
                            otherText = linkData.substring(endIndex + 1, linkData.length());
                            title = "";
                        } else {
                            linkUrl = linkData;
                            title = "";
                        }
                    }
                } else {
                    if (linkData.contains("www.")) {
                        if (linkData.contains("###")) {
                            startIndex = linkData.indexOf("###");
                            linkUrl = "https://" + linkData.substring(0, startIndex);
                            title = linkData.substring(startIndex + 3, linkData.length());
                        } else {
                            if (linkData.contains(")")) {
                                endIndex = linkData.indexOf(")");
                                linkUrl = "https://" + linkData.substring(0, endIndex);
                                otherText = linkData.substring(endIndex + 1, linkData.length());
                                title = "";
                            } else {
                                linkUrl = linkData;
                                title = "";
                            }
                        }
                    } else {
                        title = linkData;
                        if (linkData.contains("###")) {
                            startIndex = linkData.indexOf("###");
                            title = linkData.substring(startIndex + 3, linkData.length());
                        }
                    }
                }

                if (title.contains(")")) {
                    endIndex = title.lastIndexOf(")");
                    if (endIndex + 1 < title.length()) {
                        otherText = title.substring(endIndex + 1, title.length());
                    }
                    title = title.substring(0, endIndex);
                }
                if (linkUrl.contains(")")) {
                    linkUrl = linkUrl.replace(")", "");
                }
                data.setTitle(title);
                data.setLink(linkUrl);
                data.setOtherText(otherText);
                if (TextUtils.isEmpty(title)) {
                    if (TextUtils.isEmpty(otherText)) {
                        data.setStartLinkIndex(startLinkIndex);
                        data.setEndLinkIndex(startLinkIndex + linkUrl.length());
                    } else {
                        linkContent.append(otherText);
                        data.setStartLinkIndex(startLinkIndex);
                        data.setEndLinkIndex(startLinkIndex + linkUrl.length());
                    }
                } else {
                    linkContent.append(title);
                    data.setStartLinkIndex(startLinkIndex);
                    data.setEndLinkIndex(startLinkIndex + title.length());
                    if (!TextUtils.isEmpty(otherText)) {
                        linkContent.append(otherText);
                    }
                }

                imgRes.add(data);
                startLinkIndex = linkContent.length();
            }
            // Built from the text that follows images; leftover image tokens are dropped and every
            // pqlink( marker and ")" is removed before spans are set.
            SpannableStringBuilder tag = new SpannableStringBuilder(linkContent.toString().replaceAll("pqimg\\((.*?)\\)", "").replace("pqlink(", "").replace(")", ""));
            for (PSimFormatLinkData data : imgRes) {
                // Newlines are removed because the earlier line-break normalization can leave one
                // inside a segment, which would break the URL.
                final String url = data.getLink().replace("\n", "");
                int linkIndex = data.getStartLinkIndex();
                // Glide loads each image asynchronously at 150 dp square; the listener runs later,
                // changes tag and posts it to the view. Returning true from both callbacks marks
                // the event as handled for Glide.
                Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .addListener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
                                // A failed load still attaches a click span at the image position,
                                // so tapping there tries the download again and opens the viewer.
                                try {
                                    // 图片加载失败时点击仍可打开图片页面
                                    ClickableSpan imageClickSpan = new ClickableSpan() {
                                        @Override
                                        public void onClick(@NonNull View pView) {
                                            // FutureTarget.get blocks until the download ends, so
                                            // the work runs on a new thread rather than in the
                                            // click handler. Download errors or interruption are
                                            // ignored, and then no activity starts.
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    FutureTarget<File> futureTarget = Glide.with(context)
                                                            .load(url)
                                                            .downloadOnly(DpUtils.dp2px(150.0F, context), DpUtils.dp2px(150.0F, context));
                                                    try {
                                                        final File imageFile = futureTarget.get();
                                                        String realPath = imageFile.getAbsolutePath();
                                                        // The cached file path goes to activityClass under
                                                        // the extra key psim_image_data. The new-task flag
                                                        // is needed because context may not be an activity.
                                                        Intent intent = new Intent(context, activityClass);
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        intent.putExtra("psim_image_data", realPath);
                                                        context.startActivity(intent);
                                                    } catch (ExecutionException | InterruptedException ex) {
                                                    }
                                                }
                                            }).start();
                                        }
                                    };
                                    // The span covers exactly one character at the image position;
                                    // in the " hello" example that is the leading space.
                                    tag.setSpan(imageClickSpan, linkIndex, linkIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    // Each callback sets the whole tag again, so the view picks up
                                    // images one by one as loads finish.
                                    contentView.post(() -> contentView.setText(tag));
                                } catch (Exception ex) {
                                    Logger.e("Exception CC0 " + ex);
                                }
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                try {
                                    // The span gets its own mutable ARGB_8888 copy instead of the
                                    // bitmap Glide manages.
                                    ImageSpan imgSpan = new ImageSpan(context, resource.copy(Bitmap.Config.ARGB_8888, true));
                                    tag.setSpan(imgSpan, linkIndex, linkIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 这里设置图片填充空格范围
                                    // 点击图片时下载原图并打开图片页面
                                    ClickableSpan imageClickSpan = new ClickableSpan() {
                                        @Override
                                        public void onClick(@NonNull View pView) {
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    FutureTarget<File> futureTarget = Glide.with(context)
                                                            .load(url)
                                                            .downloadOnly(DpUtils.dp2px(150.0F, context), DpUtils.dp2px(150.0F, context));
                                                    try {
                                                        final File imageFile = futureTarget.get();
                                                        String realPath = imageFile.getAbsolutePath();
                                                        Intent intent = new Intent(context, activityClass);
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        intent.putExtra("psim_image_data", realPath);
                                                        context.startActivity(intent);
                                                    } catch (ExecutionException | InterruptedException ex) {
                                                    }
                                                }
                                            }).start();
                                        }
                                    };
                                    tag.setSpan(imageClickSpan, linkIndex, linkIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    //必须放在UI线程里面，才能显示设置的图片
                                    contentView.post(() -> contentView.setText(tag));
                                } catch (Exception e) {
                                    Logger.e("Exception CC0 " + e);
                                }
                                return true;
                            }
                        })
                        .preload(DpUtils.dp2px(150.0F, context), DpUtils.dp2px(150.0F, context));
            }
            // Link spans are added right away, but the view receives tag only from the Glide
            // callbacks, so link styling shows once the first image load finishes or fails.
            for (PSimFormatLinkData data : res) {
                String linkUrl = data.getLink();
                String otherText = data.getOtherText();
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View pView) {
                        try {
                            Logger.e("ClickableSpan.onClick");
                            if (TextUtils.isEmpty(linkUrl)) return;
                            EventBus.getDefault().post(new LiveItemCliclEvent());
                            openWebPage(linkUrl, context);
                        } catch (Exception e) {
                            //不处理
                        }
                    }
                };

                // Link ranges come from text that differs from tag, so they are clamped into tag.
                // For example, an end of 40 on a 25-character tag becomes 25.
                int start = data.getStartLinkIndex() - offset[0];
                int end = data.getEndLinkIndex() - offset[0];
                if (start < 0) start = 0;
                if (start >= tag.length()) start = tag.length() - 1;
                if (end < 0) end = 0;
                if (end > tag.length()) end = tag.length();

                Logger.e("start " + start + "  " + data.getStartLinkIndex() + "  end " + end + "  " + data.getEndLinkIndex() + " length " + tag.length());
                if (!TextUtils.isEmpty(linkUrl)) {
                    tag.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_link_text));
                    tag.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    if (!TextUtils.isEmpty(otherText)) {
                        // Here trailing and unlinked text use the fixed color_666666; no color
                        // comes from the caller.
                        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(context.getResources().getColor(R.color.color_666666));
                        int otherEndIndex = end + otherText.length();
                        if (otherEndIndex > tag.length()) otherEndIndex = tag.length();
                        tag.setSpan(colorSpan1, end, otherEndIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                } else {
                    //没有超链接
                    ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(context.getResources().getColor(R.color.color_666666));
                    tag.setSpan(colorSpan1, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            // Returns the image entries (URL and start position), not the link entries.
            return imgRes;
        }
        return null;
    }


    /**
     * 判断是否为鸿蒙系统
     */
    public static boolean isHarmonyOs() {
        // Calls getOsBrand through reflection so the code also runs where the class does not
        // exist. Passing the class object as receiver works because a static method ignores its
        // receiver. Any failure, including a missing class, returns false.
        try {
            String buildExClass = "com.huawei.system.BuildEx";
            Class<?> buildExClassObject = Class.forName(buildExClass);
            Method method = buildExClassObject.getMethod("getOsBrand");
            Object object = method.invoke(buildExClassObject);
            return "Harmony".equalsIgnoreCase(object.toString());
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Returns an empty string when the property is unset or cannot be read.
     */
    public static String getHarmonyVersion() {
        return getProp("hw_sc.build.platform.version", "");
    }

    /**
     * Reaches the hidden android.os.SystemProperties.get(String) through reflection; an empty
     * value or any throwable gives defaultValue instead.
     */
    private static String getProp(String property, String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method m = clz.getDeclaredMethod("get", String.class);
            value = (String) m.invoke(clz, property);
            if (TextUtils.isEmpty(value)) {
                value = defaultValue;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return defaultValue;
        }
        return value;
    }

    /**
     * 判断应用是否在前台
     */
    public static boolean isAppOnForeground(Context context) {
        // The app counts as foreground only when a running process named exactly the package name
        // has IMPORTANCE_FOREGROUND. Processes named with a colon suffix never match, and any
        // exception gives false.
        try {
            ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null) {
                return false;
            }
            final String packageName = context.getApplicationContext().getPackageName();
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            if (appProcesses == null || appProcesses.isEmpty()) {
                return false;
            }
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess != null) {
                    if (TextUtils.equals(packageName, appProcess.processName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 截取用户输入字符
     */
    public static String getInputText(String inputText, int maxLength) {
        // Counts ASCII characters (below 128) as width 1 and all others as 2, then cuts the text
        // to at most maxLength units without splitting a wide character.
        if (TextUtils.isEmpty(inputText)) {
            return "";
        }
        // index is set at most once, because count only grows. It is set either when count lands
        // exactly on maxLength, or when a wide character jumps from maxLength minus one to
        // maxLength plus one.
        int count = 0;
        int index = 0;
        for (int i = 0; i < inputText.length(); i++) {
            char ch = inputText.charAt(i);
            if (ch < 128) {
                count += 1;
            } else {
                count += 2;
            }
            // Example with maxLength 3: a中b reaches 3 on 中, so index is 2 and the result is a中.
            // For ab中, 中 makes 4, so index is 2 and the result is ab.
            if (maxLength == count) {
                index = i + 1;
            } else {
                if (ch >= 128) {
                    if (maxLength + 1 == count) {
                        index = i;
                    }
                }
            }
        }
        // Text shorter than the limit is returned whole. Text of exactly the limit is also
        // returned whole, since index then equals its length.
        if (count < maxLength) {
            return inputText;
        }
        return inputText.substring(0, index);
    }

    /**
     * Values below 10000, negatives included, are printed as they are. Larger values are divided
     * by 10000, shown with up to two decimals and no trailing zeros, then given the ten-thousand
     * suffix: 20000 gives 2万 and 123456 gives 12.35万.
     */
    public static String getNumStr(int num) {
        String numStr = "";
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        if (num < 10000) {
            numStr = num + "";
        } else {
            float tenThousands = num / 10000.0f;
            numStr = decimalFormat.format(tenThousands) + "万";
        }
        return numStr;
    }

    public static void closeDialog(DialogFragment dialog) {
        // Exceptions from dismiss, such as a null dialog or dismissing after state is saved, are
        // swallowed.
        try {
            dialog.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * Returns epoch seconds taken from the Date header of an HTTP response from a fixed web
     * server, falling back to the device clock when the URL or connection fails. Android forbids
     * network access on the main thread, so callers must run this on a background thread.
     */
    public static long getTimeGMT0() {
        URL url = null;
        HttpURLConnection conn = null;
        try {
            url = new URL("http://www.baidu.com");
            conn = (HttpURLConnection) url.openConnection();
            // 访问网页
            conn.connect();
        } catch (MalformedURLException e) {
            return System.currentTimeMillis() / 1000;
        } catch (IOException e) {
            return System.currentTimeMillis() / 1000;
        }
        // 拿到时间
        long ld = conn.getDate();
        conn.disconnect();

        //此处只取日期部分
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // 设置成GMT0来返回日期
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        String s = sdf.format(new Date(ld));
        try {
            Date d = sdf.parse(s);
            Log.e("test", "expireTime: getGMT0Time:" + ld + " dateString:" + s + d.getTime());
        } catch (ParseException e) {
            return System.currentTimeMillis() / 1000;
        }
        return ld / 1000;
    }

    public static String getTimeStrGMT8() {
        // Formats the current device time in a fixed GMT+8 zone, whatever the device zone is.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        String dateString = sdf.format(new Date());
        Log.e("test", "expireTime: getGMT8Time:" + dateString);
        return dateString;
    }

    /**
     * Turns each two-character sequence of backslash and n into a real newline; any other
     * backslash is copied as it is.
     */
    public static String dealMessage(String content) {
        StringBuilder result = new StringBuilder();

        char[] chars = content.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            // 如果：不是最后一个字符 && 当前字符串是'\\' ，则进入if，找到下一个字符，判断是否是'n'
            if (i != chars.length - 1 && chars[i] == '\\' && chars[i + 1] == 'n') {
                // 将下一个元素消费掉
                result.append("\n");
                // Skips the n just consumed so it is not copied as well.
                i++;
            } else {
                result.append(chars[i]);
            }
        }
        return result.toString();
    }

    /**
     * Returns how many width units remain under limitLength, with ASCII as 1 and others as 2, the
     * same rule as getInputText. Example: limit 10 and ab中 gives 6. The result is negative once
     * the text is too long, and empty text gets the full limit.
     */
    public static int getEditLength(String text, final int limitLength) {
        if (TextUtils.isEmpty(text)) return limitLength;
        int charLength = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) < 128) charLength = charLength + 1;
            else charLength = charLength + 2;
        }
        return limitLength - charLength;
    }


    /**
     * 匹配关键字
     */
    public static SpannableString matchSearchText(String keyword, int color, String resouce) {
        // 关键字中的特殊符号按普通字符匹配
        SpannableString spanStr = new SpannableString(resouce);
        // Pattern.quote makes regex symbols in the keyword match literally; lowercasing both
        // strings makes the search case-insensitive. Every non-overlapping match is colored.
        Pattern matchPattern = Pattern.compile(Pattern.quote(keyword.toLowerCase()));
        Matcher matcherStr = matchPattern.matcher(new SpannableString(resouce.toLowerCase()));
        while (matcherStr.find()) {
            int startPonit = matcherStr.start();
            int endPoint = matcherStr.end();
            // Positions found in the lowercased copy are applied to the original text.
            spanStr.setSpan(new ForegroundColorSpan(color), startPonit, endPoint, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanStr;
    }


    /**
     * Returns the text between the first pqimg( and the next ")", or mData itself when there is no
     * token. A token with no ")" after it makes substring throw.
     */
    public static String getImgUrl(String mData) {
        String linkUrl = mData;
        if (mData.contains("pqimg(")) {
            int startIndex = mData.indexOf("pqimg(");
            int endIndex = mData.indexOf(")", startIndex);
            linkUrl = mData.substring(startIndex + 6, endIndex);
        }
        return linkUrl;
    }
}
