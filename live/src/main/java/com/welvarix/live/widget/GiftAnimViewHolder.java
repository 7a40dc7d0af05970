/*
 * Queues gifts received in a live room and plays them one at a time over the room's view.
 * showGiftAnim adds a gift and, if nothing is showing, showNext fills the banner, slides it in and
 * schedules hideBanner on a main-thread handler; the fade's end clears isShowing and pulls the
 * next gift, so the queue drains through that chain. A gift with gif 1 and a gifUrl also shows its
 * animation in a separate view, hidden by its own timer. addToParent must run before anything is
 * seen, and cancelAllAnim empties the queue, stops the timers and detaches the views.
 */
package com.welvarix.live.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvarix.live.model.entity.ChatReceiveGiftBean;

import java.util.LinkedList;

/**
 * Shows the gifts sent in a live room over the player, one after the other: a banner with the
 * sender's avatar and nickname, the gift's icon and name and the count slides in from the left,
 * stays a while and fades out. A gift with an animation (gif 1) also plays its gifUrl, over the
 * whole room for gitType 0 or in a square in the middle for gitType 1. Gifts that arrive while
 * one is showing wait in a queue. The views are built here and put over the room by
 * attachToParent; they take no touches.
 */
public class GiftAnimViewHolder {

    /**
     * One gift's banner cycle: slide 300 ms, count pop 300 ms, stay 2500 ms, fade 300 ms, so the
     * next gift starts 3400 ms later.
     */
    private static final long SLIDE_DURATION = 300;
    private static final long BANNER_STAY = 2500;
    private static final long FADE_DURATION = 300;
    /**
     * Longer than the 3400 ms banner cycle, so an animation can still be showing when the next
     * gift's banner starts.
     */
    private static final long ANIMATION_STAY = 4000;

    private final Context context;
    private final ViewGroup parent;
    private final FrameLayout contentView;
    private final LinearLayout bannerView;
    private final ImageView avatarView;
    private final TextView nameView;
    private final TextView giftNameView;
    private final ImageView giftIconView;
    private final TextView countView;
    private final ImageView animationView;
    /**
     * Side of the centred square used for gitType other than 0.
     */
    private final int areaSize;

    private final LinkedList<ChatReceiveGiftBean> queue = new LinkedList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AnimatorSet bannerAnimator;
    /**
     * True from showNext taking a gift until its fade ends; while true, new gifts only wait in the
     * queue.
     */
    private boolean isShowing;

