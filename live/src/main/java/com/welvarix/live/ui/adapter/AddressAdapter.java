/*
 * Renders each saved address as a row with name, mobile, the joined location and a default
 * checkbox. It registers three child views for click events, which reach the owner's child click
 * listener.
 */
package com.welvarix.live.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.Address;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AddressAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {
    public AddressAdapter(@Nullable List<Address> data) {
        super(R.layout.item_address, data);

    }

    @Override
    protected void convert( @NonNull @NotNull BaseViewHolder holder, Address item) {

        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_mobile, item.getMobile());
        // The four parts are joined with no separator, so parts "A", "B", "C" and "D" show as
        // "ABCD".
        holder.setText(R.id.tv_address, item.getProvince() + item.getCity() + item.getDistrict() + item.getAddress());

        // Only the exact string "1" checks the box, and TextUtils.equals treats a null flag as not
        // default instead of throwing.
        if (TextUtils.equals(item.getIsdefault(), "1")) {
            holder.setChecked(R.id.cb_default, true);
        } else {
            holder.setChecked(R.id.cb_default, false);
        }
        holder.addOnClickListener(R.id.cb_default);
        holder.addOnClickListener(R.id.tv_edit);
        holder.addOnClickListener(R.id.tv_delete);


    }
}
