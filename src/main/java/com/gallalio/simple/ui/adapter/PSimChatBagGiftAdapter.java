/*
 * Shows one page of bag items as cells with an icon, the title with the amount, the price and a
 * radio button, and keeps at most one item checked on the page. A tap on an unchecked item does
 * one of two things first. It clears this page's selection, or, when there is none here, it asks
 * the listener to clear other pages. It then checks the item, pulses its icon and reports the bag.
 * A full bind stores each gift's icon view inside the gift so the tap handler can animate it; a
 * payload rebind refreshes only the radio button.
 */
package com.gallalio.simple.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.PSimUserBag;

import java.util.List;

public class PSimChatBagGiftAdapter extends RecyclerView.Adapter<PSimChatBagGiftAdapter.Vh> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<PSimUserBag> mList;
    /**
     * Index of the checked item on this page, -1 when none; cancelChecked() uses it instead of
     * scanning the list.
     */
    private int mCheckedPosition = -1;
    private View.OnClickListener mOnClickListener;
    /**
     * Icon currently pulsing, kept so cancelChecked() and release() can stop it.
     */
    private View mAnimView;
    private ScaleAnimation mAnimation;
    private ActionListener mActionListener;

    public interface ActionListener {
        void onItemChecked(PSimUserBag bag);

        void onCancel();
    }

    public PSimChatBagGiftAdapter(Context context, LayoutInflater inflater, List<PSimUserBag> list, String title) {
        mContext = context;
        mInflater = inflater;
        mList = list;

        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the position written by bind(); a holder never bound has no tag, and
                // the tap is ignored.
                Object tag = v.getTag();
                if (tag == null) {
                    return;
                }

                int position = (int) tag;
                PSimUserBag item = mList.get(position);

                // Tapping the already checked item changes nothing and fires no callback.
                if (item.getGift().isChecked()) {
                    return;
                }

                // Nothing was checked on this page, so let the other pages clear their selection
                if (!cancelChecked()) {
                    if (mActionListener != null) {
                        mActionListener.onCancel();
                    }
                }
                item.getGift().setChecked(true);
                // The payload makes bind() skip reloading the icon and only update the radio
                // button.
                notifyItemChanged(position, "payload");
                // Stored by bind(); it is null if the item was never fully bound, and then no
                // pulse starts.
                View iconView = item.getGift().getView();
                if (iconView != null) {
                    iconView.startAnimation(mAnimation);
                    mAnimView = iconView;
                }
                mCheckedPosition = position;

                // Reported after onCancel, so the pager could still clear the old page before
                // mPage changes.
                if (mActionListener != null) {
                    mActionListener.onItemChecked(item);
                }
            }
        };

        // Pulses between 90% and 110% size around the centre, 400 ms each way, repeating forever.
        mAnimation = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimation.setDuration(400L);
        mAnimation.setRepeatMode(Animation.REVERSE);
        mAnimation.setRepeatCount(Animation.INFINITE);
    }

    class Vh extends RecyclerView.ViewHolder {

        ImageView iconView;
        TextView nameView;
        TextView priceView;
        RadioButton radioButton;

        public Vh(View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.icon);
            nameView = itemView.findViewById(R.id.name);
            priceView = itemView.findViewById(R.id.price);
            radioButton = itemView.findViewById(R.id.radioButton);
            // One listener serves every holder; the tapped row is identified by the tag, not the
            // holder.
            radioButton.setOnClickListener(mOnClickListener);
        }

        @SuppressLint("SetTextI18n")
        void bind(PSimUserBag bag, int position, Object payload) {

            // Full bind: loads the icon with Glide and links the gift to this holder's ImageView
            // for later animation.
            if (payload == null) {
                Glide.with(mContext)
                        .load(bag.getGift().getIcon())
                        .into(iconView);
                bag.getGift().setView(iconView);

                // For example, title Rose and amount 3 give Rosex3.
                nameView.setText(bag.getGift().getTitle() + "x" + bag.getAmount());
                priceView.setText(bag.getGift().getPrice() + "\u91d1\u5e01");
            }

            // Runs on every bind, payload or not, so the tag and the checked state follow the
            // current position.
            radioButton.setTag(position);
            radioButton.setChecked(bag.getGift().isChecked());
        }
    }

    /**
     * Unchecks this page's selection and stops its animation. Returns false only when nothing is
     * selected on this page.
     */
    public boolean cancelChecked() {
        if (mCheckedPosition < 0 || mCheckedPosition >= mList.size()) {
            return false;
        }

        PSimUserBag bag = mList.get(mCheckedPosition);
        if (bag.getGift().isChecked()) {
            View view = bag.getGift().getView();
            if (mAnimView == view) {
                mAnimView.clearAnimation();
            } else if (view != null) {
                view.clearAnimation();
            }
            mAnimView = null;
            bag.getGift().setChecked(false);
            notifyItemChanged(mCheckedPosition, "payload");
        }

        // Reset even when the item was already unchecked, and true is still returned for that
        // position.
        mCheckedPosition = -1;
        return true;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Stops the animation and empties the page list. The pager gives each page its own list.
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

    /**
     * Left empty because the payload overload below does all binding, and RecyclerView calls that
     * overload.
     */
    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_chat_gift_psim, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position, @NonNull List<Object> payloads) {
        // Only the first payload is looked at; an empty list means a full bind.
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;
        holder.bind(mList.get(position), position, payload);
    }
}