    private final Runnable hideBanner = new Runnable() {
        @Override
        public void run() {
            ObjectAnimator fade = ObjectAnimator.ofFloat(bannerView, View.ALPHA, 1f, 0f);
            fade.setDuration(FADE_DURATION);
            fade.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Clearing isShowing before showNext lets showNext start the next gift; with
                    // an empty queue it returns and isShowing stays false, so the next
                    // showGiftAnim starts at once.
                    bannerView.setVisibility(View.INVISIBLE);
                    isShowing = false;
                    showNext();
                }
            });
            bannerAnimator = new AnimatorSet();
            bannerAnimator.play(fade);
            bannerAnimator.start();
        }
    };

    private final Runnable hideAnimation = new Runnable() {
        @Override
        public void run() {
            // Clearing the Glide target stops the gif and releases its load; the loads use the
            // application context, so they are not tied to an activity's lifecycle.
            Glide.with(context.getApplicationContext()).clear(animationView);
            animationView.setVisibility(View.GONE);
        }
    };

    public GiftAnimViewHolder(Context context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
        areaSize = dp(200);

        contentView = new FrameLayout(context);
        contentView.setClickable(false);

        // Added before the banner, so the FrameLayout draws the banner above the animation.
        animationView = new ImageView(context);
        animationView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        animationView.setVisibility(View.GONE);
        // These FrameLayout params are what showAnimation casts and edits later.
        contentView.addView(animationView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        bannerView = new LinearLayout(context);
        bannerView.setOrientation(LinearLayout.HORIZONTAL);
        bannerView.setGravity(Gravity.CENTER_VERTICAL);
        bannerView.setPadding(dp(4), dp(4), dp(12), dp(4));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#99000000"));
        background.setCornerRadius(dp(22));
        bannerView.setBackground(background);
        bannerView.setVisibility(View.INVISIBLE);

        avatarView = new ImageView(context);
        bannerView.addView(avatarView, new LinearLayout.LayoutParams(dp(36), dp(36)));

        LinearLayout textColumn = new LinearLayout(context);
        textColumn.setOrientation(LinearLayout.VERTICAL);
        textColumn.setPadding(dp(6), 0, dp(6), 0);
        nameView = textView(13, Color.WHITE);
        giftNameView = textView(12, Color.parseColor("#FFD24D"));
        textColumn.addView(nameView);
        textColumn.addView(giftNameView);
        bannerView.addView(textColumn);

        giftIconView = new ImageView(context);
        bannerView.addView(giftIconView, new LinearLayout.LayoutParams(dp(40), dp(40)));

        countView = textView(20, Color.parseColor("#FFD24D"));
        countView.getPaint().setFakeBoldText(true);
        countView.setPadding(dp(6), 0, 0, 0);
        bannerView.addView(countView);

        FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bannerParams.gravity = Gravity.START | Gravity.TOP;
        bannerParams.leftMargin = dp(10);
        bannerParams.topMargin = dp(120);
        contentView.addView(bannerView, bannerParams);
    }

    private TextView textView(int sizeSp, int color) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(color);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Caps each text at 110 dp with an ellipsis, so a long nickname or gift name cannot widen
        // the banner without limit.
        textView.setMaxWidth(dp(110));
        return textView;
    }

    /**
     * Converts dp to pixels and truncates; at density 2.0, dp(22) gives 44.
     */
    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Puts the gift views over the parent, filling it. Called once, after construction.
     */
    public void addToParent() {
        // ViewGroup.addView throws if the view already has a parent, so a second call does
        // nothing; after cancelAllAnim the views are detached and this attaches them again.
        if (contentView.getParent() == null) {
            parent.addView(contentView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Shows the gift now, or after the gifts already waiting.
     */
    public void showGiftAnim(ChatReceiveGiftBean bean) {
        if (bean == null) {
            return;
        }
        queue.add(bean);
        if (!isShowing) {
            showNext();
        }
    }

    private void showNext() {
        // Returns null on an empty queue, which ends the chain of gifts.
        ChatReceiveGiftBean bean = queue.poll();
        if (bean == null) {
            return;
        }
        isShowing = true;
        RequestOptions avatarOptions = new RequestOptions().circleCrop();
        Glide.with(context.getApplicationContext()).load(bean.getAvatar()).apply(avatarOptions).into(avatarView);
        Glide.with(context.getApplicationContext()).load(bean.getGiftIcon()).into(giftIconView);
        nameView.setText(bean.getUserNiceName());
        giftNameView.setText("送出 " + (bean.getGiftName() == null ? "" : bean.getGiftName()));
        countView.setText("x" + bean.getGiftCount());

        if (bean.getGif() == 1 && !TextUtils.isEmpty(bean.getGifUrl())) {
            showAnimation(bean);
        }

        bannerView.setAlpha(1f);
        bannerView.setVisibility(View.VISIBLE);
        // The banner's width is 0 before its first layout, so at least 240 dp is used; with width
        // 0 the banner starts (10 + 240) dp left of its place, fully off screen past its 10 dp
        // margin.
        float from = -(dp(10) + Math.max(bannerView.getWidth(), dp(240)));
        ObjectAnimator slide = ObjectAnimator.ofFloat(bannerView, View.TRANSLATION_X, from, 0f);
        slide.setDuration(SLIDE_DURATION);
        ObjectAnimator countX = ObjectAnimator.ofFloat(countView, View.SCALE_X, 1.8f, 1f);
        ObjectAnimator countY = ObjectAnimator.ofFloat(countView, View.SCALE_Y, 1.8f, 1f);
        countX.setDuration(SLIDE_DURATION);
        countY.setDuration(SLIDE_DURATION);
        bannerAnimator = new AnimatorSet();
        // The count pops only after the slide ends, so the two phases take 600 ms before the stay.
        bannerAnimator.play(slide).before(countX);
        bannerAnimator.play(countX).with(countY);
        bannerAnimator.start();
        // Delay counts from the slide's start: 300 * 2 + 2500 = 3100 ms, so the fade begins 2500
        // ms after the count settles.
        handler.postDelayed(hideBanner, SLIDE_DURATION * 2 + BANNER_STAY);
    }

    private void showAnimation(ChatReceiveGiftBean bean) {
        // Drops the previous gift's pending hide, so a new animation gets its full 4000 ms instead
        // of being cut off by the older timer.
        handler.removeCallbacks(hideAnimation);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) animationView.getLayoutParams();
        // gitType 0 fills the room; any other value uses the areaSize square, centred in both
        // cases.
        if (bean.getGitType() == 0) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.width = areaSize;
            params.height = areaSize;
        }
        params.gravity = Gravity.CENTER;
        animationView.setLayoutParams(params);
        animationView.setVisibility(View.VISIBLE);
        Glide.with(context.getApplicationContext()).load(bean.getGifUrl()).into(animationView);
        handler.postDelayed(hideAnimation, ANIMATION_STAY);
    }

    /**
     * Drops the waiting gifts, stops what is showing and takes the views off the parent.
     */
    public void cancelAllAnim() {
        // The queue is emptied first, so if showNext is reached through an ending fade it finds
        // nothing to show.
        queue.clear();
        // A null token removes every pending hideBanner and hideAnimation.
        handler.removeCallbacksAndMessages(null);
        if (bannerAnimator != null) {
            bannerAnimator.cancel();
            bannerAnimator = null;
        }
        isShowing = false;
        bannerView.setVisibility(View.INVISIBLE);
        animationView.setVisibility(View.GONE);
        ViewParent viewParent = contentView.getParent();
        if (viewParent instanceof ViewGroup) {
            ((ViewGroup) viewParent).removeView(contentView);
        }
    }
}
