/*
 * Lists ShopItem entries as shop_list_item rows with a 1-based rank, title, price and a rounded
 * thumbnail, and opens WebShopActivity on a goods page when the eye icon is tapped. Thumbnails
 * load through a Glide bitmap target kept on each ViewHolder, so binding a recycled holder first
 * clears the load it started before. The page address joins APIService.Goods, the item id and the
 * current user's token and id from MyUserInstance.
 */
package com.welvarix.live.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.ShopItem;
import com.welvarix.live.net.APIService;
import com.welvarix.live.ui.act.WebShopActivity;
import com.welvarix.live.util.MyUserInstance;

import java.util.List;

public class ShopItemAdapter extends RecyclerView.Adapter<ShopItemAdapter.ViewHolder> {

    Context context;
    List<ShopItem> items ;

    /**
     * A corner radius of 10 pixels, built once and shared by every thumbnail load.
     */
    RoundedCorners roundedCorners = new RoundedCorners(10);
    RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCorners);

    public ShopItemAdapter(List<ShopItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView,seeView;
        TextView noView,titleView,priceView;
        /**
         * Target of the last thumbnail request started for this holder, kept so the next bind can
         * clear it.
         */
        SimpleTarget<Bitmap> avatarTarget;

        public ViewHolder(View view) {
            super(view);
            avatarView =  view.findViewById(R.id.iv_item_acvatar);
            seeView =  view.findViewById(R.id.iv_see);
            noView =  view.findViewById(R.id.tv_no);
            titleView =  view.findViewById(R.id.tv_shop_title);
            priceView =  view.findViewById(R.id.tv_shop_price);
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final ShopItem item = items.get(position);
        // position starts at 0, so the first row shows "1".
        holder.noView.setText(position + 1 + "");
        holder.titleView.setText(item.getTitle());
        holder.priceView.setText("￥ " + item.getPrice());
        // thumb_urls holds comma-separated addresses and only the first is loaded: "a.jpg,b.jpg"
        // gives "a.jpg", and a value without commas is used whole.
        String[] strs = item.getThumb_urls().split(",");
        // Without this, a slower load for the holder's previous item could finish after rebinding
        // and put the wrong picture in this row.
        if (holder.avatarTarget != null) {
            Glide.with(context).clear(holder.avatarTarget);
        }
        holder.avatarTarget = Glide.with(context).applyDefaultRequestOptions(requestOptions)
                .asBitmap()
                .load(strs[0])
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        holder.avatarView.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // A cleared bitmap may be reused by Glide, so the view must stop showing
                        // it.
                        holder.avatarView.setImageDrawable(placeholder);
                    }
                });
        holder.seeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebShopActivity.class);
                // The query carries the user's token and uid, read when the icon is tapped rather
                // than when the row is bound, plus a fixed platform=2.
                intent.putExtra("jump_url", APIService.Goods+item.getId()+"?token="+ MyUserInstance.getInstance().getUserinfo().getToken()+
                        "&uid="+ MyUserInstance.getInstance().getUserinfo().getId()+"&platform=2");
                context.startActivity(intent);
            }
        });

    }
}
