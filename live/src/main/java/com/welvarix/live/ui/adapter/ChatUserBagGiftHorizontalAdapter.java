/*
 * Shows the user's bag gifts as a horizontal single-choice list in which the selected gift's icon
 * pulses with an endless scale animation. Tapping a row's radio button unselects the previous gift
 * through cancelChecked and marks the new one. Both rows are refreshed with a "payload" change so
 * only their radio state rebinds, and the choice is reported to ActionListener. Each ChatGiftBean
 * keeps a reference to the icon view currently showing it, so the click handler and cancelChecked
 * can start or stop the animation without a rebind. bind keeps that link correct as holders are
 * recycled.
 */
package com.welvarix.live.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.ChatGiftBean;
import com.welvarix.live.model.entity.UserBag;
import com.welvarix.live.widget.DrawableTextView;
import com.welvarix.live.widget.MyRadioButton;

import java.util.List;

public class ChatUserBagGiftHorizontalAdapter extends RecyclerView.Adapter<ChatUserBagGiftHorizontalAdapter.GiftViewHolder> {
    private List<UserBag> mList;
    private Context mContext;
    private LayoutInflater mInflater;
    private View.OnClickListener mOnClickListener;
    private ActionListener mActionListener;

    /**
     * One animation is shared by every row: it scales 0.9 to 1.1 about the view's center over
     * 400ms and reverses forever. The view currently running it is tracked in mAnimView.
     */
    private ScaleAnimation mAnimation;
    private View mAnimView;
    /**
     * Index of the selected gift, or -1 when none is selected.
     */
    private int mCheckedPosition = -1;

    public ChatUserBagGiftHorizontalAdapter(Context context, LayoutInflater inflater, List<UserBag> list, String userId) {
        mContext = context;
        mInflater = inflater;
        mList = list;
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the adapter position written in bind. Clicking a gift that is already
                // checked does nothing.
                Object tag = v.getTag();
                if (tag != null) {
                    int position = (int) tag;
                    UserBag userBag = mList.get(position);
                    ChatGiftBean gift = userBag.getGift();
                    if (!gift.isChecked()) {
                        // cancelChecked returns false only when there is no valid selection, and
                        // onCancel is called in that case, before the new gift is marked.
                        if (!cancelChecked() && mActionListener != null) {
                            mActionListener.onCancel();
                        }
                        gift.setChecked(true);
                        // The "payload" argument makes bind skip the full rebind, so the icon is
                        // not reloaded and only the radio state updates.
                        notifyItemChanged(position, "payload");
                        View animationView = gift.getView();
                        if (animationView != null) {
                            animationView.startAnimation(mAnimation);
                            mAnimView = animationView;
                        }
                        mCheckedPosition = position;
                        if (mActionListener != null) {
                            mActionListener.onItemChecked(gift);
                        }
                    }
                }
            }
        };
        mAnimation = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimation.setDuration(400);
        mAnimation.setRepeatMode(Animation.REVERSE);
        mAnimation.setRepeatCount(Animation.INFINITE);
    }

    /**
     * Unselects the gift at mCheckedPosition: it stops that gift's animation, clears its flag and
     * refreshes its row with a payload. It returns true whenever the stored index lies inside the
     * list, even if that gift was already unchecked, and resets the index to -1. It returns false
     * for -1 or for an index past a shrunken list.
     */
    public boolean cancelChecked() {
        if (mCheckedPosition >= 0 && mCheckedPosition < mList.size()) {
            UserBag userBag = mList.get(mCheckedPosition);
            ChatGiftBean gift = userBag.getGift();
            if (gift.isChecked()) {
                View giftView = gift.getView();
                if (mAnimView == giftView) {
                    mAnimView.clearAnimation();
                } else if (giftView != null) {
                    giftView.clearAnimation();
                }
                mAnimView = null;
                gift.setChecked(false);
                notifyItemChanged(mCheckedPosition, "payload");
            }
            mCheckedPosition = -1;
            return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Stops the running animation and empties the list passed to the constructor, which is the
     * same object held in mList. It then drops both listeners.
     */
    public void release() {
        if (null != mAnimView) {
            mAnimView.clearAnimation();
        }
        if (mList != null) {
            mList.clear();
        }
        mOnClickListener = null;
        mActionListener = null;
    }

    public void setActionListener(ActionListener listener) {
        mActionListener = listener;
    }

    @Override
    @NonNull
    public GiftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return new GiftViewHolder(mInflater.inflate(R.layout.item_chat_gift_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GiftViewHolder vh, int i, @NonNull List<Object> payloads) {
        Object payload = null;
        if (payloads.size() > 0) {
            payload = payloads.get(0);
        }
        vh.bind(mList.get(i), i, payload);
    }

    /**
     * Left empty because overriding the payload version above means RecyclerView routes every bind
     * there instead.
     */
    @Override
    public void onBindViewHolder(@NonNull GiftViewHolder gviewholder, int i) {

    }

    class GiftViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        ImageView guardianIcon;
        ImageView allIcon;
        TextView nameText;
        DrawableTextView priceText;
        MyRadioButton radioButton;
        ChatGiftBean boundGift;

        public GiftViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            guardianIcon = itemView.findViewById(R.id.iv_guardian);
            allIcon = itemView.findViewById(R.id.iv_all);
            nameText = itemView.findViewById(R.id.name);
            priceText = itemView.findViewById(R.id.price);
            radioButton = itemView.findViewById(R.id.radioButton);
            radioButton.setOnClickListener(mOnClickListener);
        }

        void bind(UserBag bean, int position, Object payload) {
            if (payload == null) {
                // Unlinks the previously bound gift from this recycled icon, so that gift's
                // checked state cannot start or stop the animation on a row now showing another
                // gift.
                if (boundGift != null && boundGift.getView() == icon) {
                    boundGift.setView(null);
                }
                boundGift = bean.getGift();
                icon.clearAnimation();
                // mAnimView is cleared only when it points at this icon, since the pulsing view
                // may belong to another row.
                if (mAnimView == icon) {
                    mAnimView = null;
                }
                Glide.with(mContext)
                        .load(bean.getGift().getIcon())
                        .into(icon);
                bean.getGift().setView(icon);
                if (bean.getGift().isChecked()) {
                    icon.startAnimation(mAnimation);
                    mAnimView = icon;
                }

                nameText.setText(bean.getGift().getTitle() + "x" + bean.getAmount());
                priceText.setText(bean.getGift().getPrice() + "金币");

                guardianIcon.setVisibility(View.GONE);
                allIcon.setVisibility(View.GONE);
            }
            // Tag and radio state are set on every bind, full or payload, so the click handler's
            // position and the button's look stay current.
            radioButton.setTag(position);
            radioButton.doChecked(bean.getGift().isChecked());
        }
    }

    public interface ActionListener {
        void onItemChecked(ChatGiftBean gift);

        void onCancel();
    }
}
