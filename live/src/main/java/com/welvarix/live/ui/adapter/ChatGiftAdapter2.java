package com.welvarix.live.ui.adapter;

import android.annotation.SuppressLint;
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
import com.welvarix.live.widget.DrawableTextView;
import com.welvarix.live.widget.MyRadioButton;

import java.util.List;

/**
 * One page of the gift grid in the portrait gift panel. At most one gift of the page is checked; its icon pulses while it stays checked.
 * Checking a gift first asks the other pages (onCancel) to drop theirs.
 */
public class ChatGiftAdapter2 extends RecyclerView.Adapter<ChatGiftAdapter2.Vh> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<ChatGiftBean> mList;
    private String mCoinName;
    /**
     * Index of this page's checked gift, or -1 when none is checked.
     */
    private int mCheckedPosition = -1;
    private View.OnClickListener mOnClickListener;
    private View mAnimView;
    private ScaleAnimation mAnimation;
    private ActionListener mActionListener;

    public interface ActionListener {
        void onItemChecked(ChatGiftBean gift);

        void onCancel();
    }

    /**
     * coinName follows the price ("金币").
     */
    public ChatGiftAdapter2(Context context, LayoutInflater inflater, List<ChatGiftBean> list, String coinName) {
        mContext = context;
        mInflater = inflater;
        mList = list;
        mCoinName = coinName;
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag == null) {
                    return;
                }
                int position = (int) tag;
                ChatGiftBean gift = mList.get(position);
                if (gift.isChecked()) {
                    return;
                }
                // Nothing was checked on this page, so the other pages clear their selection.
                if (!cancelChecked()) {
                    if (mActionListener != null) {
                        mActionListener.onCancel();
                    }
                }
                gift.setChecked(true);
                notifyItemChanged(position, "payload");
                View iconView = gift.getView();
                if (iconView != null) {
                    iconView.startAnimation(mAnimation);
                    mAnimView = iconView;
                }
                mCheckedPosition = position;
                if (mActionListener != null) {
                    mActionListener.onItemChecked(gift);
                }
            }
        };
        mAnimation = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimation.setDuration(400L);
        mAnimation.setRepeatMode(Animation.REVERSE);
        mAnimation.setRepeatCount(Animation.INFINITE);
    }

    class Vh extends RecyclerView.ViewHolder {

        ImageView iconView;
        TextView nameView;
        DrawableTextView priceView;
        MyRadioButton radioButton;

        Vh(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
            nameView = itemView.findViewById(R.id.name);
            priceView = itemView.findViewById(R.id.price);
            radioButton = itemView.findViewById(R.id.radioButton);
            radioButton.setOnClickListener(mOnClickListener);
            itemView.setOnClickListener(v -> radioButton.performClick());
        }

        @SuppressLint("SetTextI18n")
        void bind(ChatGiftBean gift, int position, Object payload) {
            if (payload == null) {
                Glide.with(mContext).load(gift.getIcon()).into(iconView);
                gift.setView(iconView);
                nameView.setText(gift.getTitle());
                priceView.setText(gift.getPrice() + mCoinName);
            }
            radioButton.setTag(position);
            radioButton.doChecked(gift.isChecked());
        }
    }

    /**
     * Unchecks this page's gift and stops its pulse. False when nothing on this page was checked.
     */
    public boolean cancelChecked() {
        if (mCheckedPosition < 0 || mCheckedPosition >= mList.size()) {
            return false;
        }
        ChatGiftBean gift = mList.get(mCheckedPosition);
        if (gift.isChecked()) {
            View view = gift.getView();
            if (mAnimView != null) {
                mAnimView.clearAnimation();
            }
            if (view != null) {
                view.clearAnimation();
            }
            mAnimView = null;
            gift.setChecked(false);
            notifyItemChanged(mCheckedPosition, "payload");
        }
        mCheckedPosition = -1;
        return true;
    }

    /**
     * Stops the pulse and empties this page's list.
     */
    public void release() {
        if (mAnimView != null) {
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
    public int getItemCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_chat_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {
        holder.bind(mList.get(position), position, null);
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position, @NonNull List<Object> payloads) {
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;
        holder.bind(mList.get(position), position, payload);
    }
}
