/*
 * Shows a list of devices as plain text rows. onCreateDefViewHolder builds each row view in code,
 * with no layout file, and convert labels the row through the adapter's data list.
 */
package com.gallalio.simple.cast;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallalio.simple.R;

import org.cybergarage.upnp.Device;

import java.util.List;

/**
 * One text row per cast device. The UPnP stand-in gives a device no name, so a row shows the
 * device's position in the list.
 */
public class PsimDevicesAdapter extends BaseQuickAdapter<Device, BaseViewHolder> {

    public PsimDevicesAdapter(List<Device> data) {
        super(data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // RecyclerView.LayoutParams let the row span the list's width and grow only as tall as its
        // text.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Converts 16 dp to pixels and drops the fraction, so at density 2.75 this gives 44 px.
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(16);
        textView.setTextColor(parent.getResources().getColor(R.color.color_333333));
        return createBaseViewHolder(textView);
    }

    /**
     * The label is the first index of an equal item plus one, found again on every bind, so the
     * first device reads 1.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, Device item) {
        ((TextView) helper.itemView).setText("设备 " + (getData().indexOf(item) + 1));
    }
}
