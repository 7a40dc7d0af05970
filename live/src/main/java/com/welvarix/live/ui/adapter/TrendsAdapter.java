package com.welvarix.live.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.Trend;

import java.util.List;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

/**
 * The trends of a list (hot, followed, searched, a user's own or collected). Each row shows the author (avatar, nickname), the text, the photos (the
 * list the screen prepared: blurred while a paid trend is locked), the time and the comment
 * count. A locked trend shows its price; tapping it asks the screen to offer the unlock. Tapping
 * the row opens the trend.
 */
public class TrendsAdapter extends BaseQuickAdapter<Trend, BaseViewHolder> {

    public interface OnItemClick {
        void onItemclickListener(int position, Trend data);
    }

    public interface ShowPriceDialogClick {
        void showPriceDialog(int position);
    }

    private final Context context;
    private final BGANinePhotoLayout.Delegate photoDelegate;
    private OnItemClick onItemClick;
    private ShowPriceDialogClick showPriceDialogClick;

    public TrendsAdapter(Context context, @Nullable List<Trend> data, BGANinePhotoLayout.Delegate photoDelegate) {
        super(R.layout.item_trend, data);
        this.context = context;
        this.photoDelegate = photoDelegate;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void showPriceDialogClick(ShowPriceDialogClick showPriceDialogClick) {
        this.showPriceDialogClick = showPriceDialogClick;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Unlocked when the server says so ("unlocked" set and not "0") or when the trend is free.
     */
    static boolean isUnlocked(Trend trend) {
        return !TextUtils.isEmpty(trend.getUnlocked()) && !trend.getUnlocked().equals("0") || "0".equals(trend.getUnlock_price());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Trend item) {
        final int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        if (item.getUser() != null) {
            Glide.with(context).applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.moren))
                    .load(item.getUser().getAvatar()).into((ImageView) helper.getView(R.id.civ_avatar));
            helper.setText(R.id.tv_name, item.getUser().getNick_name());
        } else {
            ImageView avatar = helper.getView(R.id.civ_avatar);
            Glide.with(context).clear(avatar);
            avatar.setImageResource(R.mipmap.moren);
            helper.setText(R.id.tv_name, "");
        }
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, item.getCreate_time());
        helper.setText(R.id.tv_comment_count, TextUtils.isEmpty(item.getComment_count()) ? "0" : item.getComment_count());
        BGANinePhotoLayout photos = helper.getView(R.id.npl_item_moment_photos);
        photos.setDelegate(photoDelegate);
        if (item.getPhotos() != null && !item.getPhotos().isEmpty()) {
            photos.setVisibility(View.VISIBLE);
            photos.setData(item.getPhotos());
        } else {
            photos.setVisibility(View.GONE);
        }
        boolean locked = !isUnlocked(item);
        helper.setGone(R.id.tv_lock, locked);
        helper.setText(R.id.tv_lock, item.getUnlock_price() + "金币解锁");
        helper.getView(R.id.tv_lock).setOnClickListener(v -> {
            if (showPriceDialogClick != null) {
                showPriceDialogClick.showPriceDialog(position);
            }
        });
        helper.itemView.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.onItemclickListener(position, item);
            }
        });
    }
}
